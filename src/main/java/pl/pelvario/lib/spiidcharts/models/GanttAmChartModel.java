/*
 * Builds the configuration for a Gantt chart whose rows come from a list of GanttDataProvider
 * entries. A builder either starts a new model typed GANTT, with the category field fixed to a
 * constant key, or deep-copies an existing model so edits never reach the original. build chooses
 * which pair of start and end field names to fill from the value axis type. Fixed key names for
 * column width, segments, color and duration are always written. The data list can be swapped
 * later through updateData without rebuilding.
 */
package pl.pelvario.lib.spiidcharts.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.rits.cloning.Cloner;

import java.util.List;

import pl.pelvario.lib.spiidcharts.models.attributes.AmChart;
import pl.pelvario.lib.spiidcharts.models.attributes.ChartScrollbar;
import pl.pelvario.lib.spiidcharts.models.attributes.Graph;
import pl.pelvario.lib.spiidcharts.models.attributes.Legend;
import pl.pelvario.lib.spiidcharts.models.attributes.Scrollbar;
import pl.pelvario.lib.spiidcharts.models.attributes.ValueAxis;
import pl.pelvario.lib.spiidcharts.models.data.GanttDataProvider;
import pl.pelvario.lib.spiidcharts.models.enums.Time;
import pl.pelvario.lib.spiidcharts.models.interfaces.DataProviderInterface;

public class GanttAmChartModel extends AbstractGraphAmChartModel implements DataProviderInterface<GanttDataProvider> {

    // ~ Class fields --------------------------------------------------------------------------------------------------
    private Graph graph;
    private Time.Period period;
    private Double columnWidth;
    private Double brightnessStep;
    private String startDate;
    private ValueAxis valueAxis;

    /**
     * Fixed key names, not configurable: the annotated getters publish the width, segments, color
     * and duration keys, and build uses the start and end values.
     */
    private static final String COLUMN_WIDTH_FIELD = "width";
    private static final String SEGMENT_FIELD = "segments";
    private static final String COLOR_FIELD = "color";
    private static final String START_FIELD_VALUE = "start";
    private static final String END_FIELD_VALUE = "end";
    private static final String DURATION_FIELD = "duration";
    private static final String CATEGORY_FIELD = "category";

    /**
     * Public and null until build fills one of the two pairs; which pair depends on the value axis
     * type.
     */
    public String endDateField = null;
    public String startDateField = null;
    public String endField = null;
    public String startField = null;

    private void setEndDateField(String endDateField) {
        this.endDateField = endDateField;
    }

    private void setStartDateField(String startDateField) {
        this.startDateField = startDateField;
    }

    private void setEndField(String endField) {
        this.endField = endField;
    }

    private void setStartField(String startField) {
        this.startField = startField;
    }

    public String getEndDateField() {
        return endDateField;
    }

    public String getStartDateField() {
        return startDateField;
    }

    public String getEndField() {
        return endField;
    }

    public String getStartField() {
        return startField;
    }

    // ~ Interface fields ----------------------------------------------------------------------------------------------
    private List<GanttDataProvider> dataProvider;

    // ~ Interface methods ---------------------------------------------------------------------------------------------
    @Override
    public void updateData(List<GanttDataProvider> dataProvider) {
        // Stores the given list itself and replaces the previous one, with the same effect as the
        // builder's setDataProvider.
        this.dataProvider = dataProvider;
    }

    // ~ Constructors --------------------------------------------------------------------------------------------------
    private GanttAmChartModel() {
        // Fixes the category field to the constant key. The constructor is private, so models come
        // only from the builder.
        super(CATEGORY_FIELD);
    }

    public static GanttAmChartModel clone(GanttAmChartModel model){
        // A new Cloner per call makes a deep copy, so the copy's lists and nested attribute
        // objects are independent of the source.
        Cloner cloner = new Cloner();
        return cloner.deepClone(model);
    }

    // ~ Inner Class Builder -------------------------------------------------------------------------------------------
    public static class GanttAmChartModelBuilder extends AbstractGraphAmChartModelBuilder<GanttAmChartModelBuilder> {

        /**
         * Field initializers run after the super constructor, so getModel already returns the
         * model passed to it: either the fresh model or the clone.
         */
        private GanttAmChartModel model = (GanttAmChartModel) getModel();

        public GanttAmChartModelBuilder(GanttAmChartModel model) {
            // Only the copy is edited; its type and all other settings are taken unchanged from
            // the given model.
            super(GanttAmChartModel.clone(model));
        }

