/*
 * Dispatches clicks for several unrelated snippet views and payment screens through one
 * View.OnClickListener, choosing the branch by the integer id fixed at construction. Each branch
 * casts the stored target to the type that id expects and then calls that object's interaction
 * callback, logs tracking, navigates back or refetches data. The clicked view itself is used only
 * when forwarding a click from the OTP edit box.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26

import android.view.View

import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.V3ImageTextSnippetType29View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.V3ImageTextSnippetType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8View as ZInfoRailType8
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.MultilineTextSnippetType9
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoView3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardType8View
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView
import com.zomato.ui.lib.organisms.snippets.textbutton.type4.TextButtonSnippetType4View as TextButtonSnippetType4
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3View as ZTextSnippetType3
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15View as ZTextSnippetType15
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineType1View as TimelineSnippetType1
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetView
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2View
import com.zomato.ui.lib.snippets.GenericCartButton


import payments.zomato.atoms.PaymentsOtpEditTextBox
import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View

/**
 * Click listener shared by several snippets; [actionId] selects the handler and [target] is the object it acts on.
 */
class ActionClickListener(@JvmField val target: Any, @JvmField val actionId: Int) : View.OnClickListener {
    /**
     * Every branch casts target without checking, so a target whose type does not match the id
     * throws ClassCastException here. Keeping the two constructor arguments paired is up to the
     * caller.
     */
    override fun onClick(view: View) {
        when (this.actionId) {
            // Ids 0-2, 4 and 7-25 stand in ActionClickListenerUnheldCases.kt (nothing builds the listener for them).
            3 -> {
                val snippetView = this.target as ZV3ImageTextSnippetType22
                // With a null interaction nothing happens. With null data the callback still runs
                // and receives a null button.
                snippetView.interaction?.onV3ImageTextSnippetType22ButtonClick(snippetView.data?.button)
            }
            5 -> {
                val snippetView = this.target as MultilineTextSnippetType9
                // If data, bottomContainer or button is null, the callback receives null instead
                // of being skipped.
                snippetView.interaction?.onMultilineTextSnippetType9ButtonClicked(snippetView.data?.bottomContainer?.button)
            }
            6 -> {
                val snippetView = this.target as OrderHistorySnippetType2View
                // Tracking runs before the interaction check, so the click is logged even when no
                // interaction is set. A null logger or tracking provider skips only the logging.
                ResourceHelper.logger?.getTrackingProvider()?.trackClick(snippetView.data?.topContainer)
                snippetView.interaction?.onOrderHistoryType2SnippetTopContainerClicked(snippetView.data)
            }
            26 -> {
                val editTextBox = this.target as PaymentsOtpEditTextBox
                val text: CharSequence? = editTextBox.text
                // A null text skips both the caret move and the forwarded click.
                if (text != null) {
                    // Puts the caret after the last character, for example at index 2 for the text
                    // "12", before the edit box's own listener sees the click.
                    editTextBox.setSelection(text.length)
                    editTextBox.clickListener?.onClick(view)
                }
            }
            27 -> {
                (this.target as BaseActivity).onBackPressed()
            }
            28 -> {
                (this.target as PaymentOptionsActivity).viewModel.fetchData()
            }
            else -> {
                // Every id not matched above lands here, so any unlisted id is treated as a
                // PaymentSnippetType1View.
                val snippetView = this.target as PaymentSnippetType1View
                // The button callback needs both a click action on the right button and a non-null
                // interaction. If either is missing, control falls through to the container
                // callback.
                if (snippetView.data?.rightButtonData?.clickAction != null) {
                    val interaction = snippetView.interaction
                    if (interaction != null) {
                        interaction.onPaymentSnippetType1ButtonClicked(snippetView.data?.rightButtonData)
                        // Returning here stops the container callback from also firing for the
                        // same click.
                        return
                    }
                }
                // Reached when there is no click action or no interaction. In the second case this
                // call does nothing.
                snippetView.interaction?.onPaymentSnippetType1ContainerClicked(snippetView.data)
            }
        }
    }
}
