/*
 * Turns the repository's load outcomes into overlay changes, adapter contents, a host callback and
 * tracking events. onError shows the error overlay and logs a failure event. onRefresh switches
 * the overlay to its loading type. onCancel either shows the empty state or fills the adapter with
 * the repository's cards and logs a loaded event.
 */
package com.application.zomato.collections;

import com.application.zomato.tabbed.data.TrackingData;
import com.library.zomato.jumbo2.JumboLogger;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.ui.android.mvvm.repository.DataRepository;

import java.util.List;

public final class CollectionsLoadListener implements DataRepository.ActionListener {

    public final CollectionsActivity activity;

    public CollectionsLoadListener(CollectionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage) {
        CollectionsActivity.CollectionsCallbacks callbacks = activity.callbacks;
        int ncvType = callbacks != null && callbacks.isNetworkAvailable() ? 0 : 1;
        activity.progressOverlay.setNcvType(ncvType);
        CollectionsActivity.updateOverlayState(activity, true);
        TrackingData trackingData = activity.trackingData;
        if (trackingData != null) {
            // A failure event is sent only when tracking data came in the bundle. The trigger
            // count is sent as a string.
            JumboLogger.trackUserEvent("collections_page_load_failed",
                                       trackingData.triggerPage,
                                       trackingData.triggerIdentifier,
                                       String.valueOf(trackingData.triggerCount),
                                       "passive");
        }
    }

    @Override
    public void onRefresh() {
        // The overlay is first hidden through updateOverlayState and then pushed again with
        // overlay type 2, so two overlay updates are published.
        CollectionsActivity.updateOverlayState(activity, false);
        NitroOverlayData overlayData = activity.progressOverlay;
        overlayData.setOverlayType(2);
        activity.setProgressOverlay(overlayData);
    }

    @Override
    public void onCancel() {
        NitroOverlayData overlayData = activity.progressOverlay;
        overlayData.setOverlayType(0);
        activity.setProgressOverlay(overlayData);
        // A null or empty card list shows the overlay instead of the list.
        if (ListUtils.isNullOrEmpty(activity.dataLoader.getCards())) {
            activity.progressOverlay.setNcvType(2);
            CollectionsActivity.updateOverlayState(activity, true);
        } else {
            // The adapter's items are replaced wholesale with every card the repository holds. The
            // raw List cast lets the card list be passed as adapter items. After that the overlay
            // is hidden and the host is told the page has loaded.
            CollectionsAdapter adapter = activity.createAdapter();
            adapter.replaceItems((List) activity.dataLoader.getCards());
            CollectionsActivity.updateOverlayState(activity, false);
            activity.callbacks.onPageLoaded();
            TrackingData trackingData = activity.trackingData;
            if (trackingData != null) {
                JumboLogger.trackUserEvent("collections_page_loaded",
                                           trackingData.triggerPage,
                                           trackingData.triggerIdentifier,
                                           String.valueOf(trackingData.triggerCount),
                                           "passive");
            }
        }
    }

    /**
     * The repository never sends a dismiss to this listener.
     */
    @Override
    public void onDismiss() {
    }
}
