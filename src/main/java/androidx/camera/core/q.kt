/*
 * Runs a delayed tooltip follow-up on a Runnable. The public constructor fixes type 1 and stores
 * its four arguments in generically named Any fields, which run casts back. When it runs, it stops
 * early if the activity is gone or destroyed. Otherwise it dismisses the tooltip currently held by
 * NitroTooltipManager, schedules HomeBackgroundTask(5) when the persistence time is positive, and
 * records an impression with the text view's text.
 */
package androidx.camera.core

import android.app.Activity
import com.application.zomato.tabbed.home.HomeBackgroundTask
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipManager
import com.zomato.android.zcommons.view.nitro.nitroTooltip.TooltipTrackingHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.isActivityDestroyed
import java.lang.ref.WeakReference
import java.util.concurrent.Executor

/**
 * Runs one of two delayed tasks; [type] is set by the constructor used.
 */
class q private constructor(
    @JvmField val type: Int,
    @JvmField val actContext: Any,
    @JvmField val channelListenerHandler: Any,
    @JvmField val listener: Long,
    @JvmField val appName: Any
) : Runnable {

    override fun run() {
        // The when has only an else branch, so any type value runs the tooltip path, and fields of
        // other classes fail at the casts.
        when (type) {
            // The CameraX init retry (type 0) is the camera library's own private lambda; the real
            // camera-core runs it itself and nothing here builds that form.
            else -> {
                val activityWeakReference = actContext as WeakReference<Activity>
                val tooltipPersistenceTime = listener
                val tooltipTrackingHelper = channelListenerHandler as TooltipTrackingHelper
                val zTextView = appName as ZTextView
                // Returning here means no tooltip is dismissed and no impression is tracked.
                if (activityWeakReference.get() == null || isActivityDestroyed(activityWeakReference.get())) {
                    return
                }
                if (NitroTooltipManager.currentTooltip != null) {
                    val currentTooltipWeakReference = NitroTooltipManager.currentTooltip
                    // The weak reference may already be cleared, in which case nothing is
                    // dismissed.
                    val tooltip = currentTooltipWeakReference?.get()
                    tooltip?.dismiss()
                }
                // Zero or negative times schedule nothing. For example, 3000 posts the task on the
                // manager's main handler with a delay of 3000.
                if (tooltipPersistenceTime > 0) {
                    NitroTooltipManager.mainHandler.postDelayed(
                        HomeBackgroundTask(5),
                        tooltipPersistenceTime
                    )
                }
                val text = zTextView.text
                tooltipTrackingHelper.trackImpression(text?.toString())
            }
        }
    }

    /**
     * The argument order differs from the fields: the helper goes to channelListenerHandler, the
     * time to listener and the text view to appName.
     */
    constructor(
        activityWeakReference: WeakReference<Activity>,
        tooltipPersistenceTime: Long,
        tooltipTrackingHelper: TooltipTrackingHelper,
        zTextView: ZTextView
    ) : this(1, activityWeakReference, tooltipTrackingHelper, tooltipPersistenceTime, zTextView)
}
