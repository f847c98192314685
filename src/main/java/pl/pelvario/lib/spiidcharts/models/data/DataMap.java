/*
 * A string-keyed HashMap whose put accepts only String, Color or Number values and throws
 * IllegalArgumentException for anything else.
 */
package pl.pelvario.lib.spiidcharts.models.data;

import java.util.HashMap;

import pl.pelvario.lib.spiidcharts.models.attributes.Color;

public class DataMap extends HashMap<String, Object> {

    public DataMap() {
    }

    @Override
    public Object put(String key, Object value) {

        // Any Number subclass passes, Float or BigDecimal included; a null value also throws,
        // since instanceof is false for null.
        if (value instanceof String)
            return super.put(key, value);
        else if (value instanceof Color)
            return super.put(key, value);
        else if (value instanceof Number)
            return super.put(key, value);
        else
            throw new IllegalArgumentException("You can only use String, Color, Integer, Long and Double");
    }

}
