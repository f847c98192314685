/*
 * A segment whose start and end are kept as text and filled through DateSegmentBuilder. The
 * builder creates the segment when it is constructed, and the Date overloads store the result of
 * Date.toString().
 */
package pl.pelvario.lib.spiidcharts.models.data;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Date;

/**
 * Class implementation of DateSegment and Builder pattern for it use
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class DateSegment extends AbstractSegment {

    private String start;
    private String end;

    /**
     * Implementation of segment builder
     */
    public static class DateSegmentBuilder extends AbstractSegmentBuilder<DateSegmentBuilder> {

        /**
         * The same object the base builder holds, kept with its subclass type so start and end can
         * be set without casts.
         */
        private DateSegment segment;

        public DateSegmentBuilder() {
            super(new DateSegment());
            segment = (DateSegment) getSegment();
        }

        public DateSegmentBuilder setStart(String start) {
            segment.setStart(start);
            return this;
        }

        public DateSegmentBuilder setStart(Date start) {
            // Date.toString() output depends on the JVM default time zone, and a null Date throws
            // NullPointerException here.
            segment.setStart(start.toString());
            return this;
        }

        public DateSegmentBuilder setEnd(String end) {
            segment.setEnd(end);
            return this;
        }

        public DateSegmentBuilder setEnd(Date end) {
            segment.setEnd(end.toString());
            return this;
        }

        /**
         * Returns the instance the builder keeps rather than a new one, so later setter calls on
         * this builder still change a segment that was already built.
         */
        public DateSegment build() {
            return segment;
        }

    }

    private void setStart(String start) {
        this.start = start;
    }

    private void setEnd(String end) {
        this.end = end;
    }


    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

}
