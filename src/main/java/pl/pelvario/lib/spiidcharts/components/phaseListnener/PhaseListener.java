/*
 * Runs before the apply-request-values phase of each request and looks for Ajax "update" requests
 * whose source id names no component in the current view. For such a request it reads the partial
 * event parameter as an interval id. It then queues a script on the chart partial view context
 * that calls the remove-update function with that id. afterPhase does nothing.
 */
package pl.pelvario.lib.spiidcharts.components.phaseListnener;

import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;

import pl.pelvario.lib.spiidcharts.components.attributes.JavaScriptMethodFactory;
import pl.pelvario.lib.spiidcharts.components.constant.Request;
import pl.pelvario.lib.spiidcharts.context.ChartsPartialViewContext;

public class PhaseListener implements javax.faces.event.PhaseListener {

    @Override
    public void beforePhase(PhaseEvent event) {
        FacesContext facesContext = event.getFacesContext();      
        UIViewRoot viewRoot = facesContext.getViewRoot();
        Map<String,String> requestMap = facesContext.getExternalContext().getRequestParameterMap();
        String sourceId = requestMap.get(Request.SOURCE_EVENT_NAME);
        UIComponent sourceComponent = null;
        if ( sourceId != null) {
            sourceComponent = viewRoot.findComponent(sourceId);
        }
        // A request whose source id resolves to a component, or whose behavior event is anything
        // other than update, queues nothing.
        if ( sourceComponent == null && "update".equals(requestMap.get(Request.BEHAVIOR_EVENT_NAME))) { 
            ChartsPartialViewContext chartContext = (ChartsPartialViewContext) facesContext.getPartialViewContext();
            
            // The partial event parameter must hold a decimal integer, or parseInt throws
            // NumberFormatException; the cast above requires the partial view context to be a
            // ChartsPartialViewContext.
            Integer intervalId = Integer.parseInt(requestMap.get(Request.PARTIAL_EVENT_NAME));
            chartContext.addCallbackScript(JavaScriptMethodFactory.makeFunction(JavaScriptMethodFactory.REMOVE_UPDATE_FUNCTION, intervalId.toString()));
        }
    }

    @Override
    public void afterPhase(PhaseEvent event) {
    }

    @Override
    public PhaseId getPhaseId() {
        return PhaseId.APPLY_REQUEST_VALUES;

    }
    
}
