/*
 * Routes a click from one shared View.OnClickListener class to one of many snippet views, picked
 * by an integer code fixed when the listener is built. Each owner builds the listener with its own
 * ViewGroup and the matching code. onClick casts that ViewGroup to the concrete view type and
 * passes the view's current data, or a click action taken from it, to the view's interaction or
 * listener callback. A few branches log the click through ResourceHelper's tracking provider
 * first, and one branch also changes the view's own widgets.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14

import android.view.View
import android.view.ViewGroup
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetType23View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextV2Type30View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.ImageTextSnippetType38View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetType45View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.V2ImageTextSnippetDataType48View as V2ImageTextSnippetType48View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ZV2ImageTextSnippetType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.V2ImageTextSnippetType65View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetType72Actions
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.ZV2ImageTextSnippetType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ImageTextSnippetType12View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetType27View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetDataType15View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type28.V3ImageTextSnippetType28View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetType32
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionView
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetView
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1
import com.zomato.ui.lib.organisms.snippets.planwidget.type2.PlanWidgetSnippetType2Actions
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.ZV2RestaurantCardType10
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoView11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12
import com.zomato.ui.lib.organisms.snippets.savings.type2.ZSavingSnippetType2
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarSnippetView

/**
 * Both the view and the code are fixed for the listener's life, so one instance serves one view.
 * The code is matched against 0 through 28, and every other value, negative ones included, falls
 * to the snackbar branch.
 */
