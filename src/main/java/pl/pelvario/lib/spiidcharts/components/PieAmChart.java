/*
 * Registers the pie chart as a JSF component with the amCharts core, export, library and pie
 * scripts. It takes only the base init and update events, with no legend or zoom handling.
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
    @ResourceDependency(name = "amcharts/pie.js")
})
@FacesComponent("pieAmChart")
public class PieAmChart extends AbstractAmChartComponent {

    public static final String COMPONENT_TYPE = "pl.pelvario.lib.spiidcharts.components.PieAmChart";
    private static final String DEFAULT_RENDERER = "pl.pelvario.lib.spiidcharts.components.renderers.PieAmChartRenderer";

    @Override
    public void decode(FacesContext facesContext) {
        String customId = (String) getAttributes().get("chartId");
        if (customId != null) {
            // A present chartId is applied as the id before base decoding. Because setId already
            // prefers that attribute, the result equals chartId.
            setId(customId);
        }
        super.decode(facesContext);
    }
}
