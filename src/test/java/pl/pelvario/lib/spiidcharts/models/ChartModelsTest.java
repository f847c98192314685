/*
 * The helpers json, point and graph are also used by ColorFilterTest. Each test reads the Jackson
 * tree by key, so each assertion fixes one amCharts key name and the form of its value, such as
 * colours as upper-case #RRGGBB text or arrow radii as percent strings. Other tests check that
 * serial sorting orders numeric categories on both build and update, which field names the pie and
 * Gantt models choose for their data, and that the copy builders and the ValueAxis copy
 * constructor leave their source model unchanged.
 */
package pl.pelvario.lib.spiidcharts.models;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

import pl.pelvario.lib.spiidcharts.models.attributes.AmChart;
import pl.pelvario.lib.spiidcharts.models.attributes.Arrow;
import pl.pelvario.lib.spiidcharts.models.attributes.Axe;
import pl.pelvario.lib.spiidcharts.models.attributes.Band;
import pl.pelvario.lib.spiidcharts.models.attributes.CategoryAxis;
import pl.pelvario.lib.spiidcharts.models.attributes.ChartCursor;
import pl.pelvario.lib.spiidcharts.models.attributes.ChartScrollbar;
import pl.pelvario.lib.spiidcharts.models.attributes.Color;
import pl.pelvario.lib.spiidcharts.models.attributes.Export;
import pl.pelvario.lib.spiidcharts.models.attributes.Graph;
import pl.pelvario.lib.spiidcharts.models.attributes.GraphAxes;
import pl.pelvario.lib.spiidcharts.models.attributes.Legend;
import pl.pelvario.lib.spiidcharts.models.attributes.Margin;
import pl.pelvario.lib.spiidcharts.models.attributes.Scrollbar;
import pl.pelvario.lib.spiidcharts.models.attributes.Title;
import pl.pelvario.lib.spiidcharts.models.attributes.ValueAxis;
import pl.pelvario.lib.spiidcharts.models.data.DataMap;
import pl.pelvario.lib.spiidcharts.models.data.DateSegment;
import pl.pelvario.lib.spiidcharts.models.data.GanttDataProvider;
import pl.pelvario.lib.spiidcharts.models.data.NumericSegment;
import pl.pelvario.lib.spiidcharts.models.data.PieDataProvider;
import pl.pelvario.lib.spiidcharts.models.enums.Position;

/**
 * The models as the renderer writes them: built through their builders, serialized by Jackson.
 */
public class ChartModelsTest {

    /**
     * A default ObjectMapper, so only the models' own Jackson annotations shape what the tests
     * read.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * valueToTree builds the tree directly, and tests look keys up in it without parsing text.
     */
    public static JsonNode json(Object model) {
        return MAPPER.valueToTree(model);
    }

    /**
     * One row with the category under x and the value under y, matching the categoryField and
     * graph value fields the tests use.
     */
    public static DataMap point(Object category, Object value) {
        DataMap map = new DataMap();
        map.put("x", category);
        map.put("y", value);
        return map;
    }

    /**
     * Rows with the given categories in the given order, each with y equal to 10 times its
     * category. For example, data(3, 1, 2) gives x 3, 1, 2 with y 30, 10, 20.
     */
    private static List<DataMap> data(int... categories) {
        List<DataMap> data = new ArrayList<>();
        for (int category : categories) {
            data.add(point(category, category * 10));
        }
        return data;
    }

    /**
     * A column graph drawing valueField, with every other setting left at its builder default.
     */
    public static GraphAxes graph(String valueField) {
        return new GraphAxes.GraphAxesBuilder().setValueField(valueField).setType(GraphAxes.Type.COLUMN).build();
    }

