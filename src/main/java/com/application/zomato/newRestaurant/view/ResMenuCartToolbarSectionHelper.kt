/*
 * Switches the restaurant menu toolbar between a title state and a cart and action state by
 * fading, scaling, showing or hiding its views. It also fits a subtitle of the form text(count)
 * into the title's width. showTitleForCancellation and updateTitleVisibility first cancel running
 * animations, then call the companion showViews and hideViews, which either set visibility at once
 * or go through animateViewsAlpha. animateViewsAlpha keeps one animationRunning flag per helper
 * and fires each group's end callback once. updateToolbarLayout sets title margins from the anchor
 * view's measured width, binds the subtitle through bindSubtitle, shows the badge, title and
 * subtitle, and hides the menu fab.
 */
package com.application.zomato.newRestaurant.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Paint
import android.text.TextPaint
import android.view.View
import android.view.animation.BaseInterpolator
import android.view.animation.LinearInterpolator
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.countLines
import com.zomato.ui.atomiclib.utils.getTypeface
import com.zomato.ui.atomiclib.utils.parseMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarginsWithDefaults

/**
 * ResMenuCartToolbarSectionHelper deals with toolbar section animations
 *
 * @property menuFragment Menu fragment
 * @property titleView Toolbar title view
 * @property subtitleView Toolbar subtitle view
 */
