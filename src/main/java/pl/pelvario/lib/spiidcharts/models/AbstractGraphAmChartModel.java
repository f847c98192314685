/*
 * Adds the settings shared by category-based graph charts to the base chart model: category field,
 * cursor, value and chart scrollbars, category axis, rotation, date format and language. As in the
 * base class, the model's setters are private, and only the nested builder, which extends the base
 * builder, writes them. Several builder setters are protected, so each concrete builder decides
 * which of them to expose publicly.
 */
package pl.pelvario.lib.spiidcharts.models;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Locale;

import pl.pelvario.lib.spiidcharts.models.attributes.CategoryAxis;
import pl.pelvario.lib.spiidcharts.models.attributes.ChartCursor;
import pl.pelvario.lib.spiidcharts.models.attributes.ChartScrollbar;
import pl.pelvario.lib.spiidcharts.models.attributes.Scrollbar;

@JsonInclude(JsonInclude.Include.NON_NULL)
public abstract class AbstractGraphAmChartModel extends AbstractAmChartModel {

    private Locale language;

    private String categoryField;
    private ChartCursor chartCursor;
    private Scrollbar valueScrollbar;
    private CategoryAxis categoryAxis;
    private Boolean rotate;
    private String dataDateFormat;
    private ChartScrollbar chartScrollbar;

    protected AbstractGraphAmChartModel() {
    }

    /**
     * Lets a subclass fix the category field at construction, as the Gantt model does with its
     * constant.
     */
    protected AbstractGraphAmChartModel(String categoryField) {
        this.categoryField = categoryField;
    }

    private void setLanguage(Locale language) {
        this.language = language;
    }

    protected void setCategoryField(String categoryField) {
        this.categoryField = categoryField;
    }

    private void setChartCursor(ChartCursor chartCursor) {
        this.chartCursor = chartCursor;
    }

    private void setValueScrollbar(Scrollbar valueScrollbar) {
        this.valueScrollbar = valueScrollbar;
    }

    private void setCategoryAxis(CategoryAxis categoryAxis) {
        this.categoryAxis = categoryAxis;
    }

    private void setRotate(Boolean rotate) {
        this.rotate = rotate;
    }

    private void setDataDateFormat(String dataDateFormat) {
        this.dataDateFormat = dataDateFormat;
    }

    private void setChartScrollbar(ChartScrollbar chartScrollbar) {
        this.chartScrollbar = chartScrollbar;
    }

    public Locale getLanguage() {
        return language;
    }

    public String getCategoryField() {
        return categoryField;
    }

    public ChartCursor getChartCursor() {
        return chartCursor;
    }

    public Scrollbar getValueScrollbar() {
        return valueScrollbar;
    }

    public CategoryAxis getCategoryAxis() {
        return categoryAxis;
    }

    public Boolean getRotate() {
        return rotate;
    }

    public String getDataDateFormat() {
        return dataDateFormat;
    }

    public ChartScrollbar getChartScrollbar() {
        return chartScrollbar;
    }

    // ~ Inner Classes ------------------------------------------------------------------------------------------------
    public static abstract class AbstractGraphAmChartModelBuilder <T extends AbstractGraphAmChartModelBuilder> extends AbstractAmChartModelBuilder<T>{

        /**
         * Holds the same object as the base builder's model, typed as this class so its private
         * setters can be called without a cast.
         */
        private AbstractGraphAmChartModel model;

        public AbstractGraphAmChartModelBuilder(AbstractGraphAmChartModel model) {
            super(model);
            this.model = model;
        }

        /**
         * Protected so subclasses control the category field. The Gantt model fixes it in its
         * constructor and never exposes this setter.
         */
        protected T setCategoryField(String categoryField) {
            model.setCategoryField(categoryField);
            return (T) this;
        }

        public T setChartCursor(ChartCursor chartCursor) {
            model.setChartCursor(chartCursor);
            return (T) this;
        }

        /**
         * Left for subclasses to expose; the Gantt builder publishes it as setValueScrollBar.
         */
        protected T setValueScrollbar(Scrollbar valueScrollbar) {
            model.setValueScrollbar(valueScrollbar);
            return (T) this;
        }

        /**
         * Despite the plural name, stores a single category axis and replaces any earlier one.
         */
        public T setCategoryAxes(CategoryAxis categoryAxis) {
            model.setCategoryAxis(categoryAxis);
            return (T) this;
        }

        public T setRotate(Boolean rotate) {
            model.setRotate(rotate);
            return (T) this;
        }

        public T setLanguage(Locale language) {
            model.setLanguage(language);
            return (T) this;
        }

        public T setDataDateFormat(String dataDateFormat) {
            model.setDataDateFormat(dataDateFormat);
            return (T) this;
        }

        protected T setChartScrollbar(ChartScrollbar chartScrollbar) {
            model.setChartScrollbar(chartScrollbar);
            return (T) this;
        }
    }

}
