package com.library.zomato.ordering.zomatoAwards

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import java.lang.reflect.Type
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

object ZomatoAwardsHelper {

    /**
     * Always reports the event as "tap"; the two trailing arguments are always null.
     */
    fun trackTap(interaction: AtomicTrackingInteraction?, trackingHashMap: HashMap<*, *>?) {
        UIKitDataTrackerProviderImpl.trackAll(interaction, "tap", trackingHashMap, null, null)
    }

    /**
     * The vote button on a swipeable restaurant award card (UserActionButton). A vote is a button
     * press, so its tracking data goes out as "tap" too, under the card's own call.
     */
    fun trackSwipeRestaurantAwardCard(interaction: AtomicTrackingInteraction?, trackingHashMap: HashMap<*, *>?) {
        UIKitDataTrackerProviderImpl.trackAll(interaction, "tap", trackingHashMap, null, null)
    }

    /**
     * Built once on first use; the TypeToken keeps the generic ConcurrentHashMap<String,
     * Array<String>> type for Gson.
     */
    val type: Type by lazy {
        object : TypeToken<ConcurrentHashMap<String, Array<String>>>() {}.type
    }

}
