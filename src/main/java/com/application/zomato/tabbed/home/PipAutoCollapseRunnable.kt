/*
 * Collapses an expanded PiP with AUTO status, but only while the activity is alive and not
 * closing.
 */
package com.application.zomato.tabbed.home

class PipAutoCollapseRunnable(val activity: HomeActivity) : Runnable {
    override fun run() {
        if ((!activity.isFinishing and !activity.isDestroyed) && activity.isPipExpanded && !activity.isActivityClosing) {
            activity.collapsePip(HomeActivity.PIPCollapseStatus.AUTO)
        }
    }
}
