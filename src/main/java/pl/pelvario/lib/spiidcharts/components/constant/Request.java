/*
 * Names of JSF Ajax request parameters that PhaseListener reads for the source id, the behavior
 * event and the partial event.
 */
package pl.pelvario.lib.spiidcharts.components.constant;

public class Request {

    public static String BEHAVIOR_EVENT_NAME="javax.faces.behavior.event";
    
    public static String PARTIAL_EVENT_NAME="javax.faces.partial.event";
    
    public static String SOURCE_EVENT_NAME="javax.faces.source";
    
}
