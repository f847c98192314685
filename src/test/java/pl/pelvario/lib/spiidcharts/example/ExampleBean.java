/*
 * Builds the four example models once per session with fixed settings and refills their data
 * inside the getters. The page render and the timed Ajax updates both read through these getters,
 * so both get new values. The gauge has no data list: its getter moves the one Arrow that the
 * model holds. onInit and onZoom store the events that the charts' listeners pass to them, and the
 * two getters at the end give those events to the page.
 */
package pl.pelvario.lib.spiidcharts.example;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

import pl.pelvario.lib.spiidcharts.events.InitEvent;
import pl.pelvario.lib.spiidcharts.events.ZoomEvent;
import pl.pelvario.lib.spiidcharts.models.GanttAmChartModel;
import pl.pelvario.lib.spiidcharts.models.GaugeAmChartModel;
import pl.pelvario.lib.spiidcharts.models.PieAmChartModel;
import pl.pelvario.lib.spiidcharts.models.SerialAmChartModel;
import pl.pelvario.lib.spiidcharts.models.attributes.Arrow;
import pl.pelvario.lib.spiidcharts.models.attributes.Axe;
import pl.pelvario.lib.spiidcharts.models.attributes.Band;
import pl.pelvario.lib.spiidcharts.models.attributes.ChartCursor;
import pl.pelvario.lib.spiidcharts.models.attributes.ChartScrollbar;
import pl.pelvario.lib.spiidcharts.models.attributes.Graph;
import pl.pelvario.lib.spiidcharts.models.attributes.GraphAxes;
import pl.pelvario.lib.spiidcharts.models.attributes.Title;
import pl.pelvario.lib.spiidcharts.models.attributes.ValueAxis;
import pl.pelvario.lib.spiidcharts.models.data.AbstractSegment;
import pl.pelvario.lib.spiidcharts.models.data.DataMap;
import pl.pelvario.lib.spiidcharts.models.data.DateSegment;
import pl.pelvario.lib.spiidcharts.models.data.GanttDataProvider;
import pl.pelvario.lib.spiidcharts.models.data.PieDataProvider;
import pl.pelvario.lib.spiidcharts.utils.RandomGenerator;

/**
 * The example page's models. Each read gives fresh random data, so that a timed update shows a
 * change; the last init and zoom events are kept for the page to show.
 */
@ManagedBean(name = "exampleBean")
@SessionScoped
public class ExampleBean {

    /** 2016-01-01 and 2016-02-01 at midnight UTC, the Gantt chart's date range. */
    public static final double GANTT_START = 1451606400000.0;
    /**
     * GANTT_END - GANTT_START = 2678400000 ms, which is 31 days of 86400000 ms.
     */
    public static final double GANTT_END = 1454284800000.0;

    /**
     * One generator serves every getter and also the gauge's band colours. The band colours are
     * drawn only once, when the bean is created.
     */
    private final RandomGenerator generator = new RandomGenerator(true);
    private InitEvent lastInit;
    private ZoomEvent lastZoom;

    /**
     * setSort(true) makes the model put the rows in rising day order, while getSerialModel adds
     * them from day 10 down to day 1.
     */
    private final SerialAmChartModel serialModel = new SerialAmChartModel.SerialAmChartModelBuilder()
            .setCategoryField("day")
            .setSort(true)
            .setLanguage(new Locale("pl"))
            .setGraphs(Collections.singletonList(new GraphAxes.GraphAxesBuilder()
                    .setValueField("visits").setType(GraphAxes.Type.COLUMN).setFillAlphas(0.8).build()))
            .setChartCursor(new ChartCursor.ChartCursorBuilder().setZoomable(true).build())
            .setChartScrollbar(new ChartScrollbar.ChartScrollbarBuilder().build())
            .setTitles(new Title("Visits"))
            .build();

    private final PieAmChartModel pieModel = new PieAmChartModel.PieAmChartModelBuilder().setInnerRadius(30).build();

    /**
     * Kept as a field so that getGaugeModel can change the value of the same Arrow the gauge model
     * holds.
     */
    private final Arrow arrow = new Arrow.ArrowBuilder().setValue(0).build();

