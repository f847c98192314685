/*
 * Base JSF input component for the charts that turns client behavior requests into server-side
 * work. encodeBegin attaches an AjaxBehavior to each registered event name that has none yet, and
 * it reloads the model from the state helper. decode reads the behavior event parameter and sends
 * update requests to decodeUpdateEvent and init requests to decodeInitEvent; anything else gets
 * standard UIInput decoding. An update either queues a script that removes the client's update
 * interval, when updateEnabled is not true, or queues an update call carrying the model's data as
 * JSON. Both branches cast the partial view context to ChartsPartialViewContext, so that context
 * type is required.
 */
package pl.pelvario.lib.spiidcharts.components;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.component.UIInput;
import javax.faces.component.behavior.AjaxBehavior;
import javax.faces.component.behavior.ClientBehaviorHolder;
import javax.faces.context.FacesContext;

import pl.pelvario.lib.spiidcharts.components.attributes.JavaScriptMethodFactory;
import pl.pelvario.lib.spiidcharts.components.constant.Request;
import pl.pelvario.lib.spiidcharts.context.ChartsPartialViewContext;
import pl.pelvario.lib.spiidcharts.events.InitEvent;
import pl.pelvario.lib.spiidcharts.models.AbstractAmChartModel;
import pl.pelvario.lib.spiidcharts.models.GanttAmChartModel;
import pl.pelvario.lib.spiidcharts.models.attributes.ValueAxis;
import pl.pelvario.lib.spiidcharts.models.data.DataMap;
import pl.pelvario.lib.spiidcharts.models.interfaces.DataProviderInterface;

public abstract class AbstractAmChartComponent extends UIInput implements ClientBehaviorHolder {

    public static final String COMPONENT_FAMILY = "pl.pelvario.lib.spiidcharts.components";
    public static final String INIT_EVENT_NAME = "init";
    /**
     * Refreshed from the "model" state entry at each encodeBegin; until the first render it is
     * null, and so is getModel.
     */
    protected AbstractAmChartModel model;
    public static final String UPDATE_EVENT_NAME = "update";
    /**
     * Subclasses append more names in their constructors. Each entry without a behavior gets an
     * AjaxBehavior in encodeBegin.
     */
    protected List<String> eventNames = new ArrayList<String>() {
        {
            // Double-brace initialization builds an anonymous ArrayList subclass, so every chart
            // component starts with init and update registered before subclass constructors append
            // theirs.
            add(INIT_EVENT_NAME);
            add(UPDATE_EVENT_NAME);
        }
    };

    @Override
    public Collection<String> getEventNames() {
        return eventNames;
    }

    /**
     * Handles update and init events; other requests are decoded as usual.
     *
     * @param facesContext
     */
    @Override
    public void decode(FacesContext facesContext) {
        Map<String, String> requestParamMap = facesContext.getExternalContext().getRequestParameterMap();
        // When the parameter is absent the name is null, neither equals check matches, and UIInput
        // decoding runs.
        String eventName = requestParamMap.get(Request.BEHAVIOR_EVENT_NAME);
        if (UPDATE_EVENT_NAME.equals(eventName)) {
            decodeUpdateEvent(requestParamMap, facesContext);
        } else if (INIT_EVENT_NAME.equals(eventName)) {
            decodeInitEvent(requestParamMap, facesContext);
        } else {
            super.decode(facesContext);
        }
    }

    @Override
    public void encodeBegin(FacesContext context) throws IOException {
        // Runs on every render, but the containsKey check gives each event name at most one
        // behavior and leaves any behavior already registered for that name in place.
        eventNames.stream().filter(eventName -> !getClientBehaviors().containsKey(eventName))
                .forEach(eventName -> addClientBehavior(eventName, new AjaxBehavior()));
        // Evaluated from the "model" state entry or value expression, so the field tracks the
        // bean's current model on each render.
        model = (AbstractAmChartModel) getStateHelper().eval("model");
        super.encodeBegin(context);
    }

