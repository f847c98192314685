/*
 * Turns a chart component into a div plus script elements. encodeBegin first queues inline
 * scripts: the client id assignment, then optional init and update hooks. It then writes the div,
 * the theme script and any queued external scripts. Last comes one inline script that calls
 * AmCharts.makeChart with the model as JSON, followed by the queued scripts. Subclasses may push
 * into the two queues before calling this encodeBegin, and their entries come out before the ones
 * queued here.
 */
package pl.pelvario.lib.spiidcharts.components.renderers;

import static pl.pelvario.lib.spiidcharts.components.constant.Attributes.INIT_LISTENER_ATTRIBUTE;
import static pl.pelvario.lib.spiidcharts.components.constant.Attributes.INTERVAL_ATTRIBUTE;
import static pl.pelvario.lib.spiidcharts.components.constant.Attributes.STYLE_ATTRIBUTE;
import static pl.pelvario.lib.spiidcharts.components.constant.Attributes.STYLE_CLASS_ATTRIBUTE;
import static pl.pelvario.lib.spiidcharts.components.constant.Attributes.UPDATE_ENABLED_ATTRIBUTE;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.LinkedList;
import java.util.Objects;
import java.util.Queue;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

import pl.pelvario.lib.spiidcharts.components.AbstractAmChartComponent;
import pl.pelvario.lib.spiidcharts.components.attributes.HTMLAttribute;
import pl.pelvario.lib.spiidcharts.components.attributes.JavaScriptMethodFactory;
import pl.pelvario.lib.spiidcharts.models.AbstractAmChartModel;
import pl.pelvario.lib.spiidcharts.models.GaugeAmChartModel;
import pl.pelvario.lib.spiidcharts.models.attributes.AmChart;

/**
 * Base renderer. It writes a div for the chart, then scripts that build the chart from the model
 * serialized to JSON. Subclasses set chartModel before encodeBegin. All requests share one renderer,
 * so each subclass's encodeBegin is synchronized: chartModel and the queues serve one render at a time.
 */
public abstract class AmChartRenderer extends Renderer {
    
    /**
     * Read by writeScriptTag for the theme and the JSON, and by addUpdateEvent to detect gauge
     * models; it must be non-null when encodeBegin runs.
     */
    public AbstractAmChartModel chartModel;
    
    public static String DEFAULT_STYLE = "width: 100%; height: 500px;";
    
    public static String STYLE_CLASS_TAG_ATTRIBUTE = "class";
    
    public static String ID_TAG_ATTRIBUTE = "id" ;
    
    private static AmChart.Theme DEFAULT_THEME = AmChart.Theme.LIGHT;

    /**
     * Inline JavaScript emitted in insertion order inside the makeChart script, after the chart
     * variable is created, so each entry may refer to the variable named by the component id.
     */
    protected Queue<String> scriptsQueue = new LinkedList<>();
    
    /**
     * External script elements, written in insertion order between the theme script and the
     * makeChart script.
     */
    protected Queue<HTMLAttribute> srcScriptsQueue = new LinkedList<>();
    
    @Override
    public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
        AbstractAmChartComponent chartComponent = (AbstractAmChartComponent) component;
	ResponseWriter writer = context.getResponseWriter();

