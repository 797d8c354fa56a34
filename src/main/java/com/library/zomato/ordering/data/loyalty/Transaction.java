/*
 * Holds one loyalty ledger row as Gson reads it: a title and a subtitle, each a TextAndColorObject
 * that is null when its key is missing. ZLoyaltyLedger keeps a list of these.
 */
package com.library.zomato.ordering.data.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.TextAndColorObject;

import java.io.Serializable;

/** One ledger row. */
public class Transaction implements Serializable {

    @SerializedName("title")
    @Expose
    private TextAndColorObject title;
    @SerializedName("subtitle")
    @Expose
    private TextAndColorObject subtitle;

    public TextAndColorObject getTitle() { return title; }
    public TextAndColorObject getSubtitle() { return subtitle; }
}
