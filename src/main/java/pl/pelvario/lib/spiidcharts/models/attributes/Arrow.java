/*
 * Holds the settings of one clock arrow as a Jackson-serializable object with null properties left
 * out. ArrowBuilder fills a single private instance through the private setters, and build returns
 * that instance. Outside the builder, updateValue and the public startWidth field are the only
 * ways to change a built arrow. The two radius getters turn stored integers into percentage
 * strings for the JSON.
 */
package pl.pelvario.lib.spiidcharts.models.attributes;

import com.fasterxml.jackson.annotation.JsonInclude;

import pl.pelvario.lib.spiidcharts.utils.Validators;

/**
 * Contains arrow render description for clock.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Arrow {

    private String axis;
    private Color color;
    private Integer innerRadius;
    private Integer nailRadius;
    private Double nailAlpha;
    private Color nailColor;
    private Integer radius;
    private Double value;
    public Integer startWidth;
    private String title;

    private Arrow() { }

    public Integer getStartWidth() {
        return startWidth;
    }

    private void setStartWidth(Integer startWidth) {
        this.startWidth = startWidth;
    }

    public static class ArrowBuilder{
        private Arrow arrow;

        public ArrowBuilder() {
            this.arrow = new Arrow();
        }

        public Arrow build() {
            // Returns the same instance the builder keeps, so later builder calls still alter an
            // arrow that was already built.
            return arrow;
        }

        /**
         * Set ID of axis, where a arrow will be linked to.
         */
        public ArrowBuilder setAxis(String axis) {
            // Stores the axis id as given; nothing here checks that an axis with that id exists.
            this.arrow.setAxis(axis);
            return this;
        }

        /**Set color of an arrow.*/
        public ArrowBuilder setColor(Color color) {
            this.arrow.setColor(color);
            return this;
        }

        public ArrowBuilder setStartWidth(Integer startWidth) {
            this.arrow.setStartWidth(startWidth);
            return this;
        }

        public ArrowBuilder setInnerRadius(Integer innerRadius) {
            this.arrow.setInnerRadius(innerRadius);
            return this;
        }

        /**Set nail radius.*/
        public ArrowBuilder setNailRadius(Integer nailRadius) {
            this.arrow.setNailRadius(nailRadius);
            return this;
        }

        /**Set nail alpha.*/
        public ArrowBuilder setNailAlpha(Double nailAlpha) {
            this.arrow.setNailAlpha(nailAlpha);
            return this;
        }

        public ArrowBuilder setNailColor(Color nailColor) {
            this.arrow.setNailColor(nailColor);
            return this;
        }

        /**
         * Set radius of the arrow measured in percentage value.
         */
        public ArrowBuilder setRadius(Integer radius) {
            // Stored as a plain integer; the percent sign is added only when read through
            // getRadius.
            this.arrow.setRadius(radius);
            return this;
        }

        /**
         * Set value of an arrow.
         * @param value value to be set
         */
        public ArrowBuilder setValue(double value) {
            // The parameter is a primitive, so a null value cannot be set through the builder; the
            // autoboxed Double is stored.
            this.arrow.setValue(value);
            return this;
        }

        public ArrowBuilder setTitle(String title) {
            this.arrow.setTitle(title);
            return this;
        }
    }

    public String getAxis() {
        return axis;
    }

    public Color getColor() {
        return color;
    }

    /**
     * Appends a percent sign for the JSON, e.g. 80 becomes "80%"; null stays null, so the property
     * is omitted.
     */
    public String getInnerRadius() {
        if (innerRadius != null)
            return innerRadius + "%";
        else
            return null;
    }

    public Integer getNailRadius() {
        return nailRadius;
    }

    public Double getNailAlpha() {
        return nailAlpha;
    }

    /**
     * Same conversion as getInnerRadius: a radius of 100 is written as "100%".
     */
    public String getRadius() {
        if (radius != null)
            return radius + "%";
        else
            return null;
    }

    public Double getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    private void setAxis(String axis) {
        this.axis = axis;
    }

    private void setColor(Color color) {
        this.color = color;
    }

    private void setInnerRadius(Integer innerRadius) {
        this.innerRadius = innerRadius;
    }

    private void setNailRadius(Integer nailRadius) {
        this.nailRadius = nailRadius;
    }

    private void setNailAlpha(Double nailAlpha) {
        // The alpha passes through Validators.validateAlpha first, so the stored value is whatever
        // that call returns rather than the raw argument.
        this.nailAlpha = Validators.validateAlpha(nailAlpha);
    }

    private void setRadius(Integer radius) {
        this.radius = radius;
    }

    private void setValue(Double value) {
        this.value = value;
    }

    /**
     * Public counterpart of the private setValue; it changes the value on a built arrow without
     * going through a builder.
     */
    public void updateValue(Double value){
        this.value = value;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private void setNailColor(Color nailColor){
        this.nailColor = nailColor;
    }

    public Color getNailColor(){
        return this.nailColor;
    }

}