    /**
     * Two bands split the 0 to 200 scale at 120. Each gets a random colour drawn while the bean is
     * being built.
     */
    private final GaugeAmChartModel gaugeModel = new GaugeAmChartModel.GaugeAmChartModelBuilder()
            .setAxes(new Axe.AxeBuilder().setStartValue(0.0).setEndValue(200.0).setValueInterval(20.0).setBottomText("km/h")
                    .setBands(List.of(new Band(0.0, 120.0, generator.generateColor()),
                            new Band(120.0, 200.0, generator.generateColor())))
                    .build())
            .setArrows(arrow)
            .build();

    /**
     * A date value axis bounded by GANTT_START and GANTT_END. The segments give their start and
     * end as YYYY-MM-DD strings made by date(), matching setDataDateFormat.
     */
    private final GanttAmChartModel ganttModel = new GanttAmChartModel.GanttAmChartModelBuilder()
            .setValueAxis(new ValueAxis.ValueAxisBuilder().setType(ValueAxis.Type.DATE)
                    .setMinimum(GANTT_START).setMaximum(GANTT_END).build())
            .setGraph(new Graph.GraphBuilder().setFillAlphas(1.0).setBalloonText("[[task]]").build())
            .setDataDateFormat("YYYY-MM-DD")
            .setColumnWidth(0.5)
            .setRotate(true)
            .build();

    public SerialAmChartModel getSerialModel() {
        List<DataMap> data = new ArrayList<>();
        // Days run from 10 down to 1. The model's sort in updateData turns them into rising order,
        // as ChartModelsTest checks for updates.
        for (int day = 10; day > 0; day--) {
            DataMap point = new DataMap();
            point.put("day", day);
            point.put("visits", generator.generateNumber(100, 1000));
            data.add(point);
        }
        // updateData is called on every read, so each page render or Ajax update sends ten new
        // visit counts.
        serialModel.updateData(data);
        return serialModel;
    }

    public PieAmChartModel getPieModel() {
        List<PieDataProvider> data = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            data.add(generator.generatePieDatProvider());
        }
        pieModel.updateData(data);
        return pieModel;
    }

    public GaugeAmChartModel getGaugeModel() {
        // The model holds this arrow object, so setting a new value here changes what the model
        // writes, and no new model is built.
        arrow.updateValue(generator.generateDouble(0, 200));
        return gaugeModel;
    }

    public GanttAmChartModel getGanttModel() {
        List<GanttDataProvider> data = new ArrayList<>();
        // For each row, segments follow one another. Each one lasts generateNumber(1, 5) days, and
        // the next starts generateNumber(1, 3) days after the end, until a start reaches 25. For
        // example, start 2 with length 3 ends on day 5, and a gap of 2 starts the next on day 7.
        // Only the start is checked, so a last segment can end after day 25.
        for (String person : List.of("Anna", "Jan", "Ola")) {
            List<AbstractSegment> segments = new ArrayList<>();
            int day = generator.generateNumber(1, 5);
            while (day < 25) {
                int end = day + generator.generateNumber(1, 5);
                segments.add(new DateSegment.DateSegmentBuilder().setStart(date(day)).setEnd(date(end))
                        .setTask(generator.generateString(6)).setColor(generator.generateColor()).build());
                day = end + generator.generateNumber(1, 3);
            }
            data.add(new GanttDataProvider<>(person, segments));
        }
        ganttModel.updateData(data);
        return ganttModel;
    }

    /**
     * Pads the day to two digits, so 7 gives a string ending in -07, in the format the gantt model
     * declares.
     */
    private static String date(int day) {
        return String.format("2016-01-%02d", day);
    }

    /**
     * Keeps only the latest init event. An earlier one is replaced.
     */
    public void onInit(InitEvent event) {
        lastInit = event;
    }

    public void onZoom(ZoomEvent event) {
        lastZoom = event;
    }

    public InitEvent getLastInit() {
        return lastInit;
    }

    public ZoomEvent getLastZoom() {
        return lastZoom;
    }
}
