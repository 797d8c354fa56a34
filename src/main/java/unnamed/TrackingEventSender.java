package unnamed;

import com.library.zomato.jumbo2.tables.CustomEventMetric;

public final class TrackingEventSender {

    private TrackingEventSender() {
    }

    /** Sets one more slot on the event, then sends it. */
    public static void setVarAndSend(CustomEventMetric.TrackingEvent event, int slot, String value) {
        event.setVar(slot, value);
        event.send();
    }
}
