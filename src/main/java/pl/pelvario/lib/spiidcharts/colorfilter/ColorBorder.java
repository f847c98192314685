/*
 * Pairs a color with a comparable border value; the color filter returns that color for values
 * that compare below the border.
 */
package pl.pelvario.lib.spiidcharts.colorfilter;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import pl.pelvario.lib.spiidcharts.models.attributes.Color;

/**
 * Border for color filter. 
 * 
 */
@AllArgsConstructor
public class ColorBorder {

    @Getter
    @Setter
    private Color color;
    @Getter
    @Setter
    private Comparable borderValue;
}
