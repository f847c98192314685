/*
 * Holds the attributes every segment shares (alpha, width, color, task) and a generic builder that
 * fills them in. A concrete builder passes a new segment to the base builder's constructor. Each
 * chained setter then writes through to the segment's private setter and returns the concrete
 * builder type, so subclass setters stay chainable after a base one. Alpha is range-checked when
 * set; the other fields are stored as given. With NON_NULL inclusion, any field left unset is left
 * out of the JSON.
 */
package pl.pelvario.lib.spiidcharts.models.data;

import com.fasterxml.jackson.annotation.JsonInclude;

import pl.pelvario.lib.spiidcharts.models.attributes.Color;
import pl.pelvario.lib.spiidcharts.utils.Validators;

/**
 * Class implementation of AbstractSegment and Builder pattern for it use
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public abstract class AbstractSegment {

    private Double alpha;
    private Double width;
    private Color color;
    private String task;

    protected AbstractSegment() {
    }

    /**
     * Implementation of abstract builder
     * @param <T> Used to return instances of another AbstractSegmentBuilders
     */
    abstract public static class AbstractSegmentBuilder<T extends AbstractSegmentBuilder> {

        /**
         * The builder owns this single segment and changes it in place; setters write into it
         * rather than into a copy.
         */
        private AbstractSegment segment;

        protected AbstractSegmentBuilder(AbstractSegment segment) {
            this.segment = segment;
        }

        protected AbstractSegment getSegment() {
            return segment;
        }

        public T setAlpha(Double alpha) {
            this.segment.setAlpha(alpha);
            // Unchecked cast to T, which holds when T is the builder's own class, as in
            // DateSegmentBuilder and NumericSegmentBuilder.
            return (T) this;
        }

        public T setWidth(Double width) {
            this.segment.setWidth(width);
            return ((T) this);
        }

        public T setColor(Color color) {
            this.segment.setColor(color);
            return (T) this;
        }

        public T setTask(String task) {
            this.segment.setTask(task);
            return (T) this;
        }
    }

    private void setAlpha(Double alpha) {
        // validateAlpha throws IllegalArgumentException outside 0..1, so a bad alpha fails at the
        // builder call; a null alpha throws NullPointerException when it is unboxed for the
        // comparison.
        this.alpha = Validators.validateAlpha(alpha);
    }

    private void setWidth(Double width) {
        this.width = width;
    }

    private void setColor(Color color) {
        this.color = color;
    }

    private void setTask(String task) {
        this.task = task;
    }

    public Double getAlpha() {
        return alpha;
    }

    public Double getWidth() {
        return width;
    }

    public Color getColor() {
        return color;
    }

    public String getTask() {
        return task;
    }
}
