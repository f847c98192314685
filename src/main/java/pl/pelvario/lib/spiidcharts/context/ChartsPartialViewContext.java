/*
 * Wraps the JSF partial view context so chart code can queue callback scripts and get a
 * chart-aware partial response writer during an Ajax request. Each new instance stores itself in
 * the current FacesContext attributes under this class's name. The static getCurrentInstance
 * methods read it back from there, so the instance constructed last in a request is the one found.
 * The writer is created at most once per instance and is handed this context.
 */
package pl.pelvario.lib.spiidcharts.context;

import java.util.ArrayList;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.faces.context.PartialViewContext;
import javax.faces.context.PartialViewContextWrapper;

public class ChartsPartialViewContext extends PartialViewContextWrapper{

    private PartialViewContext wrapped;
    /**
     * Null until the first addCallbackScript call, so callers of getCallbackScripts must handle
     * null when nothing was queued.
     */
    public List<String> callbackScripts;

    private ChartsPartialResponseWriter writer;

    public ChartsPartialViewContext(PartialViewContext wrapped) {
        this.wrapped = wrapped;
        setCurrentInstance(this);
    }

    @Override
    public PartialViewContext getWrapped() {
        return wrapped;
    }

    @Override
    public void setPartialRequest(boolean isPartialRequest) {
        wrapped.setPartialRequest(isPartialRequest);
    }

    /**
     * Needs a current FacesContext; with none, reading its attributes fails with a
     * NullPointerException. A later instance overwrites the entry under the same key.
     */
    private static void setCurrentInstance(ChartsPartialViewContext instance) {
        FacesContext facesContext = FacesContext.getCurrentInstance();
        facesContext.getAttributes().put(ChartsPartialViewContext.class.getName(), instance);
    }

    public void addCallbackScript(String script) {
        if (callbackScripts==null) {
            callbackScripts = new ArrayList<String>();
        }
        // Scripts keep their insertion order, and duplicates are kept as separate entries.
        getCallbackScripts().add(script);
    }

    @Override
    public ChartsPartialResponseWriter getPartialResponseWriter() {
        if (this.writer==null) {
            // Built lazily and cached, so every later call returns the same writer, wrapping the
            // delegate writer obtained on the first call.
            this.writer = new ChartsPartialResponseWriter(this, super.getPartialResponseWriter());
        }
        return this.writer;
    }

    // ~ Getters - Setters ---------------------------------------------------------------------------------------------


    public List<String> getCallbackScripts() {
        return callbackScripts;
    }

    // ~ Static -------------------------------------------------------------------------------------------------------
    public static ChartsPartialViewContext getCurrentInstance(){
        return getCurrentInstance(FacesContext.getCurrentInstance());
    }

    public static ChartsPartialViewContext getCurrentInstance(FacesContext facesContext){
        // Returns null when no instance was registered in the given FacesContext.
        return (ChartsPartialViewContext) facesContext.getAttributes().get(ChartsPartialViewContext.class.getName());
    }

}
