/*
 * Sends one view click to one of many targets, picked by the integer clickType given at
 * construction. Each branch casts target to the type that matches its code and then calls that
 * object's callbacks, tracking or navigation. The caller must pair each code with a target of the
 * right type, or the cast throws ClassCastException on the first click. A code with no branch,
 * such as 9 or 13, makes the click do nothing. The clicked view argument is never read.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import android.view.View

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetType2View
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonType3View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.TextSnippetType11View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6View
import com.zomato.ui.lib.organisms.snippets.ticket.type2.ZTicketSnippetType2
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineBinder
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineType2VH
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH


import okhttp3.FormBody

import org.json.JSONObject

import payments.zomato.paymentkit.autopay.AutoPayBottomSheetFragment
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletViewModel
import payments.zomato.paymentkit.nativeotp.repository.ResendOtpCallback
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentszomato.utils.addNonBlankHeader
import payments.zomato.paymentkit.promoforward.views.AlertBoxFragment
import payments.zomato.paymentkit.tokenisation.CardTokenisationBottomSheetFragment
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.views.PayInfoPageFragment
import payments.zomato.upibind.flows.onboarding.UpiActivity
import payments.zomato.wallet.TrackerHolder
import payments.zomato.wallet.autopay.ZWalletAutoPayCancelSnippet

class SnackbarType3ClickListener(val target: Any, val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(clickType) {
            0 -> {
                val clickLambda = target as SnackbarSnippetType3
                // Passes both the button's click action and the whole current data. If the
                // interaction is null, the click is dropped.
                clickLambda.interaction?.onActionClick(clickLambda.currentData?.button?.clickAction, clickLambda.currentData)
            }
            1 -> {
                val clickLambda = target as TabularSnippetType2View
                // Takes the element at index 0 of items, then the element at index 1 inside it.
                // That same nested element is sent to tracking next, so the callback and the
                // tracking event refer to the same item.
                clickLambda.interaction?.onSingleImageClicked(clickLambda.currentData?.items?.let { getItemAt(0, it) }?.let { getItemAt(1, it) }?.actionItemData)
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(clickLambda.currentData?.items?.let { getItemAt(0, it) }?.let { getItemAt(1, it) })
            }
            2 -> {
                val clickLambda = target as TextButtonType3View
                // The data's own clickAction is preferred. The button's clickAction is used only
                // when the data's action is null.
                clickLambda.interaction?.onTextButtonType3ButtonClicked(clickLambda.currentData?.clickAction.takeIf { (clickLambda.currentData?.clickAction != null) } ?: clickLambda.currentData?.buttonData?.clickAction)
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(clickLambda.currentData?.buttonData)
            }
            3 -> {
                val clickLambda = target as TextSnippetType11View

                // The rating-info callback fires only when the top-right button has a click
                // action. Otherwise the tap does nothing.
                clickLambda.data?.topRightButton?.clickAction?.let {
                    clickLambda.interaction?.onRatingInfoClicked(it)
                }
            }
            4 -> {
                val clickLambda = target as ZTextSnippetType6View
                // Flips the stored flag, for example from false to true, before rebinding. If the
                // flag is null, it stays null and the description is not rebound, but the
                // interaction below is still called.
                clickLambda.snippetData?.isExpanded?.let {
                    clickLambda.snippetData?.isExpanded = !it
                }
                clickLambda.snippetData?.isExpanded?.let {
                    clickLambda.bindExpandableDescription(clickLambda.snippetData?.expandableDescription, it)
                }
                clickLambda.interaction?.onExpandableTextClicked(clickLambda.snippetData)
            }
            5 -> {
                val clickLambda = target as ZTicketSnippetType2
                // Passes button2's click action, or null when the data, bottom container, button
                // or action is missing.
                clickLambda?.interaction?.onZTicketSnippetType2BottomButton2Clicked(clickLambda?.data.takeIf { clickLambda?.data != null }?.bottomContainer?.takeIf { clickLambda?.data?.bottomContainer != null }?.button2Data?.clickAction.takeIf {clickLambda?.data?.bottomContainer?.button2Data?.clickAction != null})
            }
            6 -> {
                val clickLambda = target as TimelineType2VH
                val isCollapsable: Boolean? = clickLambda.data?.isCollapsible
                // A snippet that is not collapsible, or whose flag is null, ignores the click.
                isCollapsable?.let {
                    if (it) {
                        val isExpanded: Boolean? = clickLambda.data?.isExpanded
                        // an unknown state collapses
                        clickLambda.data?.isExpanded = isExpanded?.not() ?: false
                        // The icon rotation, expansion animation, padding and separator all read
                        // the new state, so the flag has to be written first. A null state counts
                        // as collapsed.
                        TimelineBinder.rotateIcon(clickLambda.headerRightIcon, clickLambda.data?.isExpanded ?: false)
                        clickLambda.animateExpansion()
                        clickLambda.applyContainerPadding()
                        clickLambda.headerBottomSeparator.visibility = if (clickLambda.data?.isExpanded == true) View.VISIBLE else View.GONE

                        val collapsableRightIcon = clickLambda.data?.header?.rightIcon
                        collapsableRightIcon?.let {
                            // Tracking is skipped when the icon disables click tracking. When
                            // tracking runs, it reports whether the snippet is now expanded.
                            if (!it.disableClickTracking()) {
                                clickLambda.interaction?.trackRightIconClick(it, clickLambda.data?.isExpanded == true)
                            }
                        }
                    }
                }
            }
            7 -> {
                val clickLambda = target as GenericCartButton.CartButtonListener
                clickLambda.onPaymentClicked()
            }
            8 -> {
                val clickLambda = target as TitleVH
                // The title button callback runs only when the holder has current data.
                clickLambda.currentData?.let {
                    clickLambda.interactionListener?.titleButtonClicked(it)
                }
            }
            // Types 9, 13 and the else branch stand in SnackbarType3ClickListenerUnheldCases.kt (nothing builds the listener for them).
            10 -> {
                val clickLambda = target as CreditLineWalletViewModel
                clickLambda.fetchPageData()
            }
            11 -> {
                val clickLambda = target as NativeOTPActivity

                // The tap is tracked before the view model check, so it is logged even when no
                // view model exists.
                clickLambda.trackEvent("SDKNativeOtpResendTapped")
                val viewModel = clickLambda.viewModel

                if (viewModel != null) {
                    // The resending flag is raised before the request goes out. The request is
                    // asynchronous, and ResendOtpCallback receives the repository to handle the
                    // result.
                    viewModel.isResending.value = true

                    // re-fires send otp
                    val repository = viewModel.repository
                    val formBuilder = FormBody.Builder()
                    val data = JSONObject().apply {
                        // The retry_count field is filled from the view model's requestId.
                        put("retry_count", viewModel.requestId)
                    }
                    formBuilder.addNonBlankHeader("track_id", viewModel.initModel.trackId)
                    formBuilder.addNonBlankHeader("data", data.toString())
                    PaymentSdkState.getApiService().resendNativeOtp(formBuilder.build()).enqueue(ResendOtpCallback(repository))
                }
            }
            12 -> {
                val clickLambda = target as PaymentSnippetType1View

                // If the right icon has a click action, only the right-icon callback fires. The
                // container callback runs when no such action exists.
                clickLambda.data?.rightIconData?.clickAction?.let {
                    clickLambda.interaction?.onPaymentSnippetType1RightIconClicked(it) }
                    ?: clickLambda.interaction?.onPaymentSnippetType1ContainerClicked(clickLambda.data)
            }
            14 -> {
                val clickLambda = target as CardTokenisationBottomSheetFragment

                // The activity is finished only when it is attached and not already finishing or
                // destroyed.
                clickLambda.activity?.takeIf {
                    !it.isFinishing && !it.isDestroyed
                }?.finish()
            }
            15 -> {
                val clickLambda = target as PayInfoPageFragment
                // Goes back through the hosting activity. This does nothing when the fragment has
                // no activity.
                clickLambda.activity?.onBackPressed()
            }
            16 -> {
                val clickLambda = target as UpiActivity
                // Tracks the bottom button's data before the state changes.
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(clickLambda.bottomButton.currentData)

                // The lifecycleState becomes 2 when useAlternateFlow is false and 0 when it is
                // true.
                clickLambda.lifecycleState = if (!clickLambda.useAlternateFlow) 2

                else 0

                // The shared view model receives the bottom button's action only if one is set.
                clickLambda.bottomButton.currentData?.clickAction?.let { clickLambda.sharedViewModel.onActionClicked(it) }
            }
            17 -> {
                // A plain function target is simply invoked, which lets callers attach any
                // behaviour without a dedicated case.
                val clickLambda = target as () -> Unit
                clickLambda.invoke()
            }
            18 -> {
                val clickLambda = target as ButtonData
                // Only records the click for the button data. No action is performed.
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(clickLambda)
            }
        }
    }
}