        // All queueing happens before any writing, so the queues are complete when writeScriptTag
        // drains them.
        try {
            addIdAttribute(chartComponent);
            addInitEvent(chartComponent);
            addUpdateEvent(chartComponent);
            writeDivTag(chartComponent, writer);
            writeScriptTag(chartComponent, writer);
        } finally {
            // a render that throws part way leaves no scripts to the next one
            scriptsQueue.clear();
            srcScriptsQueue.clear();
        }
    }

    public AbstractAmChartModel getChartModel() {
        return chartModel;
    }

    public void setChartModel(AbstractAmChartModel chartModel) {
        this.chartModel = chartModel;
    }

    private void writeDivTag(AbstractAmChartComponent chartComponent, ResponseWriter writer) throws IOException {
        // The style falls back to DEFAULT_STYLE when absent. Both attributes must be Strings, or
        // the casts throw ClassCastException.
        String style = (String) chartComponent.getAttributes().get(STYLE_ATTRIBUTE);
        if (style == null) {
            style = DEFAULT_STYLE;
        }
        String styleClass = (String)chartComponent.getAttributes().get(STYLE_CLASS_ATTRIBUTE);

        writer.startElement("div", chartComponent);
        // The div id is the plain component id, the same string passed to makeChart as its
        // container; the client id is only set on the chart object by addIdAttribute.
        writer.writeAttribute(ID_TAG_ATTRIBUTE, chartComponent.getId(), ID_TAG_ATTRIBUTE);
        writer.writeAttribute("style", style, "style");
        if ( styleClass != null ) {
            writer.writeAttribute(STYLE_CLASS_TAG_ATTRIBUTE,styleClass, STYLE_CLASS_TAG_ATTRIBUTE);
        }
        writer.endElement("div");
    }

    private void writeScriptTag(AbstractAmChartComponent chartComponent, ResponseWriter writer) throws IOException {
        writer.startElement("script", chartComponent);
        writer.writeAttribute("type", "text/javascript", "type");
        
        // A missing theme is written back onto the model itself, so the JSON below, and later
        // renders of the same model, carry LIGHT.
        if (this.getChartModel().getTheme() == null) {
            this.getChartModel().setTheme(DEFAULT_THEME);
        }
        
        // For context path /app, the src is /app/faces/javax.faces.resource/amcharts/themes/
        // followed by the theme's string form and .js.
        writer.writeAttribute("src", FacesContext.getCurrentInstance().
                getExternalContext().getRequestContextPath()+"/faces/javax.faces.resource/amcharts/themes/"+this.getChartModel().getTheme()+".js", "src");
        writer.endElement("script");
        
        HTMLAttribute attribute;
        // poll empties the queue as it goes, writing one script element per HTMLAttribute, with
        // its name used as both attribute and property name.
        while ( (attribute=srcScriptsQueue.poll()) != null) {
            writer.startElement("script", chartComponent);
            writer.writeAttribute(attribute.getAttribute(), attribute.getContent(), attribute.getAttribute());
            writer.endElement("script");            
        }
        
        ObjectMapper mapper = new ObjectMapper();
        String chartString = mapper.writeValueAsString(this.getChartModel());
        writer.startElement("script", chartComponent);
        // For id sales this writes var sales = AmCharts.makeChart("sales", followed by the JSON
        // and ");". The variable name and the container both come from getId, so the id has to be
        // a valid JavaScript identifier.
        writer.writeText("var " + chartComponent.getId() + " = AmCharts.makeChart(\"" + chartComponent.getId()
                + "\", ", "");
        writer.writeText(chartString + ");", null);


        String script;
        // Queued scripts follow makeChart inside the same element, so they run after the chart
        // variable exists.
        while ( (script = scriptsQueue.poll()) != null) {
            writer.writeText(script, null);
        }

        writer.endElement("script");

    }
    
    private void addUpdateEvent(AbstractAmChartComponent chartComponent) {
        // updateEnabled may be a String, where parseBoolean treats only "true" in any case as
        // true, or a Boolean; any other type, or no value, leaves updates off.
        Object enabledRaw = chartComponent.getAttributes().get(UPDATE_ENABLED_ATTRIBUTE);
        Boolean enabled = null;
        if (enabledRaw instanceof String) {
            enabled = Boolean.parseBoolean((String) enabledRaw);
        } else if (enabledRaw instanceof Boolean) {
            enabled = (Boolean) enabledRaw;

        }
        if (Objects.equals(Boolean.TRUE, enabled)) {

            Integer interval;
            String strInterval = (String) chartComponent.getAttributes().get(INTERVAL_ATTRIBUTE);
            // Requires an interval String and a non-gauge model. For updateEnabled true and
            // interval "5000" on chart sales, the init-update function is queued with sales and
            // 5000. A non-numeric interval makes parseInt throw NumberFormatException.
            if (null != strInterval && (null != (interval = Integer.parseInt(strInterval))) && !(chartModel instanceof GaugeAmChartModel)) {
                scriptsQueue.add(JavaScriptMethodFactory.makeFunction(JavaScriptMethodFactory.INIT_UPDATE_FUNCTION, chartComponent.getId(), interval.toString()));
            }
        }
    }
    
    private void addInitEvent(AbstractAmChartComponent chartComponent) {
        if (chartComponent.getValueExpression(INIT_LISTENER_ATTRIBUTE) != null) {
            // The init function is queued only when initListener is bound as a value expression,
            // and it receives just the component id.
            scriptsQueue.add(JavaScriptMethodFactory.makeFunction(JavaScriptMethodFactory.INIT_INIT_FUNCTION, chartComponent.getId()));

        }
    }
    
    private void addIdAttribute(AbstractAmChartComponent chartComponent) {
        // For id sales and client id form:sales, this builds sales.id= "form:sales"; it is queued
        // first here, so it precedes the init and update hooks.
        StringBuilder idInitializer = new StringBuilder(chartComponent.getId());
        idInitializer.append(".id= \"");
        idInitializer.append(chartComponent.getClientId());
        idInitializer.append("\";");
        scriptsQueue.add(idInitializer.toString());  
    }
    
}
