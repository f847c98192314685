/*
 * Holds the settings of a chart cursor as nullable fields that Jackson serializes, skipping nulls
 * under the class-level NON_NULL rule. Values are written through the nested ChartCursorBuilder
 * and read back through the getters. The builder starts either empty or from a deep clone of an
 * existing cursor. Only the two alpha setters check their input, by passing it through Validators
 * before storing it. categoryBalloonDateFormat is also a public field, so it can be assigned
 * without the builder.
 */
package pl.pelvario.lib.spiidcharts.models.attributes;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.rits.cloning.Cloner;

import pl.pelvario.lib.spiidcharts.utils.Validators;

/**
 * <a href="https://docs.amcharts.com/3/javascriptcharts/ChartCursor">Document
 * model to set values for a chart cursor</a>
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ChartCursor {

	/**
	 * Wrapper types let null stand for unset, which keeps that property out of the JSON.
	 */
	private Boolean valueLineEnabled;
	private Boolean valueLineBalloonEnabled;
	private Double valueLineAlpha;
	private Color cursorColor;
	private Boolean valueBalloonsEnabled;
	private Double cursorAlpha;
	private Boolean valueZoomable;
	private Boolean zoomable;
	private Boolean pan;
	private Boolean enabled;
	public String categoryBalloonDateFormat;

	private ChartCursor() {
		// to prevent builting directly out of builder, no 'new' allowed
	}

	// clones object
	private static ChartCursor clone(ChartCursor chartCursor) {
		// A deep copy, so a builder started from an existing cursor never writes into that cursor.
		return (new Cloner()).deepClone(chartCursor);
	}

	// Getters Setters

	public String getCategoryBalloonDateFormat() {
		return categoryBalloonDateFormat;
	}

	private void setCategoryBalloonDateFormat(String categoryBalloonDateFormat) {
		this.categoryBalloonDateFormat = categoryBalloonDateFormat;
	}

	/**
	 * Simplified builder to create an instance of ChartCursor class
	 */
	public static class ChartCursorBuilder {
		/**
		 * The single cursor this builder fills in; build() returns it as it is.
		 */
		private ChartCursor chartCursor;

		public ChartCursorBuilder() {
			this.chartCursor = new ChartCursor();
		}

		/**
		 * Starts from a copy of the given cursor, so only the fields later set on this builder
		 * differ from the source.
		 */
		public ChartCursorBuilder(ChartCursor chartCursor) {
			this.chartCursor = ChartCursor.clone(chartCursor);
		}

		public ChartCursorBuilder setValueLineAlpha(Double valueLineAlpha) {
			chartCursor.setValueLineAlpha(valueLineAlpha);
			return this;
		}

		public ChartCursorBuilder setCursorColor(Color cursorColor) {
			chartCursor.setCursorColor(cursorColor);
			return this;
		}

		public ChartCursorBuilder setValueBalloonsEnabled(Boolean valueBalloonsEnabled) {
			// Assigns the field directly instead of calling setValueBalloonsEnabled; the nested
			// class may reach the private field, and the effect is the same because that setter
			// does no checking.
			chartCursor.valueBalloonsEnabled = valueBalloonsEnabled;
			return this;
		}

		public ChartCursorBuilder setCursorAlpha(Double cursorAlpha) {
			chartCursor.setCursorAlpha(cursorAlpha);
			return this;
		}

		public ChartCursorBuilder setValueLineBalloonEnabled(Boolean valueLineBalloonEnabled) {
			chartCursor.setValueLineBalloonEnabled(valueLineBalloonEnabled);
			return this;
		}

		public ChartCursorBuilder setValueLineEnabled(Boolean valueLineEnabled) {
			chartCursor.setValueLineEnabled(valueLineEnabled);
			return this;
		}

		public ChartCursorBuilder setValueZoomable(Boolean valueZoomable) {
			chartCursor.setValueZoomable(valueZoomable);
			return this;
		}

		public ChartCursorBuilder setZoomable(Boolean zoomable) {
			chartCursor.setZoomable(zoomable);
			return this;
		}

		public ChartCursorBuilder setPan(Boolean pan) {
			chartCursor.setPan(pan);
			return this;
		}

		public ChartCursorBuilder setEnabled(Boolean enabled) {
			chartCursor.setEnabled(enabled);
			return this;
		}

		public ChartCursorBuilder setCategoryBalloonDateFormat(String categoryBalloonDateFormat) {
			chartCursor.setCategoryBalloonDateFormat(categoryBalloonDateFormat);
			return this;
		}

		/**
		 * Returns the live instance, not a copy, so later calls on this builder keep changing a
		 * cursor that has already been handed out.
		 */
		public ChartCursor build() {
			return chartCursor;
		}
	}

	// Getters and Setters

	public Boolean getPan() {
		return pan;
	}

	private void setPan(Boolean pan) {
		this.pan = pan;
	}

	/**
	 * The Boolean wrapper comes back null when the value was never set, and unboxing it then
	 * throws a NullPointerException.
	 */
	public Boolean isValueBalloonsEnabled() {
		return valueBalloonsEnabled;
	}

	private void setValueBalloonsEnabled(Boolean valueBalloonsEnabled) {
		this.valueBalloonsEnabled = valueBalloonsEnabled;
	}

	public Double getCursorAlpha() {
		return cursorAlpha;
	}

	private void setCursorAlpha(Double cursorAlpha) {
		// The stored alpha is the result of Validators.validateAlpha, not necessarily the raw
		// argument.
		this.cursorAlpha = Validators.validateAlpha(cursorAlpha);
	}

	public Boolean isValueLineBalloonEnabled() {
		return valueLineBalloonEnabled;
	}

	private void setValueLineBalloonEnabled(Boolean valueLineBalloonEnabled) {
		this.valueLineBalloonEnabled = valueLineBalloonEnabled;
	}

	public Boolean isValueLineEnabled() {
		return valueLineEnabled;
	}

	private void setValueLineEnabled(Boolean valueLineEnabled) {
		this.valueLineEnabled = valueLineEnabled;
	}

	public Boolean isValueZoomable() {
		return valueZoomable;
	}

	private void setValueZoomable(Boolean valueZoomable) {
		this.valueZoomable = valueZoomable;
	}

	public Boolean isZoomable() {
		return zoomable;
	}

	private void setZoomable(Boolean zoomable) {
		this.zoomable = zoomable;
	}

	public Color getCursorColor() {
		return cursorColor;
	}

	private void setCursorColor(Color cursorColor) {
		this.cursorColor = cursorColor;
	}

	public Double getValueLineAlpha() {
		return valueLineAlpha;
	}

	private void setValueLineAlpha(Double valueLineAlpha) {
		// Uses the same alpha check as cursorAlpha, so the stored value is whatever
		// Validators.validateAlpha returns.
		this.valueLineAlpha = Validators.validateAlpha(valueLineAlpha);
	}

	public Boolean getEnabled() {
		return enabled;
	}

	private void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}
}
