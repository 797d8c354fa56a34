/*
 * Handles long presses for two owners picked by type. Type 0 shows a paste popup on the OTP field,
 * and any other value freezes a story screen. Both branches return true, so the press counts as
 * consumed.
 */
package com.application.zomato.views.customViews

import android.view.View
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.zStories.ZStoryFragmentType4
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

class LongClickHandler(
    val target: Any,
    val type: Int
) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        return when (type) {
            0 -> {
                val o = target as CustomOtpEditText
                o.showPastePopup()
                true
            }
            else -> {
                val o = target as ZStoryFragmentType4
                // Pause the story and hide its overlay while it is held
                o.isLongPressed = true
                o.storyCommunicator?.setStoryPaused(true)
                o.progressAnimator?.pause()
                o.videoVM?.pauseVideo()
                o.viewBinding!!.bookmarkContainer.visibility = View.GONE
                o.viewBinding!!.bottomContainer.visibility = View.GONE
                o.viewBinding!!.vibesProgressBar.visibility = View.GONE
                o.viewBinding!!.bottomRightShare.visibility = View.GONE
                o.viewBinding!!.bottomRightMore.visibility = View.GONE
                // Records the long press with the story's tracking data and the current story
                // position, or 0 when no communicator is attached.
                UIKitDataTrackerProviderImpl.trackAll(
                    BaseTrackingData.getBaseTrackingDataObject(o.trackingData?.trackingDataList),
                    "tap6",
                    mapOf("var3" to (o.storyCommunicator?.getCurrentStoryPosition() ?: 0)),
                    null,
                    null
                )
                // Swiping is disabled so the held story stays on screen. This method does not
                // re-enable swiping, playback or the hidden views, so another code path has to
                // restore them after the press.
                o.storyCommunicator?.setSwipeEnabled(false)
                true
            }
        }
    }
}
