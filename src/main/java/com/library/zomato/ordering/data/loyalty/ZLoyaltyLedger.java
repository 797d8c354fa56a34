/*
 * Holds a loyalty ledger as Gson reads it: a header title and subtitle plus the transaction rows.
 * ZTab carries one under loyalty_ledger.
 */
package com.library.zomato.ordering.data.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.TextAndColorObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The loyalty points ledger of an order: a header and one row per transaction. */
public class ZLoyaltyLedger implements Serializable {

    @SerializedName("header_title")
    @Expose
    private TextAndColorObject headerTitle;
    @SerializedName("header_subtitle")
    @Expose
    private TextAndColorObject headerSubtitle;
    /**
     * The JSON key is plural while the field and getter are singular. The list starts empty, so an
     * absent key gives an empty list, not null.
     */
    @SerializedName("transactions")
    @Expose
    private ArrayList<Transaction> transaction = new ArrayList<>();

    public TextAndColorObject getHeaderTitle() { return headerTitle; }
    public TextAndColorObject getHeaderSubtitle() { return headerSubtitle; }
    public ArrayList<Transaction> getTransaction() { return transaction; }
}
