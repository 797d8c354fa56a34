/*
 * An analytics event: a name, a map of attributes, and three flags saying whether it goes to
 * Firebase, AppsFlyer or Firestore. Values are gathered on the Builder, which starts with an empty
 * name, an empty map and all flags false. build() copies them into the event's final fields.
 * toString renders a multi-line dump for logging.
 */
package com.zomato.commons.common;

import java.util.HashMap;

public final class AnalyticEvent {
    public final boolean appsflyer;
    public final HashMap<String, Object> eventData;
    public final String eventName;
    public final boolean firebase;
    public final boolean firestore;

    public AnalyticEvent(Builder builder) {
        this.eventName = builder.eventName;
        // The map object itself is shared with the builder, not copied, so events built more than
        // once from one builder share one map.
        this.eventData = builder.eventData;
        this.firebase = builder.firebase;
        this.appsflyer = builder.appsflyer;
        this.firestore = builder.firestore;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("\n ================= ZAnalyticEvent ========================\n eventName ");
        sb.append(this.eventName);
        sb.append("\n firebase = ");
        sb.append(this.firebase);
        sb.append("\n appsflyer = ");
        sb.append(this.appsflyer);
        sb.append("\n eventData = \n");
        HashMap<String, Object> hashMap = this.eventData;
        // eventData is null only if the builder's public field was set to null directly; it then
        // prints as empty.
        sb.append(hashMap != null ? hashMap.toString() : "");
        sb.append("\n firestore = ");
        sb.append(this.firestore);
        sb.append("\n         =========        ");
        return sb.toString();
    }

    public static final class Builder {
        public boolean appsflyer;
        public HashMap<String, Object> eventData;
        public String eventName;
        public boolean firebase;
        public boolean firestore;

        public Builder() {
            this.eventName = "";
            this.eventData = new HashMap<>();
            this.firebase = false;
            this.appsflyer = false;
            this.firestore = false;
        }

        public final Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        /** Copies the map; null leaves the data empty. */
        public final Builder setEventData(java.util.Map<String, ?> eventData) {
            this.eventData = eventData != null ? new HashMap<String, Object>(eventData) : new HashMap<String, Object>();
            return this;
        }

        public final Builder setFirebase(boolean firebase) {
            this.firebase = firebase;
            return this;
        }

        public final Builder setAppsflyer(boolean appsflyer) {
            this.appsflyer = appsflyer;
            return this;
        }

        public final Builder setFirestore(boolean firestore) {
            this.firestore = firestore;
            return this;
        }

        /**
         * Can be called again after further setters; each call makes a new event from the
         * builder's current state.
         */
        public final AnalyticEvent build() {
            return new AnalyticEvent(this);
        }
    }
}
