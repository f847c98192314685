/*
 * Adds graph-chart extras to the base renderer before delegating to it: an external language
 * script and a zoom init call. It relies on a subclass having already set a chart model of type
 * AbstractGraphAmChartModel.
 */
package pl.pelvario.lib.spiidcharts.components.renderers;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import pl.pelvario.lib.spiidcharts.components.attributes.HTMLAttribute;
import pl.pelvario.lib.spiidcharts.components.attributes.JavaScriptMethodFactory;
import pl.pelvario.lib.spiidcharts.models.AbstractGraphAmChartModel;

public abstract class AmChartGraphRenderer extends AmChartRenderer {
    
    public static final String ZOOM_EVENT_LISTENER = "zoomListener";
    
    @Override
    public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
        AbstractGraphAmChartModel chartGraphModel = (AbstractGraphAmChartModel)this.getChartModel();
        if ( null != chartGraphModel.getLanguage()) {
            // For language de and context path /app, the queued src is
            // /app/faces/javax.faces.resource/amcharts/lang/de.js; the base writes it after the
            // theme script.
            srcScriptsQueue.add( new HTMLAttribute("src", context.getExternalContext().getRequestContextPath()+"/faces/javax.faces.resource/amcharts/lang/"+chartGraphModel.getLanguage()+".js"));
        }
        if (null != component.getValueExpression(ZOOM_EVENT_LISTENER)) { 
            // This is queued before super.encodeBegin adds the id script, so the zoom init call is
            // emitted ahead of the id assignment, though still after makeChart.
            scriptsQueue.add(JavaScriptMethodFactory.makeFunction(JavaScriptMethodFactory.INIT_ZOOM_FUNCTION,component.getId()));
        }
        super.encodeBegin(context, component);
    }
    
    
}
