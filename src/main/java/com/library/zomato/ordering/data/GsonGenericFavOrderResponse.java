package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of favorite_order.json: the request status and message, and whether the order is now a
 * favourite (1) or not.
 */
public class GsonGenericFavOrderResponse implements Serializable {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("is_favourite")
    private int isFavourite;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getIsFavourite() {
        return isFavourite;
    }
}
