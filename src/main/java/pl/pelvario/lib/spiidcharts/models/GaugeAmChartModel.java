/*
 * Builds the configuration for a gauge chart made of axes and arrows. The arrows list doubles as
 * the data provider: updateData replaces it and getDataProvider returns it, so new arrow values
 * can be pushed in without rebuilding. As with the Gantt model, the builder either starts a fresh
 * model typed GAUGE or edits a deep copy of an existing one.
 */
package pl.pelvario.lib.spiidcharts.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.rits.cloning.Cloner;

import java.util.Collection;
import java.util.List;

import pl.pelvario.lib.spiidcharts.models.attributes.AmChart;
import pl.pelvario.lib.spiidcharts.models.attributes.Arrow;
import pl.pelvario.lib.spiidcharts.models.attributes.Axe;
import pl.pelvario.lib.spiidcharts.models.interfaces.DataProviderInterface;
import pl.pelvario.lib.spiidcharts.utils.CollectionPackager;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class GaugeAmChartModel extends AbstractAmChartModel implements DataProviderInterface<Arrow> {

    // ~ Class fields --------------------------------------------------------------------------------------------------
    private List<Arrow> arrows;

    private Collection<Axe> axes;

    // ~ Constructors --------------------------------------------------------------------------------------------------
    private GaugeAmChartModel() {

    }

    /**
     * Private, so deep copies are made only through the builder's copy constructor.
     */
    private static GaugeAmChartModel clone(GaugeAmChartModel model) {
        Cloner cloner = new Cloner();
        return cloner.deepClone(model);
    }


    // ~ Inner Class Builder -------------------------------------------------------------------------------------------
    public static class GaugeAmChartModelBuilder extends AbstractAmChartModelBuilder<GaugeAmChartModelBuilder> {

        /**
         * Initialized after the super constructor runs, so it refers to the fresh model or to the
         * clone handed to it.
         */
        private GaugeAmChartModel model = (GaugeAmChartModel) getModel();

        public GaugeAmChartModelBuilder() {
            super(new GaugeAmChartModel());
            super.setType(AmChart.Type.GAUGE);
        }

        public GaugeAmChartModelBuilder(GaugeAmChartModel model) {
            super(GaugeAmChartModel.clone(model));
        }

        public GaugeAmChartModel build() {
            // Returns the builder's own instance without checks; later setter calls on this
            // builder still change it.
            return this.model;
        }

        public GaugeAmChartModelBuilder setAxes(Collection<Axe> axes) {
            model.setAxes(axes);
            return this;
        }

        /**
         * Single-axis overload that wraps the axis into a collection with CollectionPackager.
         */
        public GaugeAmChartModelBuilder setAxes(Axe axe) {
            model.setAxes(CollectionPackager.packageIt(axe));
            return this;
        }

        public GaugeAmChartModelBuilder setArrows(List<Arrow> arrows) {
            model.setArrows(arrows);
            return this;
        }

        public GaugeAmChartModelBuilder setArrows(Arrow arrow) {
            model.setArrows(CollectionPackager.packageIt(arrow));
            return this;
        }

    }

    // ~ Setters - Getters ---------------------------------------------------------------------------------------------
    public Collection<Arrow> getArrows() {
        return arrows;
    }

    public Collection<Axe> getAxes() {
        return axes;
    }

    private void setArrows(List<Arrow> arrows) {
        this.arrows = arrows;
    }

    private void setAxes(Collection<Axe> axes) {
        this.axes = axes;
    }

    @Override
    public void updateData(List<Arrow> dataProvider) {
        // Replaces the arrows list by reference and discards any arrows set through the builder.
        this.arrows = dataProvider;
    }

    @Override
    public List<?> getDataProvider() {
        return this.arrows;
    }
}
