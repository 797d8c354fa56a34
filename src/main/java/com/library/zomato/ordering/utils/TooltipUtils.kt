/*
 * Decides whether a tooltip may be shown, builds its entrance animation and schedules it as a
 * one-item popup menu. shouldShowTooltip checks an in-memory map keyed by ID together with two
 * SharedPrefs values per ID. showTooltip turns the ToolTip into PopupMenuActionData and posts a
 * TooltipShowRunnable on the target view. createTooltipAnimator fades the view in while it bounces
 * vertically, and AnimationRepeatListener replays the bounce.
 */
package com.library.zomato.ordering.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.PopupWindow
import com.application.zomato.R
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.lib.data.action.PopupMenuActionData
import com.zomato.ui.lib.data.action.PopupMenuItemData
import com.zomato.ui.lib.data.tooltip.ToolTip
import kotlin.jvm.internal.Ref

object TooltipUtils {
    /**
     * Lives as long as the process. An entry set to true blocks that ID in shouldShowTooltip
     * whatever SharedPrefs holds.
     */
    @JvmField
    val shownTooltips: LinkedHashMap<String, Boolean> = LinkedHashMap()

    @JvmStatic
    fun createTooltipAnimator(view: View?): AnimatorSet? {
        return view?.let {
            // The count starts at 1, and the listener replays while it is below 6. The bounce
            // therefore runs once and then replays five times (1→2 through 5→6) before stopping.
            val bounceCount = Ref.IntRef().apply { 
                element = 1 
            }

            val firstAnimation = ViewAnimations.FACTORY.fadeIn(it, 300).apply { duration = 200 }
            // With null resources the distance is 0, and the bounce does not move.
            val bounceTranslation = it.resources?.getDimension(R.dimen.sushi_spacing_micro) ?: 0f
            val secondAnimation = ObjectAnimator.ofFloat(it, View.TRANSLATION_Y, 0f, bounceTranslation).apply {
                this.duration = 400
                interpolator = AccelerateDecelerateInterpolator()
                addListener(AnimationRepeatListener(it, bounceCount))
            }

            AnimatorSet().apply {
                playTogether(firstAnimation, secondAnimation)
            }
        }
    }

    @JvmStatic
    fun shouldShowTooltip(tooltip: ToolTip?): Boolean {
        // No tooltip or no data means nothing to show.
        if (tooltip == null || tooltip.data == null) return false

        val DEFAULT_SESSION_COUNT = 2
        // Without a configured limit, the tooltip may show while the stored count is below 2.
        val sessionCount = tooltip.config?.sessionCount ?: DEFAULT_SESSION_COUNT

        // A null id becomes empty, so all tooltips without an id share one map entry and one pair
        // of prefs keys.
        val id = tooltip.id ?: ""
        val sessionCountKey = "TOOLTIP_SESSION_COUNT.$id"
        val shouldShowKey = "SHOULD_SHOW_TOOLTIP.$id"

        // All three checks must pass. The ID must not be marked in the map, and the stored flag
        // must not be false (a missing flag counts as true). The stored count (missing counts as
        // 0) must be below the limit: with a limit of 2, counts 0 and 1 pass and 2 fails.
        return shownTooltips[id] != true &&
                SharedPrefs.getBoolean(shouldShowKey, true) &&
                SharedPrefs.getInt(sessionCountKey, 0) < sessionCount
    }

    @JvmStatic
    fun showTooltip(
        hostingFragment: LazyStubFragment?,
        fragmentTag: String?,
        targetView: View?,
        tooltip: ToolTip,
        onPopupShown: ((PopupWindow) -> Unit)?,
        onItemClicked: ((PopupMenuItemData?) -> Unit)?
    ) {
        // Without a hosting fragment, nothing is scheduled.
        val fragment = hostingFragment ?: return

        val menuItem = PopupMenuItemData(titleData = tooltip.data?.title, imageData = tooltip.data?.image)
        val layoutConfig = LayoutConfigData(
            marginStart = R.dimen.dimen_16,
            marginEnd = R.dimen.dimen_16,
            paddingTop = R.dimen.sushi_spacing_mini,
            paddingBottom = R.dimen.sushi_spacing_mini
        )
        val menuData = PopupMenuActionData(
            id = tooltip.id,
            items = listOf(menuItem),
            bgColor = tooltip.data?.bgColor,
            layoutConfigData = layoutConfig,
            config = tooltip.config
        ).apply {
            // Tracking data taken from the tooltip data is attached to the menu data before the
            // runnable receives it.
            tooltip.data?.let { extractAndSaveBaseTrackingData(it) }
        }

        // A null targetView skips scheduling entirely. Otherwise the runnable runs on the view's
        // handler about 100 ms later.
        targetView?.postDelayed(
            TooltipShowRunnable(
                fragment, targetView, menuData, fragmentTag, tooltip, onPopupShown, onItemClicked
            ),
            100
        )
    }
}
