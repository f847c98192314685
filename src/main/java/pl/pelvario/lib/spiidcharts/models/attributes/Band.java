/*
 * Holds one coloured value range of an axis (start, end, colour and optional balloon text, link
 * and radii) as a Jackson-serializable object that skips null properties. A band can be made
 * directly with the public three-argument constructor or through BandBuilder. The builder starts
 * either empty or from those three values, and it sets the rest through private setters. build
 * returns the builder's own instance.
 */
package pl.pelvario.lib.spiidcharts.models.attributes;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.net.URL;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Band {

    private Color color;
    private Double startValue;
    private Double endValue;
    private String balloonText;
    /**
     * Jackson writes a java.net.URL as its string form.
     */
    private URL url;
    private Integer innerRadius;
    private Integer radius;

    private Band() {}

    /**
     * Sets only the three core values; balloon text, link and radii stay null and are omitted from
     * the JSON.
     */
    public Band(Double startValue, Double endValue, Color color) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.color = color;
    }

    public static class BandBuilder {
        private Band band;

        public BandBuilder() {
            band = new Band();
        }

        public Band build() {
            // Returns the instance the builder keeps, so later setter calls change the band that
            // was already returned.
            return band;
        }

        public BandBuilder(Double startValue, Double endValue, Color color) {
            // Starts from the public three-argument constructor, so those values can still be
            // overridden by the setters below.
            band = new Band(startValue, endValue, color);
        }

        public BandBuilder setInnerRadius(Integer innerRadius) {
            band.setInnerRadius(innerRadius);
            return this;
        }

        public BandBuilder setRadius(Integer radius) {
            band.setRadius(radius);
            return this;
        }

        public BandBuilder setBallonText(String balloonText) {
            // Writes balloonText despite the builder method's spelling.
            band.setBalloonText(balloonText);
            return this;
        }

        public BandBuilder setUrl(URL url) {
            band.setUrl(url);
            return this;
        }

        public BandBuilder setStartValue(Double startValue) {
            band.setStartValue(startValue);
            return this;
        }

        public BandBuilder setEndValue(Double endValue) {
            band.setEndValue(endValue);
            return this;
        }

        public BandBuilder setColor(Color color) {
            band.setColor(color);
            return this;
        }

    }

    public Color getColor() {
        return color;
    }

    private void setColor(Color color) {
        this.color = color;
    }

    public Double getStartValue() {
        return startValue;
    }

    private void setStartValue(Double startValue) {
        this.startValue = startValue;
    }

    public Double getEndValue() {
        return endValue;
    }

    private void setEndValue(Double endValue) {
        this.endValue = endValue;
    }

    public String getBalloonText() {
        return balloonText;
    }

    private void setBalloonText(String balloonText) {
        this.balloonText = balloonText;
    }

    public URL getUrl() {
        return url;
    }

    private void setUrl(URL url) {
        this.url = url;
    }

    public Integer getInnerRadius() {
        return innerRadius;
    }

    private void setInnerRadius(Integer innerRadius) {
        this.innerRadius = innerRadius;
    }

    public Integer getRadius() {
        return radius;
    }

    private void setRadius(Integer radius) {
        this.radius = radius;
    }

}
