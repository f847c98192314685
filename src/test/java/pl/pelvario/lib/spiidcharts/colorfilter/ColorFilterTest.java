/*
 * Checks that ColorFilter gives each data row a colour column and points graphs at that column
 * through their fill colours field. A filter given a value field colours only the graph that draws
 * that field, and a filter given null colours every graph. Each test uses the same borders, red
 * below 5 and blue below 10, with black for values past the last border. The rows come from
 * data(), and a filter runs either inside the serial builder or through a direct filterThemOut
 * call.
 */
package pl.pelvario.lib.spiidcharts.colorfilter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import pl.pelvario.lib.spiidcharts.exceptions.FieldNotFoundException;
import pl.pelvario.lib.spiidcharts.models.SerialAmChartModel;
import pl.pelvario.lib.spiidcharts.models.attributes.Color;
import pl.pelvario.lib.spiidcharts.models.attributes.GraphAxes;
import pl.pelvario.lib.spiidcharts.models.data.DataMap;

import static pl.pelvario.lib.spiidcharts.models.ChartModelsTest.graph;
import static pl.pelvario.lib.spiidcharts.models.ChartModelsTest.json;

public class ColorFilterTest {

    private static final Color RED = new Color(255, 0, 0);
    private static final Color BLUE = new Color(0, 0, 255);
    private static final Color BLACK = new Color(0, 0, 0);

    /**
     * Passing null as valueField makes the filter global. As traced below, 3 and 4 get RED, 7 gets
     * BLUE, and 10 and 12 get the max colour BLACK.
     */
    private static ColorFilter filter(String valueField) {
        return new ColorFilter(new ArrayList<>(Arrays.asList(new ColorBorder(RED, 5), new ColorBorder(BLUE, 10))),
                valueField, BLACK);
    }

    /**
     * Row i has x = i and the same number under both a and b, so the two graphs get the same
     * colours and the tests differ only in which graph is given the field.
     */
    private static List<DataMap> data(int... values) {
        List<DataMap> data = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            DataMap map = new DataMap();
            map.put("x", i);
            map.put("a", values[i]);
            map.put("b", values[i]);
            data.add(map);
        }
        return data;
    }

    @Test
    public void localFilterColoursOneGraphThroughTheSerialBuilder() {
        // Only graph b draws the filtered field, so graph a must keep a null fill colours field.
        List<GraphAxes> graphs = Arrays.asList(graph("a"), graph("b"));
        SerialAmChartModel model = new SerialAmChartModel.SerialAmChartModelBuilder().setCategoryField("x")
                .setDataProvider(data(3, 7, 10)).setGraphs(graphs).setColorFilter(filter("b")).build();

        // The filter picks the name of the colour column and stores it on the graph, so the test
        // reads the name back instead of naming it.
        String field = graphs.get(1).getFillColorsField();
        assertNull(graphs.get(0).getFillColorsField());
        JsonNode json = json(model);
        assertEquals(field, json.get("graphs").get(1).get("fillColorsField").asText());
        // The rows hold 3, 7 and 10: 3 is below the RED border of 5, and 7 is below the BLUE
        // border of 10.
        assertEquals("#FF0000", json.get("dataProvider").get(0).get(field).asText());
        assertEquals("#0000FF", json.get("dataProvider").get(1).get(field).asText());
        // the borders are strict: a value equal to the last border takes the max colour
        assertEquals("#000000", json.get("dataProvider").get(2).get(field).asText());
    }

    @Test
    public void globalFilterColoursEveryGraph() {
        List<GraphAxes> graphs = Arrays.asList(graph("a"), graph("b"));
        List<DataMap> data = data(4, 12);
        // A null value field colours both graphs: 4 is below 5 and gets RED, and 12 is past 10 and
        // gets BLACK.
        filter(null).filterThemOut(data, graphs);

        for (GraphAxes graph : graphs) {
            assertNotNull(graph.getFillColorsField());
            // Color does not override equals, so these checks pass only if the rows hold the
            // border's and the filter's own Color objects, not their text.
            assertEquals(RED, data.get(0).get(graph.getFillColorsField()));
            assertEquals(BLACK, data.get(1).get(graph.getFillColorsField()));
        }
    }

    @Test
    public void localFilterRefusesAnUnknownFieldAndNonNumbers() {
        // If no row has the local filter's field, filterThemOut throws FieldNotFoundException. If
        // a value under that field is a string, it throws IllegalArgumentException.
        assertThrows(FieldNotFoundException.class,
                () -> filter("missing").filterThemOut(data(1), Arrays.asList(graph("a"))));

        List<DataMap> text = data(1);
        text.get(0).put("a", "one");
        assertThrows(IllegalArgumentException.class, () -> filter("a").filterThemOut(text, Arrays.asList(graph("a"))));
    }
}
