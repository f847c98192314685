package pl.pelvario.lib.spiidcharts.models.attributes;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * <a href="https://docs.amcharts.com/3/javascriptcharts/ChartScrollbar">Document
 * model to set values for a chart scrollbar</a>
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ChartScrollbar extends Scrollbar {

	private String graph;

	/**
	 * Private, so instances come only from ChartScrollbarBuilder.
	 */
	private ChartScrollbar() {
		super();
	}

	// Getters and Setters

	public String getGraph() {
		return graph;
	}

	private void setGraph(String graph) {
		this.graph = graph;
	}

	/**
	 * Simplified builder to create an instance of ChartScrollbar class
	 */
	public static class ChartScrollbarBuilder extends ScrollbarBuilder<ChartScrollbarBuilder> {
		private ChartScrollbar chartScrollbar;

		public ChartScrollbarBuilder() {
			super(new ChartScrollbar());
			// The cast relies on getScrollbar returning the ChartScrollbar passed to super on the
			// line above.
			this.chartScrollbar = (ChartScrollbar) super.getScrollbar();
		}

		@Override
		public ChartScrollbar build() {
			return chartScrollbar;
		}

		public ChartScrollbarBuilder setGraph(String graph) {
			chartScrollbar.setGraph(graph);
			return this;
		}
	}
}
