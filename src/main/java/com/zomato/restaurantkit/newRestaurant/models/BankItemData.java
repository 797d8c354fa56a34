/*
 * Abstract list item for one bank offer on a restaurant page. It holds the offer, a restaurant id,
 * an optional icon and a first-item flag. Its tracking id combines the view type with the offer's
 * bank type, and shouldTrack asks the tracking index whether that id is already tracked. Two items
 * count as equal when their offers are equal.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.application.zomato.newRestaurant.repository.RestaurantPageRepository;
import com.zomato.restaurantkit.newRestaurant.data.BankOffers;
import com.zomato.restaurantkit.newRestaurant.listeners.TrackingIndex;
import com.zomato.ui.atomiclib.utils.rv.data.TrackableData;

public abstract class BankItemData implements CustomRestaurantData, TrackableData {

    private BankOffers bankOffer;
    private String icon;
    private boolean isFirstItem;
    public TrackingIndex trackingIndex;
    public int resId;

    public BankItemData(int resId, BankOffers bankOffer, TrackingIndex trackingIndex) {
        this.bankOffer = bankOffer;
        this.trackingIndex = trackingIndex;
        this.resId = resId;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof BankItemData) {
            BankItemData offerData = (BankItemData) object;
            // With a null offer this branch is skipped. The result then comes from Object's
            // identity check, since this class extends nothing.
            if (bankOffer != null && bankOffer.equals(offerData.bankOffer)) {
                return true;
            }
        }

        return super.equals(object);
    }

    public BankOffers getBankOffer() {
        return bankOffer;
    }

    public String getTrackingId() {
        // The leading "" forces string concatenation rather than numeric addition. Example: view
        // type 132 and bank type B give "132" followed by B, and a null offer gives "132null".
        return "" + getType() + (bankOffer == null ? "null" : bankOffer.getBankType());
    }

    public String getIcon() {
        return icon;
    }

    public boolean isFirstItem() {
        return isFirstItem;
    }

    public void setFirstItem(boolean isFirstItem) {
        this.isFirstItem = isFirstItem;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public boolean shouldTrack() {
        // Without an index, shouldTrack returns false and no impression is reported.
        if(trackingIndex == null)
            return false;
        // The tracking index is backed by the restaurant page repository
        return !((RestaurantPageRepository) trackingIndex).isTracked(getTrackingId());
    }

    @Override
    public abstract void trackImpression(int position);

    @Override
    public int getType() {
        return TYPE_BANK_ITEM;
    }
}
