package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import okhttp3.FormBody
import payments.zomato.network.Resource
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.tokenisation.FullPageOptInData
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment
import payments.zomato.paymentkit.tokenisation.TokenisationOptInCallback
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import payments.zomato.upibind.flows.manage.fragments.form.UpiGenericFormFragment
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.views.PopularBankView
import payments.zomato.upibind.upiui.popularbankview.PopularBankViewData

/**
 * One listener serves several screens. type picks the branch and fixes what target and argument
 * must be. A mismatch throws ClassCastException when clicked.
 */
class SwitchClickListener(
    val target: Any?,
    val type: Int,
    val argument: Any?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The type code selects which screen's click handling runs.
        when (type) {
            0 -> {
                // Type 0: target is the holder and argument is the clicked text view.
                val viewHolder = target as SearchAutoSuggestViewHolder
                val textView = argument as ZTextView
                viewHolder.listener?.onTextClicked(
                    textView,
                    viewHolder.suggestionData,
                )
            }
            1 -> {
                // Type 1: a null target is allowed, and the click is then ignored. argument must
                // be a PaymentOption.
                val listener = target as PaymentOptionViewHolder.PaymentOptionListener?
                val paymentOption = argument as PaymentOption
                listener?.onOptionAction(paymentOption)
            }
            2 -> {
                val fragment = target as TokenisationOptInBottomSheetFragment
                val fullPageOptInData = argument as FullPageOptInData
                // The tap is tracked even when viewModel is null. Nothing else happens in that
                // case.
                PaymentTrackingHelper2.trackEvent(
                    "SDKSecureMyCardTapped",
                    fragment.initData?.orderId,
                    source = fragment.initData?.source,
                )
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    val trackId = fullPageOptInData.bottomButton1.clickAction?.cardTokenisationData?.trackId
                    val cardId = fullPageOptInData.bottomButton1.clickAction?.cardTokenisationData?.cardId
                    val repository = viewModel.repository
                    val formBodyBuilder = FormBody.Builder()
                    // Missing ids are left out instead of sent empty. With no trackId, only
                    // card_id is posted.
                    if (trackId != null) {
                        formBodyBuilder.add("track_id", trackId)
                    }
                    if (cardId != null) {
                        formBodyBuilder.add("card_id", cardId)
                    }
                    val formBody = formBodyBuilder.build()
                    // Loading is published before the request is enqueued, so observers see it
                    // before any result.
                    repository.optInLiveData.value = Resource.loading()
                    PaymentSdkState.getApiService().tokeniseCard(formBody)
                        .enqueue(TokenisationOptInCallback(repository))
                }
            }
            // Type 3 swaps the roles: target is the ButtonData and argument is the fragment. Any
            // other value, negatives included, falls through to the popular bank click.
            3 -> UpiGenericFormFragment.handleButtonTap(
                target as ButtonData,
                argument as UpiGenericFormFragment,
            )
            else -> PopularBankView.onBank1Clicked(
                target as PopularBankView,
                argument as PopularBankViewData,
            )
        }
    }
}
