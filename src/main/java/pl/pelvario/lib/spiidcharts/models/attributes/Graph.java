/*
 * Holds the settings of one graph series as nullable fields that Jackson serializes, leaving out
 * any that are still null. Writes go through a builder split in two parts. The generic
 * AbstractGraphBuilder holds the graph being built and supplies every chained setter, each
 * returning the concrete builder type T. GraphBuilder supplies only the starting graph, either new
 * or a deep clone, and build(). The protected constructor and abstract builder let subclasses
 * reuse this setter chain. Three alpha setters pass their values through Validators before storing
 * them.
 */
package pl.pelvario.lib.spiidcharts.models.attributes;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonValue;
import com.rits.cloning.Cloner;

import pl.pelvario.lib.spiidcharts.utils.Validators;

/**
 * <a href="https://docs.amcharts.com/3/javascriptcharts/AmGraph">Document model to
 * set values for a graph</a>
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Graph {

	// fields
	private String id;
	/**
	 * Wrapper and reference types let null mean unset, which keeps that property out of the JSON.
	 */
	private String balloonText;
	private Color balloonColor;
	private String fillColorsField;
	private Color color;
	private Double fillAlphas;
	private String alphaField;
	private Double lineAlpha;
	private Color lineColor;
	private Integer lineThickness;
	private String valueField;
	private String dateFormat;
	private Bullet bullet;
	private Integer bulletBorderThickness;
	private Double bulletBorderAlpha;
	private Color bulletBorderColor;
	private Boolean useLineColorForBulletBorder;
	private Integer bulletSize;
	private Color bulletColor;
	private Integer hideBulletsCount;
	private Boolean showBalloon;

	/**
	 * Protected rather than private, so subclasses and classes in the same package can call it;
	 * other code gets graphs from the builders.
	 */
	protected Graph() {
		// to prevent builting directly out of builder, no 'new' allowed
	}

	/**
	 * A deep clone, so a builder seeded from an existing graph edits only its own copy.
	 */
	private static Graph clone(Graph graph) {
		Cloner cloner = new Cloner();
		return cloner.deepClone(graph);
	}

	public static enum Bullet {
		/**
		 * Each constant carries the text written to JSON; for example, TRIANGLE_UP is serialized
		 * as "triangleUp" and BUBLE as "bubble".
		 */
		NONE("none"), ROUND("round"), SQUARE("square"), TRIANGLE_UP("triangleUp"), TRIANGLE_DOWN(
				"triangleDown"), TRIANGLE_LEFT("triangleLeft"), TRIANGLE_RIGHT("triangleRight"), BUBLE(
						"bubble"), DIAMOND("diamond"), X_ERROR("xError"), Y_ERROR("yError"), CUSTOM("custom");

		private final String text;

		private Bullet(String text) {
			this.text = text;
		}

		@Override
		@JsonValue
		public String toString() {
			return text;
		}
	}

	/**
	 * T is the concrete builder type. Each setter mutates the shared graph and returns this cast
	 * to T, which matches only when a subclass names itself as T, as GraphBuilder does with
	 * AbstractGraphBuilder<GraphBuilder>.
	 */
	protected static abstract class AbstractGraphBuilder<T extends AbstractGraphBuilder> {
		private Graph graph;

		/**
		 * Keeps the given graph as it is, without copying; the subclass decides whether that graph
		 * is fresh or cloned.
		 */
		public AbstractGraphBuilder(Graph graph) {
			this.graph = graph;
		}

		/**
		 * Lets subclasses keep their own reference to the same graph instance.
		 */
		protected Graph getGraph() {
			return this.graph;
		}

		public T setId(String id) {
			graph.setId(id);
			// An unchecked cast returns this builder as its concrete type, so the next chained
			// call still sees the subclass's methods, such as build().
			return (T) this;
		}

		public T setBalloonText(String balloonText) {
			graph.setBalloonText(balloonText);
			return (T) this;
		}

		public T setBalloonColor(Color balloonColor) {
			graph.setBalloonColor(balloonColor);
			return (T) this;
		}

		public T setFillColorsField(String fillColorsField) {
			graph.setFillColorsField(fillColorsField);
			return (T) this;
		}

		public T setColor(Color color) {
			graph.setColor(color);
			return (T) this;
		}

		public T setFillAlphas(Double fillAlphas) {
			graph.setFillAlphas(fillAlphas);
			return (T) this;
		}

		public T setAlphaField(String alphaField) {
			graph.setAlphaField(alphaField);
			return (T) this;
		}

		public T setLineAlpha(Double lineAlpha) {
			graph.setLineAlpha(lineAlpha);
			return (T) this;
		}

		public T setLineColor(Color lineColor) {
			graph.setLineColor(lineColor);
			return (T) this;
		}

		public T setLineThickness(Integer lineThickness) {
			graph.setLineThickness(lineThickness);
			return (T) this;
		}

		public T setValueField(String valueField) {
			graph.setValueField(valueField);
			return (T) this;
		}

		public T setDateFormat(String dateFormat) {
			graph.setDateFormat(dateFormat);
			return (T) this;
		}

		public T setBullet(Bullet bullet) {
			graph.setBullet(bullet);
			return (T) this;
		}

		public T setBulletBorderThickness(Integer bulletBorderThickness) {
			graph.setBulletBorderThickness(bulletBorderThickness);
			return (T) this;
		}

		public T setBulletBorderAlpha(Double bulletBorderAlpha) {
			graph.setBulletBorderAlpha(bulletBorderAlpha);
			return (T) this;
		}

		public T setBulletBorderColor(Color bulletBorderColor) {
			graph.setBulletBorderColor(bulletBorderColor);
			return (T) this;
		}

		public T setUseLineColorForBulletBorder(Boolean useLineColorForBulletBorder) {
			graph.setUseLineColorForBulletBorder(useLineColorForBulletBorder);
			return (T) this;
		}

		public T setBulletSize(Integer bulletSize) {
			graph.setBulletSize(bulletSize);
			return (T) this;
		}

		public T setBulletColor(Color bulletColor) {
			graph.setBulletColor(bulletColor);
			return (T) this;
		}

		public T setHideBulletsCount(Integer hideBulletsCount) {
			graph.setHideBulletsCount(hideBulletsCount);
			return (T) this;
		}

		public T setShowBalloon(Boolean showBalloon) {
			graph.setShowBalloon(showBalloon);
			return (T) this;
		}
	}

	/**
	 * Simplified builder to create an instance of Graph class
	 */
	public static class GraphBuilder extends AbstractGraphBuilder<GraphBuilder> {
		/**
		 * Points at the same object as the parent's graph field, so both names refer to one
		 * instance.
		 */
		private Graph graph;

		public GraphBuilder() {
			super(new Graph());
			this.graph = super.getGraph();
		}

		/**
		 * Seeds the builder with a deep clone, so later setter calls leave the given graph
		 * untouched.
		 */
		public GraphBuilder(Graph graph) {
			super(Graph.clone(graph));
			this.graph = super.getGraph();
		}

		/**
		 * Returns the instance itself, not a copy, so setter calls made after build() still change
		 * the returned graph.
		 */
		public Graph build() {
			return graph;
		}
	}

	// Getters and Setters

	public String getId() {
		return id;
	}

	private void setId(String id) {
		this.id = id;
	}

	public Bullet getBullet() {
		return bullet;
	}

	private void setBullet(Bullet bullet) {
		this.bullet = bullet;
	}

	public Boolean getUseLineColorForBulletBorder() {
		return useLineColorForBulletBorder;
	}

	private void setUseLineColorForBulletBorder(Boolean useLineColorForBulletBorder) {
		this.useLineColorForBulletBorder = useLineColorForBulletBorder;
	}

	public Integer getBulletBorderThickness() {
		return bulletBorderThickness;
	}

	private void setBulletBorderThickness(Integer bulletBorderThickness) {
		this.bulletBorderThickness = bulletBorderThickness;
	}

	public Double getBulletBorderAlpha() {
		return bulletBorderAlpha;
	}

	private void setBulletBorderAlpha(Double bulletBorderAlpha) {
		// The stored value is whatever Validators.validateAlpha returns for the argument;
		// fillAlphas and lineAlpha go through the same call.
		this.bulletBorderAlpha = Validators.validateAlpha(bulletBorderAlpha);
	}

	public Integer getBulletSize() {
		return bulletSize;
	}

	private void setBulletSize(Integer bulletSize) {
		this.bulletSize = bulletSize;
	}

	public Color getBulletColor() {
		return bulletColor;
	}

	private void setBulletColor(Color bulletColor) {
		this.bulletColor = bulletColor;
	}

	public Color getBulletBorderColor() {
		return bulletBorderColor;
	}

	private void setBulletBorderColor(Color bulletBorderColor) {
		this.bulletBorderColor = bulletBorderColor;
	}

	public String getBalloonText() {
		return balloonText;
	}

	private void setBalloonText(String balloonText) {
		this.balloonText = balloonText;
	}

	public Color getBalloonColor() {
		return balloonColor;
	}

	private void setBalloonColor(Color balloonColor) {
		this.balloonColor = balloonColor;
	}

	public String getFillColorsField() {
		return fillColorsField;
	}

	/**
	 * Public, unlike the other setters, so fillColorsField can also be changed on a built graph
	 * without the builder.
	 */
	public void setFillColorsField(String fillColorsField) {
		this.fillColorsField = fillColorsField;
	}

	public Color getColor() {
		return color;
	}

	private void setColor(Color color) {
		this.color = color;
	}

	public Double getFillAlphas() {
		return fillAlphas;
	}

	private void setFillAlphas(Double fillAlphas) {
		this.fillAlphas = Validators.validateAlpha(fillAlphas);
	}

	public String getAlphaField() {
		return alphaField;
	}

	private void setAlphaField(String alphaField) {
		this.alphaField = alphaField;
	}

	public Double getLineAlpha() {
		return lineAlpha;
	}

	private void setLineAlpha(Double lineAlpha) {
		this.lineAlpha = Validators.validateAlpha(lineAlpha);
	}

	public Color getLineColor() {
		return lineColor;
	}

	private void setLineColor(Color lineColor) {
		this.lineColor = lineColor;
	}

	public Integer getLineThickness() {
		return lineThickness;
	}

	private void setLineThickness(Integer lineThickness) {
		this.lineThickness = lineThickness;
	}

	public String getDateFormat() {
		return dateFormat;
	}

	private void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}

	public String getValueField() {
		return valueField;
	}

	private void setValueField(String valueField) {
		this.valueField = valueField;
	}

	public Integer getHideBulletsCount() {
		return hideBulletsCount;
	}

	private void setHideBulletsCount(Integer hideBulletsCount) {
		this.hideBulletsCount = hideBulletsCount;
	}

	/**
	 * Returns the Boolean wrapper, which is null when the value was never set, so unboxing the
	 * result can throw a NullPointerException.
	 */
	public Boolean getShowBalloon() {
		return showBalloon;
	}

	private void setShowBalloon(Boolean showBalloon) {
		this.showBalloon = showBalloon;
	}

}
