/*
 * Decides whether to show the home screen's floating video and, if so, prepares its small and
 * expanded views on the HomeActivity it is given. A run stops early unless the media is persistent
 * or was neither dismissed nor already used. Otherwise it fetches the existing data bindings,
 * hides the small view and attaches close, touch and bottom-button listeners. It then applies
 * rounded outlines and button styling, passes videoData to the activity's two setup methods, and
 * schedules the activity's delayed runnable. All state it reads or writes lives in fields of
 * homeActivity.
 */
package com.application.zomato.tabbed.home

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.utils.getButtonTypeIndex
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setButtonPriceTextWithDefaults
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.lib.data.video.NetworkVideoData

class FloatingVideoSetupTask(
    val homeActivity: HomeActivity,
    val activity: Activity,
    val videoData: NetworkVideoData
) : Runnable {

    /**
     * Sets isPipDisabled before dismissing, with BUTTON_TAP as the reason, so the disabled flag is
     * already true when the small view is dismissed.
     */
    private class PipCrossClickListener(private val homeActivity: HomeActivity) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            homeActivity.isPipDisabled = true
            HomeActivity.dismissPipStatic(
                homeActivity,
                homeActivity.floatingVideoView,
                null,
                HomeActivity.PIPDismissStatus.BUTTON_TAP
            )
        }
    }

    /**
     * Does the same as the small view's close listener, but dismisses the expanded view's root
     * instead.
     */
    private class PipFullCrossClickListener(private val homeActivity: HomeActivity) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            homeActivity.isPipDisabled = true
            HomeActivity.dismissPipStatic(
                homeActivity,
                homeActivity.binding.floatingVideoFullBinding.root,
                null,
                HomeActivity.PIPDismissStatus.BUTTON_TAP
            )
        }
    }

    /**
     * Returning true consumes every touch, so the seek bar it is attached to cannot be dragged.
     * Because it keeps no state, one shared instance serves all uses.
     */
    private class ConsumeTouchListener : View.OnTouchListener {
        companion object {
            val instance = ConsumeTouchListener()
        }

        override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
    }

    private class BottomButtonClickListener(
        private val homeActivity: HomeActivity,
        private val activity: Activity
    ) : View.OnClickListener {
        /**
         * Tracking runs first, even when there is no bottom button data. apply returns its
         * non-null receiver, so the dismiss after ?: runs only when the click action, or any step
         * of the chain before it, is null.
         */
        override fun onClick(v: View?) {
            com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.trackClick(
                homeActivity.mediaOverlay?.expandedData?.bottomButton
            )

            homeActivity.mediaOverlay?.expandedData?.bottomButton?.clickAction?.apply {
                resolveActionItem(activity, this, null)
            }
                ?: HomeActivity.dismissPipStatic(
                    homeActivity,
                    homeActivity.binding.floatingVideoFullBinding.root,
                    null,
                    HomeActivity.PIPDismissStatus.EXPANDED_BOTTOM_BUTTON
                )
        }
    }

    override fun run() {
        // Persistent media always shows; other media only when it was neither dismissed nor shown already
        val showLongerDuration =
            homeActivity.homeViewModel.tabFloatingViewData?.config?.persistentMedia
                ?: false
        // For example, with persistentMedia null the value is false. A saved dismissal then
        // returns at once. On the first run that passes, hasUnusedFlag becomes true, so every
        // later non-persistent run returns early.
        if (!showLongerDuration && (SharedPrefs.getBoolean(
                homeActivity.videoDismissedKey(),
                false
            ) || homeActivity.hasUnusedFlag)
        )
            return
        else
            homeActivity.hasUnusedFlag = true

        homeActivity.floatingVideoView?.let {
            // getBinding returns null for a view that was not inflated through data binding. Each
            // later ?. call then skips that view.
            homeActivity.floatingVideoBinding = androidx.databinding.DataBindingUtil.getBinding(it)
        }
        homeActivity.floatingVideoFullBinding = androidx.databinding.DataBindingUtil.getBinding(homeActivity.binding.floatingVideoFullBinding.root)
        homeActivity.floatingVideoView?.visibility = View.GONE

        homeActivity.floatingVideoFullBinding?.seekBar?.setOnTouchListener(
            ConsumeTouchListener.instance
        )
        homeActivity.floatingVideoBinding?.overlayView?.visibility = View.GONE

        homeActivity.floatingVideoBinding?.crossButton?.setOnClickListener(
            PipCrossClickListener(homeActivity)
        )
        homeActivity.floatingVideoFullBinding?.crossButton?.setOnClickListener(
            PipFullCrossClickListener(
                homeActivity
            )
        )

        // The same radius is applied to the small container, its snippet parent and the expanded
        // player view.
        val cornerRadius =
            ResourceHelper.getDimension(R.dimen.sushi_spacing_page_side)
        setOutlineWithRadius(cornerRadius, 0, homeActivity.floatingVideoView)
        setOutlineWithRadius(
            cornerRadius,
            0,
            homeActivity.floatingVideoBinding?.videoSnippetParent
        )
        setOutlineWithRadius(
            cornerRadius,
            0,
            homeActivity.floatingVideoFullBinding?.layoutVideoBaseIncludeId?.playerView
        )

        // Both action buttons get the same end margin but different setButtonDimension arguments,
        // 2 for the small view and 1 for the expanded one.
        homeActivity.floatingVideoBinding?.layoutVideoBaseIncludeId?.actionButton?.apply {
            setMarginsFromDimensWithDefaults(endDimen = R.dimen.sushi_spacing_macro)
        }?.setButtonDimension(2)

        homeActivity.floatingVideoFullBinding?.layoutVideoBaseIncludeId?.actionButton?.apply {
            setMarginsFromDimensWithDefaults(endDimen = R.dimen.sushi_spacing_macro)
        }?.setButtonDimension(1)

        homeActivity.apply {

            val bottomButton = mediaOverlay?.expandedData?.bottomButton
            floatingVideoFullBinding?.bottomButton?.setButtonType(
                getButtonTypeIndex(
                    bottomButton?.type
                )
            )

            // If resolveColorData gives null, the button text falls back to white. The text size
            // is read from sushi_textsize_300 in pixels.
            val color = resolveColorData(activity, bottomButton?.color)
            floatingVideoFullBinding?.bottomButton?.setButtonPriceTextWithDefaults(
                bottomButton?.text,
                color
                    ?: ContextCompat.getColor(
                        activity,
                        R.color.sushi_white
                    ),
                bottomButton?.suffixIcon?.code,
                bottomButton?.prefixIcon?.code,
                getDimenPixels(R.dimen.sushi_textsize_300, activity)
                    .toFloat()
            )
            // Only the visibility depends on bottomButton. The click listener below is attached
            // either way.
            floatingVideoFullBinding?.bottomButton?.visibility =
                if (bottomButton == null) View.GONE else View.VISIBLE

            floatingVideoFullBinding?.bottomButton?.setOnClickListener(
                BottomButtonClickListener(this, activity)
            )

            setupFloatingVideo(floatingVideoBinding, videoData)
            setupFullVideo(floatingVideoFullBinding, videoData)
            // floatingVideoDelayedRunnable is read through .value and posted 10000 ms after setup
            // ends.
            handler.postDelayed(floatingVideoDelayedRunnable.value, 10000)
        }

    }


}
