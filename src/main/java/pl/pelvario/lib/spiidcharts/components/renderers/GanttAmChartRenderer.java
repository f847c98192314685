/*
 * Renders Gantt chart components in the javax.faces.Input family. It takes the model from the
 * component and reuses the graph renderer's language and zoom handling.
 */
package pl.pelvario.lib.spiidcharts.components.renderers;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.render.FacesRenderer;

import pl.pelvario.lib.spiidcharts.components.AbstractAmChartComponent;

@FacesRenderer(componentFamily = "javax.faces.Input", 
rendererType = GanttAmChartRenderer.RENDERER_TYPE)
public class GanttAmChartRenderer extends AmChartGraphRenderer {

    public static final String RENDERER_TYPE
            = "pl.pelvario.lib.spiidcharts.components.GanttAmChart";
    
    /**
     * Setting the shared chartModel and running the base render inside one synchronized call keeps
     * another request from swapping the model mid-render.
     */
    @Override
    public synchronized void encodeBegin(FacesContext context, UIComponent component) throws IOException {
        AbstractAmChartComponent chartComponent = (AbstractAmChartComponent) component;
        this.setChartModel(chartComponent.getModel());
        super.encodeBegin(context, component);
    }

    @Override
    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
        // Only delegates; all of this renderer's markup comes from encodeBegin.
        super.encodeEnd(context, component);
    }

}
