/*
 * Holds scrollbar settings (opposite axis, offset, automatic grid count and colour), which are
 * filled through ScrollbarBuilder. The builder's self-referencing type parameter lets a subclass
 * builder keep its own type through chained setters. Its protected constructor and getScrollbar
 * let that subclass supply and reach a Scrollbar subtype.
 */
package pl.pelvario.lib.spiidcharts.models.attributes;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Scrollbar {

	protected Scrollbar() {
	}

	public static class ScrollbarBuilder<T extends ScrollbarBuilder> {
		private Scrollbar scrollbar;

		public ScrollbarBuilder() {
			this.scrollbar = new Scrollbar();
		}

		/**
		 * Stores the given object without copying, so the caller and the builder share it.
		 */
		protected ScrollbarBuilder(Scrollbar scrollbar) {
			this.scrollbar = scrollbar;
		}

		protected Scrollbar getScrollbar() {
			return this.scrollbar;
		}

		public T setOppositeAxis(Boolean oppositeAxis) {
			this.scrollbar.setOppositeAxis(oppositeAxis);
			// This unchecked cast is correct only when a subclass declares itself as T, as in
			// class X extends ScrollbarBuilder<X>; a raw ScrollbarBuilder simply returns itself.
			return (T) this;
		}

		public T setOffset(Integer offset) {
			this.scrollbar.setOffset(offset);
			return (T) this;
		}

		public T setAutoGridCount(Boolean autoGridCount) {
			this.scrollbar.setAutoGridCount(autoGridCount);
			return (T) this;
		}

		public T setColor(Color color) {
			this.scrollbar.setColor(color);
			return (T) this;
		}

		public Scrollbar build() {
			return this.scrollbar;
		}
	}

	private Boolean oppositeAxis;

	private Integer offset;
	private Boolean autoGridCount;
	private Color color;

	public Boolean getOppositeAxis() {
		return oppositeAxis;
	}

	private void setOppositeAxis(Boolean oppositeAxis) {
		this.oppositeAxis = oppositeAxis;
	}

	public Integer getOffset() {
		return offset;
	}

	private void setOffset(Integer offset) {
		this.offset = offset;
	}

	public Boolean getAutoGridCount() {
		return autoGridCount;
	}

	public Color getColor() {
		return color;
	}

	private void setAutoGridCount(Boolean autoGridCount) {
		this.autoGridCount = autoGridCount;
	}

	private void setColor(Color color) {
		this.color = color;

	}

}
