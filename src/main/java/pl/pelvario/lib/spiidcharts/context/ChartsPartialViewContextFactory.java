/*
 * Factory that hands back every partial view context made by the delegate factory wrapped in a
 * ChartsPartialViewContext.
 */
package pl.pelvario.lib.spiidcharts.context;

import javax.faces.context.FacesContext;
import javax.faces.context.PartialViewContext;
import javax.faces.context.PartialViewContextFactory;

public class ChartsPartialViewContextFactory extends PartialViewContextFactory{

    private PartialViewContextFactory wrapped;

    public ChartsPartialViewContextFactory(PartialViewContextFactory wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public PartialViewContext getPartialViewContext(FacesContext context) {
        // Each call builds a new wrapper, whose constructor replaces the instance registered in
        // the FacesContext attributes.
        return new ChartsPartialViewContext(wrapped.getPartialViewContext(context));
    }

    @Override
    public PartialViewContextFactory getWrapped() {
        return wrapped;
    }
}