    @Test
    public void serialModelWritesAmChartsJson() {
        // Sets almost every serial builder option once, so that the key each option writes can be
        // checked below.
        SerialAmChartModel model = new SerialAmChartModel.SerialAmChartModelBuilder()
                .setCategoryField("x")
                .setDataProvider(Collections.singletonList(point("a", 1)))
                .setGraphs(Collections.singletonList(graph("y")))
                .setValueAxes(new ValueAxis.ValueAxisBuilder().setMinimum(0.0).setMaximum(5.0).build())
                .setCategoryAxes(new CategoryAxis.CategoryAxisBuilder().setGridPosition(CategoryAxis.GridPosition.START).build())
                .setChartCursor(new ChartCursor.ChartCursorBuilder().setZoomable(true).setValueLineEnabled(true).build())
                .setChartScrollbar(new ChartScrollbar.ChartScrollbarBuilder().setGraph("g1").build())
                .setValueScrollBar(new Scrollbar.ScrollbarBuilder().setOffset(3).build())
                .setLegend(new Legend.LegendBuilder().setPosition(Position.simplePosition.TOP).build())
                .setTitles(new Title("Sales", 12))
                .setMargin(new Margin.MarginBuilder().setMarginTop(7.0).build())
                .setExport(new Export(true))
                .setTheme(AmChart.Theme.DARK)
                .setLanguage(new Locale("pl"))
                .setRotate(true)
                .setDataDateFormat("YYYY-MM-DD")
                .build();
        JsonNode json = json(model);

        assertEquals("serial", json.get("type").asText());
        assertEquals("dark", json.get("theme").asText());
        // The Locale is written as its language code.
        assertEquals("pl", json.get("language").asText());
        assertEquals("x", json.get("categoryField").asText());
        assertEquals("a", json.get("dataProvider").get(0).get("x").asText());
        assertEquals(1, json.get("dataProvider").get(0).get("y").asInt());
        assertEquals("y", json.get("graphs").get(0).get("valueField").asText());
        assertEquals("column", json.get("graphs").get(0).get("type").asText());
        // setValueAxes produces a valueAxes array, so its one axis is read at index 0.
        assertEquals(5.0, json.get("valueAxes").get(0).get("maximum").asDouble());
        // setCategoryAxes fills the singular categoryAxis key, which holds an object and not an
        // array.
        assertEquals("start", json.get("categoryAxis").get("gridPosition").asText());
        assertEquals(true, json.get("chartCursor").get("valueLineEnabled").asBoolean());
        assertEquals("g1", json.get("chartScrollbar").get("graph").asText());
        // setValueScrollBar is written as valueScrollbar, with a lower-case b.
        assertEquals(3, json.get("valueScrollbar").get("offset").asInt());
        assertEquals("top", json.get("legend").get("position").asText());
        assertEquals("Sales", json.get("titles").get(0).get("text").asText());
        // Margins are written flat on the chart, as marginTop, with no margin object. The sort
        // flag, which is unset here, does not appear in the JSON.
        assertEquals(7.0, json.get("marginTop").asDouble());
        assertFalse(json.has("margin"));
        assertFalse(json.has("sort"));
        assertEquals("YYYY-MM-DD", json.get("dataDateFormat").asText());
    }

    @Test
    public void serialSortOrdersNumericCategoriesOnBuildAndUpdate() {
        SerialAmChartModel model = new SerialAmChartModel.SerialAmChartModelBuilder()
                .setCategoryField("x").setSort(true).setDataProvider(data(3, 1, 2)).build();
        // Sorting happens at build: 3, 1, 2 come out as 1, 2, 3. updateData sorts the new rows the
        // same way, so 9, 7, 8 become 7, 8, 9.
        assertEquals(Arrays.asList(1, 2, 3), categories(model));

        model.updateData(data(9, 7, 8));
        assertEquals(Arrays.asList(7, 8, 9), categories(model));
    }

    @Test
    public void serialSortLeavesOrderWithoutTheFlagOrNumericCategories() {
        // Without setSort, the rows keep the order they were given in.
        SerialAmChartModel unsorted = new SerialAmChartModel.SerialAmChartModelBuilder()
                .setCategoryField("x").setDataProvider(data(3, 1, 2)).build();
        assertEquals(Arrays.asList(3, 1, 2), categories(unsorted));

        // Text categories keep their order even with setSort(true), so b stays ahead of a.
        List<DataMap> text = new ArrayList<>(Arrays.asList(point("b", 1), point("a", 2)));
        SerialAmChartModel byText = new SerialAmChartModel.SerialAmChartModelBuilder()
                .setCategoryField("x").setSort(true).setDataProvider(text).build();
        assertEquals("b", byText.getDataProvider().get(0).get("x"));
    }

    @Test
    public void serialSortRefusesMixedNumberTypes() {
        // An Integer 2 and a Long 1 in one category column make build throw
        // IllegalArgumentException, even though both are numbers.
        List<DataMap> mixed = new ArrayList<>(Arrays.asList(point(2, 1), point(1L, 2)));
        assertThrows(IllegalArgumentException.class, () -> new SerialAmChartModel.SerialAmChartModelBuilder()
                .setCategoryField("x").setSort(true).setDataProvider(mixed).build());
    }

    /**
     * Collects the x value of each row, in the data provider's order.
     */
    private static List<Object> categories(SerialAmChartModel model) {
        List<Object> categories = new ArrayList<>();
        model.getDataProvider().forEach(map -> categories.add(map.get("x")));
        return categories;
    }

