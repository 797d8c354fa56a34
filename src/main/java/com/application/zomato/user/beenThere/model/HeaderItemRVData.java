/*
 * A list header item that reuses a payment page header's title, subtitle and image fields and
 * always reports TYPE_HEADER_ITEM as its view type.
 */
package com.application.zomato.user.beenThere.model;

import android.os.Parcel;

import com.library.zomato.ordering.deprecated.pageHeader.PaymentPageHeaderItem;

public class HeaderItemRVData extends PaymentPageHeaderItem implements CustomUserBeenThereData {

    public HeaderItemRVData(String pageTitle) {
        super(pageTitle);
    }

    /**
     * Reads three strings in the order title, subtitle, image, so the parcel must have been
     * written in that same order or the fields swap.
     */
    public HeaderItemRVData(Parcel in) {
        this.pageTitle = in.readString();
        this.pageSubtitle = in.readString();
        this.imageUrl = in.readString();
    }

    @Override
    public int getType() {
        return CustomUserBeenThereData.TYPE_HEADER_ITEM;
    }
}
