/*
 * Gson model that maps the JSON "response" object to the tabs collection. Expose keeps the field
 * when Gson is set to read only exposed fields.
 */
package com.library.zomato.ordering.order.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.ZTabsCollection;

/**
 * Response wrapper that only holds the tabs collection.
 */
public final class OrderHistoryTabsResponse {
    @Expose
    @SerializedName("response")
    private ZTabsCollection tabsCollection;

    public final ZTabsCollection getTabsCollection() {
        return tabsCollection;
    }
}
