/*
 * Extends the base chart component with legend and zoom events. The constructor registers both
 * names, so encodeBegin gives each an AjaxBehavior. decode handles zoom requests itself and passes
 * every other event to the base decode, legend included.
 */
package pl.pelvario.lib.spiidcharts.components;

import java.util.Map;

import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.context.FacesContext;

import pl.pelvario.lib.spiidcharts.components.constant.Request;
import pl.pelvario.lib.spiidcharts.events.ZoomEvent;
import pl.pelvario.lib.spiidcharts.events.data.ZoomData;

public abstract class AbstractComplexEventChartComponent extends AbstractAmChartComponent {

    public final static String LEGEND_EVENT_NAME = "legend";
    public final static String ZOOM_EVENT_NAME = "zoom";

    public AbstractComplexEventChartComponent() {
        super();
        eventNames.add(LEGEND_EVENT_NAME);
        eventNames.add(ZOOM_EVENT_NAME);
    }

    @Override
    public void decode(FacesContext facesContext) {
        Map<String, String> requestParamMap = facesContext.getExternalContext().getRequestParameterMap();
        String eventName = requestParamMap.get(Request.BEHAVIOR_EVENT_NAME);
        if (ZOOM_EVENT_NAME.equals(eventName)) {
            decodeZoomEvent(requestParamMap, facesContext);
        } else {
            super.decode(facesContext);
        }
    }

    private void decodeZoomEvent(Map<String, String> requestParamMap, FacesContext facesContext) {
        // Without a zoomListener, zoom requests are read but produce no event.
        ValueExpression expr = getValueExpression("zoomListener");
        if (expr != null) {
            String expressionString = expr.getExpressionString();
            String eventData = requestParamMap.get(Request.PARTIAL_EVENT_NAME);
            // The payload holds two integers separated by a semicolon. For example, "3;10" yields
            // ZoomData(3, 10). A missing part or a non-numeric part throws.
            String[] dataIndex = eventData.split(";");
            ZoomEvent actionEvent = new ZoomEvent(this, new ZoomData(Integer.parseInt(dataIndex[0]), Integer.parseInt(dataIndex[1])));
            MethodExpression methodExpression = facesContext.getApplication().getExpressionFactory().
                    createMethodExpression(facesContext.getELContext(), expressionString, null, new Class[]{ZoomEvent.class});
            methodExpression.invoke(facesContext.getELContext(), new Object[]{actionEvent});

        }
    }
}
