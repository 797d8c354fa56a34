/*
 * Holds one page of the user's orders as Gson reads it. Ongoing and unrated orders each arrive as
 * a list of ZTab.Container, which callers unwrap one by one. Response takes the page from the
 * "tabs" key.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.polling.SubscriberChannel;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of the user's orders: ongoing ones and ones still to be rated, plus the live-update channel. */
public class ZTabsCollection implements Serializable {

    /**
     * Neither list has an initializer, so an absent key leaves it null rather than empty.
     */
    @SerializedName("ordering_tabs")
    @Expose
    private ArrayList<ZTab.Container> orderingTabContainers;
    @SerializedName("unrated_tabs")
    @Expose
    private ArrayList<ZTab.Container> unratedTabContainers;
    /**
     * Comes from has_more and stays false when the key is absent.
     */
    @SerializedName("has_more")
    @Expose
    private boolean hasMore;
    @SerializedName("subscriber_channel")
    @Expose
    private SubscriberChannel subscriberChannel;

    public ArrayList<ZTab.Container> getOrderingTabContainers() { return orderingTabContainers; }
    public ArrayList<ZTab.Container> getUnratedTabContainers() { return unratedTabContainers; }
    public boolean isHasMore() { return hasMore; }
    public SubscriberChannel getSubscriberChannel() { return subscriberChannel; }

    public static class Response implements Serializable {
        @SerializedName("tabs")
        @Expose
        private ZTabsCollection tabsCollection;

        public ZTabsCollection getTabsCollection() { return tabsCollection; }
    }
}