    private void decodeUpdateEvent(Map<String, String> requestParamMap, FacesContext facesContext) {
        String freshData = null;
        String updateFunction = null;
        String min = null;
        String max = null;
        Object enabledRaw = getAttributes().get("updateEnabled");
        Boolean enabled = null;
        // make sure that we always get boolean
        // in some cases it's Boolean, in others String; no value leaves updates off
        if (enabledRaw instanceof String) {
            enabled = Boolean.parseBoolean((String) enabledRaw);
        } else if (enabledRaw instanceof Boolean) {
            enabled = (Boolean) enabledRaw;
        }
        ChartsPartialViewContext chartContext = (ChartsPartialViewContext) facesContext.getPartialViewContext();
        // Null, false, or any string other than "true" (ignoring case) takes this branch; for
        // example "yes" parses to false.
        if (!Boolean.TRUE.equals(enabled)) {
            String intervalId = requestParamMap.get(Request.PARTIAL_EVENT_NAME);
            // The result is discarded; parsing makes a missing or non-numeric interval id throw
            // NumberFormatException before the id is written into the removal script.
            Integer.parseInt(intervalId); // throws ex
            chartContext.addCallbackScript(JavaScriptMethodFactory.makeFunction(
                    JavaScriptMethodFactory.REMOVE_UPDATE_FUNCTION, intervalId)
            );
        } else {
            // Reads the model from state again rather than using the field, so the data reflects
            // the bean at request time.
            AbstractAmChartModel plainModel = (AbstractAmChartModel) getStateHelper().eval("model");
            if (plainModel instanceof DataProviderInterface) {
                DataProviderInterface freshModel = (DataProviderInterface) plainModel;
                Collection<DataMap> newData = freshModel.getDataProvider();
                ObjectMapper mapper = new ObjectMapper();
                try {
                    freshData = mapper.writeValueAsString(newData);
                } catch (JsonProcessingException ex) {
                    // After a serialization failure freshData stays null, and the update script is
                    // still queued with it.
                    Logger.getLogger(AbstractAmChartComponent.class.getName()).log(Level.SEVERE, null, ex);
                }
                // Gantt charts and maybe others have also values in their Axes that can change.
                // We have to check those values for changes
                if (freshModel instanceof GanttAmChartModel) {
                    GanttAmChartModel ganttModel = (GanttAmChartModel) freshModel;
                    ValueAxis valueAxis = ganttModel.getValueAxis();
                    if (valueAxis != null) {
                        // Only DATE axes send bounds, as the toString of the minimum and maximum
                        // dates; otherwise min and max stay null.
                        if (valueAxis.getType() == ValueAxis.Type.DATE) {
                            min = valueAxis.getMinimumDate().toString();
                            max = valueAxis.getMaximumDate().toString();
                        }
                    }
                }
                // Set only for DataProviderInterface models; for any other model, updateFunction,
                // freshData, min and max all reach makeFunction as null.
                updateFunction = JavaScriptMethodFactory.UPDATE_FUNCTION;
            }
            // The id is wrapped in double quotes so it becomes a string literal among the
            // arguments; for example, id chart1 is passed as "chart1".
            chartContext.addCallbackScript(JavaScriptMethodFactory.makeFunction(updateFunction,
                    "\"" + getId() + "\"", freshData, min, max)
            );
        }
    }

    private void decodeInitEvent(Map<String, String> requestParamMap, FacesContext facesContext) {
        // Only the expression string is used. It is compiled again as a method expression that
        // takes one InitEvent and is invoked with this component as the source. Without an
        // initListener, an init request does nothing.
        ValueExpression expr = getValueExpression("initListener");
        if (expr != null) {
            String expressionString = expr.getExpressionString();
            InitEvent event = new InitEvent(this);
            MethodExpression methodExpression = facesContext.getApplication().getExpressionFactory().
                    createMethodExpression(facesContext.getELContext(), expressionString, null, new Class[]{InitEvent.class});
            methodExpression.invoke(facesContext.getELContext(), new Object[]{event});

        }
    }

    @Override
    public void processUpdates(FacesContext context) {
        super.processUpdates(context);
    }

    @Override
    public void encodeEnd(FacesContext context) throws IOException {
        super.encodeEnd(context);
    }

    public AbstractAmChartModel getModel() {
        return model;
    }

    @Override
    public void setId(String id) {
        // Any id passed in is replaced by the chartId attribute when that is set, so a generated
        // id never overrides the page-chosen one.
        String customId = (String) getAttributes().get("chartId");
        if (customId != null) {
            super.setId(customId);
        } else {
            super.setId(id);
        }
    }
}
