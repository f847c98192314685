/*
 * Holds legend settings for a chart: position, margins, gaps, marker and value sizes, spacing,
 * column count and alignment. A Legend is made only through LegendBuilder, which either starts
 * empty or deep-clones a given legend with the Cloner library. The builder routes every setter to
 * the legend's private setters and returns that same instance from build. Jackson leaves out null
 * fields. Through @JsonUnwrapped it writes the margin's values as top-level legend properties
 * rather than as a nested object.
 */
package pl.pelvario.lib.spiidcharts.models.attributes;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.rits.cloning.Cloner;

import pl.pelvario.lib.spiidcharts.models.enums.Position;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Legend {

	private Position.simplePosition position;
	/**
	 * The empty prefix keeps the margin property names unchanged when they are flattened, so the
	 * JSON carries marginTop and the rest directly beside position.
	 */
	@JsonUnwrapped(prefix = "")
	private Margin margin;
	private Boolean autoMargins;
	private Boolean useGraphSettings;
	private Double verticalGap;
	private Double valueWidth;
	private Integer markerSize;
	private String divId;
	private String valueText;
	private Number spacing;

	/**
	 * These two fields are public, unlike the others, yet the builder still sets them through the
	 * private setters below.
	 */
	public Integer maxColumns;
	public Position.horizontalPosition align;

	private Legend() {}

	/**
	 * The deep copy gives the new builder its own graph of objects, so a builder started from an
	 * existing legend never writes into that legend.
	 */
	private static Legend clone(Legend legend) {
		Cloner cloner = new Cloner();
		return cloner.deepClone(legend);
	}

	public static class LegendBuilder {
		private Legend legend;

		public LegendBuilder() {
			this.legend = new Legend();
		}

		public LegendBuilder(Legend legend) {
			this.legend = Legend.clone(legend);
		}

		public LegendBuilder setPosition(Position.simplePosition position) {
			this.legend.setPosition(position);
			return this;
		}

		/**
		 * The given Margin is stored by reference; the builder does not copy it.
		 */
		public LegendBuilder setMargin(Margin margin) {
			this.legend.setMargin(margin);
			return this;
		}

		/**
		 * The method name differs from the field: this sets autoMargins.
		 */
		public LegendBuilder setAutoMargin(Boolean autoMargins) {
			this.legend.setAutoMargins(autoMargins);
			return this;
		}

		public LegendBuilder setUseGraphSettings(Boolean useGraphSettings) {
			this.legend.setUseGraphSettings(useGraphSettings);
			return this;
		}

		public LegendBuilder setVerticalGap(Double verticalGap) {
			this.legend.setVerticalGap(verticalGap);
			return this;
		}

		public LegendBuilder setValueWidth(Double valueWidth) {
			this.legend.setValueWidth(valueWidth);
			return this;
		}

		public LegendBuilder setMarkerSize(Integer markerSize) {
			this.legend.setMarkerSize(markerSize);
			return this;
		}

		public LegendBuilder setDivId(String divId) {
			this.legend.setDivId(divId);
			return this;
		}

		public LegendBuilder setValueText(String valueText) {
			this.legend.setValueText(valueText);
			return this;
		}

		public LegendBuilder setSpacing(Number spacing) {
			this.legend.setSpacing(spacing);
			return this;
		}

		public LegendBuilder setMaxColumns(Integer maxColumns) {
			this.legend.setMaxColumns(maxColumns);
			return this;
		}

		public LegendBuilder setAlign(Position.horizontalPosition align) {
			this.legend.setAlign(align);
			return this;
		}

		/**
		 * Returns the held instance, not a copy, so calling setters afterwards changes the legend
		 * already returned.
		 */
		public Legend build() {
			return this.legend;
		}
	}

	public Position.simplePosition getPosition() {
		return position;
	}

	public Margin getMargin() {
		return margin;
	}

	public Boolean getAutoMargins() {
		return autoMargins;
	}

	public Boolean getUseGraphSettings() {
		return useGraphSettings;
	}

	public Double getVerticalGap() {
		return verticalGap;
	}

	public Double getValueWidth() {
		return valueWidth;
	}

	public Integer getMarkerSize() {
		return markerSize;
	}

	private void setPosition(Position.simplePosition position) {
		this.position = position;
	}

	private void setMargin(Margin margin) {
		this.margin = margin;
	}

	private void setAutoMargins(Boolean autoMargins) {
		this.autoMargins = autoMargins;
	}

	private void setUseGraphSettings(Boolean useGraphSettings) {
		this.useGraphSettings = useGraphSettings;
	}

	private void setVerticalGap(Double verticalGap) {
		this.verticalGap = verticalGap;
	}

	private void setValueWidth(Double valueWidth) {
		this.valueWidth = valueWidth;
	}

	private void setMarkerSize(Integer markerSize) {
		this.markerSize = markerSize;
	}

	public String getDivId() {
		return divId;
	}

	private void setDivId(String divId) {
		this.divId = divId;
	}

	public String getValueText() {
		return valueText;
	}

	private void setValueText(String valueText) {
		this.valueText = valueText;
	}

	public Number getSpacing() {
		return spacing;
	}

	private void setSpacing(Number spacing) {
		this.spacing = spacing;
	}

	public Integer getMaxColumns() {
		return maxColumns;
	}

	private void setMaxColumns(Integer maxColumns) {
		this.maxColumns = maxColumns;
	}

	public Position.horizontalPosition getAlign() {
		return align;
	}

	private void setAlign(Position.horizontalPosition align) {
		this.align = align;
	}

}
