/*
 * Wraps Period, whose constants serialize through @JsonValue to short unit codes: SECONDS to "ss",
 * MINUTES to "mm", HOURS to "hh".
 */
package pl.pelvario.lib.spiidcharts.models.enums;

import com.fasterxml.jackson.annotation.JsonValue;

public class Time {

    public enum Period {

        SECONDS("ss"),
        MINUTES("mm"),
        HOURS("hh");

        private final String text;

        private Period(String text) {
            this.text = text;
        }

        @JsonValue
        @Override
        public String toString() {
            return this.text;
        }
    }
}
