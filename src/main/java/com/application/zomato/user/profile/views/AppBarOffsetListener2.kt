/*
 * Turns the app bar's scroll offset into a collapse fraction from 0 to 1 and restyles the toolbar
 * and status bar from it. The companion holds two pixel thresholds and a shared color evaluator,
 * all set once when the companion is first used. onOffsetChanged passes each new offset through
 * getCollapseFraction and then getStatusBarConfig. Scrolling up to e pixels keeps the fraction at
 * 0, and the next f pixels move it linearly to 1.
 */
package com.application.zomato.user.profile.views

import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.baseClasses.StatusBarListener
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.ColorAnimator
import com.zomato.ui.lib.molecules.toolbar.ZToolBar

class AppBarOffsetListener2(toolbar: ZToolBar?, statusBarListener: StatusBarListener?) :
    AppBarLayout.OnOffsetChangedListener {
    val toolbar: ZToolBar?
    val statusBarListener: StatusBarListener?
    var verticalOffset = 0

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        this.verticalOffset = verticalOffset
        val collapseFraction = getCollapseFraction(verticalOffset)
        // Text and icons switch from white to black once the fraction passes 0.5.
        val textColor =
            ResourceHelper.getColor(if (collapseFraction > 0.5f) R.color.sushi_black else R.color.sushi_white)
        // The title stays invisible up to 0.5 and then fades in linearly; for example, a fraction
        // of 0.75 gives 2*0.75-1 = 0.5 alpha.
        val titleAlpha = if (2 * collapseFraction - 1 > 0) 2 * collapseFraction - 1 else 0.0f
        var background: Int? =
            g.evaluate(
                collapseFraction,
                ResourceHelper.getColor(R.color.color_transparent),
                ResourceHelper.getColor(R.color.color_white)
            ) as? Int
        // If the evaluator does not return an Int, the toolbar falls back to solid white instead
        // of the blended color.
        if (background == null) {
            background = ResourceHelper.getColor(R.color.color_white)
        }
        toolbar?.setToolbarTextColor(textColor)
        toolbar?.setToolbarIconsColor(textColor)
        toolbar?.setBackgroundColor(background)
        toolbar?.setTitleAlpha(titleAlpha)
        statusBarListener?.setStatusBarConfig(getStatusBarConfig(collapseFraction))
    }

    companion object {
        /**
         * Set in the companion init from the featured_image_logo_dimen size, and used as the
         * divisor in getCollapseFraction.
         */
        val f: Int
        val g: ColorAnimator
        /**
         * Screen width divided by 1.8, minus the status bar and action bar heights; for example, a
         * width of 1080 with heights 63 and 168 gives 600 - 231 = 369.
         */
        val e: Int = (ViewUtils.getScreenWidth() / 1.8).toInt() -
                (ViewUtils.statusBarHeightFromApp +
                        ResourceHelper.getDimensionPixelSize(R.dimen.actionbar_primary_height)
                        )

        /** Share of the logo height scrolled past the header, capped at 1. */
        fun getCollapseFraction(verticalOffset: Int): Float {
            // With e = 369 and f = 200, an offset of -469 is 100 past e, so the fraction is 100 /
            // 200 = 0.5. Any offset below e in magnitude gives 0, and anything beyond e + f is
            // capped at 1.
            val collapseStop = Math.abs(verticalOffset) - e
            val collapsed = if (collapseStop >= 0) collapseStop else 0
            val collapsedDistance = collapsed.toFloat()
            val logoSize = f
            val fraction = collapsedDistance / logoSize
            return if (fraction < 1.0f) fraction else 1.0f
        }

        /**
         * Blends the status bar from transparent toward status_bar_color, and picks LIGHT above
         * 0.5, which is the same point where the toolbar text turns black.
         */
        fun getStatusBarConfig(collapseFraction: Float): StatusBarConfig {
            var background: Int? = g.evaluate(
                collapseFraction,
                ResourceHelper.getColor(R.color.color_transparent),
                ResourceHelper.getColor(R.color.status_bar_color)
            ) as? Int
            if (background == null) {
                background = ResourceHelper.getColor(R.color.status_bar_color)
            }
            return StatusBarConfig(
                true,
                if (collapseFraction > 0.5f) StatusBarConfig.StatusBarColorType.LIGHT else StatusBarConfig.StatusBarColorType.DARK,
                background
            )
        }

        /**
         * Companion initializers run in source order, so e is set at its declaration and f and g
         * are set here, all before any companion method can run.
         */
        init {
            f = ResourceHelper.getDimensionPixelOffset(R.dimen.featured_image_logo_dimen)
            val delegate = ColorAnimator()
            delegate.fallback = ColorAnimator()
            g = delegate
        }
    }

    /**
     * Either parameter may be null, and every use above goes through ?., so a missing toolbar or
     * listener is simply skipped.
     */
    init {
        this.toolbar = toolbar
        this.statusBarListener = statusBarListener
    }
}