class ImageTextV2Type14ClickListener(val snippetView: ViewGroup, val clickType: Int) :
    View.OnClickListener {

    /**
     * The clicked View argument is never read, and all state comes from snippetView when the tap
     * happens. The data passed on is therefore whatever the view holds at click time, not at
     * construction. If the code names a different view type than snippetView, the cast throws
     * ClassCastException.
     */
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
               (snippetView as V2ImageTextSnippetType14View).run {
                    // In this and most branches, the safe call turns the click into a no-op when
                    // interaction is null.
                    interaction?.onImageTextType14V2RightActionClick(snippetData)
                }
            }
            1 -> {
                (snippetView as V2ImageTextSnippetType23View).run {
                    // Tracking runs before the callback, so the click is logged even when
                    // interaction is null.
                    ResourceHelper.logger?.getTrackingProvider()?.trackClick(snippetData?.button)
                    interaction?.onV2ImageTextSnippetType23ButtonClicked(snippetData, true)
                }
            }
            2 -> {
                (snippetView as ImageTextV2Type30View).run {
                    interaction?.onV2ImageTextSnippetType30Clicked(data)
                }
            }
            3 -> {
                (snippetView as ImageTextSnippetType38View).run {
                    // This branch reports through a field named listener rather than interaction,
                    // with the same null-means-no-op rule.
                    listener?.onV2ImageTextSnippetType38ItemClicked(data)
                }
            }
            4 -> {
                (snippetView as V2ImageTextSnippetType45View).run {
                    interaction?.onZV2ImageTextSnippetType45Clicked(currentData)
                }
            }
            5 -> {
                (snippetView as V2ImageTextSnippetType48View).run {
                    // Only the bottom button's click action is passed on, not the whole data. If
                    // any link in the chain is null, onActionItemClick receives null, as long as
                    // interaction itself is set.
                    interaction?.onActionItemClick(currentData?.bottomButton?.clickAction)
                }
            }
            6 -> {
                (snippetView as ZV2ImageTextSnippetType58).run {
                    interaction?.v2ImageTextSnippetType58Click(data)
                }
            }
            7 -> {
                (snippetView as ZV2ImageTextSnippetType59).run {
                    interaction?.onV2ImageTextSnippetDataType59Clicked(currentData)
                }
            }
            8 -> {
                (snippetView as V2ImageTextSnippetType65View).run {
                    // Both the click action and the data it was read from are passed, so the
                    // callback gets the action even when it only inspects the data.
                    interaction?.onV2ImageTextSnippetType65Clicked(currentData?.clickAction, currentData)
                }
            }
            9 -> {
                (snippetView as V2ImageTextSnippetView)?.run {
                    // interaction is called directly, without the ?. that most branches use.
                    interaction.handleV2ImageTextSnippetType69Interaction(snippetData)
                }
            }
            10 -> {
                (snippetView as V2ImageTextSnippetType72Actions).handleClick()
            }
            11 -> {
                (snippetView as ZV2ImageTextSnippetType79).run {
                    interaction?.onV2ImageTextSnippetType79RightButtonClicked(data)
                }
            }
            12 -> {
                (snippetView as ZV2ImageTextSnippetType82).run {
                    clickListener?.onV2ImageTextSnippetType82ButtonClick(snippetData)
                }
            }
            13 -> {
                (snippetView as ImageTextSnippetType12View).run {
                    interaction?.onV3ImageTextSnippetType12Subtitle4Expanded(data)
                }
            }
            14 -> {
                (snippetView as V3ImageTextSnippetType27View).run {
                    // A null snippetData skips tracking, the callback and the lottie swap all at
                    // once.
                    snippetData?.let { data ->
                        ResourceHelper.logger?.getTrackingProvider()?.trackClick(data.rightButton)
                        // The callback fires before the button is swapped for the lottie, so it
                        // sees the data before progressLottieCheck is set in this click.
                        interaction?.onSnippetClicked(data)
                        // The progress lottie replaces the button only when a non-blank url is present
                        data.rightButtonProgressLottie?.url?.takeIf { url -> url.isNotBlank() }?.let {
                            rightButton.visibility = View.GONE
                            // The flag is written on the data object, not on the view, so it stays
                            // with that data after this click.
                            data.progressLottieCheck = true
                            progressLottieView.setAnimationFromUrl(
                                data.rightButtonProgressLottie?.url
                            )
                            progressLottieView.visibility = View.VISIBLE
                        }
                    }
                }
            }
            15 -> {
                (snippetView as ZV3ImageTextSnippetType33).run {
                    // The action is read from the button widget's current data, so a missing
                    // button or missing data sends a null action.
                    interaction?.onZV3ImageTextSnippetType33ButtonClick(button?.currentData?.clickAction)
                }
            }
            16 -> {
                (snippetView as V3ImageTextSnippetDataType15View).let {
                    it.interaction?.onV3ImageTextSnippetType15Click(it.snippetData)
                }
            }
            17 -> {
                (snippetView as ZV3ImageTextSnippetType22).let {
                    it.interaction?.onV3ImageTextSnippetType22Click(it.data)
                }
            }
            18 -> {
                (snippetView as V3ImageTextSnippetType28View).run {
                    interaction?.onV3ImageTextSnippetType28Click(currentData?.clickAction)
                }
            }
            19 -> {
                (snippetView as ZV3ImageTextSnippetType32).run {
                    // Data with a clickAction is handled as a plain click. Data without one,
                    // including a null snippetData, goes to the stepper-increase callback. For
                    // example, a null snippetData calls
                    // onV3ImageTextSnippetType32StepperIncrease(null).
                    if (snippetData?.clickAction != null) {
                        interaction?.onV3ImageTextSnippetType32Click(snippetData?.clickAction)
                    } else {
                        interaction?.onV3ImageTextSnippetType32StepperIncrease(snippetData)
                    }
                }
            }
            20 -> {
                (snippetView as CartDeliveryInstructionView)?.run {
                    // This delegates to the bottom button container's own click handling, so
                    // whatever listener that container has runs, and nothing is passed from here.
                    bottomButtonContainer.performClick()
                }
            }
            21 -> {
                (snippetView as MultilineTextSnippetView).run {
                    interaction?.onMultilineTextSnippet1Clicked(currentData)
                }
            }
            22 -> {
                (snippetView as OrderHistorySnippetType1).run {
                    interaction?.onOrderHistoryType1SnippetStatusClicked(snippetData)
                }
            }
            23 -> {
                // handleClick is called on the type with the cast view as its argument, unlike
                // branch 10, which calls handleClick on the view itself.
                PlanWidgetSnippetType2Actions.handleClick(snippetView as PlanWidgetSnippetType2Actions)
            }
            24 -> {
                (snippetView as ProgressSnippetType1View).run {
                    // Tracking gets an extra var2 entry holding the progress bar's current
                    // progress as text. For example, progress 40 becomes "40", and a null progress
                    // bar falls back to an empty string.
                    val map = linkedMapOf("var2" to (progressBar?.progress?.toString() ?: ""))
                    // The same right button data is both tracked and passed to the callback, so
                    // both see the same object.
                    ResourceHelper.logger?.getTrackingProvider()?.trackClick(progressSnippetData?.rightButtonData, map)
                    interaction?.onProgressSnippetType1RightButtonClicked(progressSnippetData?.rightButtonData)
                }
            }
            // The callback fires only when interaction also implements BottomButtonInteraction.
            // Otherwise the as? cast yields null and the click does nothing.
            25 -> {
                (snippetView as ZV2RestaurantCardType10).run {
                    (interaction as? ZV2RestaurantCardType10.BottomButtonInteraction)
                        ?.onZV2RestaurantCardType10BottomButtonClicked(
                            cardData?.bottomButton?.clickAction
                        )
                }
            }
            26 -> {
                (snippetView as ZV2ResCardVideoView11).let {
                    // This passes the current data, null in the second position and the data's
                    // secondaryClickAction in the third.
                    it.interaction?.onRestaurantClick(
                        it.currentData,
                        null,
                        it.currentData?.secondaryClickAction
                    )
                }
            }
            27 -> {
                (snippetView as ZV2ResCardType12).run {
                    // Unlike most branches, the callback is skipped entirely when the additional
                    // info click action is null, so it never receives null.
                    cardData?.additionalInfoData?.clickAction?.let {
                        interaction?.onZV2ResType12AdditionalInfoClicked(it)
                    }
                }
            }
            28 -> {
                (snippetView as ZSavingSnippetType2).run {
                    // The right button's click action is passed, and it is null when either the
                    // data or the button is missing.
                    interaction?.onZSavingSnippetType2RightButtonClicked(
                        snippetData?.rightButton?.clickAction
                    )
                }
            }
            else -> {
                (snippetView as SnackbarSnippetView).run {
                    // Any code outside 0 to 28 lands in this branch, so a wrong code paired with a
                    // view that is not a snackbar throws on the cast.
                    interaction?.onActionClick(currentData?.clickAction)
                }
            }
        }
    }
}
