/*
 * Deal model with an id, title and description bound by Gson, plus a Container that nests one Deal
 * under a "deal" key. Only the id has a getter, so title and description can be set or bound but
 * are not read back through this class.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Deal implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    public final String getId() {
        return id;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Lets a JSON object of the form {"deal": {...}} bind to a single Deal.
     */
    public static class Container implements Serializable {
        @SerializedName("deal")
        @Expose
        private Deal deal;

        public Deal getDeal() {
            return deal;
        }

        public void setDeal(Deal deal) {
            this.deal = deal;
        }
    }
}
