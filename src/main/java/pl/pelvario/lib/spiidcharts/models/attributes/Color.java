package pl.pelvario.lib.spiidcharts.models.attributes;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * An RGB colour, written to JSON as the amCharts colour string, e.g. #FF8000.
 */
public class Color {

    private int red;
    private int green;
    private int blue;

    public Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public Color(Color color) {
        this(color.red, color.green, color.blue);
    }

    @JsonValue
    @Override
    public String toString() {
        return String.format("#%02X%02X%02X", red, green, blue);
    }
}
