/*
 * Binds a CartLocationData item into a RecyclerView row that shows a title, up to five subtitle
 * lines with optional images and icons, an action button, filter pills, a separator and two
 * optional checkboxes. bind stores the item in cartLocationData, and the animator listeners built
 * in init read that field later. Either checkbox can be temporarily replaced by a Lottie
 * animation; when the animation ends or is cancelled, the real checkbox is swapped back in, the
 * data is marked as animated and the listener is told the id. Impressions are logged once per data
 * object through its isTracked flags, and exceptions in animation callbacks go to onError.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.animation.Animator
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.ViewClickDispatcher
import com.application.zomato.location.LocationHelpers
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.CartTipCheckedListener
import com.daldelia.quickdelivery.ui.screens.cancelorder.DispatchingClickListener
import com.library.zomato.ordering.dine.commons.snippets.popup.ClickActionListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.viewholders.ClickActionDispatcher
import com.library.zomato.ordering.menucart.rv.viewholders.ClickDispatcher
import com.library.zomato.ordering.menucart.rv.viewholders.MultiActionClickListener
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import com.library.zomato.ordering.utils.CommonUtils3
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setCornerRadiiOutline
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setSeparatorConfig
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

/**
 * actionListener may be null. Every call on it here uses a safe call, so with null no errors or
 * animation events are reported, and the hasAnimationPlayed checks in bind compare null to true
 * and fail, so the Lottie branches are skipped.
 */
