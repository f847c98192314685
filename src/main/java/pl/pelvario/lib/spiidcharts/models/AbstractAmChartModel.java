/*
 * Base chart configuration that Jackson serializes into a chart options object, leaving out every
 * property that is still null. Values are set through a nested builder that mutates one model
 * instance in place. Apart from setTheme, the setters are private, and only that builder reaches
 * them, because it is nested in the same class. The builder's type parameter is the concrete
 * builder type, so each setter can return it and chained calls keep access to subclass methods.
 */
package pl.pelvario.lib.spiidcharts.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonUnwrapped;

import java.util.Collection;

import pl.pelvario.lib.spiidcharts.models.attributes.AmChart;
import pl.pelvario.lib.spiidcharts.models.attributes.Export;
import pl.pelvario.lib.spiidcharts.models.attributes.Legend;
import pl.pelvario.lib.spiidcharts.models.attributes.Margin;
import pl.pelvario.lib.spiidcharts.models.attributes.Title;
import pl.pelvario.lib.spiidcharts.utils.CollectionPackager;

@JsonInclude(value= JsonInclude.Include.NON_NULL)
public abstract class AbstractAmChartModel {

    private AmChart.Theme theme;
    private AmChart.Type type;
    private Boolean handDrawn;
    /**
     * An empty prefix writes the margin's own properties straight into the chart object instead of
     * nesting them under a margin key.
     */
    @JsonUnwrapped(prefix = "")
    private Margin margin;
    private Boolean autoMargins;
    private Export export;
    private Collection<Title> titles;
    private Double startDuration;
    private Legend legend;

    /**
     * Defaults to true, so unlike the other properties it is written even when nobody sets it.
     * Being public, it can also be changed directly.
     */
    public Boolean addClassNames = true;

    // ~ Constructors --------------------------------------------------------------------------------------------------
    protected AbstractAmChartModel() {

    }

    // ~ Getters - Setters ---------------------------------------------------------------------------------------------

    private void setLegend(Legend legend) {
        this.legend = legend;
    }

    public Legend getLegend() {
        return legend;
    }

    public AmChart.Theme getTheme() {
        return theme;
    }

    public AmChart.Type getType() {
        return type;
    }

    public Boolean getHandDrawn() {
        return handDrawn;
    }

    public Margin getMargin() {
        return margin;
    }

    public Boolean getAutoMargins() {
        return autoMargins;
    }

    public Export getExport() {
        return export;
    }

    public Collection<Title> getTitles() {
        return titles;
    }

    public Double getStartDuration() {
        return startDuration;
    }

    public void setTheme(AmChart.Theme theme) {
        this.theme = theme;
    }

    private void setType(AmChart.Type type) {
        this.type = type;
    }

    private void setHandDrawn(Boolean handDrawn) {
        this.handDrawn = handDrawn;
    }

    private void setMargin(Margin margin) {
        this.margin = margin;
    }

    private void setAutoMargins(Boolean autoMargins) {
        this.autoMargins = autoMargins;
    }

    private void setExport(Export export) {
        this.export = export;
    }

    private void setTitles(Collection<Title> titles) {
        this.titles = titles;
    }

    private void setStartDuration(Double startDuration) {
        this.startDuration = startDuration;
    }

    public Boolean getAddClassNames() {
        return addClassNames;
    }

    // ~ Inner classes ------------------------------------------------------------------------------------------------
    public static abstract class AbstractAmChartModelBuilder<T extends AbstractAmChartModelBuilder> {

        /**
         * Shared with subclass builders through getModel. Every setter writes into this same
         * instance, so building a model copies nothing.
         */
        private AbstractAmChartModel model;

        public AbstractAmChartModelBuilder(AbstractAmChartModel model) {
            this.model = model;
        }

        protected AbstractAmChartModel getModel() {
            return model;
        }

        /**
         * Protected so only subclass builders fix the chart type, as the Gantt and gauge builders
         * do in their constructors.
         */
        protected T setType(AmChart.Type type) {
            model.setType(type);
            // Unchecked cast to the self type; it holds as long as each concrete builder passes
            // its own class as T.
            return (T) this;
        }

        public T setTheme(AmChart.Theme theme) {
            model.setTheme(theme);
            return (T) this;
        }

        public T setHandDraw(Boolean handDraw) {
            model.setHandDrawn(handDraw);
            return (T) this;
        }

        public T setMargin(Margin margin) {
            model.setMargin(margin);
            return (T) this;
        }

        public T setAutoMargins(Boolean autoMargins) {
            model.setAutoMargins(autoMargins);
            return (T) this;
        }

        public T setExport(Export export) {
            model.setExport(export);
            return (T) this;
        }

        public T setStartDuration(Double startDuration) {
            model.setStartDuration(startDuration);
            return (T) this;
        }

        public T setTitles(Collection<Title> titles){
            model.setTitles(titles);
            return (T) this;
        }

        /**
         * Wraps a single title into a collection through CollectionPackager, so callers need not
         * build one.
         */
        public T setTitles(Title title) {
            model.setTitles(CollectionPackager.packageIt(title));
            return (T) this;
        }

        public T setLegend(Legend legend) {
            model.setLegend(legend);
            return (T) this;
        }
    }
}
