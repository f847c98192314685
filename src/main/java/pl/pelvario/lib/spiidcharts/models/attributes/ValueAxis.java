/*
 * Describes one value axis of a chart: id, colour, thickness, alpha, position, title, numeric or
 * date type, and bounds. ValueAxisBuilder holds the bounds in tmpMinimum and tmpMaximum until
 * build. Build writes them to the date fields when the type is DATE and to the plain minimum and
 * maximum otherwise, so setType may come before or after the bound setters. Build then checks the
 * numeric pair and returns the builder's own instance. An axis can be copied by the public copy
 * constructor or by a Cloner deep clone; the builder uses the clone.
 */
package pl.pelvario.lib.spiidcharts.models.attributes;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonValue;
import com.rits.cloning.Cloner;

import pl.pelvario.lib.spiidcharts.models.enums.Position;
import pl.pelvario.lib.spiidcharts.utils.Validators;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class ValueAxis {
	private String id;
	private Color axisColor;
	private Integer axisThickness;
	private Double axisAlpha;
	private Position.simplePosition position;
	private String title;
	private Double minimum;
	private Double maximum;

	private Double minimumDate;
	private Double maximumDate;

	public Boolean strictMinMax;

	public enum Type {
		NUMERIC("numeric"), DATE("date");

		@Override
		@JsonValue
		public String toString() {
			return getText();
		}

		public String getName() {
			return name();
		}

		private void setText(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}

		private String text;

		Type(String text) {
			this.text = text;
		}

	}

	private ValueAxis() {
	}

	/**
	 * Copies fields one by one, and only the colour is duplicated, through new Color; a null
	 * colour stays null. Doubles, strings and enums are immutable, so sharing them still leaves
	 * the copy independent.
	 */
	public ValueAxis(ValueAxis valueAxis) {
		this.id = valueAxis.id;
		this.axisColor = valueAxis.axisColor == null ? null : new Color(valueAxis.axisColor);
		this.axisThickness = valueAxis.axisThickness;
		this.axisAlpha = valueAxis.axisAlpha;
		this.position = valueAxis.position;
		this.title = valueAxis.title;
		this.minimum = valueAxis.minimum;
		this.maximum = valueAxis.maximum;
		this.minimumDate = valueAxis.minimumDate;
		this.maximumDate = valueAxis.maximumDate;
		this.strictMinMax = valueAxis.strictMinMax;
		this.type = valueAxis.type;
	}

	/**
	 * Makes a deep clone through the Cloner library; this is the copy the builder starts from.
	 */
	public static ValueAxis clone(ValueAxis valueAxis) {
		Cloner cloner = new Cloner();
		return cloner.deepClone(valueAxis);
	}

	private Type type;

	public Type getType() {
		return type;
	}

	private void setType(Type type) {
		this.type = type;
	}

	public Double getMinimumDate() {
		return minimumDate;
	}

	public Double getMaximumDate() {
		return maximumDate;
	}

	public void setMinimumDate(Double minimumDate) {
		this.minimumDate = minimumDate;
	}

	public void setMaximumDate(Double maximumDate) {
		this.maximumDate = maximumDate;
	}

	public Boolean getStrictMinMax() {
		return strictMinMax;
	}

	private void setStrictMinMax(Boolean strictMinMax) {
		this.strictMinMax = strictMinMax;
	}

	public static class ValueAxisBuilder {
		private ValueAxis valueAxis;
		/**
		 * The bounds are held here instead of on the axis because the pair of fields they belong
		 * to depends on the type, which is settled only at build.
		 */
		private Double tmpMinimum = null;
		private Double tmpMaximum = null;

		public ValueAxisBuilder() {
			this.valueAxis = new ValueAxis();
		}

		public ValueAxisBuilder(ValueAxis valueAxis) {
			this.valueAxis = ValueAxis.clone(valueAxis);
			// build() writes the held bounds back, so they start from the copied axis.
			this.tmpMinimum = valueAxis.type == Type.DATE ? valueAxis.minimumDate : valueAxis.minimum;
			this.tmpMaximum = valueAxis.type == Type.DATE ? valueAxis.maximumDate : valueAxis.maximum;
		}

		/**
		 * Throws when both numeric bounds are set and maximum is not above minimum: minimum 5 with
		 * maximum 5 or 4 fails, and a null on either side passes. Date bounds are not compared.
		 */
		private boolean validate() {
			if (valueAxis.maximum != null && valueAxis.minimum != null && valueAxis.maximum <= valueAxis.minimum) {
				throw new IllegalArgumentException("Maximum cannot be equla or less than minimum");
			}
			return true;
		}

		/**
		 * Writes the held bounds to the pair chosen by type, overwriting that pair even with null,
		 * then validates. Example: type DATE with setMinimum(1.0) and setMaximum(2.0) sets
		 * minimumDate 1.0 and maximumDate 2.0 and leaves minimum and maximum as they were.
		 */
		public ValueAxis build() {
			if (valueAxis.getType() == Type.DATE) {
				this.valueAxis.setMaximumDate(tmpMaximum);
				this.valueAxis.setMinimumDate(tmpMinimum);
			} else {
				this.valueAxis.setMaximum(tmpMaximum);
				this.valueAxis.setMinimum(tmpMinimum);
			}
			validate();
			return valueAxis;
		}

		public ValueAxisBuilder setId(String id) {
			this.valueAxis.id = id;
			return this;
		}

		/**
		 * The Color is stored by reference; among the builder setters, only setAxisAlpha goes
		 * through a validator.
		 */
		public ValueAxisBuilder setAxisColor(Color axisColor) {
			this.valueAxis.axisColor = axisColor;
			return this;
		}

		public ValueAxisBuilder setAxisThickness(Integer axisThickness) {
			this.valueAxis.axisThickness = axisThickness;
			return this;
		}

		public ValueAxisBuilder setAxisAlpha(Double axisAlpha) {
			this.valueAxis.setAxisAlpha(axisAlpha);
			return this;
		}

		public ValueAxisBuilder setPosition(Position.simplePosition position) {
			this.valueAxis.position = position;
			return this;
		}

		public ValueAxisBuilder setTitle(String title) {
			this.valueAxis.title = title;
			return this;
		}

		public ValueAxisBuilder setMinimum(Double minimum) {

			this.tmpMinimum = minimum;
			return this;
		}

		public ValueAxisBuilder setMaximum(Double maximum) {

			this.tmpMaximum = maximum;
			return this;
		}

		public ValueAxisBuilder setType(Type type) {
			this.valueAxis.setType(type);
			return this;
		}

		public ValueAxisBuilder setStrictMinMax(Boolean strictMinMax) {
			this.valueAxis.setStrictMinMax(strictMinMax);
			return this;
		}
	}

	public String getId() {
		return id;
	}

	private void setId(String id) {
		this.id = id;
	}

	public Color getAxisColor() {
		return axisColor;
	}

	private void setAxisColor(Color axisColor) {
		this.axisColor = axisColor;
	}

	public Integer getAxisThickness() {
		return axisThickness;
	}

	private void setAxisThickness(Integer axisThickness) {
		this.axisThickness = axisThickness;
	}

	public Double getAxisAlpha() {
		return axisAlpha;
	}

	private void setAxisAlpha(Double axisAlpha) {
		// The value passes through Validators.validateAlpha, and whatever that returns is stored.
		this.axisAlpha = Validators.validateAlpha(axisAlpha);
	}

	public Position.simplePosition getPosition() {
		return position;
	}

	private void setPosition(Position.simplePosition position) {
		this.position = position;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Double getMinimum() {
		return minimum;
	}

	private void setMinimum(Double minimum) {
		this.minimum = minimum;
	}

	public Double getMaximum() {
		return maximum;
	}

	private void setMaximum(Double maximum) {
		this.maximum = maximum;
	}

}
