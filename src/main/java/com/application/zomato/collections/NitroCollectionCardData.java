/*
 * Card data for one collection. It passes the name, description, restaurant count and image URL to
 * HomeSmallCardData with fixed trailing arguments. It also keeps the collection and its 1-based
 * position, and logs an impression event once.
 */
package com.application.zomato.collections;

import com.application.zomato.data.UserCollection;
import com.application.zomato.nitro.home.listfragment.rv.data.HomeSmallCardData;
import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.zomato.ui.atomiclib.utils.rv.data.TrackableData;

public class NitroCollectionCardData extends HomeSmallCardData implements
        TrackableData {

    private UserCollection userCollection;
    private boolean isTracked = false;
    private int position;

    /**
     * Leaves position at 0; the two-argument constructor sets the 1-based place in the list.
     */
    public NitroCollectionCardData(UserCollection collection) {
        super(collection.getCollectionName(), collection.getCollectionDescription(),
                collection.getNumberOfRestaurants(), collection.getImageUrl(), "", "", 1);
        userCollection = collection;
    }

    public NitroCollectionCardData(UserCollection collection, int position) {
        this(collection);
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public UserCollection getUserCollection() {
        return userCollection;
    }

    @Override
    public int getType() {
        // Type 1 selects the collection card layout in CollectionsAdapter.
        return 1;
    }

    @Override
    public boolean shouldTrack() {
        // True until trackImpression logs an event; after that it stays false.
        return !isTracked;
    }

    @Override
    public void trackImpression(int position) {
        // Nothing is logged or marked when there is no collection. The item index comes from the
        // stored position, and the position argument is not read.
        if (userCollection != null) {
            CustomEventMetric.TrackingEvent trackingEvent = CustomEventMetric.newTrackingEvent();

            trackingEvent.eventName = "collection_impression";
            trackingEvent.itemId = String.valueOf(userCollection.getUserCollectionId());
            trackingEvent.itemIndex = String.valueOf(this.position);
            JumboLogger.logEvent(trackingEvent.build());

            isTracked = true;
        }
    }
}
