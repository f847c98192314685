/*
 * Static checks that return their argument when it is valid and throw IllegalArgumentException
 * otherwise, plus a comparison for two numbers of the same boxed type.
 */
package pl.pelvario.lib.spiidcharts.utils;

/**
 * Used to validate
 */
public class Validators {

    public static Double validateAlpha(Double alpha) {

        // Both bounds are inclusive: 0 and 1 pass, while 1.01 or -0.1 throws; a null alpha throws
        // NullPointerException on unboxing.
        if (alpha > 1 || alpha < 0) {
            throw new IllegalArgumentException(ValidationMessages.ALPHA_ILLEGAL_ARG);
        } else {
            return alpha;
        }
    }

    public static Integer validateSize(Integer size) {

        // Only positive sizes pass: 1 is returned, while 0 or -3 throws.
        if (size > 0)
            return size;
        else
            throw new IllegalArgumentException("Cannot set size less than or equal 0");
    }

    public static Integer compareNumber(Number number1, Number number2) {


        // Both arguments must have the same boxed class, so Integer 3 and Long 3 throw although
        // equal, as does a null. The result follows compare: compareNumber(2, 5) is negative.
        // Double and Float use their compare methods, so NaN equals NaN and -0.0 sorts before 0.0.
        if (number1 instanceof Integer && number2 instanceof Integer)
            return Integer.compare((int) number1, (int) number2);
        else if (number1 instanceof Double && number2 instanceof Double)
            return Double.compare((double) number1, (double) number2);
        else if (number1 instanceof Long && number2 instanceof Long)
            return Long.compare((long) number1, (long) number2);
        else if (number1 instanceof Float && number2 instanceof Float)
            return Float.compare((float) number1, (float) number2);
        else
            throw new IllegalArgumentException("Category values cannot be diffrent types");
    }

}
