/*
 * Groups the enums for the amCharts theme and chart type. Each constant returns its lowercase text
 * from toString, and Jackson writes that text as the JSON value, so a model field of either type
 * comes out as a plain string, such as dark.
 */
package pl.pelvario.lib.spiidcharts.models.attributes;

import com.fasterxml.jackson.annotation.JsonValue;

public class AmChart {

    /**
     * One constant for each theme file in amcharts/themes/; the text is the file name.
     */
    public enum Theme {

        LIGHT("light"),
        DARK("dark"),
        BLACK("black"),
        CHALK("chalk"),
        PATTERNS("patterns");

        private final String text;

        private Theme(String text) {
            this.text = text;
        }

        @JsonValue
        @Override
        public String toString() {
            return this.text;
        }
    }

    /**
     * Chart types. The text is written under the model's type key, so PIE gives "type":"pie".
     */
    public enum Type {

        SERIAL("serial"),
        PIE("pie"),
        GAUGE("gauge"),
        GANTT("gantt");

        private final String text;

        private Type(String text) {
            this.text = text;
        }

        @JsonValue
        @Override
        public String toString() {
            return this.text;
        }
    }
}
