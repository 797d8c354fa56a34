package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.HapticFeedbackConstants
import android.view.View
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.zStories.ZStoryFragmentType3
import com.library.zomato.ordering.zStories.data.ZStoryType3Data
import com.zomato.crystal.data.ResourceHelper

/**
 * One click listener class for several targets. kind picks the branch; 17 is the type-3 story's
 * share icon (data is the story, target its fragment).
 */
class ViewHolderActionClickListener(
    private val data: Any?,
    private val kind: Int,
    private val target: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            17 -> {
                val storyData = data as ZStoryType3Data
                val fragment = target as ZStoryFragmentType3
                // The same steps as the type-4 story's share icon: haptic, tap tracking, then the
                // icon's action while the fragment is added and its activity alive.
                v?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                UIKitDataTrackerProviderImpl.trackAll(storyData.shareIcon, "tap", null, null, null)
                fragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    ResourceHelper.logger?.performAction(it, storyData.shareIcon?.clickAction)
                }
            }
        }
    }
}
