/*
 * Action event that carries only its source component, with no extra data.
 */
package pl.pelvario.lib.spiidcharts.events;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

public class LegendEvent extends ActionEvent {

    public LegendEvent(UIComponent component) {
        super(component);
    }
}
