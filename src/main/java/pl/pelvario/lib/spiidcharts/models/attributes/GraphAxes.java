/*
 * Describes one chart graph series. It extends Graph with a title, a render type, the id of the
 * value axis it plots against, a fill colour and dash settings. Because the constructor is
 * private, an instance is made only through GraphAxesBuilder. The builder hands a fresh or
 * deep-cloned instance to AbstractGraphBuilder and keeps a typed reference to that same object, so
 * inherited and local setters fill one shared instance, which build returns. Null fields are left
 * out of the JSON.
 */
package pl.pelvario.lib.spiidcharts.models.attributes;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonValue;
import com.rits.cloning.Cloner;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class GraphAxes extends Graph {

	private String title;
	private Type type;
	private String valueAxis;
	private Color fillColors;
	private Integer dashLength;
	private String dashLengthField;

	private GraphAxes() {}

	private static GraphAxes clone(GraphAxes graphAxes) {
		Cloner cloner = new Cloner();
		return cloner.deepClone(graphAxes);
	}

	public enum Type {
		LINE("line"), COLUMN("column"), STEP("step"), SMOTTHED_LINE("smoothedLine"), CANDLESTICK("candlestick"), OHLC("ohlc");

		
		@Override
		@JsonValue
		public String toString() {
			return text;
		}
		
		public String getName() {
			return name();
		}
		private Type(String text) {
			this.text = text;
		}
		private final String text;
	}

	public static class GraphAxesBuilder extends AbstractGraphBuilder<GraphAxesBuilder> {
		private GraphAxes graphAxes;

		public GraphAxesBuilder() {
			super(new GraphAxes());
			// The cast reads back the very instance passed to super, so this builder and the base
			// builder edit one object.
			this.graphAxes = (GraphAxes) super.getGraph();
		}

		public GraphAxesBuilder(GraphAxes graphAxes) {
			// The template is deep-cloned first, so setters on this builder never change the
			// object passed in.
			super(GraphAxes.clone(graphAxes));
			this.graphAxes = (GraphAxes) super.getGraph();
		}

		public GraphAxesBuilder setTitle(String title) {
			this.graphAxes.title = title;
			return this;
		}

		public GraphAxesBuilder setType(Type type) {
			this.graphAxes.type = type;
			return this;
		}

		public GraphAxesBuilder setValueAxis(String valueAxis) {
			this.graphAxes.valueAxis = valueAxis;
			return this;
		}

		public GraphAxesBuilder setFillColors(Color fillColors) {
			this.graphAxes.fillColors = fillColors;
			return this;
		}

		public GraphAxesBuilder setDashLength(Integer dashLength) {
			this.graphAxes.dashLength = dashLength;
			return this;
		}

		public GraphAxesBuilder setDashLengthField(String dashLengthField) {
			this.graphAxes.setDashLengthField(dashLengthField);
			return this;
		}

		/**
		 * Returns the builder's own instance rather than a copy, so setter calls made after build
		 * still change it.
		 */
		public GraphAxes build() {
			return this.graphAxes;
		}
	}

	private void setValueAxis(String valueAxis) {
		this.valueAxis = valueAxis;
	}

	private void setTitle(String title) {
		this.title = title;
	}

	private void setFillColors(Color fillColors) {
		this.fillColors = fillColors;
	}

	private void setDashLength(Integer dashLength) {
		this.dashLength = dashLength;
	}

	private void setDashLengthField(String dashLengthField) {
		this.dashLengthField = dashLengthField;
	}

	public String getTitle() {
		return title;
	}

	public Type getType() {
		return type;
	}

	public String getValueAxis() {
		return valueAxis;
	}

	public Color getFillColors() {
		return fillColors;
	}

	public Integer getDashLength() {
		return dashLength;
	}

	public String getDashLengthField() {
		return dashLengthField;
	}

}