    @Test
    public void pieModelNamesItsFieldsAndWritesItems() {
        // The pie model names its own fields, title, value and description, which are the getters
        // of PieDataProvider, so no field name is set here.
        PieAmChartModel model = new PieAmChartModel.PieAmChartModelBuilder()
                .setDataProvider(Collections.singletonList(new PieDataProvider("Poland", 40.0, "north")))
                .setColors(Arrays.asList(new Color(255, 0, 16), new Color(0, 128, 255)))
                .setBaseColor(new Color(1, 2, 3))
                .setInnerRadius(30)
                .setLabelsEnabled(false)
                .build();
        JsonNode json = json(model);

        assertEquals("pie", json.get("type").asText());
        assertEquals("title", json.get("titleField").asText());
        assertEquals("value", json.get("valueField").asText());
        assertEquals("description", json.get("descriptionField").asText());
        JsonNode item = json.get("dataProvider").get(0);
        assertEquals("Poland", item.get("title").asText());
        assertEquals(40.0, item.get("value").asDouble());
        assertEquals("north", item.get("description").asText());
        // Colours are written as #RRGGBB in upper-case hex: (255, 0, 16) gives #FF0010, (0, 128,
        // 255) gives #0080FF, and (1, 2, 3) gives #010203.
        assertEquals("#FF0010", json.get("colors").get(0).asText());
        assertEquals("#0080FF", json.get("colors").get(1).asText());
        assertEquals("#010203", json.get("baseColor").asText());
        assertEquals(30, json.get("innerRadius").asInt());
        assertFalse(json.get("labelsEnabled").asBoolean());
    }

    @Test
    public void gaugeModelWritesAxesBandsAndArrows() {
        // Bands can be made two ways: with the constructor taking start, end and colour, or with
        // the builder, here with an inner radius and no colour.
        Axe axe = new Axe.AxeBuilder().setId("speed").setStartValue(0.0).setEndValue(200.0)
                .setBands(Arrays.asList(new Band(0.0, 90.0, new Color(0, 255, 0)),
                        new Band.BandBuilder().setStartValue(90.0).setEndValue(200.0).setInnerRadius(95).build()))
                .setBottomText("km/h").setStartAngle(-90).build();
        Arrow arrow = new Arrow.ArrowBuilder().setAxis("speed").setValue(40).setRadius(85).setInnerRadius(10).build();
        GaugeAmChartModel model = new GaugeAmChartModel.GaugeAmChartModelBuilder().setAxes(axe).setArrows(arrow).build();
        // The arrow is built with value 40 and changed to 120 after build. The JSON shows 120, so
        // the model holds this Arrow object itself.
        arrow.updateValue(120.0);
        JsonNode json = json(model);

        assertEquals("gauge", json.get("type").asText());
        JsonNode axis = json.get("axes").get(0);
        assertEquals(200.0, axis.get("endValue").asDouble());
        assertEquals("km/h", axis.get("bottomText").asText());
        assertEquals(-90, axis.get("startAngle").asInt());
        assertEquals("#00FF00", axis.get("bands").get(0).get("color").asText());
        assertEquals(95, axis.get("bands").get(1).get("innerRadius").asInt());
        JsonNode jsonArrow = json.get("arrows").get(0);
        // Radius 85 and inner radius 10 are written as the percent strings 85% and 10%.
        assertEquals("85%", jsonArrow.get("radius").asText());
        assertEquals("10%", jsonArrow.get("innerRadius").asText());
        assertEquals(120.0, jsonArrow.get("value").asDouble());
        // For a gauge, the data provider is the arrows list itself.
        assertEquals(model.getArrows(), model.getDataProvider());
    }

    @Test
    public void ganttModelNamesDateFieldsForADateAxis() {
        // Date segments take their start and end as text in the data date format.
        DateSegment segment = new DateSegment.DateSegmentBuilder().setStart("2016-01-01").setEnd("2016-01-05")
                .setTask("design").setColor(new Color(16, 32, 48)).build();
        // A DATE value axis makes the model write startDateField and endDateField. The axis writes
        // its minimum as minimumDate, and there is no minimum key.
        GanttAmChartModel model = new GanttAmChartModel.GanttAmChartModelBuilder()
                .setValueAxis(new ValueAxis.ValueAxisBuilder().setType(ValueAxis.Type.DATE).setMinimum(1.0).setMaximum(9.0).build())
                .setGraph(new Graph.GraphBuilder().setBalloonText("[[task]]").build())
                .setDataProvider(Collections.singletonList(new GanttDataProvider<>("John", Collections.singletonList(segment))))
                .build();
        JsonNode json = json(model);

        assertEquals("gantt", json.get("type").asText());
        assertEquals("category", json.get("categoryField").asText());
        assertEquals("start", json.get("startDateField").asText());
        assertEquals("end", json.get("endDateField").asText());
        assertFalse(json.has("startField"));
        assertEquals("date", json.get("valueAxis").get("type").asText());
        assertEquals(1.0, json.get("valueAxis").get("minimumDate").asDouble());
        assertFalse(json.get("valueAxis").has("minimum"));
        // The model fixes segmentsField and categoryField, and each row carries its label under
        // category and its segment list under segments.
        assertEquals("segments", json.get("segmentsField").asText());
        JsonNode jsonSegment = json.get("dataProvider").get(0).get("segments").get(0);
        assertEquals("John", json.get("dataProvider").get(0).get("category").asText());
        assertEquals("2016-01-01", jsonSegment.get("start").asText());
        assertEquals("#102030", jsonSegment.get("color").asText());
        assertEquals("[[task]]", json.get("graph").get("balloonText").asText());
    }

