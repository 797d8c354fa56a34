/*
 * Pairs a source label with a numeric id from JSON, and Container wraps one Sources under the
 * "source" key. Both fields are public as well as having getters and setters.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Sources implements Serializable {

    @Expose
    @SerializedName("source_label")
    public String sourceLabel;

    /**
     * A primitive, so a response without "source_id" leaves it at 0.
     */
    @Expose
    @SerializedName("source_id")
    public int sourceId;

    public int getSourceId() {
        return sourceId;
    }

    public String getSourceLabel() {
        return sourceLabel;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceLabel(String sourceLabel) {
        this.sourceLabel = sourceLabel;
    }

    public static class Container implements Serializable {

        @Expose
        @SerializedName("source")
        private Sources sources;

        public Sources getSources() {
            return sources;
        }

        /**
         * The parameter is named source but sets the sources field.
         */
        public void setSources(Sources source) {
            this.sources = source;
        }
    }

}
