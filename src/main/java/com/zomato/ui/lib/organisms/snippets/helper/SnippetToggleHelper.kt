/*
 * Binds toggle-style buttons from ToggleButtonData. It rewrites the data's text, type and colors
 * for each toggle type, then pushes the data into a ZButton. Bookmarks take one of two paths: a
 * Lottie-only path driven by a ResCardHighlightHolder, or a button path styled by
 * styleBookmarkButton with click listeners attached. In the Lottie path, bindAnimationState keeps
 * currentAnimationState in step and applyAnimationState reads it. toggleSelection and
 * toggleBookmark flip isSelected first, then send tracking through ResourceHelper.logger and
 * notify the ToggleInteraction, so both see the new state. updateToggleState refreshes visuals
 * later without rebinding listeners.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.sushilib.utils.widgets.CompoundDrawableProvider
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getTextColorSecondary
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setButtonPriceTextWithDefaults
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHighlightHolder

object SnippetToggleHelper {

    /**
     * Updates the UI state (text, color, size) of the button.
     * For bookmarks it also sets the click listeners.
     */
    @JvmOverloads
    fun bindToggleButton(
        button: ZButton?,
        data: ToggleButtonData?,
        actionListener: ToggleInteraction? = null,
        sourceId: String = "",
        lottieView: ZLottieAnimationView? = null,
        bookMarkIconView: View? = null,
        selectedColor: Int? = null,
        unselectedColor: Int? = null,
        listenerSet: Boolean? = false,
        rightToggleButton: ZV2ImageTextSnippetDataType16? = null,
    ) {
        // 1. Check button existence
        if (button == null) return

        // 2. Check data existence
        if (data == null) {
            // Null data hides the button entirely; the Lottie view is left untouched in this case
            // because the method returns before reaching it.
            button.visibility = View.GONE
            return
        }
      
        // 3. Visibility Logic (Common for all types except null data)
        if(lottieView != null)
        {
            // The Lottie view starts hidden on every bind; only the bookmark path with a
            // rightToggleButton can show it again, through bindAnimationState.
            lottieView.visibility = View.GONE
        }
        // The button is visible by default; the notify_me case and the Lottie bookmark case hide
        // it again below.
        button.visibility = View.VISIBLE

        // 4. Styling Logic based on Type
        when (data.toggleType) {
            "vote" -> {
                // Logic for Vote Type
                if (data.isEnabled) {
                    // The data object is changed in place, so the caller's ToggleButtonData keeps
                    // the overwritten text, type and colors after binding. Enabled votes use red
                    // and disabled votes use grey; selection picks solid or outline.
                    if (data.isSelected) {
                        data.text = com.zomato.crystal.data.ResourceHelper.logger?.imageUrl
                        data.type = "solid"
                        data.color = ColorData("white", null)
                        data.bgColor = ColorData("red","500")
                        // The prefix icon code is swapped only when the vote is enabled and a
                        // prefixIcon exists; disabled votes keep whatever code they already had.
                        data.prefixIcon?._code = "e954"
                    } else {
                        data.text = com.zomato.crystal.data.ResourceHelper.logger?.label
                        data.type = "outline"
                        data.color = ColorData("red", "500")
                        data.bgColor = ColorData("red","500")
                        data.prefixIcon?._code = "e889"
                    }
                } else {
                    if (data.isSelected) {
                        data.text = com.zomato.crystal.data.ResourceHelper.logger?.imageUrl
                        data.type = "solid"
                        data.color = ColorData("white", null)
                        data.bgColor = ColorData("grey","300")
                    } else {
                        data.text = com.zomato.crystal.data.ResourceHelper.logger?.label
                        data.type = "outline"
                        data.color = ColorData("grey", "300")
                        data.bgColor = ColorData("grey","300")
                    }
                }
                // Unlike the other cases, vote passes an extra dimension resource to
                // setButtonData.
                button.setButtonData(data, R.dimen.spacing_between_3dp)
            }

            "follow" -> {
                // Logic for Follow Type
                if (!data.isSelected) {
                    // An unselected follow is outline red with the logger's eventName as text; a
                    // selected follow switches to solid with pageName.
                    data.text = com.zomato.crystal.data.ResourceHelper.logger?.eventName
                    data.type = "outline"
                    data.color = ColorData("red","500")
                    data.bgColor = ColorData("red","500")
                } else {
                    data.text = com.zomato.crystal.data.ResourceHelper.logger?.pageName
                    data.type = "solid"
                    data.color = ColorData("white", null)
                    data.bgColor = ColorData("red","500")
                }
                button.setButtonData(data)
            }

            "notify_me" -> {
                // Logic for Notify Me Type (Currently Hidden)
                button.visibility = View.GONE
            }

            "like" -> {
                // Logic for Like Type
                val code = if (data.isSelected) {
                    // The chosen icon string goes to setupButton as innerIconCode, so it takes the
                    // place of the data's own prefix icon.
                    button.context.getString(R.string.icon_font_thumb_up_fill)
                } else {
                    button.context.getString(R.string.icon_font_thumb_up_1)
                }
                setupButton(button, data, code)
            }

            "dish_bookmark", "bookmark" -> {
                // Logic for Bookmarks
                if(rightToggleButton != null){
                    // With a rightToggleButton, the plain button and the icon view are hidden and
                    // the Lottie view alone stands for the bookmark; its visibility and starting
                    // frame come from bindAnimationState.
                    button.visibility = View.GONE
                    bookMarkIconView?.visibility = View.GONE
                    lottieView?.setAnimation("bookmark_lottie.json")
                    bindAnimationState(lottieView, rightToggleButton)
                        lottieView?.setOnClickListener(RightToggleClickListener(rightToggleButton, actionListener))

                }

                else{
                    button.visibility = View.VISIBLE
                    bookMarkIconView?.visibility = View.VISIBLE
                    lottieView?.visibility = View.GONE

                    // Text size depends on the button dimension and the real screen width
                    val context = button.context
                    val buttonDimension = button.buttonDimension
                    val point = Point()
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(point)
                    val isLargeScreen = point.x > 1080
                    button.setTextSize(
                        when (buttonDimension) {
                            // Example: buttonDimension 0 on a display 1440 px wide gives size_8
                            // when listenerSet is true and size_4 when it is false. A null
                            // listenerSet matches neither branch and gives dimen_12. Any width of
                            // 1080 or less also gives dimen_12.
                            0 -> if (isLargeScreen && listenerSet == true) getDimenPixels(R.dimen.size_8, context)
                            else if (isLargeScreen && listenerSet == false) getDimenPixels(R.dimen.size_4, context)
                            else getDimenPixels(R.dimen.dimen_12, context)
                            // Dimension 2 and every other value ignore listenerSet and depend only
                            // on the screen width.
                            2 -> if (isLargeScreen) getDimenPixels(R.dimen.size_4, context) else getDimenPixels(R.dimen.size_6, context)
                            else -> if (isLargeScreen) getDimenPixels(R.dimen.size_5, context) else getDimenPixels(R.dimen.size_8, context)
                        }.toFloat()
                    )
                    // This theme color is only a default; styleBookmarkButton below overwrites it
                    // with the selected or unselected color.
                    button.setButtonColor(ThemeUtils.resolveThemeColor(R.attr.themeColor500, button.context))
                    button.visibility = View.VISIBLE

                    val toggleType = data.toggleType ?: ""
                    val isSelected = data.isSelected
                    // Explicit color arguments win over colors resolved from the data's
                    // selectedBgColor and unselectedBgColor. If both are null, styleBookmarkButton
                    // falls back to the theme color.
                    val resolvedSelectedColor = selectedColor ?: resolveColorData(button.context, data.selectedBgColor)
                    val resolvedUnselectedColor = unselectedColor ?: resolveColorData(button.context, data.unselectedBgColor)
                    styleBookmarkButton(toggleType, button, isSelected, resolvedSelectedColor, resolvedUnselectedColor)

                    // toggleBookmark plays the Lottie animation only when animationData is
                    // non-null, so this assignment decides whether later clicks animate.
                    data.animationData = com.zomato.crystal.data.ResourceHelper.logger?.animationData

                        // Listeners are cleared first so that rebinding the same Lottie view does
                        // not stack several fade listeners.
                        lottieView?.removeAllAnimatorListeners()
                        lottieView?.addAnimatorListener(
                            LottieFadeAnimatorListener(button, lottieView)
                        )

                    // The button listener and the icon-view listener are given the same data,
                    // button and Lottie view instances.
                    button.setOnClickListener(HapticToggleClickListener(button, data, actionListener, sourceId, lottieView))

                    bookMarkIconView?.setOnClickListener(ToggleButtonClickListener(button, data, actionListener, sourceId, lottieView))

                }
            }

            "share" -> {
                // Logic for Share
                setupButton(button, data)
            }

            else -> {
                // Default Fallback
                setupButton(button, data)
            }
        }
    }

    /**
     * Updates ONLY the visual state of the button (Color/Text)
     * without re-binding the click listener.
     */
    @JvmOverloads fun updateToggleState(
        button: ZButton?,
        isSelected: Boolean,
        toggleType: String?,
        selectedColor: Int? = null,
        unSelectedColor:Int?=null,
        bookMazrkIcon: ZLottieAnimationView? = null,
        rightToggleButton : ZV2ImageTextSnippetDataType16? = null
    ) {
       // The holder path only drives the Lottie animation; button, colors and toggleType are not
       // used there.
       if(rightToggleButton!= null){
           applyAnimationState(rightToggleButton,bookMazrkIcon,isSelected)
       }else{
           // styleBookmarkButton does nothing unless toggleType is a bookmark type and the button
           // is non-null.
           styleBookmarkButton(toggleType, button, isSelected, selectedColor, unSelectedColor)
       }
    }
    fun toggleSelection(
        toggleButtonData: ToggleButtonData,
        actionListener: ToggleInteraction?,
        sourceId: String,
    ) {
        // Flipped before tracking and the callback, so both report the new state; for example,
        // false becomes true and the extra value sent is 1.
        toggleButtonData.isSelected = !(toggleButtonData.isSelected)

        // Keyed by the logger's subtitle. The map stays empty when logger is null, and in that
        // case trackClick is skipped as well.
        val extraData = LinkedHashMap<String, Int>()
        com.zomato.crystal.data.ResourceHelper.logger?.let {
            extraData[it.subtitle] = if (toggleButtonData.isSelected) 1 else 0
        }
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(toggleButtonData, extraData)
        actionListener?.onToggleInteracted(
            toggleButtonData,
            sourceId
        )
    }

    fun toggleBookmark(
        button: ZButton?,
        data: ToggleButtonData,
        actionListener: ToggleInteraction?,
        containerSnippetTypeForTrackingEvent: String?,
        bookMarkIcon:ZLottieAnimationView?,
    ) {
        // Trigger the animation
        if (data.isSelected.not() && bookMarkIcon != null && data.animationData != null) {
            // The animation plays only when going from unselected to selected with both an icon
            // view and animationData present. Deselecting, or missing either of these, calls
            // attachView instead.
            bookMarkIcon.let{
                it.visibility = View.VISIBLE
                // One known URL is mapped to the bundled R.raw.bookmark resource instead of being
                // loaded. Any other URL is loaded from its address, and a null url sets no new
                // animation before playAnimation.
                when (data.animationData?.url) {
                    "https://cdn.example/data/file_assets/bookmark_animation.json" -> it.setAnimation(
                        R.raw.bookmark)
                    else -> data.animationData?.url?.let { it1 ->  it.setAnimationFromUrl(
                        it1) }
                }
                it.playAnimation()
            }
        }
        else {
            com.zomato.crystal.data.ResourceHelper.logger?.attachView(button)
        }
            // The flip comes after the animation choice, which reads the old value; moving it
            // earlier would invert the animate-on-select check.
            data.isSelected = !(data.isSelected)

            val extraData = LinkedHashMap<String, Int>()
            com.zomato.crystal.data.ResourceHelper.logger?.let {
                // Records 1 when the bookmark is now selected and 0 when it is now unselected.
                extraData[it.subtitle] = if (data.isSelected) 1 else 0
            }
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(data, extraData)
            actionListener?.onToggleInteracted(
                data,
                containerSnippetTypeForTrackingEvent
            )
    }
    fun setupButton(
        view: ZButton,
        buttonData: ButtonData,
        innerIconCode: String? = null
    ) {
        // Falls back to the secondary text color when the data's color cannot be resolved.
        val defaultColor = resolveColorData(view.context, buttonData.color)
        val color = defaultColor ?: getTextColorSecondary(view.context)

        // 1. Store the original data so we can restore it later
        val originalText = buttonData.text
        val originalPrefix = buttonData.prefixIcon
        val originalSuffix = buttonData.suffixIcon

        // 2. Nullify text and icons before applying the data to the button
        buttonData.text = null
        // setButtonData receives no text or icons, so it applies only type and colors; the text
        // and icons are drawn by setButtonPriceTextWithDefaults below.
        buttonData.prefixIcon = null
        buttonData.suffixIcon = null

        // 3. Update the button from the data
        view.setButtonData(buttonData)

        // 4. Restore the original data
        buttonData.text = originalText
        // Restoring matters because buttonData is the caller's object; without it the data would
        // be left with null text and icons after binding.
        buttonData.prefixIcon = originalPrefix
        buttonData.suffixIcon = originalSuffix

        // 5. Apply the custom data back to the View
        view.visibility = View.VISIBLE

        // Note: buttonData.suffixIcon and buttonData.prefixIcon here contain the original data
        // custom code priority: innerIconCode (argument) > prefixIcon (data)
        val codeToUse = buttonData.suffixIcon?.code

        // The text size is fixed at sushi_textsize_500 here, whatever the data says.
        view.setButtonPriceTextWithDefaults(
            text = originalText,
            color = color,
            suffixIcon = codeToUse,
            prefixIcon = innerIconCode ?: buttonData.prefixIcon?.code, // Fallback to data prefix if argument is null
            textSize = getDimenPixels(R.dimen.sushi_textsize_500, view.context).toFloat()
        )
    }

    fun playAnimation(animationView: ZLottieAnimationView?,isPlaying: Boolean){
        if (isPlaying) {
            // Playing is posted to the view's message queue, so it starts on a later main-thread
            // pass instead of immediately during the call.
            animationView?.post { animationView.playAnimation() }
        } else {
            // Stopping resets the animation to its first frame. It then runs a pulse that scales
            // both axes through 1, 0.75 and 1 together, with an ease-in-out interpolator.
            animationView?.cancelAnimation()
            animationView?.progress = 0f
            animationView?.let { av ->
                AnimatorSet().apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    playTogether(
                        ViewAnimations.scaleX(av, 500, 1f,0.75f,1f),
                        ViewAnimations.scaleY(av, 500, 1f,0.75f,1f)
                    )
                }.start()
            }
        }
    }

    // Animation states: 0 = idle, 2 = finished, 3 = running
    fun bindAnimationState(
        animationView: ZLottieAnimationView?,
        rightToggleButton: ResCardHighlightHolder?
    ) {
        if (rightToggleButton != null) {
            // Clearing first matters when the view is reused: otherwise listeners from earlier
            // holders would keep writing into their own currentAnimationState.
            animationView?.removeAllAnimatorListeners()
            animationView?.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    rightToggleButton.currentAnimationState = 0

                }

                override fun onAnimationEnd(animation: Animator) {
                    rightToggleButton.currentAnimationState = 2
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    rightToggleButton.currentAnimationState = 3
                }

            })
            // Pausing stops any playback in progress before the frame is set from the selection
            // state.
            animationView?.pauseAnimation()

            // The view is visible only when the holder carries a rightToggleButton value.
            animationView?.visibility = if (rightToggleButton.rightToggleButton != null) View.VISIBLE else View.GONE

            // Selected items jump to the last frame and count as finished (2), so
            // applyAnimationState will not replay them; unselected items show frame 0 as idle (0).
            if (rightToggleButton.rightToggleButton?.isSelected == true) {
                animationView?.progress = 1f
                rightToggleButton.currentAnimationState = 2
            } else {
                animationView?.progress = 0f
                rightToggleButton.currentAnimationState = 0
            }
        } else {
            animationView?.visibility = View.GONE
        }
    }

    fun applyAnimationState(
        rightToggleButton: ResCardHighlightHolder,
        animationView: ZLottieAnimationView?,
        isSelected: Boolean
    ) {
        if (isSelected) {
            // Example: state 0 with isSelected true plays the animation. State 2 or 3 with
            // isSelected true does nothing, so a finished or running animation is not restarted.
            if (rightToggleButton.currentAnimationState == 0) {
                playAnimation(animationView, true)
            }
        } else {
            // Deselecting resets the animation only if it has left the idle state; an idle view
            // stays as it is.
            if (rightToggleButton.currentAnimationState != 0) {
                playAnimation(animationView, false)
            }
        }
    }

    fun styleBookmarkButton(toggleType: String?, button: ZButton?, isSelected: Boolean, selectedColor: Int?, unselectedColor: Int?) {
        // Any other toggle type, or a null button, leaves the button unchanged.
        if (button != null && (toggleType == "dish_bookmark" || toggleType == "bookmark")) {
            if(isSelected) {
                // A selected bookmark shows the filled heart icon as end text; an unselected one
                // uses the line heart.
                CompoundDrawableProvider.CompoundDrawableHelper.setEndText(button, button, button.context.getString(R.string.icon_font_heart))
                if(selectedColor != null) {
                    button.setButtonColor(selectedColor)
                } else {
                    button.setButtonColor(ThemeUtils.resolveThemeColor(R.attr.themeColor500, button.context))
                }

            } else {
                CompoundDrawableProvider.CompoundDrawableHelper.setEndText(button, button, button.context.getString(R.string.icon_font_heart_line_thick))
                if(unselectedColor != null) {
                    button.setButtonColor(unselectedColor)
                } else {
                    button.setButtonColor(ThemeUtils.resolveThemeColor(R.attr.themeColor500, button.context))
                }
            }
            // The padding between the text and the end icon is set from dimen_0 in both states.
            button.compoundDrawablePadding = getDimenPixels(R.dimen.dimen_0, button.context)
        }
    }
}