class ResMenuCartToolbarSectionHelper(
    val menuFragment: MenuFragment?,
    val titleView: ZTextView?,
    val subtitleView: ZTextView? = null,
    val cartView: View?,
    val backView: View? = null,
    val primaryActionView: View?,
    val secondaryActionView: View?,
    val badgeView: View?,
    val anchorView: View?,
    val toolbarButtonView: View? = null
) {

    /**
     * Alpha target that showViews passes to animateViewsAlpha; hideViews uses 0f instead.
     */
    val showAlpha = 1f
    /**
     * Milliseconds used by animateView and animateViewsAlpha; being a var, a change applies to
     * animations started after it.
     */
    var animationDuration = 100L
    /**
     * Appended before the subtitle is measured and again in the comparison after trimming, so both
     * sides of that comparison include it.
     */
    val suffix = ""
    /**
     * Number of characters dropped before the ellipsis, and also subtracted from the cut index in
     * bindSubtitle.
     */
    val trimPadding = 2

    /**
     * It shows necessary section & hides others section of toolbar
     * @param title Title to be set on the title view
     * @param isMenuFabExpanded When true, the cart view is not hidden
     */
    fun showTitleForCancellation(title: String?,
                                 isMenuFabExpanded: Boolean = false,
                                 isAnimated: Boolean = true): Boolean {

        // Returns false and changes nothing when there is no title while the menu overlay is not
        // hidden; a null fragment gives null, not false, so the method goes on.
        if(title.isNullOrEmpty() && menuFragment?.isOverlayHidden() == false){
            return false
        }

        // Cancelling runs the end listeners of earlier groups now, so their end visibility is
        // applied before the new state rather than after it.
        cancelAnimations()

        // Each flag is true when its view is GONE and false for a null view, so the back view is
        // shown only when both action views are GONE.
        val isPrimaryActionVisible = primaryActionView?.visibility == View.GONE
        val isSecondaryActionVisible = secondaryActionView?.visibility == View.GONE

        // A null or empty title keeps the current text; that case only gets here when the overlay
        // is hidden or there is no fragment.
        if (title?.isNotEmpty() == true) {
            titleView?.text = title
        }

        // The menu fab is included only when the fragment reports it positioned at the end; null
        // entries are skipped by the show paths.
        val viewsToAnimate = arrayOf(titleView,subtitleView,
            backView.takeIf {isPrimaryActionVisible && isSecondaryActionVisible},
            menuFragment?.run { val menuFab = this.menuFab; if (isMenuFabPositionedEnd()) menuFab else null })

        showViews(this, viewsToAnimate,isAnimated)

        // The cart is hidden only when the toolbar button has text and the menu fab is not
        // expanded.
        if (hasToolbarButtonText() && !isMenuFabExpanded) {
            hideViews(this, arrayOf(cartView),isAnimated)
        }

        if (badgeView?.visibility == View.VISIBLE) {
            hideViews(this, arrayOf(badgeView),isAnimated)
        }

        // Resets end margins that updateToolbarLayout may have widened to clear the anchor view.
        titleView?.setMarginsFromDimensWithDefaults(
            end = R.dimen.sushi_spacing_base
        )

        subtitleView?.setMarginsFromDimensWithDefaults(
            end = R.dimen.sushi_spacing_base
        )

        if(hasToolbarButtonText()){
            toolbarButtonView?.visibility = View.VISIBLE
        }

        return true
    }

    /**
     * False when the toolbar button view or its buttonToolbarText child is missing, or that text
     * is empty.
     */
    fun hasToolbarButtonText(): Boolean =
        toolbarButtonView?.findViewById<ZTextView>(R.id.buttonToolbarText)?.text.isNullOrEmpty().not()

    /**
     * Sets the title or, with no title, fades out the title, subtitle, back and badge views; then
     * shows the cart and end-positioned fab according to the warning and button text, and hides
     * the toolbar button. Returns false with no change in the same empty-title case as
     * showTitleForCancellation.
     */
    fun updateTitleVisibility(title: String?, isWarningVisible: Boolean = false, isAnimated: Boolean = true): Boolean{

        if(title.isNullOrEmpty() && menuFragment?.isOverlayHidden() == false){
            return false
        }

        cancelAnimations()

        if (title?.isNotEmpty() == true) {
            titleView?.text = title
        } else {
            hideViews(this, arrayOf(titleView,subtitleView,backView, badgeView), isAnimated)
        }

        // With a warning, only the end-positioned fab is shown and the cart is left as it is;
        // without one, the cart is shown only when the toolbar button has no text.
        if (isWarningVisible) {
            showViews(this, arrayOf(menuFragment?.run { val menuFab = this.menuFab; if (isMenuFabPositionedEnd()) menuFab else null }),isAnimated)
        } else if(!hasToolbarButtonText()){
            showViews(
                this,
                arrayOf(cartView, menuFragment?.run { val menuFab = this.menuFab; if (isMenuFabPositionedEnd()) menuFab else null }), isAnimated
            )
        }

        titleView?.setMarginsFromDimensWithDefaults(
            end = R.dimen.sushi_spacing_base
        )

        subtitleView?.setMarginsFromDimensWithDefaults(
            end = R.dimen.sushi_spacing_base
        )

        toolbarButtonView?.visibility = View.GONE

        return true
    }

    companion object {

        /**
         * With a positive anchor width W, the title end margin becomes W plus
         * TITLE_MARGIN_END_WITH_FAB and the subtitle's W plus SUBTITLE_MARGIN_END_WITH_FAB. For
         * example, W = 120 px with a 24 px offset gives 144 px. A zero width falls back to
         * size_100 margins.
         */
        fun updateToolbarLayout(helper: ResMenuCartToolbarSectionHelper, data: MenuHeaderData) {
            var isFixed = false

            helper.anchorView?.apply {
                val anchorViewWidth = if (width > 0 ) width else null
                if (anchorViewWidth != null) {
                    helper.titleView?.run { setMarginsWithDefaults(end = anchorViewWidth + helper.TITLE_MARGIN_END_WITH_FAB) }
                    helper.subtitleView?.run {
                        // isFixed is set only when the subtitle view exists, so with a title but
                        // no subtitle the title's anchor margin is overwritten by the size_100
                        // fallback below.
                        isFixed = true
                        setMarginsWithDefaults(end = anchorViewWidth + helper.SUBTITLE_MARGIN_END_WITH_FAB)
                    }
                }
            }

            if (!isFixed) {
                helper.titleView?.setMarginsFromDimensWithDefaults(
                    end = R.dimen.size_100
                )
                helper.subtitleView?.setMarginsFromDimensWithDefaults(
                    end = R.dimen.size_100
                )
            }

            // bindSubtitle measures against the title view's current width, raised to at least
            // minToolbarTitleWidth.
            helper.bindSubtitle(data, helper.titleView, helper.subtitleView)

            val viewsToAnimate = arrayOf(helper.badgeView,helper.titleView, helper.subtitleView)
            showViews(helper, viewsToAnimate)

            // The menu fab fades out while the badge, title and subtitle fade in.
            val viewsToHide = arrayOf<View?>(helper.menuFragment?.menuFab)
            hideViews(helper, viewsToHide)
        }

        /**
         * toScale is used for scale X, scale Y and alpha, so 0f shrinks and fades the view out and
         * 1f restores it. The view is made VISIBLE first, and no visibility is set when the
         * animation ends.
         */
        fun animateView(
            helper: ResMenuCartToolbarSectionHelper, view: View?, toScale: Float,
            interpolator: BaseInterpolator = LinearInterpolator(),
            listener: ToolbarSectionHideListener? = null
        ) {

            view?.visibility = View.VISIBLE

            view?.animate()?.apply {
                cancel()
                // The old listener is detached after cancel so it is not reused for the new
                // animation.
                setListener(null)
                setInterpolator(interpolator)
                scaleY(toScale)
                scaleX(toScale)
                alpha(toScale)
                setListener(listener)
                duration = helper.animationDuration
                start()
            }

        }

        /**
         * With isAnimated false, views become VISIBLE at once and onAnimationEnd is never called.
         */
        fun showViews(helper: ResMenuCartToolbarSectionHelper,
                      viewsToAnimate: Array<View?>, isAnimated: Boolean = true, onAnimationEnd: () -> Unit = {}) {

            if (isAnimated) {
                helper.animateViewsAlpha(viewsToAnimate, helper.showAlpha, View.VISIBLE, onAnimationEnd)
            } else {
                viewsToAnimate.forEach { it?.visibility = View.VISIBLE }
            }
        }

        /**
         * Same as showViews but targets alpha 0 and GONE; without animation the callback is also
         * skipped.
         */
        fun hideViews(helper: ResMenuCartToolbarSectionHelper,
                      viewsToAnimate: Array<View?>, isAnimated: Boolean = true, onAnimationEnd: () -> Unit = {}) {
            if (isAnimated) {
                helper.animateViewsAlpha(viewsToAnimate, 0f, View.GONE, onAnimationEnd)
            } else {
                viewsToAnimate.forEach { it?.visibility = View.GONE }
            }
        }

        /**
         * Used for the subtitle by bindSubtitle and ToolbarSubtitleUpdate.
         */
        fun buildTextData(text: String): ZTextData {
            return ZTextData.create(
                type = 34,
                text = text,
                textColorId = R.color.sushi_grey_900
            )
        }


    }

    /**
     * Lower bound for the measuring width in bindSubtitle, so a title view with width 0 still gets
     * a usable width; resolved on first access.
     */
    val minToolbarTitleWidth: Float by lazy {
        ResourceHelper.getDimension(R.dimen.size_200)
    }

    /**
     * Resolved on first access and added to the anchor width in updateToolbarLayout.
     */
    val TITLE_MARGIN_END_WITH_FAB: Int by lazy {
        ResourceHelper.getDimensionPixelOffset(R.dimen.size24)
    }

    val SUBTITLE_MARGIN_END_WITH_FAB: Int by lazy {
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    /**
     * Only these five views are cancelled; the action views and menu fab keep their animations.
     * Cancelling runs each view's end listener, which applies its end visibility.
     */
    fun cancelAnimations() {
        val viewsToAnimate = arrayOf(
            titleView, subtitleView,
            cartView, backView, badgeView)
        viewsToAnimate.forEach { it?.animate()?.cancel() }
    }

    /** True from the start of an animateViewsAlpha group until its first view ends. */
    private var animationRunning = false

    /**
     * Becomes false when the first view of the latest group ends, not the last.
     */
    fun isAnimationRunning(): Boolean = animationRunning

    /**
     * Fades each non-null view to toAlpha and applies endVisibility when its fade ends, skipping
     * views already at both. If every view is skipped, nothing starts and onAnimationEnd is not
     * called. For example, hiding title and cart while cart is already GONE at alpha 0 animates
     * only the title, and the callback fires when its fade ends.
     */
    fun animateViewsAlpha(
        viewsToAnimate: Array<View?>,
        toAlpha: Float,
        endVisibility: Int,
        onAnimationEnd: () -> Unit
    ) {

        // Local to this call, so each group's listeners share their own once-only guard.
        var ended = false
        for (view in viewsToAnimate) {
            view ?: continue
            if (view.alpha == toAlpha && view.visibility == endVisibility) {
                continue
            }
            // Made VISIBLE so a fade-in can be seen; a view being hidden stays visible until its
            // fade ends.
            view.visibility = View.VISIBLE
            view.animate().cancel()
            view.animate().setListener(null)
            // Set after cancel, whose end callback of an earlier group would clear it.
            animationRunning = true
            view.animate().apply {
                alpha(toAlpha)
                duration = animationDuration
                setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Each view applies its own end visibility; only the group callback is
                        // limited to once.
                        view.visibility = endVisibility
                        // The callback runs only once for the whole group of views
                        if (!ended) {
                            ended = true
                            animationRunning = false
                            onAnimationEnd.invoke()
                        }
                    }
                })
                start()
            }
        }
    }

    /**
     * Builds "title(count)" and, if it does not fit in maxLines of the title's width, cuts the
     * title and appends ".. (count)" so the count stays visible. Returns without binding if either
     * view is null.
     */
    fun bindSubtitle(data: MenuHeaderData, title: ZTextView?, toolbarSubtitle: ZTextView?) {
        if (title == null) {
            return
        }
        if (toolbarSubtitle == null) {
            return
        }
        val text = data.title
        val quantity = data.menuItemCount
        val quantityText = "(${quantity})"

        // The width comes from the title view, not the subtitle view.
        var maxWidth = title.width.toFloat()

        if (maxWidth < minToolbarTitleWidth) {
            maxWidth = minToolbarTitleWidth
        }

        val box = "$text$quantityText"

        var customSubtitleText = box

        val context = toolbarSubtitle.context
        val textData = TextData(text = customSubtitleText + suffix)
        val subtitleSpannableString = if (textData.text == null) {
            ""
        } else {
            // The text type comes from the font when it has a weight, otherwise 34; the size dimen
            // uses 11 if the built style is null.
            val textType = if (!textData.font?.weight.isNullOrEmpty()) textData.font?.buildTextStyle() else 34
            val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            textPaint.typeface = getTypeface(textData, context)
            textPaint.textSize = context.resources.getDimension(ZTextView.getTextSizeDimen(textType ?: 11))
            val displayText = (if (textData.isMarkdown == 1) parseMarkdownTextWithDefaults(context, textData.text) else textData.text).toString()
            // countLines wraps displayText at maxWidth using this paint's typeface and size.
            val subtitleTextLines = countLines(displayText, maxWidth, textPaint)

            val maxLines = textData.maxLines ?: 1
            if (subtitleTextLines > maxLines) {
                // Approximate how many characters fit into the allowed lines
                val characterWidth = (textPaint.measureText(displayText) / displayText.length).toFloat()
                val trimLength =
                    (maxWidth * (maxLines).toFloat() / characterWidth).toInt()
                        .run { displayText.substring(0, this).dropLast(trimPadding) }
                trimLength.run {
                    "$this..."
                }
            } else {
                displayText
            }
        }

        val concatenateBox = subtitleSpannableString
        // Trimming makes the strings differ and sends the code into this branch; the "..." result
        // is used only for its length.
        if(concatenateBox != customSubtitleText + suffix){

            // Shorten the title so that the quantity stays visible
            val remainingStringWithQuantity = ".. " + quantityText
            // cutIndex is the trimmed length minus the length of ".. (count)" minus trimPadding,
            // so 21 - 6 - 2 = 13 for count 5. If that is negative it falls back to text.length -
            // 1, and to 0 for empty text.
            val cutIndex = ((concatenateBox.length-remainingStringWithQuantity.length)-trimPadding).takeIf { len -> len > -1 }?:
            ((text.length)-1).takeIf { len -> len > -1 } ?: 0
            val cutText = text.substring(0, cutIndex).plus(remainingStringWithQuantity)

            customSubtitleText = cutText
        }

        // Binds either the full "title(count)" or the cut version, styled by buildTextData.
        toolbarSubtitle.bindTextDataWithDefaults(buildTextData(customSubtitleText))
    }
}