        public GanttAmChartModelBuilder() {
            super(new GanttAmChartModel());
            // Goes through the base builder because setType is protected there and is not
            // re-declared here.
            super.setType(AmChart.Type.GANTT);
        }

        /**
         * Call after setValueAxis, since the field pair is chosen from whichever axis is present
         * at that moment. Returns the builder's own instance, so further setter calls on this
         * builder also change the returned model.
         */
        public GanttAmChartModel build() {
            if (model.valueAxis != null) {
                // A DATE axis fills startDateField and endDateField with "start" and "end"; any
                // other type fills startField and endField instead. With no axis, all four stay
                // null. Neither branch clears the other pair, so a second build after changing the
                // axis type leaves both pairs set.
                if (model.valueAxis.getType() == ValueAxis.Type.DATE) {
                    model.setStartDateField(START_FIELD_VALUE);
                    model.setEndDateField(END_FIELD_VALUE);
                } else {
                    model.setStartField(START_FIELD_VALUE);
                    model.setEndField(END_FIELD_VALUE);
                }
            }
            return model;
        }

        public GanttAmChartModelBuilder setGraph(Graph graph) {
            model.setGraph(graph);
            return this;
        }

        public GanttAmChartModelBuilder setPeriod(Time.Period period) {
            model.setPeriod(period);
            return this;
        }

        public GanttAmChartModelBuilder setColumnWidth(Double columnWidth) {
            model.setColumnWidth(columnWidth);
            return this;
        }

        public GanttAmChartModelBuilder setBrightnessStep(Double brightnessStep) {
            model.setBrightnessStep(brightnessStep);
            return this;
        }

        public GanttAmChartModelBuilder setStartDate(String startDate) {
            model.setStartDate(startDate);
            return this;
        }

        /**
         * Ignores the given legend and leaves the model unchanged, so a Gantt model built here has
         * no legend.
         */
        @Deprecated
        @Override
        public GanttAmChartModelBuilder setLegend(Legend legend) {
            return this;
        }

        public GanttAmChartModelBuilder setDataProvider(List<GanttDataProvider> dataProvider) {
            model.setDataProvider(dataProvider);
            return this;
        }

        public GanttAmChartModelBuilder setValueAxis(ValueAxis valueAxis) {
            model.setValueAxis(valueAxis);
            return this;
        }

        /**
         * Publishes the protected base setter under a differently cased name; the base method
         * returns this builder through its self type.
         */
        public GanttAmChartModelBuilder setValueScrollBar(Scrollbar scrollbar) {
            return super.setValueScrollbar(scrollbar);
        }

        @Override
        public GanttAmChartModelBuilder setChartScrollbar(ChartScrollbar scrollbar) {
            // Overrides only to widen the protected base setter to public.
            return super.setChartScrollbar(scrollbar);
        }
    }

    private void setPeriod(Time.Period period) {
        this.period = period;
    }

    private void setDataProvider(List<GanttDataProvider> dataProvider) {
        this.dataProvider = dataProvider;
    }

    // ~ Getters - Setters ---------------------------------------------------------------------------------------------
    @Override
    public List<GanttDataProvider> getDataProvider() {
        return dataProvider;
    }

    /**
     * The property-level annotation overrides the class's null exclusion, so the key name "width"
     * is always written.
     */
    @JsonProperty("columnWidthField")
    @JsonInclude
    public String getColumnWidthField() {
        return COLUMN_WIDTH_FIELD;
    }

    @JsonProperty("segmentsField")
    @JsonInclude
    public String getSegmentField() {
        return SEGMENT_FIELD;
    }

    @JsonProperty("colorField")
    @JsonInclude
    public String getColorField() {
        return COLOR_FIELD;
    }

    @JsonProperty("durationField")
    @JsonInclude
    public String getDurationField() {
        return DURATION_FIELD;
    }

    public Graph getGraph() {
        return graph;
    }

    public Double getColumnWidth() {
        return columnWidth;
    }

    public Double getBrightnessStep() {
        return brightnessStep;
    }

    public String getStartDate() {
        return startDate;
    }

    private void setGraph(Graph graph) {
        this.graph = graph;
    }

    private void setColumnWidth(Double columnWidth) {
        this.columnWidth = columnWidth;
    }

    private void setBrightnessStep(Double brightnessStep) {
        this.brightnessStep = brightnessStep;
    }

    private void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public ValueAxis getValueAxis() {
        return valueAxis;
    }

    private void setValueAxis(ValueAxis valueAxis) {
        this.valueAxis = valueAxis;
    }

    public Time.Period getPeriod() {
        return period;
    }
}
