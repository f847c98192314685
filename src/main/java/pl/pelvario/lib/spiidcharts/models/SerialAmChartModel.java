/*
 * Describes a serial chart whose data rows are DataMap entries, assembled by the nested builder on
 * a single model instance that build finishes and returns. build first sorts the data in place by
 * the category field when sorting is on. It then runs the single color filter and then each filter
 * of the collection over the data and graphs, so the filters receive the sorted order. updateData
 * on a built model repeats only the sort step, not the filters. The sort flag and the filters are
 * kept out of JSON by @JsonIgnore, and null properties are omitted.
 */
package pl.pelvario.lib.spiidcharts.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.rits.cloning.Cloner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import pl.pelvario.lib.spiidcharts.colorfilter.ColorFilter;
import pl.pelvario.lib.spiidcharts.models.attributes.AmChart;
import pl.pelvario.lib.spiidcharts.models.attributes.ChartScrollbar;
import pl.pelvario.lib.spiidcharts.models.attributes.GraphAxes;
import pl.pelvario.lib.spiidcharts.models.attributes.Scrollbar;
import pl.pelvario.lib.spiidcharts.models.attributes.ValueAxis;
import pl.pelvario.lib.spiidcharts.models.data.DataMap;
import pl.pelvario.lib.spiidcharts.models.interfaces.DataProviderInterface;
import pl.pelvario.lib.spiidcharts.utils.CollectionPackager;
import pl.pelvario.lib.spiidcharts.utils.Validators;

