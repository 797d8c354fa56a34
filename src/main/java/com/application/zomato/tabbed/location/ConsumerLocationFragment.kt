package com.application.zomato.tabbed.location

import android.app.Dialog
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import com.library.zomato.ordering.location.fragment.LocationFragment
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import kotlin.jvm.internal.Ref

/**
 * A consumer tab with the location snippet on top (home, events). Besides the snippet it owns the
 * location prompts shown over it: the precise-location tooltip and the prompt dialog, and tells
 * promptListener when one of them goes away.
 */
abstract class ConsumerLocationFragment : LocationFragment() {

    /** Told when a location prompt (tooltip or dialog) is dismissed. */
    interface PromptListener {
        fun onPromptDismissed()
    }

    /** What the hosting screen's view model does for the tab. */
    interface Communicator {
        fun checkPushPermissionPrompt()
    }

    var promptListener: PromptListener? = null

    /** The precise-location tooltip while one is shown. */
    var tooltip: NitroTooltip? = null

    /** The location prompt dialog while one is shown. */
    var promptDialog: Dialog? = null

    /** The user reset the location from the header; tabs that cache location-bound data override this. */
    open fun onLocationReset() {}

    fun dismissPromptDialog() {
        promptDialog?.takeIf { it.isShowing }?.dismiss()
        promptDialog = null
    }

    /** Shows the current location name and subtitle again in the snippet. */
    fun refreshLocationSnippet() {
        snippet?.let {
            it.setTitle(getLocationName())
            it.setSubtitle(getSubtitleText())
            applyColorData()
        }
    }

    companion object {
        const val CONSTANT_VALUE = 0

        /** Runs a prompt button's action through the tab; a null action does nothing. */
        fun handleClickActionFor(fragment: ConsumerLocationFragment, clickAction: ActionItemData?) {
            clickAction?.let { fragment.onLocationActionClicked(it) }
        }

        /**
         * Counts taps that land outside the prompt's view; the first one is tracked as an outside
         * tap on the alert.
         */
        fun onOutsideTouch(
            view: View,
            touchCounter: Ref.IntRef,
            alertData: AlertData,
            fragment: ConsumerLocationFragment,
            event: MotionEvent?
        ) {
            event ?: return
            val outside = when (event.actionMasked) {
                MotionEvent.ACTION_OUTSIDE -> true
                MotionEvent.ACTION_DOWN -> {
                    val rect = Rect()
                    view.getGlobalVisibleRect(rect)
                    !rect.contains(event.rawX.toInt(), event.rawY.toInt())
                }
                else -> false
            }
            if (!outside || fragment.promptDialog == null) return
            touchCounter.element++
            if (touchCounter.element == 1) {
                UIKitDataTrackerProviderImpl.trackEvent(alertData, "outside_tap")
            }
        }
    }
}
