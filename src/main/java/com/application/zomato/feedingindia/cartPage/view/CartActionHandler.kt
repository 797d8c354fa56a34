/*
 * Reacts to LiveData emissions for several unrelated screens using one observer class. The integer
 * type, fixed at construction, picks a branch, and each branch casts context, param and the
 * emitted value to the classes it expects, so a mismatched pairing throws ClassCastException on
 * the first emission. Branches either push the value into views (cart button, input amount rail,
 * video page, address tags, terms text) or into view-model state (page state, toast, payment
 * flow). Several branches read other LiveData at emission time, so they always combine the new
 * value with whatever those hold at that moment.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.domain.FeedingIndiaCartViewModelImpl
import com.application.zomato.newRestaurant.viewrenderers.InfoRailType3Renderer
import com.application.zomato.zomatoPayV3.ZomatoPayV3CartViewModel
import com.application.zomato.zomatoPayV3.ZomatoPayV3CartViewModelImpl
import com.application.zomato.zomatoPayV3.view.CartInfoRailClickListener
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.AddressTagWithSelection
import com.library.zomato.ordering.order.address.v2.rv.LocationTagViewRenderer
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressTagFieldViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4
import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity
import payments.zomato.paymentkit.databinding.AbstractAdcbTouchPointsBinding
import payments.zomato.paymentkit.databinding.AbstractTopUpWalletBinding
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity

/**
 * The three fields never change after construction, so one instance serves exactly one branch for
 * its whole life.
 */
