/*
 * Holds four optional chart margins: right, left, top and bottom. Both constructors are private,
 * so a Margin is built only through MarginBuilder. The builder either starts empty or copies an
 * existing margin field by field, then sets values directly on its held instance and returns that
 * instance from build. Null values are left out of the JSON.
 */
package pl.pelvario.lib.spiidcharts.models.attributes;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Margin {
	private Double marginRight;
	private Double marginLeft;
	private Double marginTop;
	private Double marginBottom;

	private Margin() {

	}

	/**
	 * Boxed Doubles are immutable, so copying the references gives a margin that is independent of
	 * the source; a null source throws NullPointerException.
	 */
	private Margin(Margin margin) {
		this.marginBottom = margin.marginBottom;
		this.marginLeft = margin.marginLeft;
		this.marginRight = margin.marginRight;
		this.marginTop = margin.marginTop;
	}

	public static class MarginBuilder {
		private Margin margin;

		public MarginBuilder() {
			this.margin = new Margin();
		}

		public MarginBuilder(Margin margin) {
			this.margin = new Margin(margin);
		}

		public MarginBuilder setMarginRight(Double marginRight) {
			this.margin.marginRight = marginRight;
			return this;
		}

		public MarginBuilder setMarginLeft(Double marginLeft) {
			this.margin.marginLeft = marginLeft;
			return this;
		}

		public MarginBuilder setMarginTop(Double marginTop) {
			this.margin.marginTop = marginTop;
			return this;
		}

		public MarginBuilder setMarginBottom(Double marginBottom) {
			this.margin.marginBottom = marginBottom;
			return this;
		}

		/**
		 * Returns the held instance, so later setter calls still change it.
		 */
		public Margin build() {
			return margin;
		}
	}

	public Double getMarginRight() {
		return marginRight;
	}

	private void setMarginRight(Double marginRight) {
		this.marginRight = marginRight;
	}

	public Double getMarginLeft() {
		return marginLeft;
	}

	private void setMarginLeft(Double marginLeft) {
		this.marginLeft = marginLeft;
	}

	public Double getMarginTop() {
		return marginTop;
	}

	private void setMarginTop(Double marginTop) {
		this.marginTop = marginTop;
	}

	public Double getMarginBottom() {
		return marginBottom;
	}

	private void setMarginBottom(Double marginBottom) {
		this.marginBottom = marginBottom;
	}
}
