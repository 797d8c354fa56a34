/*
 * Handles a tap on the story's bookmark toggle: it repaints the toggle, passes the change to
 * BookmarkHelper, copies the new selected state onto every type-4 page in the fragment's vibes
 * list whose toggle has the same id, and records a tap event. When the toggle becomes selected
 * while animationMessageVisible is set, it also slides the bookmark container sideways and leaves
 * the rest to ZStoryAnimatorListener.
 */
package com.library.zomato.ordering.zStories

import android.animation.ObjectAnimator
import com.application.zomato.R
import com.library.zomato.ordering.home.BookmarkHelper
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.zStories.data.ZStoryType4Data
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction

class ZStoryBookmarkToggleListener(private val storyFragment: ZStoryFragmentType4) :
    ToggleInteraction {
    override fun onToggleInteracted(action: ToggleButtonData?, sourceId: String?) {
        with(storyFragment) {
            action?.let { it ->
                SnippetToggleHelper.updateToggleState(
                    binding!!.bottomRightBookmark,
                    it.isSelected,
                    "bookmark",
                    ResourceHelper.getColor(R.color.sushi_red_600),
                    ResourceHelper.getColor(R.color.sushi_white),
                    null,
                    null
                )
                BookmarkHelper.onToggleClicked(it, sourceId.orEmpty(), null, null)
                val id = CommonExtensions.orEmpty(action.id)
                val selected = action.isSelected

                // Syncing the other pages makes a page that shares this toggle show the same
                // bookmark state when it is shown later; pages of other types are skipped.
                vibesList?.vibesList?.forEach {
                    if (it.storyPageData is ZStoryType4Data) {
                        (it.storyPageData as ZStoryType4Data).takeIf { data ->
                            data.rightIconsContainer?.toggleButtonContainer?.toggleButton?.id == id
                        }?.rightIconsContainer?.toggleButtonContainer?.toggleButton?.isSelected =
                            selected
                    }
                }

                UIKitDataTrackerProviderImpl.trackAll(
                    storyData?.rightIconsContainer?.toggleButtonContainer?.toggleButton,
                    "tap",
                    null,
                    null,
                    null
                )
            }

            // Runs only when isSelected is true and the message flag is set, so deselecting never
            // animates.
            action?.isSelected?.takeIf {
                it && animationMessageVisible
            }?.let {
                val cardView = binding!!.bookmarkContainer
                // Moves the container left by swipeUpOffset over animationDuration; an offset of
                // 120 gives a translationX of -120.
                val animator = ObjectAnimator.ofFloat(
                    cardView,
                    "translationX",
                    (-1 * swipeUpOffset).toFloat()
                )
                animator.duration = animationDuration
                animator.addListener(ZStoryAnimatorListener(storyFragment, animator))
                animator.start()
            }
        }
    }
}
