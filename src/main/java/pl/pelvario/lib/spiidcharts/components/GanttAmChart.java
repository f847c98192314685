/*
 * Registers the Gantt chart as a JSF component. It loads the amCharts core, the export plugin, the
 * library script, jsf.js, and the serial and gantt scripts, and it inherits init, update, legend
 * and zoom handling.
 */
package pl.pelvario.lib.spiidcharts.components;

import javax.faces.application.ResourceDependencies;
import javax.faces.application.ResourceDependency;
import javax.faces.component.FacesComponent;
import javax.faces.context.FacesContext;

@ResourceDependencies({
    @ResourceDependency(name = "amcharts/amcharts.js"),
    @ResourceDependency(name = "amcharts/plugins/export/export.js"),
    @ResourceDependency(name = "amcharts/plugins/export/export.css"),
    @ResourceDependency(name = "spiidcharts/js/pelvarioAmchartsScripts.js"),
    @ResourceDependency(library = "javax.faces", name = "jsf.js"),
    @ResourceDependency(name = "amcharts/serial.js"),
    @ResourceDependency(name = "amcharts/gantt.js")
})
@FacesComponent("ganttAmChart")
public class GanttAmChart extends AbstractComplexEventChartComponent {

    public static final String COMPONENT_TYPE = "pl.pelvario.lib.spiidcharts.components.GanttAmChart";
    private static final String DEFAULT_RENDERER = "pl.pelvario.lib.spiidcharts.components.renderers.GanttAmChartRenderer";

    @Override
    public void decode(FacesContext facesContext) {
        String customId = (String) getAttributes().get("chartId");
        if (customId != null) {
            // When chartId is present it is set as the id before decoding; setId also prefers
            // chartId, so the resulting id is that attribute either way.
            setId(customId);
        }
        super.decode(facesContext);
    }
}