class CartActionHandler(
    @JvmField val context: Any?,
    @JvmField val type: Int,
    @JvmField val param: Any?
) : Observer<Any?> {

    /**
     * Runs once per emission; a type outside 0 to 6 does nothing.
     */
    override fun onChanged(t: Any?) {

        when (type) {

            // Shows the emitted flag (null becomes false) together with the current button data
            // and error (null becomes ""), read at this moment rather than observed.
            0 -> {
                val fragment = context as FeedingIndiaCartFragment
                val viewModel = param as FeedingIndiaCartViewModelImpl
                fragment.updateCartButton(
                    viewModel.cartButtonDataLD.value,
                    t as Boolean? ?: false,
                    viewModel.cartButtonError.value ?: ""
                )
            }

            // Sets page state 1 and shows a toast only for a non-null, non-empty message, then
            // posts null to the LiveData passed as param; postValue delivers later on the main
            // thread, so this is usable off the main thread.
            1 -> {
                val myViewModel = context as ZomatoPayV3CartViewModelImpl
                @Suppress("UNCHECKED_CAST")
                val cartVM = param as MediatorLiveData<Any?>
                val message = t as String?
                myViewModel.pageStateLD.postValue(1)
                message?.takeIf { it.isNotEmpty() }?.let {
                    myViewModel.showToastLD.postValue(it)
                }
                cartVM.postValue(null)
            }

            2 -> {
                val fragment = context as ZomatoPayV3CartFragment
                val cartVM = param as ZomatoPayV3CartViewModel
                val newActionButtonData = t as InputTextDataType4?
                fragment.binding.inputActionContainer.visibility = if (newActionButtonData?.isEditable == true &&
                    cartVM.bottomButtonLD.value != null) View.VISIBLE else View.GONE


                // The input rail is rebuilt only when the hashes differ; the unequal fallbacks
                // make a missing hash on either side count as a change, e.g. both null gives
                // "old_id" != "new_id", so it rebuilds.
                if ((fragment.binding.inputAmountView.data?.identificationData?.comparisonHash ?: "old_id") !=
                    (newActionButtonData?.identificationData?.comparisonHash ?: "new_id")) {

                    // With non-null data the rail gets a fresh adapter whose info rail clicks go
                    // to cartVM, receives the data and becomes visible; null data hides it without
                    // clearing it.
                    fragment.binding.inputAmountView.visibility = newActionButtonData?.run {
                        fragment.binding.inputAmountView.apply {
                            interaction = fragment.interaction
                            @Suppress("UNCHECKED_CAST")
                            setRvAdapter(
                                listOf(InfoRailType3Renderer(CartInfoRailClickListener(cartVM)))
                                    as List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>
                            )
                            setData(newActionButtonData)
                            // Editing is turned off only when inputAmountLD holds a value whose
                            // isEditable is exactly false; a null value or a null or true flag
                            // turns it on.
                            val validateData = fragment.viewModel.inputAmountLD.value
                            if (validateData != null && validateData.isEditable == false)
                                fragment.viewModel.setInputAmountEditable(false)
                            else
                                fragment.viewModel.setInputAmountEditable(true)
                        }
                        View.VISIBLE
                    } ?: View.GONE
                    // After a rebuild the list scrolls back to the first position.
                    fragment.binding.recyclerView.smoothScrollToPosition(0)
                }
            }

            3 -> {
                val fragment = context as FullScreenVideoPlayer0Fragment
                val viewModel = param as FullScreenVideoPlayer0ViewModel
                // The emitted page data is passed through as is, null included.
                FullScreenVideoPlayer0Fragment.bindPageData(fragment, viewModel, t as FullScreenVideoPageData?)
            }

            4 -> {
                // The view model may be null; then only the tag error label is hidden.
                val viewModel = context as AddressTagFieldViewModel?
                val view = param as LocationTagViewRenderer
                val defaultTag = t as AddressTag?
                if (viewModel != null) {
                    if (defaultTag?.default == true && viewModel.showAllTags) {
                        // Collapses when a default tag arrives while all tags are shown, passing 0
                        // and itemCount - 1 to removeRange (with 4 items, removeRange(0, 3)).
                        viewModel.tagAdapter.removeRange(
                            0,
                            viewModel.tagAdapter.itemCount - 1
                        )
                        viewModel.showAllTags = false
                    } else if (defaultTag?.default != true && !viewModel.showAllTags) {
                        // Expands by inserting at position 0 every non-default tag, each wrapped
                        // with the field's selected tag and enabled flag; showAllTags turns true
                        // only when tagField exists.
                        viewModel.tagField?.let { field ->
                            viewModel.tagAdapter.insertItems(
                                0,
                                field
                                    .list
                                    .filterNot { it.default }.map {
                                        AddressTagWithSelection(
                                            it,
                                            field.selectedAddressTag,
                                            field.tagsEnabled
                                        )
                                    }.toMutableList()
                            )
                            viewModel.showAllTags = true
                        }
                        // Set even when tagField is null; setValue must run on the main thread.
                        viewModel.selectionEvent.value = 0
                    }
                }
                // Hidden on every emission, whichever branch above ran.
                view.binding?.textViewTagError?.visibility = View.GONE
            }

            5 -> {
                val activity = context as ADCBTouchPointsActivity
                val binding = param as AbstractAdcbTouchPointsBinding
                val content = t as String?
                val tnc = SpannableString(" " + activity.getString(R.string.payments_TnC))
                tnc.setSpan(
                    ADCBTouchPointsActivity.TermsClickableSpan(
                        activity
                    ),
                    0, tnc.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Content goes first and the link is appended after it; null content leaves only
                // the link.
                binding.textView.text = content
                binding.textView.append(tnc)
                // LinkMovementMethod lets the span receive taps, and the transparent highlight
                // removes the tap colour.
                binding.textView.movementMethod = LinkMovementMethod.getInstance()
                binding.textView.highlightColor = Color.TRANSPARENT
            }

            6 -> {
                val binding = context as AbstractTopUpWalletBinding
                val activity = param as TopUpWalletActivity
                // Only true starts a payment; false and null are ignored.
                if (t as Boolean? == true) {
                    val otpText = binding.inputField.editText?.text
                    val data = PreOrderPaymentRequest(otpText.toString())
                    // The typed OTP goes into the pre-order request; success continues the top-up,
                    // otherwise the returned intent is started with request code 2.
                    val result = activity.paymentsFunctions.launchPreOrderPayment(
                        activity,
                        activity.paymentInstrument,
                        data
                    )

                    if (result.isSuccess) {
                        activity.viewModel.proceedWithTopUp()
                    } else
                        activity.startActivityForResult(
                            result.payload!!.intent,
                            2
                        )
                    // Reset to false after either outcome, so the next emission is false and each
                    // true triggers one payment.
                    activity.viewModel.payClickedLD.setValue(false)
                }
            }

            // Code 7 and the else branch stand in CartActionHandlerUnheldCases.kt (nothing builds this observer
            // for them).
            else -> {}
        }
    }
}
