package pl.pelvario.lib.spiidcharts.models.data;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * One pie slice. The keys are the title, value and description fields that PieAmChartModel names.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class PieDataProvider {

    private String title;
    private Double value;
    private String description;

    public PieDataProvider(String title, Double value, String description) {
        this.title = title;
        this.value = value;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public Double getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
