/*
 * Read-only id and name of a slot session taken from JSON; the class has no setters, so values
 * come only from deserialization. Container wraps one session under the "slot_session" key.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SlotSession implements Serializable {

    @Expose
    @SerializedName("slot_session_id")
    private String slotSessionId;

    @Expose
    @SerializedName("slot_session_name")
    private String slotSessionName;

    public final String getSlotSessionId() {
        return slotSessionId;
    }

    public final String getSlotSessionName() {
        return slotSessionName;
    }


    /**
     * Its field is public and also has a getter and setter, so code can reach it either way.
     */
    public static class Container implements Serializable {

        @SerializedName("slot_session")
        @Expose
        public SlotSession slotSession;

        public SlotSession getSlotSession() {
            return slotSession;
        }

        public void setSlotSession(SlotSession slotSession) {
            this.slotSession = slotSession;
        }
    }
}
