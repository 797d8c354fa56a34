/*
 * Failure callback for the search billboard's Lottie animation. It reports the throwable, logs a
 * tracking event holding the animation URL, and hides both the placeholder and the animation view
 * so the failed billboard takes no space.
 */
package com.library.zomato.ordering.searchv14;

import android.view.View;

import com.airbnb.lottie.LottieListener;
import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.library.zomato.ordering.searchv14.data.SearchData;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.atomiclib.data.image.AnimationData;
import com.zomato.ui.atomiclib.data.image.ImageData;

public final class LottieLoadFailedListener implements LottieListener<Throwable> {

    public final SearchV14Fragment fragment;

    public final SearchData.BillBoardInfo billBoardInfo;

    public LottieLoadFailedListener(SearchV14Fragment fragment, SearchData.BillBoardInfo billBoardInfo) {
        this.fragment = fragment;
        this.billBoardInfo = billBoardInfo;
    }

    @Override
    public void onResult(Throwable result) {
        SearchV14Fragment fragment = this.fragment;
        SearchData.BillBoardInfo billBoardInfo = this.billBoardInfo;
        SearchV14Fragment.Companion companion = SearchV14Fragment.Companion;

        CrashReporter.logException(result);

        CustomEventMetric.TrackingEvent trackingEvent = CustomEventMetric.newTrackingEvent();
        trackingEvent.eventName = "SearchV14FragmentLottieLoadFailedListener";

        // The key stays null when the image or its animation data is missing, so the event's first
        // value can be null.
        String key = null;
        AnimationData animationData;
        ImageData fetchedImage = billBoardInfo.getImage();
        if (fetchedImage != null) {
            animationData = fetchedImage.getAnimationData();
            if (animationData != null) {
                key = animationData.getUrl();
            }
        }
        trackingEvent.firstValue = key;
        JumboLogger.logEvent(trackingEvent.build());
        // Each view is null-checked because the fragment may not have created it when the callback
        // arrives.
        if (fragment.placeholderView != null) {
            fragment.placeholderView.setVisibility(View.GONE);
        }

        if (fragment.lottieAnimationView != null) {
            fragment.lottieAnimationView.setVisibility(View.GONE);
        }
    }

}
