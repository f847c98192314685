/*
 * JSP tag handler that has JSF create the serial chart component by type and renderer, then copies
 * tag attributes onto it in setProperties. The model value expression is bound under "model", the
 * key the component evaluates through its state helper. An action listener is attached as a
 * MethodExpressionActionListener.
 */
package pl.pelvario.lib.spiidcharts.components;

import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.component.UICommand;
import javax.faces.component.UIComponent;
import javax.faces.event.MethodExpressionActionListener;
import javax.faces.webapp.UIComponentELTag;

public class SerialAmChartTagLib extends UIComponentELTag {

    /**
     * Matches SerialAmChart's COMPONENT_TYPE, and getComponentType hands this string to JSF to
     * create the component.
     */
    public static final String COMPONENT_TYPE = "pl.pelvario.lib.spiidcharts.components.SerialAmChart";
    private static final String DEFAULT_RENDERER = "pl.pelvario.lib.spiidcharts.components.renderers.SerialAmChartRenderer";
    private MethodExpression actionListener;
    private ValueExpression model;

    @Override
    public String getComponentType() {
        return COMPONENT_TYPE;
    }

    @Override
    public String getRendererType() {
        return DEFAULT_RENDERER;
    }

    public void setActionListener(MethodExpression actionListener) {
        this.actionListener = actionListener;
    }

    public void setModel(ValueExpression model) {
        this.model = model;
    }

    @Override
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        if (model != null) {
            // Binding only when set leaves any existing "model" expression on the component
            // untouched if the tag omits the attribute.
            component.setValueExpression("model", model);
        }
        // Only an action listener needs a UICommand; any other component then ends with
        // IllegalStateException.
        if (actionListener != null) {
            UICommand command = null;
            try {
                command = (UICommand) component;
            } catch (ClassCastException cce) {
                throw new IllegalStateException("Component " + component.toString()
                        + " not expected type.  Expected: javax.faces.component.UICommand."
                        + "  Perhaps you're missing a tag?");
            }
            command.addActionListener(new MethodExpressionActionListener(actionListener));
        }
    }
}