/**
 * Extends {@link AbstractGraphAmChartModel} by serialized value and range axes and serialized bundles.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SerialAmChartModel extends AbstractGraphAmChartModel
        implements DataProviderInterface<DataMap> {

    @SuppressWarnings("unused")
    protected SerialAmChartModel(){}

    /**
     * Sorting runs only when this is exactly Boolean.TRUE; both null and FALSE skip it.
     */
    @JsonIgnore
    public Boolean sort = Boolean.FALSE;

    private List<DataMap> dataProvider;
    private Collection<GraphAxes> graphs;
    @JsonIgnore
    private ColorFilter colorFilter;
    @JsonIgnore
    private Collection<ColorFilter> colorFilters;
    private Collection<ValueAxis> valueAxes;

    /**
     * Deep copy with the Cloner library, so a builder started from an existing model changes only
     * its copy.
     */
    private static SerialAmChartModel clone(SerialAmChartModel model) {
        Cloner cloner = new Cloner();
        return cloner.deepClone(model);
    }

    private void setValueAxes(Collection<ValueAxis> valueAxes) {
        this.valueAxes = valueAxes;
    }

    private void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
    }

    public Collection<ColorFilter> getColorFilters() {
        return colorFilters;
    }

    private void setColorFilters(Collection<ColorFilter> colorFilters) {
        this.colorFilters = colorFilters;
    }

    private void setSort(Boolean sort) {
        this.sort = sort;
    }

    public static class SerialAmChartModelBuilder extends AbstractGraphAmChartModelBuilder<SerialAmChartModelBuilder> {

        /**
         * Initialized after the super(...) call completes, so it refers to the fresh or cloned
         * model given to the parent builder.
         */
        private SerialAmChartModel model = (SerialAmChartModel) this.getModel();

        public SerialAmChartModelBuilder(){
            super(new SerialAmChartModel());
            super.setType(AmChart.Type.SERIAL);
        }

        public SerialAmChartModelBuilder(SerialAmChartModel model) {
            super(SerialAmChartModel.clone(model));
        }

        public SerialAmChartModelBuilder setDataProvider(List<DataMap> dataProvider) {
            this.model.setDataProvider(dataProvider);
            return this;
        }

        /**
         * Set collection of axes which can contain bundles.
         * @param valueAxes value axes (range axes)
         * @see ValueAxis
         */
        public SerialAmChartModelBuilder setValueAxes(Collection<ValueAxis> valueAxes) {
            this.model.setValueAxes(valueAxes);
            return this;
        }

        /**
         * Set  axe (axis) which can contain bundles
         * @param valueAxe value axe, alias for range axe
         * @see ValueAxis
         */
        public SerialAmChartModelBuilder setValueAxes(ValueAxis valueAxe) {
            // Wraps the single axis into a collection with CollectionPackager and stores it the
            // same way as the collection overload.
            this.model.setValueAxes(CollectionPackager.packageIt(valueAxe));
            return this;
        }

        /**
         * Set filter for model. It is applied to the data and graphs on build.
         * @param colorFilter color filter
         */
        public SerialAmChartModelBuilder setFilterColor(ColorFilter colorFilter) {
            // Same effect as setColorFilter; both replace the single filter.
            this.model.setColorFilter(colorFilter);
            return this;
        }

        public SerialAmChartModelBuilder setGraphs(Collection<GraphAxes> graphs) {
            this.model.graphs = graphs;
            return this;
        }

        public SerialAmChartModelBuilder setValueScrollBar(Scrollbar chartScrollbar){ return super.setValueScrollbar(chartScrollbar);}

        @Override
        public SerialAmChartModelBuilder setChartScrollbar(ChartScrollbar chartScrollbar){ return super.setChartScrollbar(chartScrollbar);}

        @Override
        public SerialAmChartModelBuilder setCategoryField(String categoryField){
            // The category field is also the key sortDataByCategory reads at build time, so it
            // must be set before build when sorting is on.
            this.model.setCategoryField(categoryField);
            return this;
        }

        public SerialAmChartModelBuilder setColorFilter(ColorFilter colorFilter) {
            this.model.setColorFilter(colorFilter);
            return this;
        }

        public SerialAmChartModelBuilder setColorFilters(ArrayList<ColorFilter> colorFilters) {
            // Stored alongside the single filter rather than replacing it; build applies both, the
            // single one first.
            this.model.setColorFilters(colorFilters);
            return this;
        }

        public SerialAmChartModelBuilder setSort(Boolean sort){
            this.model.setSort(sort);
            return this;
        }

        public SerialAmChartModel build(){
            // Sorting comes before filtering, and both act on the list held by the model, so the
            // caller's own list is reordered before the filters receive it.
            this.model.sortDataByCategory(this.model.getDataProvider());

            if (this.model.colorFilter != null)
                this.model.colorFilter.filterThemOut(this.model.getDataProvider(), this.model.getGraphs());
            if (this.model.colorFilters != null)
                this.model.colorFilters.forEach(filter -> filter.filterThemOut(this.model.getDataProvider(), this.model.getGraphs()));
            return this.model;
        }
    }

    public Collection<GraphAxes> getGraphs() {
        return graphs;
    }

    @Override
    public List<DataMap> getDataProvider(){
        return this.dataProvider;
    }

    public Collection<ValueAxis> getValueAxes() {
        return valueAxes;
    }

    @Override
    public void updateData(List<DataMap> newDataProvider) {
        // Sorts the incoming list in place before storing it; the color filters given to the
        // builder are not run here.
        this.sortDataByCategory(newDataProvider);
        this.setDataProvider(newDataProvider);
    }

    public void setDataProvider(List<DataMap> dataProvider){
        this.dataProvider = dataProvider;
    }

    private void sortDataByCategory(List<DataMap> dataProvider){
        // Skipped for a disabled flag, a null list or an empty list; an empty list has no first
        // row to probe.
        if (Objects.equals(this.sort, Boolean.TRUE) && dataProvider != null && !dataProvider.isEmpty()) {
            String categoryFieldName = this.getCategoryField();
            // Only the first row decides the comparator: its category value must be a Number,
            // otherwise (a String, a null row or a missing key) the list keeps its order.
            DataMap data = dataProvider.get(0);
            if(data != null) {
                Comparator<DataMap> comparator = null;
                Object value = data.get(categoryFieldName);
                if (value instanceof Number) {
                    // Every other row's category value is cast to Number as well, so a row holding
                    // a non-number there throws ClassCastException during the sort. Example: rows
                    // with categories 3, 1, 2 are reordered by what Validators.compareNumber
                    // returns for each pair.
                    comparator = (obj1, obj2) -> {
                        Number value1 = (Number) obj1.get(categoryFieldName);
                        Number value2 = (Number) obj2.get(categoryFieldName);
                        return Validators.compareNumber(value1, value2);
                    };
                    // List.sort reorders in place, so an unmodifiable list throws
                    // UnsupportedOperationException here.
                    dataProvider.sort(comparator);
                }
            }
        }
    }
}
