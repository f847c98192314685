/*
 * Describes a pie chart as a Jackson-serializable model that leaves out null properties. The
 * nested builder fills the private fields of one instance and returns that same instance from
 * build. It starts either from a fresh model typed PIE or from a deep clone of an existing model,
 * so the source model is left untouched. Three fixed field-name properties are always written, and
 * updateData later swaps the data list on a built model.
 */
package pl.pelvario.lib.spiidcharts.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.rits.cloning.Cloner;

import java.util.Collection;
import java.util.List;

import pl.pelvario.lib.spiidcharts.models.attributes.AmChart;
import pl.pelvario.lib.spiidcharts.models.attributes.Color;
import pl.pelvario.lib.spiidcharts.models.data.PieDataProvider;
import pl.pelvario.lib.spiidcharts.models.interfaces.DataProviderInterface;

/**
 * Extends {@link AbstractAmChartModel} by piechart on parameters.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PieAmChartModel extends AbstractAmChartModel implements DataProviderInterface<PieDataProvider> {

    /**
     * Constant key names returned by the three always-included getters below; they never depend on
     * instance state.
     */
    private static final String DESCRIPTION_FIELD = "description";
    private static final String TITLE_FIELD = "title";
    private static final String VALUE_FIELD = "value";
    private Integer innerRadius;
    private Color baseColor;
    private Collection<Color> colors;
    private List<PieDataProvider> dataProvider;
    public Boolean labelsEnabled;

    /**
     * Deep copy through the Cloner library, so nested colors and data entries belong to the copy
     * rather than being shared with the source model.
     */
    private static PieAmChartModel clone(PieAmChartModel model) {
        Cloner cloner = new Cloner();
        return cloner.deepClone(model);
    }

    @Override
    public void updateData(List<PieDataProvider> newDataProvider) {
        // Replaces the list reference only; the caller's list itself is kept.
        this.dataProvider = newDataProvider;
    }

    public static class PieAmChartModelBuilder extends AbstractAmChartModelBuilder<PieAmChartModelBuilder> {

        /**
         * Field initializers run after the super(...) call in either constructor, so this captures
         * the model handed to the parent builder (new or cloned) and every setter below writes to
         * it.
         */
        private PieAmChartModel model = (PieAmChartModel) this.getModel();

        public PieAmChartModelBuilder(){
            super(new PieAmChartModel());
            super.setType(AmChart.Type.PIE);
        }

        public PieAmChartModelBuilder(PieAmChartModel model) {
            // No type is set here; the clone keeps whatever type the source model held.
            super(PieAmChartModel.clone(model));
        }

        public PieAmChartModelBuilder setColors(Collection<Color> colors){
            this.model.colors = colors;
            return this;
        }

        public PieAmChartModelBuilder setInnerRadius(Integer innerRadius){
            this.model.innerRadius = innerRadius;
            return this;
        }

        public PieAmChartModelBuilder setBaseColor(Color baseColor) {
            this.model.baseColor = baseColor;
            return this;
        }

        public PieAmChartModelBuilder setDataProvider(List<PieDataProvider> dataProvider) {
            this.model.dataProvider = dataProvider;
            return this;
        }

        public PieAmChartModelBuilder setLabelsEnabled(Boolean labelsEnabled){
            this.model.setLabelsEnabled(labelsEnabled);
            return this;
        }

        public PieAmChartModel build(){
            // Returns the builder's own instance, so setter calls made on this builder after build
            // still change the returned model.
            return model;
        }
    }

    private PieAmChartModel(){}

    @JsonInclude
    @JsonProperty("descriptionField")
    public String getDescriptionField(){
        return DESCRIPTION_FIELD;
    }

    @JsonInclude
    @JsonProperty("titleField")
    public String getTitleField(){
        return TITLE_FIELD;
    }

    @JsonInclude
    @JsonProperty("valueField")
    public String getValueField(){
        return VALUE_FIELD;
    }

    public Integer getInnerRadius() {
        return this.innerRadius;
    }

    public Color getBaseColor() {
        return this.baseColor;
    }

    public Collection<Color> getColors(){
        return colors;
    }

    @Override
    public List<PieDataProvider> getDataProvider() {
        return dataProvider;
    }

    public Boolean getLabelsEnabled() {
        return labelsEnabled;
    }

    private void setLabelsEnabled(Boolean labelsEnabled){
        this.labelsEnabled = labelsEnabled;
    }
}
