package pl.pelvario.lib.spiidcharts.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Random;

import pl.pelvario.lib.spiidcharts.models.attributes.Color;
import pl.pelvario.lib.spiidcharts.models.data.NumericSegment;
import pl.pelvario.lib.spiidcharts.models.data.PieDataProvider;

/**
 * Class used to generate data, given a seed data will be the same between executions
 * Upper borders set are exclusive !
 *
 */
public class RandomGenerator {

    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat(",###");
    public static final NumberFormat NUMBER_FORMAT = NumberFormat.getNumberInstance(Locale.US);

    private Random rand;

    public RandomGenerator(Boolean useRandom) {

        // Fixed seed 2 gives the same sequence on every run; a null flag throws
        // NullPointerException on unboxing.
        if (!useRandom)
            this.rand = new Random(2);
        else
            this.rand = new Random();
    }

    /**
     * Used to generate a String, every character is between a and y
     *
     * @param length
     * @return String of that length
     */
    public String generateString(int length) {

        // A zero length gives an empty string; a negative one throws NegativeArraySizeException.
        char[] text = new char[length];

        for (int i = 0; i < length; i++) {

            // nextInt(25) gives 0 to 24, so characters run from 'a' to 'y'.
            text[i] = (char) (rand.nextInt(25) + 'a');
        }

        return new String(text);
    }

    /**
     * Generates PieDataProvider with a id of length equal 7, dataValue less than 200 and description equal to 20
     */
    public PieDataProvider generatePieDatProvider() {

        // Value in [0, 200); formatting rounds it to a whole number, so 199.7 becomes 200.0. Below
        // 1000 no grouping separator reaches parseDouble.
        double value = 200 * rand.nextDouble();

        return new PieDataProvider(generateString(7), Double.parseDouble(DECIMAL_FORMAT.format(value)), generateString(20));
    }


    /**
     * Generated a Collection of Segments based on previous one
     *
     * @param amount Amount of elements
     * @return Returns generated Collection
     */
    public Collection<NumericSegment> generateGanttData(int amount, boolean withColors) {

        Collection<NumericSegment> data = new ArrayList<>(amount + 1);

        // The first segment starts at 5 to 24 and lasts 1 to 20.
        NumericSegment numeric = new NumericSegment.NumericSegmentBuilder()
                .setStart((long)(rand.nextDouble() * 20) + 5)
                .setTask(generateString(10))
                .setDuration((long)(rand.nextDouble() * 20) + 1)
                .build();

        data.add(numeric);
        Color color = null;
        // Each start is 5 to 24 after the previous end, so segments never overlap: start 7 with
        // duration 3 gives a next start of 15 to 34. The first segment never gets a color.
        for (int i = 0; i < amount; i++) {

            if (withColors)
                color = generateColor();

            numeric = new NumericSegment.NumericSegmentBuilder()
                    .setStart((long)(rand.nextDouble() * 20) + 5 + numeric.getStart() + numeric.getDuration())
                    .setDuration((long)(rand.nextDouble() * 20) + 1)
                    .setTask(generateString(10))
                    .setColor(color)
                    .build();

            data.add(numeric);
        }

        return data;
    }

    public Color generateColor() {
        // Each channel is 0 to 254, since the upper bound of nextInt is exclusive.
        return new Color(rand.nextInt(255), rand.nextInt(255), rand.nextInt(255));
    }

    /**
     * Generate int in a range
     *
     * @param min int
     * @param max int
     * @return generated int
     */
    public int generateNumber(int min, int max) {
        // Result in [min, max); max must exceed min or nextInt throws. For example, (3, 7) gives 3
        // to 6.
        return rand.nextInt(max - min) + min;
    }

    /**
     * Generate double in a range
     *
     * @return generated double
     */
    public double generateDouble(double borderA, double borderB) {
        return (rand.nextDouble() * (borderB - borderA)) + borderA;
    }

    /**
     * Generate double in a range
     *
     * @return generated double
     */
    public double generateFormattedDouble(double borderA, double borderB, DecimalFormat format) {

        // Read back by the format that wrote it, so its grouping separator (",###" gives 1,234)
        // parses too.
        if (format == null) {
            return DECIMAL_FORMAT.parse(DECIMAL_FORMAT.format((generateDouble(borderA, borderB))), new ParsePosition(0)).doubleValue();
        }

        return format.parse(format.format((generateDouble(borderA, borderB))), new ParsePosition(0)).doubleValue();
    }
}
