/*
 * Pairs a category name with its collection of segments, typed by segment class, as in
 * GanttDataProvider<NumericSegment>; fields left null are dropped from the JSON output.
 */
package pl.pelvario.lib.spiidcharts.models.data;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Collection;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class GanttDataProvider<T extends AbstractSegment> {

    private String category;
    private Collection<T> segments;

    public GanttDataProvider(String category, Collection<T> segments) {
        this.category = category;
        // Stores the caller's collection itself, so later changes to that collection show up
        // through this provider.
        this.segments = segments;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Collection<T> getSegments() {
        return segments;
    }

    public void setSegments(Collection<T> segments) {
        this.segments = segments;
    }
}
