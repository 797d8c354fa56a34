package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;
import com.zomato.ui.lib.data.action.HeaderData;
import com.zomato.ui.lib.snippets.SnippetResponseData;

import java.util.List;

/**
 * One page of the gift card order history: its header, the order snippets, and the postback
 * params and has-more flag for the next page.
 */
public class GiftCardOrderHistoryApiData extends BaseTrackingData {
    @SerializedName("header")
    @Expose
    private HeaderData header;
    @SerializedName("results")
    @Expose
    private List<SnippetResponseData> items;
    @SerializedName("postback_params")
    @Expose
    private String postbackParams;
    @SerializedName("has_more")
    @Expose
    private Boolean hasMore;

    public HeaderData getHeader() { return header; }
    public List<SnippetResponseData> getItems() { return items; }
    public String getPostbackParams() { return postbackParams; }
    public Boolean getHasMore() { return hasMore; }
}
