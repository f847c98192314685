/*
 * Groups position values as four nested enums, each constant carrying the lowercase text that
 * Jackson writes in place of the constant name.
 */
package pl.pelvario.lib.spiidcharts.models.enums;

import com.fasterxml.jackson.annotation.JsonValue;

public class Position {

    /**
     * Side positions: BOTTOM serializes as "bottom" and TOP as "top".
     */
    public enum simplePosition {

        BOTTOM("bottom"),
        TOP("top"),
        LEFT("left"),
        RIGHT("right");

        private final String text;

        private simplePosition(String text) {
            this.text = text;

        }

        @JsonValue
        @Override
        public String toString() {
            return this.text;
        }

    }

    public enum cornerPosition {

        /**
         * Values like "bottom-right" contain a hyphen and cannot be Java identifiers, so each
         * constant stores its text explicitly.
         */
        BOTTOM_RIGHT("bottom-right"),
        BOTTOM_LEFT("bottom-left"),
        TOP_RIGHT("top-right"),
        TOP_LEFT("top-left");

        private final String text;

        private cornerPosition(String text) {
            this.text = text;

        }

        @JsonValue
        @Override
        public String toString() {
            return this.text;
        }

    }

    public enum horizontalPosition {

        /**
         * CENTER appears only in the horizontal set; verticalPosition has no middle value.
         */
        LEFT("left"),
        RIGHT("right"),
        CENTER("center");

        private String text;

        private horizontalPosition(String text) {
            this.text = text;
        }

        @JsonValue
        @Override
        public String toString() {
            return this.text;
        }

    }

    public enum verticalPosition {

        TOP("top"),
        BOTTOM("bottom");

        private String text;

        private verticalPosition(String text) {
            this.text = text;
        }

        @JsonValue
        @Override
        public String toString() {
            return this.text;
        }
    }
}
