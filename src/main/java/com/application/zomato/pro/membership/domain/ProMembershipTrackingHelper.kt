package com.application.zomato.pro.membership.domain

import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction

/**
 * The membership page's tracking calls. Each sends its events through the matching Track*
 * action; a failing tracker is printed and never reaches the page.
 */
object ProMembershipTrackingHelper {

    fun trackShareSnippetCopyTap(trackingDataProvider: AtomicTrackingInteraction) {
        executeAsync(TrackShareSnippetCopyTap(trackingDataProvider))
    }

    fun trackShareSnippetShareTap(trackingDataProvider: AtomicTrackingInteraction) {
        executeAsync(TrackShareSnippetShareTap(trackingDataProvider))
    }

    fun trackActivationExtensionCodeApplied(code: String, failureText: String?, success: Boolean, backendPageType: String) {
        executeAsync(TrackActivationExtensionCodeApplied(code, failureText, success, backendPageType))
    }

    fun trackPageLoadFailure(source: String) {
        executeAsync(TrackPageLoadFailure(source))
    }

    fun trackPageLoadSuccess(trackingDataProvider: AtomicTrackingInteraction, source: String, backendPageType: String) {
        executeAsync(TrackPageLoadSuccess(trackingDataProvider, source, backendPageType))
    }
}
