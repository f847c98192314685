/*
 * Action event for a chart zoom that may carry the selected index range as ZoomData.
 */
package pl.pelvario.lib.spiidcharts.events;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import pl.pelvario.lib.spiidcharts.events.data.ZoomData;

public class ZoomEvent extends ActionEvent {

    /**
     * Null when the single-argument constructor was used.
     */
    private ZoomData data;

    public ZoomEvent(UIComponent component) {
        super(component);
    }


    public ZoomEvent(UIComponent component, ZoomData data) {
        super(component);
        this.data = data;
    }

    public ZoomData getData() {
        return data;
    }

    @Override
    public String toString() {
        // Without data, the default ActionEvent text is used; otherwise the ordered range is
        // reported, e.g. "Start index: 2 End index: 7".
        if (data == null) {
            return super.toString();
        }
        return "Start index: " + data.getStartIndex() + " End index: " + data.getLastIndex() ;
    }
}