class CartLocationViewHolder(itemView: View, val actionListener: CartLocationListener?) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Alias of itemView, used for the row's click, background colour, accessibility text and
     * corner outline.
     */
    val rootView = itemView
    val titleText = itemView.findViewById<ZTextView>(R.id.title)
    val subtitleText = itemView.findViewById<ZTextView>(R.id.subtitle)
    val subtitle2Text = itemView.findViewById<ZTextView>(R.id.subtitle2)
    val subtitle3Text = itemView.findViewById<ZTextView>(R.id.subtitle3)
    val subtitle4Text = itemView.findViewById<ZTextView>(R.id.subtitle4)
    val titleIcon = itemView.findViewById<ZIconFontTextView>(R.id.iconfont)
    val leftImage = itemView.findViewById<ZImageView>(R.id.leftImage)
    val subtitle2Image = itemView.findViewById<ZImageView>(R.id.subtitle2_image)
    val subtitle3Image = itemView.findViewById<ZImageView>(R.id.subtitle3_image)
    val actionButton = itemView.findViewById<ZButton>(R.id.button)
    val separator = itemView.findViewById<ZSeparator>(R.id.separator)
    val checkBox = itemView.findViewById<ZCheckBox>(R.id.checkbox)
    val checkBoxLottie = itemView.findViewById<ZLottieAnimationView>(R.id.checkbox_lottie)
    val subtitle3Icon = itemView.findViewById<ZIconFontTextView>(R.id.iconfont_2)
    val filterPills = itemView.findViewById<HorizontalPillView>(R.id.filter_pills)
    val subtitle5TopSeparator = itemView.findViewById<ZSeparator>(R.id.subtitle5_top_separator)
    /**
     * Holds the bottom checkbox row. Its visibility after bind decides the top margin of the main
     * separator.
     */
    var subtitle5Container = itemView.findViewById<ConstraintLayout>(R.id.subtitle5_container)
    val subtitle5Image = itemView.findViewById<ZImageView>(R.id.subtitle5_image)
    val subtitle5Text = itemView.findViewById<ZTextView>(R.id.subtitle5)
    val subtitle5CheckBox = itemView.findViewById<ZCheckBox>(R.id.subtitle5_checkbox)
    val subtitle5CheckBoxLottie = itemView.findViewById<ZLottieAnimationView>(R.id.subtitle5_checkbox_lottie)

    /**
     * Null until the first bind and replaced on every bind. The animator listeners read it when
     * they fire, so a holder rebound mid-animation applies the finish step to the newly bound
     * item.
     */
    var cartLocationData: CartLocationData? = null

    init {
        // Drives the top checkbox's Lottie view. It is created once, so rebinding never stacks
        // duplicate listeners.
        val checkBoxAnimatorListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                try {
                    // An animation that already ran once is skipped straight to its end state
                    val data = cartLocationData
                    val checkBoxData = data?.checkBoxData
                    // Example: if isCheckboxAnimated is already true from an earlier finish, the
                    // start is cancelled, onAnimationCancel runs the finish step, and the plain
                    // checkbox shows at once.
                    val shouldCancel = data != null && checkBoxData != null && checkBoxData.isCheckboxAnimated
                    if (shouldCancel) {
                        animation.cancel()
                    }
                } catch (e: Exception) {
                    actionListener?.onError(e)
                }
            }

            // End and cancel share one finish step, so the checkbox comes back whether the
            // animation completes or is cut short.
            override fun onAnimationEnd(animation: Animator) = onCheckBoxAnimationFinished()

            override fun onAnimationCancel(animation: Animator) = onCheckBoxAnimationFinished()

            override fun onAnimationRepeat(animation: Animator) {}
        }

        // Same pattern as the top listener, but it reads and flags the checkBoxData inside
        // bottomCheckboxContainer.
        val bottomCheckboxAnimatorListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                try {
                    val data = cartLocationData
                    val checkBoxData = data?.bottomCheckboxContainer?.checkBoxData
                    val shouldCancel = data != null
                            && data.bottomCheckboxContainer != null
                            && checkBoxData != null
                            && checkBoxData.isCheckboxAnimated
                    if (shouldCancel) {
                        animation.cancel()
                    }
                } catch (e: Exception) {
                    actionListener?.onError(e)
                }
            }

            override fun onAnimationEnd(animation: Animator) = onBottomCheckBoxAnimationFinished()

            override fun onAnimationCancel(animation: Animator) = onBottomCheckBoxAnimationFinished()

            override fun onAnimationRepeat(animation: Animator) {}
        }

        // Both listeners are registered once here, not in bind.
        checkBoxLottie.addAnimatorListener(checkBoxAnimatorListener)
        subtitle5CheckBoxLottie.addAnimatorListener(bottomCheckboxAnimatorListener)

        // These fixed views get their click listeners once. Each dispatcher receives this holder
        // and a numeric code, and the receiving classes act on that code.
        subtitle3Text.setOnClickListener(MultiActionClickListener(this, 1))
        subtitle3Image.setOnClickListener(ClickActionListener(this, 24))
        subtitle5Container.setOnClickListener(ClickDispatcher(this, 7))
        subtitle5Text.setOnClickListener(DispatchingClickListener(this, 28))
    }

    /**
     * Reverses the Lottie swap made in bind and sets isCheckboxAnimated so a later start is
     * cancelled. It reports the item's own id, whereas the bottom variant reports the container's
     * id.
     */
    private fun onCheckBoxAnimationFinished() {
        try {
            checkBox.visibility = View.VISIBLE
            checkBoxLottie.visibility = View.GONE
            cartLocationData?.checkBoxData?.isCheckboxAnimated = true
            actionListener?.onCheckBoxAnimated(cartLocationData?.id)
        } catch (e: Exception) {
            actionListener?.onError(e)
        }
    }

    private fun onBottomCheckBoxAnimationFinished() {
        try {
            subtitle5CheckBox.visibility = View.VISIBLE
            subtitle5CheckBoxLottie.visibility = View.GONE
            cartLocationData?.bottomCheckboxContainer?.checkBoxData?.isCheckboxAnimated = true
            actionListener?.onCheckBoxAnimated(cartLocationData?.bottomCheckboxContainer?.id)
        } catch (e: Exception) {
            actionListener?.onError(e)
        }
    }

    /**
     * Repopulates every view from the given item, resetting visibility, margins and listeners so a
     * recycled holder carries nothing over from its previous item. Several steps read visibility
     * set by earlier steps, so their order matters.
     */
    fun bind(cartLocationData: CartLocationData) {
        this.cartLocationData = cartLocationData

        titleText.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                23,
                cartLocationData.title
            )
        )

        subtitleText.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                22,
                cartLocationData.subtitle
            )
        )

        subtitle2Text.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                22,
                cartLocationData.subtitle2
            )
        )

        subtitle3Text.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                23,
                cartLocationData.subtitle3
            )
        )

        subtitle4Text.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                21,
                cartLocationData.subtitle4
            )
        )

        subtitle3Icon.setIconDataWithFallback(cartLocationData.subtitle3IconFont)

        subtitle5TopSeparator.setSeparatorConfig(cartLocationData.subtitle5TopSeparator)

        titleIcon.setIconDataWithFallback(cartLocationData.titleIconfont)
        val layoutParams = titleIcon.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Reads visibility set by the three text bindings above, so it must stay after them.
        // Example: title and subtitle2 visible gives WRAP_CONTENT; title visible with both
        // subtitles gone gives the dimen_16 pixel width.
        layoutParams.width = if (titleText.visibility == View.VISIBLE && (subtitleText.visibility == View.VISIBLE || subtitle2Text.visibility == View.VISIBLE)) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            ResourceHelper.getDimensionPixelSize(R.dimen.dimen_16)
        }
        titleIcon.layoutParams = layoutParams

        leftImage.loadImageAndToggleVisibilityDefault(cartLocationData.leftImage, null)
        subtitle2Image.loadImageAndToggleVisibilityDefault(cartLocationData.subtitle2?.prefixImage, null)
        subtitle3Image.loadImageAndToggleVisibilityDefault(cartLocationData.subtitle3?.prefixImage, null)

        ZButton.setButtonData(actionButton, cartLocationData.primaryaction)
        // The click dispatcher is attached only when a primary action exists, and it carries the
        // bound item.
        if (cartLocationData.primaryaction != null) {
            actionButton.setOnClickListener(ClickActionDispatcher(this, 4, cartLocationData))
        }

        // Replaced on each bind so the dispatcher holds the current item.
        rootView.setOnClickListener(ViewClickDispatcher(this, 26, cartLocationData))

        // Falls back to sushi_white when bgColor is absent or does not resolve.
        rootView.setBackgroundColor(
            rootView.context.resolveColorData(cartLocationData.bgColor)
                ?: ResourceHelper.getColor(R.color.sushi_white)
        )

        // One label built from the title is applied to the root and to five child views.
        val labelWithHintString = ResourceHelper.getFormattedString(
            R.string.accessibility_menu_location_snippet,
            cartLocationData.title
        )
        rootView.contentDescription = labelWithHintString
        CommonUtils3.setContentDescriptionText(actionButton, labelWithHintString)
        CommonUtils3.setContentDescriptionText(titleText, labelWithHintString)
        CommonUtils3.setContentDescriptionText(titleIcon, labelWithHintString)
        CommonUtils3.setContentDescriptionText(subtitleText, labelWithHintString)
        CommonUtils3.setContentDescriptionText(subtitle2Text, labelWithHintString)

        // Only an explicit true hides the separator; null or false shows it.
        if (cartLocationData.hideSeparator == true) {
            separator.isVisible = false
        } else {
            separator.isVisible = true
        }

        // Clears the listener before the checked state is restored below, so setting the bound
        // value does not fire a change event for the previous item.
        checkBox.setOnCheckedChangeListener(null)
        if (cartLocationData.checkBoxData != null) {
            // The Lottie view replaces the checkbox only when all three hold:
            // shouldAnimateCheckbox is true, the listener returns true from hasAnimationPlayed for
            // this id, and the animation url is non-empty. Otherwise the plain checkbox is shown.
            if (cartLocationData.checkBoxData?.shouldAnimateCheckbox == true
                && actionListener?.hasAnimationPlayed(cartLocationData.id) == true
                && !cartLocationData.checkBoxData?.animationData?.url.isNullOrEmpty()
            ) {
                checkBox.visibility = View.GONE
                checkBoxLottie.visibility = View.VISIBLE
                // A missing repeatCount falls back to DEFAULT_VALUE.
                checkBoxLottie.setRepeatCount(cartLocationData.checkBoxData?.animationData?.repeatCount ?: DEFAULT_VALUE)
                checkBoxLottie.setAnimationFromUrl(cartLocationData.checkBoxData?.animationData?.url)
                checkBoxLottie.playAnimation()
            } else {
                checkBoxLottie.visibility = View.GONE
                checkBox.visibility = View.VISIBLE
            }
            // Uses the data's colour when it is present and resolves; otherwise sushi_grey_600.
            val color = cartLocationData.checkBoxData
                ?.color
                ?.let { LocationHelpers.getColorFromView(rootView, "itemView.context", it) }
                ?: ContextCompat.getColor(rootView.context, R.color.sushi_grey_600)
            // A single empty state set matches every state, so the same tint applies whether the
            // box is checked, unchecked or disabled.
            val colorStateList = ColorStateList(
                arrayOf(intArrayOf()),
                intArrayOf(color)
            )
            checkBox.buttonTintList = colorStateList
            checkBox.setOnCheckedChangeListener(null)
            // A null isDisabled leaves the box enabled, and a null isChecked leaves it unchecked.
            checkBox.isEnabled = !(cartLocationData.checkBoxData?.isDisabled ?: false)
            checkBox.isChecked = (cartLocationData.checkBoxData?.isChecked ?: false)
            checkBox.setOnCheckedChangeListener(CartTipCheckedListener(this, 2))
        } else {
            checkBox.visibility = View.GONE
            checkBoxLottie.visibility = View.GONE
        }

        // The root ends up with accessibilityText, while the formatted label stays on the child
        // views.
        rootView.contentDescription = cartLocationData.accessibilityText

        // Uses the visibility set by the image loads above. A tighter macro top margin applies
        // when subtitle2 has an image and a title icon or left image is shown; otherwise 3dp.
        if (subtitle2Image.isVisible && (titleIcon.isVisible || leftImage.isVisible)) {
            subtitle2Text.setMarginsFromDimensWithDefaults(
                top = R.dimen.sushi_spacing_macro
            )
        } else {
            subtitle2Text.setMarginsFromDimensWithDefaults(
                top = R.dimen.spacing_between_3dp
            )
        }

        // subtitle3 gets the larger base spacing only when both subtitle2 and subtitle3 show
        // images.
        if (subtitle3Image.isVisible && subtitle2Image.isVisible) {
            subtitle3Text.setMarginsFromDimensWithDefaults(
                top = R.dimen.sushi_spacing_base
            )
        } else {
            subtitle3Text.setMarginsFromDimensWithDefaults(
                top = R.dimen.sushi_spacing_macro
            )
        }

        // The flag lives on the data object, so rebinding the same object logs nothing, while a
        // new object logs again. The flag is set even when no logger or tracking provider is
        // available.
        if (!cartLocationData.isTracked) {
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(cartLocationData)
            cartLocationData.isTracked = true
        }

        // Without filterData the pills are hidden. With it, the row's resolved background colour
        // is copied onto the built pill data so the pills match the row.
        cartLocationData.filterData?.let {
            filterPills.visibility = View.VISIBLE
            val data = SearchResultCurator.buildFilterPills(it)
            val resolvedBackgroundColor = rootView.context.resolveColorData(cartLocationData.bgColor)
            if (resolvedBackgroundColor != null) {
                data?.backgroundColor = resolvedBackgroundColor
            }
            filterPills.setData(data)
        } ?: run {
            filterPills.visibility = View.GONE
        }

        rootView.setCornerRadiiOutline(cartLocationData)

        // The bottom container tracks its impression separately, with its own isTracked flag.
        cartLocationData.bottomCheckboxContainer?.let {
            if (!it.isTracked) {
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(it)
                it.isTracked = true
            }
            subtitle5Container.visibility = View.VISIBLE

            subtitle5Text.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    23,
                    it.titleData
                )
            )

            subtitle5Text.compoundDrawablePadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

            subtitle5Image.loadImageAndToggleVisibilityDefault(it.titleData?.prefixImage, null)
            subtitle5CheckBox.setOnCheckedChangeListener(null)
            // Mirrors the top checkbox logic, but uses the container's id and data and dispatches
            // changes through CartLocationCheckListener.
            if (cartLocationData?.bottomCheckboxContainer?.checkBoxData != null) {
                if (cartLocationData?.bottomCheckboxContainer?.checkBoxData?.shouldAnimateCheckbox == true
                    && actionListener?.hasAnimationPlayed(cartLocationData?.bottomCheckboxContainer?.id) == true
                    && !cartLocationData?.bottomCheckboxContainer?.checkBoxData?.animationData?.url.isNullOrEmpty()
                ) {
                    subtitle5CheckBox.visibility = View.GONE
                    subtitle5CheckBoxLottie.visibility = View.VISIBLE
                    subtitle5CheckBoxLottie.setRepeatCount(cartLocationData?.bottomCheckboxContainer?.checkBoxData?.animationData?.repeatCount ?: DEFAULT_VALUE)
                    subtitle5CheckBoxLottie.setAnimationFromUrl(cartLocationData?.bottomCheckboxContainer?.checkBoxData?.animationData?.url)
                    subtitle5CheckBoxLottie.playAnimation()
                } else {
                    subtitle5CheckBoxLottie.visibility = View.GONE
                    subtitle5CheckBox.visibility = View.VISIBLE
                }
                val color = cartLocationData?.bottomCheckboxContainer?.checkBoxData
                    ?.color
                    ?.let { colorData -> LocationHelpers.getColorFromView(rootView, "itemView.context", colorData) }
                    ?: ContextCompat.getColor(rootView.context, R.color.sushi_grey_600)
                val colorStateList = ColorStateList(
                    arrayOf(intArrayOf()),
                    intArrayOf(color)
                )
                subtitle5CheckBox.buttonTintList = colorStateList
                subtitle5CheckBox.setOnCheckedChangeListener(null)
                // Only an explicit true checks the box; null leaves it unchecked.
                subtitle5CheckBox.isChecked = cartLocationData?.bottomCheckboxContainer?.checkBoxData?.isChecked == true
                subtitle5CheckBox.setOnCheckedChangeListener(CartLocationCheckListener(this))
            } else {
                subtitle5CheckBox.visibility = View.GONE
                subtitle5CheckBoxLottie.visibility = View.GONE
            }
        } ?: run {
            subtitle5Container.visibility = View.GONE
        }

        // Must run after the container block, because it reads the visibility set there: a small
        // femto margin when the bottom row shows, dimen_13 when it is hidden.
        if (subtitle5Container.isVisible) {
            separator.setMarginsFromDimensWithDefaults(top = R.dimen.sushi_spacing_femto)
        } else {
            separator.setMarginsFromDimensWithDefaults(top = R.dimen.dimen_13)
        }
    }

    /**
     * In this class, only onCheckBoxAnimated, hasAnimationPlayed and onError are called directly.
     */
    interface CartLocationListener {
        fun onActionClick(actionItemData: ActionItemData?)
        fun onSecondaryActionClick(actionItemData: ActionItemData?)
        fun onCartLocationClick(cartLocationData: CartLocationData?)
        fun onCheckBoxAnimated(id: String?)
        /**
         * bind starts a checkbox animation only when this returns true for the item's id.
         */
        fun hasAnimationPlayed(id: String?): Boolean
        fun onBottomCheckBoxClick(data: ImageTextCheckBox3Data?)
        fun onError(exception: Exception?)
    }

    companion object {
        /**
         * Fallback Lottie repeat count; 0 plays the animation once with no repeats.
         */
        const val DEFAULT_VALUE = 0
    }
}
