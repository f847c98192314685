/*
 * Describes one axis (value range, colors, ticks, bottom text, angles and bands) as a
 * Jackson-serializable object that leaves out null properties. AxeBuilder creates the instance
 * with the private constructor and writes each option through a matching private setter. build
 * returns that same instance, so apart from the public fields all configuration goes through the
 * builder. Unlike Arrow, radius is passed through as a raw integer with no percentage conversion,
 * and the band collection is stored by reference.
 */
package pl.pelvario.lib.spiidcharts.models.attributes;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Collection;

/**
 * Contains a value or range axis definitions.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Axe {


    private String id;
    private String unit;
    private Color axisColor;
    private Integer axisThickness;
    private Double startValue;
    private Double endValue;
    private Boolean gridInside;
    private Boolean inside;
    private Integer radius;
    private Double valueInterval;
    private Color tickColor;
    private String bottomText;
    /**
     * Public field with a public getter, so it can also be assigned directly on a built axis.
     */
    public Integer bottomTextYOffset;
    /**
     * Filled by setBottomTextColor and read by getBottomTextColor; the field name differs from
     * those accessors.
     */
    private Color buttomTextColor;
    private Integer fontSize;
    private Collection<Band> bands;
    /**
     * Public fields, so startAngle and endAngle can be changed on a built axis without the
     * builder.
     */
    public Number startAngle;
    public Number endAngle;

    private Axe() { }

    /**
     * Private, unlike getEndAngle; outside code reads the value through the public startAngle
     * field instead.
     */
    private Number getStartAngle() {
        return startAngle;
    }

    public Number getEndAngle() {
        return endAngle;
    }

    private void setStartAngle(Number startAngle) {
        this.startAngle = startAngle;
    }

    private void setEndAngle(Number endAngle) {
        this.endAngle = endAngle;
    }

    public Integer getBottomTextYOffset() {
        return bottomTextYOffset;
    }

    private void setBottomTextYOffset(Integer bottomTextYOffset) {
        this.bottomTextYOffset = bottomTextYOffset;
    }

    public static class AxeBuilder{
        private Axe axe;

        public AxeBuilder() {
            this.axe = new Axe();
        }

        public Axe build() {
            // Returns the builder's own instance, so setter calls after build alter the axis
            // already returned.
            return axe;
        }

        public AxeBuilder setId(String id) {
            // Stored as a free-form string; nothing here checks that ids are unique among axes.
            this.axe.setId(id);
            return this;
        }

        public AxeBuilder setUnit(String unit) {
            this.axe.setUnit(unit);
            return this;
        }

        public AxeBuilder setAxisColor(Color axisColor) {
            this.axe.setAxisColor(axisColor);
            return this;
        }

        public AxeBuilder setAxisThickness(Integer axisThickness) {
            this.axe.setAxisThickness(axisThickness);
            return this;
        }

        public AxeBuilder setStartAngle(Number startAngle) {
            this.axe.setStartAngle(startAngle);
            return this;
        }

        public AxeBuilder setEndAngle(Number endAngle) {
            this.axe.setEndAngle(endAngle);
            return this;
        }

        /**
         * Set start value of axe
         * @param startValue value to be set
         */
        public AxeBuilder setStartValue(Double startValue) {
            // Stored as given, independently of endValue; any ordering between the two is left to
            // the caller.
            this.axe.setStartValue(startValue);
            return this;
        }

        /**
         * Set end value of axe
         * @param endValue value to be set
         */
        public AxeBuilder setEndValue(Double endValue) {
            this.axe.setEndValue(endValue);
            return this;
        }

        public AxeBuilder setGridInside(Boolean gridInside) {
            this.axe.setGridInside(gridInside);
            return this;
        }

        public AxeBuilder setInside(Boolean inside) {
            this.axe.setInside(inside);
            return this;
        }

        /**
         * Set the radius of arc
         */
        public AxeBuilder setRadius(Integer radius){
            // Kept as a raw Integer, not turned into a percentage string as Arrow does.
            this.axe.setRadius(radius);
            return this;
        }

        /**
         * Set interval value on the axe
         * @param valueInterval value to be set
         */
        public AxeBuilder setValueInterval(Double valueInterval) {
            this.axe.setValueInterval(valueInterval);
            return this;
        }

        /**
         * Set tick color
         */
        public AxeBuilder setTickColor(Color tickColor) {
            this.axe.setTickColor(tickColor);
            return this;
        }

        /**
         * Set bottom text for gauge charts
         */
        public AxeBuilder setBottomText(String bottomText) {
            this.axe.setBottomText(bottomText);
            return this;
        }

        /**
         * Set the color of bottom text for gauge charts
         */
        public AxeBuilder setBottomTextColor(Color bottomTextColor) {
            // Routes to setBottomTextColor, which writes the buttomTextColor field.
            this.axe.setBottomTextColor(bottomTextColor);
            return this;
        }

        /**
         * Set the font size of bottom text for gauge charts
         */
        public AxeBuilder setFontSize(Integer fontSize) {
            this.axe.setFontSize(fontSize);
            return this;
        }

        /**
         * Set bands
         */
        public AxeBuilder setBands(Collection<Band> bands) {
            // Keeps the caller's collection reference, so later changes to that collection show up
            // in this axis.
            this.axe.setBands(bands);
            return this;
        }

        public AxeBuilder setBottomTextYOffset(Integer bottomTextYOffset) {
            this.axe.setBottomTextYOffset(bottomTextYOffset);
            return this;
        }

    }

    private void setId(String id) {
        this.id = id;
    }

    private void setUnit(String unit) {
        this.unit = unit;
    }

    private void setAxisColor(Color axisColor) {
        this.axisColor = axisColor;
    }

    private void setAxisThickness(Integer axisThickness) {
        this.axisThickness = axisThickness;
    }

    private void setStartValue(Double startValue) {
        this.startValue = startValue;
    }

    private void setEndValue(Double endValue) {
        this.endValue = endValue;
    }

    private void setGridInside(Boolean gridInside) {
        this.gridInside = gridInside;
    }

    private void setInside(Boolean inside) {
        this.inside = inside;
    }

    private void setRadius(Integer radius) {
        this.radius = radius;
    }

    private void setValueInterval(Double valueInterval) {
        this.valueInterval = valueInterval;
    }

    private void setTickColor(Color tickColor){
        this.tickColor = tickColor;
    }

    private void setBottomText(String bottomText){
        this.bottomText = bottomText;
    }

    private void setBottomTextColor (Color buttomTextColor){
        this.buttomTextColor = buttomTextColor;
    }

    private void setFontSize (Integer fontSize){
        this.fontSize = fontSize;
    }

    /**
     * Assigns the reference only; a null collection leaves bands out of the JSON.
     */
    private void setBands(Collection<Band> bands) {this.bands = bands;}

    public String getId() {
        return id;
    }

    public String getUnit() {
        return unit;
    }

    public Color getAxisColor() {
        return axisColor;
    }

    public Integer getAxisThickness() {
        return axisThickness;
    }

    public Double getStartValue() {
        return startValue;
    }

    public Double getEndValue() {
        return endValue;
    }

    public Boolean getGridInside() {
        return gridInside;
    }

    public Boolean getInside() {
        return inside;
    }

    public Integer getRadius() {
        // Returns the stored integer as is; null means the property is left out of the JSON.
        return radius;
    }

    public Double getValueInterval() {
        return valueInterval;
    }

    public Color getTickColor(){
        return this.tickColor;
    }

    public String getBottomText() {
        return bottomText;
    }

    public Color getBottomTextColor() {
        return buttomTextColor;
    }

    public Integer getFontSize() {
        return fontSize;
    }

    public Collection<Band> getBands() {
        return bands;
    }
}
