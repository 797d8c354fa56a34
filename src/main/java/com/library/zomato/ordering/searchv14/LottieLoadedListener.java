/*
 * Success callback for the search billboard's Lottie animation. It puts the loaded composition on
 * the fragment's animation view, if that view exists, and logs how long the load took.
 */
package com.library.zomato.ordering.searchv14;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;

public final class LottieLoadedListener implements LottieListener<LottieComposition> {

    public final SearchV14Fragment fragment;

    /**
     * This must come from System.currentTimeMillis at the start of the load, because the elapsed
     * time is measured on that clock.
     */
    public final long startTimeMillis;

    public LottieLoadedListener(SearchV14Fragment fragment, long startTimeMillis) {
        this.fragment = fragment;
        this.startTimeMillis = startTimeMillis;
    }

    @Override
    public void onResult(LottieComposition result) {
        SearchV14Fragment fragment = this.fragment;
        long startTimeMillisCopy = this.startTimeMillis;

        long loadedTimeMillis = System.currentTimeMillis();

        if (fragment.lottieAnimationView != null) {
            fragment.lottieAnimationView.setComposition(result);
        }

        CustomEventMetric.TrackingEvent trackingEvent = CustomEventMetric.newTrackingEvent();
        trackingEvent.eventName = "SearchV14FragmentLottieLoadedListener";
        // A start of 1000 and a load at 1450 log "450".
        long finalTime = loadedTimeMillis - startTimeMillisCopy;

        trackingEvent.firstValue = String.valueOf(finalTime);
        JumboLogger.logEvent(trackingEvent.build());
    }

}
