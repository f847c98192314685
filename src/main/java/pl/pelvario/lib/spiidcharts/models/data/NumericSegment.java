/*
 * A segment placed by a start plus an end or a duration, all held as nullable Longs and filled
 * through NumericSegmentBuilder. The builder creates the segment at construction, and each setter
 * writes straight into it. The caller decides which of end or duration to set; whichever is left
 * null is omitted from JSON.
 */
package pl.pelvario.lib.spiidcharts.models.data;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Class implementation of NumericSegment and Builder pattern for it use
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class NumericSegment extends AbstractSegment {

    private Long start;
    private Long end;
    private Long duration;

    /**
     * Protected, so outside this package and its subclasses instances come from the builder.
     */
    protected NumericSegment() {
    }

    /**
     * Implementation of segment builder
     */
    public static class NumericSegmentBuilder extends AbstractSegmentBuilder<NumericSegmentBuilder> {

        /**
         * The same object the base builder holds, kept typed so start, end and duration can be set
         * without casts.
         */
        private NumericSegment segment;

        public NumericSegmentBuilder() {
            super(new NumericSegment());
            segment = (NumericSegment) getSegment();
        }

        /**
         * Returns the kept instance, so setters called after build still change the returned
         * segment.
         */
        public NumericSegment build() {
            return segment;
        }

        /**
         * Either end or duration is required
         */
        public NumericSegmentBuilder setStart(Long start) {
            segment.setStart(start);
            return this;
        }

        /**
         * Either end or duration is required
         */
        public NumericSegmentBuilder setEnd(Long end) {
            segment.setEnd(end);
            return this;
        }

        /**
         * Either end or duration is required
         */
        public NumericSegmentBuilder setDuration(Long duration) {
            segment.setDuration(duration);
            return this;
        }
    }

    public Long getStart() {
        return start;
    }

    public Long getEnd() {
        return end;
    }

    public Long getDuration() {
        return duration;
    }


    /**
     * Private, yet the nested builder calls these, since Java lets a nested class reach its outer
     * class's private members.
     */
    private void setStart(Long start) {
        this.start = start;
    }

    private void setEnd(Long end) {
        this.end = end;
    }

    private void setDuration(Long duration) {
        this.duration = duration;
    }

}
