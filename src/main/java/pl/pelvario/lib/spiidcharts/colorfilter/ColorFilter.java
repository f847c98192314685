package pl.pelvario.lib.spiidcharts.colorfilter;

import java.util.ArrayList;
import java.util.Collection;

import pl.pelvario.lib.spiidcharts.exceptions.FieldNotFoundException;
import pl.pelvario.lib.spiidcharts.models.attributes.Color;
import pl.pelvario.lib.spiidcharts.models.attributes.GraphAxes;
import pl.pelvario.lib.spiidcharts.models.data.DataMap;
import pl.pelvario.lib.spiidcharts.utils.RandomGenerator;

/**
 * Filter which tries to change color of shapes or images based on arbitrary 
 * value. Every color has it's range in which it may occur. For example value 5 
 * may be red and value 6 can be blue. For ranges below or above changes kicks in.
 * For above max color is used.
 * 
 * There are two different flavors of color filter: globa and local. Local one kicks in,
 * when Value field of color filter has been provided. It looks for graph
 * and assigns a random string to its FillColorField if none is set yet.
 * Global one don't have provided field. It assigns a new random string
 * to FillColorField in every graph.
 *  
 * 
 */
public class ColorFilter {

    /**
     * Length of the random property names generated for fill color fields.
     */
    private final static Integer STRING_PROPERTY_LENGTH = 15;
    /**
     * Checked in list order and the first border above the value wins, so borders only behave as
     * ranges when sorted ascending.
     */
    private ArrayList<ColorBorder> colors;
    private String valueField;
    private Color maxColor;
    private String colorField;
    private Collection<DataMap> dataProvider;
    private Collection<GraphAxes> graphs;
    private RandomGenerator generator;

    public ColorFilter(ArrayList<ColorBorder> colors, String valueField, Color maxColor) {
        this.colors = colors;
        this.valueField = valueField;
        this.maxColor = maxColor;
    }

    /**
     * Writes a Color into every data map under a graph's fill colors field. A null valueField
     * colors all graphs; otherwise only the graph with that value field is colored.
     */
    public void filterThemOut(Collection<DataMap> dataProvider, Collection<GraphAxes> graphs) {
        generator = new RandomGenerator(true);
        this.dataProvider = dataProvider;
        this.graphs = graphs;
        if (valueField == null) {
            prepareForGlobalFilter();
        } else {
            prepareForLocalFilter();
        }
    }

    /**
     * Every graph gets a new random fill colors field, replacing any that is already set. Both
     * lists stay aligned by index for colorize.
     */
    private void prepareForGlobalFilter() {
        ArrayList<String> valueFieldNames = new ArrayList<String>(graphs.size());
        ArrayList<String> colorFieldNames = new ArrayList<>(graphs.size());
        for (GraphAxes graph : graphs) {
            valueFieldNames.add(graph.getValueField());
            String newColorField = generator.generateString(STRING_PROPERTY_LENGTH);
            graph.setFillColorsField(newColorField);
            colorFieldNames.add(newColorField);
        }
        colorize(valueFieldNames, colorFieldNames);
    }

    /**
     * Only the first graph whose value field matches is used. A fill colors field it already has
     * is kept, so earlier colors are overwritten in place.
     */
    private void prepareForLocalFilter() {
        ArrayList<String> valueFieldNames = new ArrayList<String>(graphs.size());
        ArrayList<String> colorFieldNames = new ArrayList<String>(graphs.size());
        Boolean found = false;
        GraphAxes graphToFilter = null;
        for (GraphAxes graph : graphs) {
            if (valueField.equals(graph.getValueField())) {
                found = true;
                graphToFilter = graph;
                break;
            }
        }
        if (!found) {
            throw new FieldNotFoundException("Cannot filter data provider, because field: "
                    + valueField + " not found in data provider.");
        }
        //FillColor field has not been yet assigned
        if (graphToFilter.getFillColorsField() == null) {
            graphToFilter.setFillColorsField(generator.generateString(STRING_PROPERTY_LENGTH));
        }
        colorFieldNames.add(graphToFilter.getFillColorsField());
        valueFieldNames.add(graphToFilter.getValueField());
        colorize(valueFieldNames, colorFieldNames);
    }

    /**
     * valueFieldNames and colorFieldNames are paired by index. Null or missing values are skipped.
     * A non-Number value throws, and maps handled before it stay changed.
     */
    private void colorize(ArrayList<String> valueFieldNames, ArrayList<String> colorFieldNames) {
        for (DataMap currentMap : dataProvider) {
            int i = 0;
            for (String valueName : valueFieldNames) {
                Object value = currentMap.get(valueName);
                if (value != null) {
                    if (value instanceof Number) {
                        currentMap.put(colorFieldNames.get(i), findBorderColor((Comparable) value));
                    } else {
                        throw new IllegalArgumentException("Value under key:"+valueName+" is not a Number");
                    }
                }
                i++;
            }
        }
    }

    /**
     * With borders 5 red and 10 blue: 3 gives red, 7 gives blue, and 10 or more gives maxColor,
     * because the comparison is strict.
     */
    private Color findBorderColor(Comparable value) {
        for (ColorBorder border : colors) {
            if (value.compareTo(border.getBorderValue()) < 0) {
                return border.getColor();
            }
        }
        return maxColor;
    }
}
