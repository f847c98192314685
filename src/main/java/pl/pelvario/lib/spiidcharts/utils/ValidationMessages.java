/*
 * Exception message text kept as constants; Validators throws ALPHA_ILLEGAL_ARG for an alpha
 * outside 0..1.
 */
package pl.pelvario.lib.spiidcharts.utils;

public class ValidationMessages {

    public static final String ALPHA_ILLEGAL_ARG = "Alpha can't be number bigger than 1 or less than 0 ";

    public static final String MIN_BIGGER_THAN_MAX = "Maximum cannot be equla or less than minimum";

}
