/*
 * Ajax behavior event that is always queued for the invoke-application phase.
 */
package pl.pelvario.lib.spiidcharts.events;

import javax.faces.component.UIComponent;
import javax.faces.component.behavior.Behavior;
import javax.faces.event.AjaxBehaviorEvent;
import javax.faces.event.FacesListener;
import javax.faces.event.PhaseId;

public class UpdateEvent extends AjaxBehaviorEvent {

    public UpdateEvent(UIComponent component, Behavior behavior) {
        super(component, behavior);
    }

    @Override
    public PhaseId getPhaseId() {
        return PhaseId.INVOKE_APPLICATION;
    }

    @Override
    public boolean isAppropriateListener(FacesListener listener) {
        // With false, the standard component broadcast passes this event to none of the registered
        // listeners.
        return false;
    }
}