    @Test
    public void ganttModelNamesNumericFieldsForANumericAxis() {
        // A numeric segment with start 2 and duration 3. The JSON keeps the duration under its own
        // key as given.
        NumericSegment segment = new NumericSegment.NumericSegmentBuilder().setStart(2L).setDuration(3L).build();
        GanttAmChartModel model = new GanttAmChartModel.GanttAmChartModelBuilder()
                .setValueAxis(new ValueAxis.ValueAxisBuilder().setType(ValueAxis.Type.NUMERIC).setMinimum(0.0).setMaximum(10.0).build())
                .setDataProvider(Collections.singletonList(new GanttDataProvider<>("Ann", Collections.singletonList(segment))))
                .build();
        JsonNode json = json(model);

        // A NUMERIC axis makes the model write startField and endField instead of the date keys,
        // and the axis keeps plain minimum and maximum.
        assertEquals("start", json.get("startField").asText());
        assertEquals("end", json.get("endField").asText());
        assertFalse(json.has("startDateField"));
        assertEquals(10.0, json.get("valueAxis").get("maximum").asDouble());
        assertEquals(3, json.get("dataProvider").get(0).get("segments").get(0).get("duration").asInt());
    }

    @Test
    public void copyingBuildersLeaveTheirSourceUntouched() {
        List<DataMap> data = data(1, 2);
        SerialAmChartModel serial = new SerialAmChartModel.SerialAmChartModelBuilder()
                .setCategoryField("x").setDataProvider(data).setGraphs(Collections.singletonList(graph("y"))).build();
        // The copy changes its category field and one copied row. The source keeps x as its
        // category field, and the caller's list still holds 1, so the copy builder copies the rows
        // instead of sharing them.
        SerialAmChartModel copy = new SerialAmChartModel.SerialAmChartModelBuilder(serial).setCategoryField("z").build();
        copy.getDataProvider().get(0).put("x", 5);
        assertEquals("x", serial.getCategoryField());
        assertEquals(1, data.get(0).get("x"));
        // The copy still writes type serial.
        assertEquals("serial", json(copy).get("type").asText());

        PieAmChartModel pie = new PieAmChartModel.PieAmChartModelBuilder().setInnerRadius(10).build();
        // A copy builder built with a new inner radius gives 20, while the source keeps 10.
        assertEquals(20, new PieAmChartModel.PieAmChartModelBuilder(pie).setInnerRadius(20).build().getInnerRadius());
        assertEquals(10, pie.getInnerRadius());

        GaugeAmChartModel gauge = new GaugeAmChartModel.GaugeAmChartModelBuilder().build();
        // Calling a setter on a copy builder without building leaves the source's axes null, so
        // the setters change only the builder's own state.
        new GaugeAmChartModel.GaugeAmChartModelBuilder(gauge).setAxes(new Axe.AxeBuilder().build());
        assertNull(gauge.getAxes());

        GanttAmChartModel gantt = new GanttAmChartModel.GanttAmChartModelBuilder().setColumnWidth(0.5).build();
        // The same holds for the Gantt copy builder: the source keeps its column width of 0.5.
        new GanttAmChartModel.GanttAmChartModelBuilder(gantt).setColumnWidth(0.9);
        assertEquals(0.5, gantt.getColumnWidth());

        ValueAxis axis = new ValueAxis.ValueAxisBuilder().setTitle("kg").setMinimum(1.0).setMaximum(2.0).build();
        // The ValueAxis copy builder replaces only the title and keeps the other fields, such as
        // maximum 2.0.
        ValueAxis axisCopy = new ValueAxis.ValueAxisBuilder(axis).setTitle("lb").build();
        assertEquals("kg", axis.getTitle());
        assertEquals("lb", axisCopy.getTitle());
        assertEquals(2.0, axisCopy.getMaximum());
        ValueAxis dates = new ValueAxis.ValueAxisBuilder().setType(ValueAxis.Type.DATE).setMinimum(1.0).setMaximum(9.0)
                .setStrictMinMax(true).build();
        // For a DATE axis with strictMinMax, the copy constructor must give exactly the same JSON
        // as its source, including the date bound keys.
        assertEquals(json(dates), json(new ValueAxis(dates)));
    }
}
