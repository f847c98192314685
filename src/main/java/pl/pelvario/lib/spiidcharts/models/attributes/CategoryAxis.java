/*
 * Holds the settings of a category axis as nullable fields that Jackson writes to JSON. Because of
 * the class-level NON_NULL rule, any field that is still null is left out. The constructor and
 * every setter are private, so apart from the public minPeriod field, values get in only through
 * the chained calls of the nested CategoryAxisBuilder, and they are read back through the getters.
 * The builder starts either from an empty axis or from a deep clone of an existing one, so a
 * template axis can be reused without being altered. Only the alpha setter passes its value
 * through Validators before storing it.
 */
package pl.pelvario.lib.spiidcharts.models.attributes;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonValue;
import com.rits.cloning.Cloner;

import pl.pelvario.lib.spiidcharts.models.enums.Position;
import pl.pelvario.lib.spiidcharts.models.enums.Time;
import pl.pelvario.lib.spiidcharts.utils.Validators;

/**
 * <a href="https://docs.amcharts.com/3/javascriptcharts/CategoryAxis">Document
 * model to set values for a category axis</a>
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CategoryAxis {

	/**
	 * Every field is a wrapper or reference type so that null can mean unset, and a null field is
	 * omitted from the JSON instead of being written with a default value.
	 */
	private GridPosition gridPosition;
	private Double labelRotation;
	private Double axisAlpha;
	private Color axisColor;
	private Integer axisThickness;
	private Boolean minorGridEnabled;
	private Boolean parseDates;
	private Position.simplePosition position;
	private Integer tickLength;
	private String title;
	private Color titleColor;

	private Boolean inside;
	private Integer dashLength;
	public Time.Period minPeriod;

	/**
	 * Private so that instances are made only through CategoryAxisBuilder.
	 */
	private CategoryAxis() {
	}

	/**
	 * Copies the whole object graph, including the referenced Color objects, so edits made through
	 * a builder seeded with a copy never reach the source axis.
	 */
	private static CategoryAxis clone(CategoryAxis categoryAxis) {
		Cloner cloner = new Cloner();
		return cloner.deepClone(categoryAxis);
	}

	// Getters and Setters

	public Time.Period getMinPeriod() {
		return minPeriod;
	}

	/**
	 * Private like the other setters; it is reached through CategoryAxisBuilder.setMinPeriod.
	 */
	private void setMinPeriod(Time.Period period) {
		this.minPeriod = period;
	}

	/**
	 * Specifies where grid lines of the chart should be
	 */
	public static enum GridPosition {

		/**
		 * Each constant carries the lowercase text that is written to the JSON.
		 */
		START("start"), MIDDLE("middle");

		private final String text;

		private GridPosition(String text) {
			this.text = text;
		}

		@Override
		@JsonValue
		public String toString() {
			return text;
		}

		/**
		 * Returns the Java constant name, so START gives "START" while toString gives "start".
		 */
		public String getName() {
			return name();
		}

	}

	/**
	 * Simplified builder to create an instance of CategoryAxis class
	 */
	public static class CategoryAxisBuilder {
		/**
		 * The one axis under construction; every setter call on the builder mutates this same
		 * instance.
		 */
		private CategoryAxis categoryAxis;

		public CategoryAxisBuilder() {
			this.categoryAxis = new CategoryAxis();
		}

		/**
		 * Starts from a deep copy of the given axis so the original stays unchanged; later setters
		 * override only the fields they touch, and every other field keeps its copied value.
		 */
		public CategoryAxisBuilder(CategoryAxis categoryAxis) {
			this.categoryAxis = CategoryAxis.clone(categoryAxis);
		}

		/**
		 * Hands back the same instance, not a copy: setter calls on this builder after build()
		 * still change the returned axis, and calling build() twice returns the same object.
		 */
		public CategoryAxis build() {
			return this.categoryAxis;
		}

		public CategoryAxisBuilder setGridPosition(GridPosition gridPosition) {
			categoryAxis.setGridPosition(gridPosition);
			return this;
		}

		public CategoryAxisBuilder setLabelRotation(Double labelRotation) {
			categoryAxis.setLabelRotation(labelRotation);
			return this;
		}

		public CategoryAxisBuilder setAxisAlpha(Double axisAlpha) {
			categoryAxis.setAxisAlpha(axisAlpha);
			return this;
		}

		public CategoryAxisBuilder setAxisColor(Color axisColor) {
			categoryAxis.setAxisColor(axisColor);
			return this;
		}

		public CategoryAxisBuilder setAxisThickness(Integer axisThickness) {
			categoryAxis.setAxisThickness(axisThickness);
			return this;
		}

		public CategoryAxisBuilder setMinorGridEnabled(Boolean minorGridEnabled) {
			categoryAxis.setMinorGridEnabled(minorGridEnabled);
			return this;
		}

		public CategoryAxisBuilder setParseDates(Boolean parseDates) {
			categoryAxis.setParseDates(parseDates);
			return this;
		}

		public CategoryAxisBuilder setPosition(Position.simplePosition position) {
			categoryAxis.setPosition(position);
			return this;
		}

		public CategoryAxisBuilder setTickLength(Integer tickLength) {
			categoryAxis.setTickLength(tickLength);
			return this;
		}

		public CategoryAxisBuilder setTitle(String title) {
			categoryAxis.setTitle(title);
			return this;
		}

		public CategoryAxisBuilder setTitleColor(Color titleColor) {
			categoryAxis.setTitleColor(titleColor);
			return this;
		}

		public CategoryAxisBuilder setInside(Boolean inside) {
			categoryAxis.setInside(inside);
			return this;
		}

		public CategoryAxisBuilder setDashLength(Integer dashLength) {
			categoryAxis.setDashLength(dashLength);
			return this;
		}

		/**
		 * minPeriod is also a public field, so besides this builder call it can be assigned
		 * directly on an axis that has already been built.
		 */
		public CategoryAxisBuilder setMinPeriod(Time.Period minPeriod) {
			categoryAxis.setMinPeriod(minPeriod);
			return this;
		}
	}

	// Getters and Setters

	public GridPosition getGridPosition() {
		return gridPosition;
	}

	private void setGridPosition(GridPosition gridPosition) {
		this.gridPosition = gridPosition;
	}

	public Double getLabelRotation() {
		return labelRotation;
	}

	private void setLabelRotation(Double labelRotation) {
		this.labelRotation = labelRotation;
	}

	public Double getAxisAlpha() {
		return axisAlpha;
	}

	private void setAxisAlpha(Double axisAlpha) {
		// Unlike the other setters, the alpha goes through Validators.validateAlpha, and the
		// stored value is what that call returns, not necessarily the raw argument.
		this.axisAlpha = Validators.validateAlpha(axisAlpha);
	}

	public Color getAxisColor() {
		return axisColor;
	}

	private void setAxisColor(Color axisColor) {
		this.axisColor = axisColor;
	}

	public Boolean getMinorGridEnabled() {
		return minorGridEnabled;
	}

	private void setMinorGridEnabled(Boolean minorGridEnabled) {
		this.minorGridEnabled = minorGridEnabled;
	}

	/**
	 * Returns the Boolean wrapper, so the result is null when parseDates was never set, and
	 * unboxing it to a boolean would then throw a NullPointerException.
	 */
	public Boolean isParseDates() {
		return parseDates;
	}

	private void setParseDates(Boolean parseDates) {
		this.parseDates = parseDates;
	}

	public Position.simplePosition getPosition() {
		return position;
	}

	private void setPosition(Position.simplePosition position) {
		this.position = position;
	}

	public Integer getAxisThickness() {
		return axisThickness;
	}

	private void setAxisThickness(Integer axisThickness) {
		this.axisThickness = axisThickness;
	}

	public Integer getTickLength() {
		return tickLength;
	}

	private void setTickLength(Integer tickLength) {
		this.tickLength = tickLength;
	}

	public String getTitle() {
		return title;
	}

	private void setTitle(String title) {
		this.title = title;
	}

	public Color getTitleColor() {
		return titleColor;
	}

	private void setTitleColor(Color titleColor) {
		this.titleColor = titleColor;
	}

	public Boolean getInside() {
		return inside;
	}

	private void setInside(Boolean inside) {
		this.inside = inside;
	}

	public Integer getDashLength() {
		return dashLength;
	}

	private void setDashLength(Integer dashLength) {
		this.dashLength = dashLength;
	}
}
