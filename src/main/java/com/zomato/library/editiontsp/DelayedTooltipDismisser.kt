/*
 * Runs after the tooltip's display delay. If the activity still exists, it shows the tooltip the
 * controller last built. When autoDismissAfter is positive, it also queues dismissTooltip on the
 * controller's handler that many milliseconds later.
 */
package com.zomato.library.editiontsp

import android.app.Activity
import com.zomato.zdatakit.utils.AppIntentUtils
import java.lang.ref.WeakReference

internal class DelayedTooltipDismisser(
    private val activityRef: WeakReference<Activity>,
    private val controller: EditionTooltipController,
    private val autoDismissAfter: Long
) : Runnable {
    override fun run() {
        if (!AppIntentUtils.isActivityGone(activityRef.get())) {
            controller.tooltipRef?.get()?.show()
            // A value of zero or below schedules nothing, so the tooltip stays until it is tapped
            // or dismissed another way.
            if (autoDismissAfter > 0) {
                controller.handler.postDelayed(
                    { controller.dismissTooltip() },
                    autoDismissAfter
                )
            }
        }
    }
}
