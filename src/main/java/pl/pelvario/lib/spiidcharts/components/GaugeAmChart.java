/*
 * Registers the gauge chart as a JSF component with its script and style dependencies. It handles
 * only the base init and update events and decodes exactly as the base class does.
 */
package pl.pelvario.lib.spiidcharts.components;

import javax.faces.application.ResourceDependencies;
import javax.faces.application.ResourceDependency;
import javax.faces.component.FacesComponent;

@ResourceDependencies({
    @ResourceDependency(name = "amcharts/amcharts.js"),
    @ResourceDependency(name = "amcharts/plugins/export/export.js"),
    @ResourceDependency(name = "amcharts/plugins/export/export.css"),
    @ResourceDependency(name = "spiidcharts/js/pelvarioAmchartsScripts.js"),
    @ResourceDependency(library = "javax.faces", name = "jsf.js"),
    @ResourceDependency(name = "amcharts/gauge.js")
})
@FacesComponent("gaugeAmChart")
public class GaugeAmChart extends AbstractAmChartComponent {

    public static final String COMPONENT_TYPE = "pl.pelvario.lib.spiidcharts.components.GaugeAmChart";
    private static final String DEFAULT_RENDERER = "pl.pelvario.lib.spiidcharts.components.renderers.GaugeAmChartRenderer";
}
