/*
 * TrackShareSnippetCopyTap sends a share_snippet_copy_tap event through the UIKit tracker, using
 * the given tracking data provider.
 */
package com.application.zomato.pro.membership.domain

import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction

class TrackShareSnippetCopyTap(
        val trackingDataProvider: AtomicTrackingInteraction
) : () -> Unit{
    override fun invoke() {
        UIKitDataTrackerProviderImpl.trackEvent(trackingDataProvider, "share_snippet_copy_tap", null)
    }
}
