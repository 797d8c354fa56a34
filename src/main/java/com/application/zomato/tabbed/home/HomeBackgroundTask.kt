/*
 * Runnable whose work is picked by an integer task id given at construction: clearing the instant
 * saved cart, flushing Facebook app events, scheduling and running Facebook suggested events,
 * flushing identification callbacks, or, for any other id, dismissing the current tooltip. The
 * suggested-events path runs in two steps, where id 2 posts a new task with id 3 onto the Facebook
 * SDK executor. Each Facebook step is skipped when CrashShieldHandler already marks the related
 * class as crashing. Any throwable raised there is passed to that handler instead of propagating.
 */
package com.application.zomato.tabbed.home

import com.facebook.appevents.AppEventsLogger
import com.facebook.FacebookSdk
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.SuggestedEventsManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.daldelia.blinkitanalytics.identification.IdentificationManager
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.utils.ZUtilKT.clearSavedCart
import com.library.zomato.ordering.utils.ZUtilKT.clearSavedCartForRes
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipManager
import com.zomato.ui.android.aerobar.AeroBarManager

class HomeBackgroundTask(val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            REMOVE_INSTANT_CART -> {
                // With multiple carts, only the current restaurant's instant cart is cleared, and
                // nothing is cleared when no restaurant id is set. Otherwise the single instant
                // cart is cleared.
                if (AeroBarManager.isMultiCartEnabled()) {
                    InstantCartManagerImpl.restaurantId?.let {
                        clearSavedCartForRes(it, SavedCartIdentifier.INSTANT_CART)
                    }
                } else {
                    clearSavedCart(SavedCartIdentifier.INSTANT_CART)
                }
            }

            FLUSH_FACEBOOK_APP_EVENTS -> {
                // Timer flush of queued app events, skipped when flushing is explicit-only
                if (!CrashShieldHandler.isObjectCrashing(AppEventsLogger::class.java)) {
                    try {
                        // The SDK's event queue is internal to it, so the flush goes through the
                        // public logger.
                        if (AppEventsLogger.getFlushBehavior() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY) {
                            AppEventsLogger.newLogger(FacebookSdk.getApplicationContext()).flush()
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, AppEventsLogger::class.java)
                    }
                }
            }

            FLUSH_FACEBOOK_SUGGESTED_EVENTS -> {
                // Schedules the suggested events processing on the SDK executor
                if (!CrashShieldHandler.isObjectCrashing(ModelManager::class.java)) {
                    try {
                        // The lock is the SuggestedEventsManager class object, so this block is
                        // serialised with any other code synchronizing on that class.
                        synchronized(SuggestedEventsManager::class.java) {
                            if (!CrashShieldHandler.isObjectCrashing(SuggestedEventsManager::class.java)) {
                                try {
                                    // The enabling itself happens later on the SDK executor
                                    // thread, not on the thread running this task. A throwable
                                    // from scheduling is reported against SuggestedEventsManager,
                                    // while one from the outer block is reported against
                                    // ModelManager.
                                    FacebookSdk.getExecutor().execute(HomeBackgroundTask(PROCESS_FACEBOOK_APP_SUGGESTED_EVENTS))
                                } catch (e: Throwable) {
                                    CrashShieldHandler.handleThrowable(e, SuggestedEventsManager::class.java)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, ModelManager::class.java)
                    }
                }
            }

            PROCESS_FACEBOOK_APP_SUGGESTED_EVENTS -> {
                // Runs only once: SuggestedEventsManager.enable keeps its own enabled flag.
                if (!CrashShieldHandler.isObjectCrashing(SuggestedEventsManager::class.java)) {
                    try {
                        SuggestedEventsManager.enable()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, SuggestedEventsManager::class.java)
                    }
                }
            }

            FLUSH_CALVIZO_IDENTIFICATION -> {
                // Each registered identification callback is flushed in turn; with no callbacks
                // registered this does nothing.
                for (listener in IdentificationManager.callbacks) {
                    listener.flush()
                }
            }

            else -> {
                // Reached by every id outside 0 to 4, for example 5 or -1.
                NitroTooltipManager.dismissCurrent()
            }
        }
    }

    /**
     * Ids 0 to 4 select the branches above. They are plain ints, so any other value a caller
     * passes falls through to the tooltip dismissal.
     */
    companion object {
        const val REMOVE_INSTANT_CART: Int = 0
        const val FLUSH_FACEBOOK_APP_EVENTS: Int = 1
        const val FLUSH_FACEBOOK_SUGGESTED_EVENTS: Int = 2
        const val PROCESS_FACEBOOK_APP_SUGGESTED_EVENTS: Int = 3
        const val FLUSH_CALVIZO_IDENTIFICATION: Int = 4
    }
}
