/*
 * A name and value pair that the renderers queue in order to write one attribute, such as src, on
 * a script element.
 */
package pl.pelvario.lib.spiidcharts.components.attributes;

public class HTMLAttribute{
    
    public String attribute;
    
    public String content;

    public HTMLAttribute(String attribute, String content) {
        this.attribute = attribute;
        this.content = content;
    }

    public String getAttribute() {
        return attribute;
    }


    public String getContent() {
        return content;
    }
    
    
    
}
