/*
 * Checks the sample-data generator, the range validators and which value types a DataMap accepts.
 * The first test builds two generators with the same constructor flag and makes the same calls on
 * each in the same order, so each output of the second must match the first. Results are compared
 * as trees from the shared json helper rather than by object equality.
 */
package pl.pelvario.lib.spiidcharts.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import pl.pelvario.lib.spiidcharts.models.data.DataMap;
import pl.pelvario.lib.spiidcharts.models.data.NumericSegment;
import pl.pelvario.lib.spiidcharts.models.data.PieDataProvider;

import static pl.pelvario.lib.spiidcharts.models.ChartModelsTest.json;

public class RandomGeneratorTest {

    @Test
    public void seededGeneratorMakesRepeatableSampleData() {
        RandomGenerator generator = new RandomGenerator(false);
        String text = generator.generateString(12);
        PieDataProvider pie = generator.generatePieDatProvider();
        // Copied into a list so segments can be read by index below.
        List<NumericSegment> segments = new ArrayList<>(generator.generateGanttData(3, true));
        int number = generator.generateNumber(3, 7);

        // Must repeat the first generator's calls in the same order; generateNumber is left out
        // because it follows the last compared call.
        RandomGenerator again = new RandomGenerator(false);
        assertEquals(text, again.generateString(12));
        assertTrue(text.matches("[a-y]{12}"));
        JsonNode pieJson = json(pie);
        assertEquals(json(again.generatePieDatProvider()), pieJson);
        assertEquals(7, pieJson.get("title").asText().length());
        assertTrue(pie.getValue() >= 0 && pie.getValue() <= 200);
        assertEquals(json(again.generateGanttData(3, true)), json(segments));
        // Three requested with the flag true gives four segments.
        assertEquals(4, segments.size());
        for (int i = 1; i < segments.size(); i++) {
            NumericSegment previous = segments.get(i - 1);
            // Each segment starts at least 5 after the previous one ends, e.g. start 10 with
            // duration 20 means the next starts at 35 or later.
            assertTrue(segments.get(i).getStart() >= previous.getStart() + previous.getDuration() + 5);
            assertTrue(json(segments.get(i)).get("color").asText().matches("#[0-9A-F]{6}"));
        }
        assertTrue(number >= 3 && number < 7);
        double rounded = generator.generateFormattedDouble(1000, 2000, null);
        // Holds only for a whole number, since it must equal its own Math.rint.
        assertTrue(rounded >= 1000 && rounded <= 2000 && rounded == Math.rint(rounded), "" + rounded);
    }

    @Test
    public void validatorsRejectOutOfRangeValues() {
        // Both ends, 0.0 and 1.0, pass; values just outside either end throw.
        assertEquals(0.0, Validators.validateAlpha(0.0));
        assertEquals(1.0, Validators.validateAlpha(1.0));
        assertThrows(IllegalArgumentException.class, () -> Validators.validateAlpha(1.5));
        assertThrows(IllegalArgumentException.class, () -> Validators.validateAlpha(-0.1));
        assertEquals(1, Validators.validateSize(1));
        assertThrows(IllegalArgumentException.class, () -> Validators.validateSize(0));
    }

    @Test
    public void dataMapStoresOnlyTextNumbersAndColours() {
        DataMap map = new DataMap();
        map.put("n", 2.5);
        map.put("c", new RandomGenerator(false).generateColor());
        assertTrue(json(map).get("c").asText().matches("#[0-9A-F]{6}"));
        // Booleans and null are refused while numbers and colours are stored.
        assertThrows(IllegalArgumentException.class, () -> map.put("b", Boolean.TRUE));
        assertThrows(IllegalArgumentException.class, () -> map.put("z", null));
    }
}
