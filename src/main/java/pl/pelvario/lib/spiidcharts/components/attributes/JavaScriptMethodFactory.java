package pl.pelvario.lib.spiidcharts.components.attributes;

/**
 * Names of the functions in spiidcharts/js/pelvarioAmchartsScripts.js and the calls to them that
 * go into the chart scripts and the Ajax answers.
 */
public class JavaScriptMethodFactory {

    public static final String INIT_INIT_FUNCTION = "pelvarioInitInit";

    public static final String INIT_UPDATE_FUNCTION = "pelvarioInitUpdate";

    public static final String INIT_ZOOM_FUNCTION = "pelvarioInitZoom";

    public static final String UPDATE_FUNCTION = "pelvarioUpdate";

    public static final String REMOVE_UPDATE_FUNCTION = "pelvarioRemoveUpdate";

    /**
     * Arguments are written as given, so a string argument must come quoted; a null one is
     * written as null. For example, ("f", "a", null) gives f(a, null);
     */
    public static String makeFunction(String name, String... args) {
        return name + "(" + String.join(", ", args) + ");";
    }
}
