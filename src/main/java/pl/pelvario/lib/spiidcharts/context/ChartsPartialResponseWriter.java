package pl.pelvario.lib.spiidcharts.context;

import java.io.IOException;
import java.util.List;

import javax.faces.context.PartialResponseWriter;

/**
 * Writes the callback scripts queued on the charts context in one eval element at the end of the
 * partial response, so that jsf.js runs them.
 */
public class ChartsPartialResponseWriter extends PartialResponseWriter {

    private ChartsPartialViewContext context;

    public ChartsPartialResponseWriter(ChartsPartialViewContext context, PartialResponseWriter wrapped) {
        super(wrapped);
        this.context = context;
    }

    @Override
    public void endDocument() throws IOException {
        List<String> scripts = context.getCallbackScripts();
        if (scripts != null) {
            startEval();
            for (String script : scripts) {
                write(script);
            }
            endEval();
        }
        super.endDocument();
    }
}
