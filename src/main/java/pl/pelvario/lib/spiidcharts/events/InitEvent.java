/*
 * Action event for a chart component that exposes the component's plain id rather than its client
 * id.
 */
package pl.pelvario.lib.spiidcharts.events;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

public class InitEvent extends ActionEvent {

    public InitEvent(UIComponent component) {
        super(component);
    }

    public String getComponentId() {
        return getComponent().getId();
    }
}
