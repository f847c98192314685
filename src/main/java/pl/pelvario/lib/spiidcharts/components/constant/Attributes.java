/*
 * Names of component attributes the renderers read: style and styleClass go onto the chart div,
 * while updateEnabled, interval and initListener decide which scripts are queued.
 */
package pl.pelvario.lib.spiidcharts.components.constant;

public class Attributes {
    
    public static final  String MODEL_ATTRIBUTE ="model";
    
    public static final String CHART_ID_ATTRIBUTE ="chartId";
    
    public static final String ZOOM_LISTENER_ATTRIBUTE ="zoomListener";
    
    public static final String INTERVAL_ATTRIBUTE ="interval";
    
    public static final String STYLE_ATTRIBUTE ="style";
    
    public static final String STYLE_CLASS_ATTRIBUTE ="styleClass";
    
    /**
     * Read as either a String or a Boolean.
     */
    public static final String UPDATE_ENABLED_ATTRIBUTE = "updateEnabled";
    
    public static final String INIT_LISTENER_ATTRIBUTE = "initListener";
    
}
