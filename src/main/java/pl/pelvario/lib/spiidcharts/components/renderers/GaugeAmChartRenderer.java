/*
 * Renders gauge chart components in the javax.faces.Input family with the base renderer only, so
 * there is no language or zoom handling. The base also skips the periodic update script when the
 * model is a GaugeAmChartModel.
 */
package pl.pelvario.lib.spiidcharts.components.renderers;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.render.FacesRenderer;

import pl.pelvario.lib.spiidcharts.components.AbstractAmChartComponent;

@FacesRenderer(componentFamily = "javax.faces.Input", 
rendererType = GaugeAmChartRenderer.RENDERER_TYPE)
public class GaugeAmChartRenderer extends AmChartRenderer {

    public static final String RENDERER_TYPE
            = "pl.pelvario.lib.spiidcharts.components.GaugeAmChart";

    /**
     * Setting the shared chartModel and rendering inside one synchronized call keeps another
     * request from replacing the model mid-render.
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
