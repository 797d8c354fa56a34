/*
 * Routes LiveData updates to many unrelated screens through one Observer. The constructor fixes a
 * target object and an integer kind, and each onChanged call switches on that kind. Most branches
 * then cast target to the screen class they expect, cast the value to their payload type, and
 * update views or start navigation. The only state held is the two constructor values; each
 * screen's own adapters, view models and views are read and written directly. Kind 13 is handed to
 * the onUnheldPaymentOptionsAction extension, which switches again on a PaymentAction and either
 * finishes the payment options screen with a result, launches another activity or opens a deep
 * link.
 */
package com.zomato.edition.address.views

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.edition.confirmaddress.EditionConfirmAddressActivity
import com.zomato.edition.form.additional.views.EditionFormAdditionalFragment
import com.zomato.edition.form.basic.views.EditionBasicFormFragment
import com.zomato.edition.options.EditionKYCOptionsFragment
import com.zomato.edition.poller.legacy.EditionLegacyPollerActivity
import com.zomato.edition.poller.legacy.EditionPollerData
import com.zomato.edition.waitlist.EditionWaitlistFragment
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.dashboard.views.EditionDashboardFragment
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.models.EditionActionItemData
import com.zomato.library.editiontsp.misc.models.EditionFormValidationModel
import com.zomato.library.editiontsp.reward.EditionRewardFragment
import com.zomato.library.mediakit.reviews.api.model.ReviewToastSectionItemData
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.banksv2.BankTypes
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.addcard.ZomatoAddCardActivity
import payments.zomato.paymentkit.common.PaymentKitConfig
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.paymentdetails.ZomatoNativeUpi
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentmethodsv2.Utils.PaymentAction
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.tracking.PaymentTrackingDispatcher
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.paymentkit.wallets.activity.WalletActivity
import payments.zomato.upibind.sushi.helpers.DeepLinkRouter2
import payments.zomato.wallet.commons.utils.ZWalletAPIData
import payments.zomato.wallet.dashboard.view.ZWalletDashboardActivity
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineSignUpState
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletPaymentCallback
import payments.zomato.upibind.flows.manage.fragments.form.UpiGenericFormFragment
import payments.zomato.upibind.generic.bottomsheet.UpiGenericBottomSheet
import payments.zomato.wallet.autopay.ZWalletAutoPayFragment
import payments.zomato.wallet.userdetails.view.ZWalletUserDetailsFragment

/**
 * One observer class serves many unrelated screens. routeId picks the branch, and target must be
 * an instance of the class that branch casts to, or the cast throws ClassCastException. Any
 * routeId outside 0..21 falls to the else branch, which expects a ZWalletUserDetailsFragment.
 * Kinds 8, 10 and 18 do nothing here (see AddressViewObserverUnheldCases.kt).
 */
class AddressViewObserver(
    val target: Any,
    val routeId: Int,
) : Observer<Any?> {

    // Dispatches a LiveData update to the screen selected by routeId
    override fun onChanged(value: Any?) {
        // No branch checks the value's type first. A value of the wrong type for the chosen kind
        // throws ClassCastException at the cast inside that branch, and the same holds for the
        // target.
        when (routeId) {

            // Edition Address
            0 -> {
                // A null action is dropped by the safe call. A non-null one is acted on only while
                // the fragment is attached and its activity is neither finishing nor destroyed, so
                // the helper never receives a dying activity.
                val addressFragment = target as EditionAddressFragment
                (value as EditionActionItemData?)?.let { actionData ->
                    if (addressFragment.isAdded) {
                        addressFragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }
                            ?.let {
                                // The activity, not the fragment, is passed as the context for the
                                // action.
                                EditionTSPHelper.handleEditionAction(it, actionData)
                            }
                    }
                }
            }

            // Edition Confirm Address Activity
            1 -> {
                // A null message is dropped, and any other string is shown as a short toast with
                // the confirm address activity as context.
                val confirmAddressActivity = target as EditionConfirmAddressActivity
                (value as String?)?.let { message ->
                    Toast.makeText(confirmAddressActivity, message, Toast.LENGTH_SHORT).show()
                }
            }

            // Edition Additional Form Data
            2 -> {
                val formAdditionalFragment = target as EditionFormAdditionalFragment
                // Unlike kind 1, the value goes to Toast.makeText without a null check, and the
                // fragment's activity is used as the context.
                Toast.makeText(formAdditionalFragment.activity, value as String?, Toast.LENGTH_SHORT)
                    .show()
            }

            // Edition Form Item
            3 -> {
                // The error is shown only when the model, its position and the fragment's recycler
                // view are all non-null. The position is passed through unchanged, so a model with
                // position 3 marks the item the helper finds at 3 in that recycler view.
                val basicFormFragment = target as EditionBasicFormFragment
                (value as EditionFormValidationModel?)?.let { model ->
                    model.position?.let { position ->
                        basicFormFragment.recyclerView?.let {
                            basicFormFragment.formHelper.showErrorAtPosition(
                                position,
                                it,
                                model.errorMessage
                            )
                        }
                    }
                }
            }

            // Edition Refresh Page (KYC OPTIONS)
            4 -> {
                val optionsFragment = target as EditionKYCOptionsFragment
                // The cast is unchecked because of type erasure: only the List type is verified
                // here, so elements of another type fail only later, when the adapter reads them.
                @Suppress("UNCHECKED_CAST")
                (value as List<UniversalRvData>?)?.let {
                    // Clearing before appending replaces the whole list rather than adding to it,
                    // so a repeated emission does not duplicate rows.
                    optionsFragment.adapter.clearItems()
                    optionsFragment.adapter.appendAll(it)

                    // The saved position is restored only when it is set, is not
                    // RecyclerView.NO_POSITION (-1) and is below the new item count. Example: with
                    // 5 items a saved position of 4 scrolls there, while 5 or -1 does nothing.
                    val mActivePosition = optionsFragment.viewModel.mActivePosition
                    if (mActivePosition != null && mActivePosition != RecyclerView.NO_POSITION && mActivePosition < optionsFragment.adapter.items.size) {
                        optionsFragment.recyclerView?.scrollToPosition(mActivePosition)
                    }

                    // Overlay data is reset to null once a list has been applied.
                    EditionTSPHelper.setOverlayData(
                        optionsFragment.overlay,
                        null
                    )
                }
            }

            // Edition Poller Activity
            5 -> {
                // Every poller view is redrawn from the latest EditionPollerData, and a null value
                // leaves the screen as it was.
                val pollerActivity = target as EditionLegacyPollerActivity
                (value as EditionPollerData?)?.let { data ->
                    pollerActivity.toolbar?.setToolbarTitle(
                        ZTextData.Companion.create(25, data.statusHeader)
                    )

                    pollerActivity.statusTitleView.setTextData(
                        ZTextData.Companion.create(13, data.statusTitle)
                    )
                    pollerActivity.statusTextView.setTextData(
                        ZTextData.Companion.create(13, data.statusSubTitle)
                    )

                    // The stored action and the button data come from the same buttonDescription,
                    // so one emission sets both; a missing buttonDescription stores a null pending
                    // action.
                    pollerActivity.viewModel.pendingAction = data.buttonDescription?.clickAction
                    pollerActivity.descriptionButton?.setButtonData(
                        data.buttonDescription,
                        R.dimen.dimen_0
                    )

                    // The snippet is shown only when its data is present. Its corner radius is
                    // written onto the data object itself before binding, so the emitted data is
                    // changed too.
                    if (data.snippetType45Data != null) {
                        pollerActivity.snippetView?.visibility = View.VISIBLE
                        data.snippetType45Data?.cornerRadius = R.dimen.sushi_spacing_base
                        pollerActivity.snippetView?.setData(data.snippetType45Data)
                    } else {
                        pollerActivity.snippetView?.visibility = View.GONE
                    }

                    // The animation URL and the loader's visibility are decided separately. A URL
                    // is loaded only when present, while showLottie alone decides whether the view
                    // is visible; null counts as false.
                    if (data.loaderAnimation?.animationData?.url != null) {
                        pollerActivity.loaderView?.setAnimationFromUrl(data.loaderAnimation?.animationData?.url)
                    }
                    if (data.showLottie == true) {
                        pollerActivity.loaderView?.visibility = View.VISIBLE
                    } else {
                        pollerActivity.loaderView?.visibility = View.GONE
                    }

                    // Visibility follows whether statusImage is set. When it is, the view is made
                    // visible first, and the helper then loads the image into it with a
                    // transparent circle decorator and CENTER scaling.
                    if (data.statusImage != null) {
                        pollerActivity.statusImageView?.visibility = View.VISIBLE
                        loadZImageAndToggleVisibility(
                            pollerActivity.statusImageView,
                            ZImageData.Companion.create(
                                data.statusImage,
                                circleFromDecoratorPx = R.color.color_transparent,
                                scaleType = ImageView.ScaleType.CENTER
                            ),
                            null
                        )
                    } else {
                        pollerActivity.statusImageView?.visibility = View.GONE
                    }

                    // A nextActionItem is forwarded to the shared verification listener with this
                    // activity, and skipped if no listener is registered. This runs on every
                    // emission that carries an item, so repeated emissions repeat the action.
                    data.nextActionItem?.let {
                        EditionDialogHelper.verificationListener?.performAction(pollerActivity, it, true)
                    }

                    // As with the top button, the bottom button's stored action and its data come
                    // from one field, and a missing buttonBottom stores a null result action.
                    pollerActivity.viewModel.resultAction = data.buttonBottom?.clickAction
                    pollerActivity.bottomButton?.setButtonData(data.buttonBottom, R.dimen.dimen_0)
                }
            }

            // Edition Waitlist Page
            6 -> {
                val waitListFragment = target as EditionWaitlistFragment
                @Suppress("UNCHECKED_CAST")
                (value as List<UniversalRvData>?)?.let {
                    // Same replace pattern as kind 4, but without restoring the scroll position or
                    // touching an overlay.
                    waitListFragment.adapter.clearItems()
                    waitListFragment.adapter.appendAll(it)
                }
            }

            // Edition Dashboard Page
            7 -> {
                val dashboardFragment = target as EditionDashboardFragment
                @Suppress("UNCHECKED_CAST")
                (value as List<UniversalRvData>?)?.let {
                    // The emitted list only acts as a signal. The rows appended come from the view
                    // model's getVisibleItems, and nothing is cleared first, so every non-null
                    // emission appends that list again.
                    dashboardFragment.viewModel.getVisibleItems()
                        ?.let { items -> dashboardFragment.adapter.appendAll(items) }
                }
            }

            // Edition Redeem Bottom Sheet
            8 -> {
                // Parked in AddressViewObserverUnheldCases.kt (onUnheldRedeemSheetClose): no screen builds this observer with kind 8.
            }

            // Edition Reward Page
            9 -> {
                val rewardFragment = target as EditionRewardFragment
                // Any value, null included, is passed on as overlay data. A non-null value of
                // another type throws at the cast.
                EditionTSPHelper.setOverlayData(rewardFragment.overlay, value as NitroOverlayData?)
            }

            // Transaction Page
            10 -> {
                // Parked in AddressViewObserverUnheldCases.kt (onUnheldTransactionsFooter): no screen builds this observer with kind 10.
            }

            11 -> {
                // The style is applied only while the fragment has a context and its binding holds
                // the second image snippet. The value is cast without allowing null, so it must be
                // a ReviewToastSectionItemData.
                val writeReviewFragment = target as WriteReviewFragment
                if (writeReviewFragment.context != null) {
                    writeReviewFragment.binding?.secondImageSnippet?.let { toastSnippet ->
                        writeReviewFragment.applyToastStyle(toastSnippet, value as ReviewToastSectionItemData)
                    }
                }
            }

            12 -> {
                val creditWalletSignUpActivity = target as CreditLineWalletSignUpActivity
                // Success paints both the action bar and the status bar red, hides the no-content
                // view and fades in two texts. Initial and Loading drive only the no-content view,
                // and any other state, or null, leaves the screen unchanged.
                when (val state = value as CreditLineSignUpState?) {
                    is CreditLineSignUpState.Success -> {
                        // The screen's toolbar is its support action bar (BaseActivity.setUpToolbar).
                        creditWalletSignUpActivity.supportActionBar?.setBackgroundDrawable(ColorDrawable(
                            creditWalletSignUpActivity.resources.getColor(
                                R.color.sushi_red_100
                            )
                        ))
                        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the window to draw the
                        // status bar background; without it the statusBarColor set next has no
                        // effect.
                        creditWalletSignUpActivity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        creditWalletSignUpActivity.window.statusBarColor = creditWalletSignUpActivity.resources.getColor(
                            R.color.sushi_red_100
                        )
                        // The no-content view is hidden before the texts fade in, so loading or
                        // error content does not cover them.
                        creditWalletSignUpActivity.noContentView.visibility = View.GONE
                        creditWalletSignUpActivity.creditLimitText.apply {
                            text = state.creditLineSignUpData.creditLimit
                            // fadeIn returns an animation that runs only once start is called,
                            // here right after the new text is set.
                            ViewAnimations.fadeIn(this).start()
                        }
                        // The grace period line is the screen's text beside the first icon.
                        creditWalletSignUpActivity.firstIconText.apply {
                            text = state.creditLineSignUpData.gracePeriodMessage
                            ViewAnimations.fadeIn(this).start()
                        }
                    }
                    // Initial (what an ERROR resource maps to) and Loading are single objects matched by equality. Only Success
                    // carries data.
                    CreditLineSignUpState.Initial -> {
                        // The activity itself is passed as the context for the error state.
                        creditWalletSignUpActivity.noContentView.setErrorState(
                            creditWalletSignUpActivity
                        )
                    }
                    CreditLineSignUpState.Loading -> {
                        creditWalletSignUpActivity.noContentView.showLoading()
                    }
                    else -> {}
                }
            }

            // Kind 13 is handled by the extension below, which casts target to
            // PaymentOptionsActivity.
            13 -> onUnheldPaymentOptionsAction(value)

            14 -> {
                // The value must be a non-null Bundle. It is passed whole to NativeOTPActivity
                // under init_bundle, and the activity's own requestCodeOtpVerification is used as
                // the request code, so the result arrives under that code.
                val activity = target as PaymentsActivity
                val requestCode = activity.requestCodeOtpVerification
                val intent = Intent(activity, NativeOTPActivity::class.java)
                intent.putExtra("init_bundle", value as Bundle)
                activity.startActivityForResult(intent, requestCode)
            }
            15 -> {
                // A non-null image hides the placeholder and shows the image view, and a null
                // value does the reverse. Because ?: tests the result of the let block, not the
                // value, the run block also runs when imageView is null.
                val fragment = target as RetryFragment
                (value as ImageData?)?.let { imageData ->
                    fragment.placeholderView?.visibility = View.GONE
                    fragment.imageView?.let { imageView ->
                        imageView.visibility = View.VISIBLE
                        // The view itself is laid out at size_74, so no resize size is passed.
                        loadImageWithDefaults(
                            imageView,
                            imageData
                        )
                    }
                } ?: run {
                    fragment.placeholderView?.visibility = View.VISIBLE
                    fragment.imageView?.visibility = View.GONE
                }
            }
            16 -> {
                val fragment = target as CardTokenisationFragment
                // The value must be a non-null Boolean. true shows loading, and false shows the
                // error state.
                if (value as Boolean) {
                    fragment.noContentView.showLoading()
                } else {
                    // The error state is built from the no-content view's own context, so the
                    // fragment's context is not needed.
                    fragment.noContentView.let {
                        it.setErrorState(it.context)
                    }
                }
            }
            17 -> {
                val topUpWalletActivity = target as TopUpWalletActivity
                // Only true triggers registration; null and false do nothing here. After
                // registering, the view model's fetchDefaultPaymentMethod is set back to false,
                // and a false value does nothing in this branch, so a new true is needed to
                // register again.
                if ((value as Boolean?) == true) {
                    val paymentRequest = DefaultPaymentMethodRequest(onlinePaymentsFlag = "1")
                    topUpWalletActivity.paymentsFunctions.registerDefaultPaymentMethod(
                        TopUpWalletPaymentCallback(topUpWalletActivity),
                        paymentRequest
                    )
                    topUpWalletActivity.viewModel.fetchDefaultPaymentMethod.setValue(false)
                }
            }
            18 -> {
                // Parked in AddressViewObserverUnheldCases.kt (onUnheldBankTransferTimer): no screen builds this observer with kind 18.
            }
            19 -> {
                val fragment = target as UpiGenericFormFragment
                // Same loading and error switch as kind 16, except that the no-content view may be
                // null and loading is shown through setLoadingState.
                if (value as Boolean) {
                    fragment.noContentView?.setLoadingState()
                } else {
                    fragment.noContentView?.let {
                        it.setErrorState(it.context)
                    }
                }
            }
            20 -> {
                val upiGenericBottomSheet = target as UpiGenericBottomSheet
                if (value as Boolean) {
                    // INVISIBLE keeps the content's layout space while the progress view is shown,
                    // so the sheet does not collapse.
                    // The content is the sheet's container frame; the progress view is its
                    // overlay (R.id.gbs_overlay), which starts in its loading state.
                    upiGenericBottomSheet.contentContainer?.visibility = View.INVISIBLE
                    upiGenericBottomSheet.overlayNoContentView?.visibility = View.VISIBLE
                } else {
                    // false shows the content again and takes the overlay out of layout with GONE
                    // rather than INVISIBLE.
                    upiGenericBottomSheet.contentContainer?.visibility = View.VISIBLE
                    upiGenericBottomSheet.overlayNoContentView?.visibility = View.GONE
                }
            }
            21 -> {
                // A null emission still calls setItems, with an empty list. The false flag is
                // passed through as it stands.
                val zWalletAutoPayFragment = target as ZWalletAutoPayFragment
                @Suppress("UNCHECKED_CAST")
                zWalletAutoPayFragment.adapter?.setItems(
                    value as List<UniversalRvData>? ?: emptyList(),
                    false
                )
            }
            else -> {
                // The value must be a non-null Boolean. The bottom button is disabled while it is
                // true and enabled while it is false.
                val zWalletUserDetailsFragment = target as ZWalletUserDetailsFragment
                zWalletUserDetailsFragment.bottomButton?.isEnabled = !(value as Boolean)
            }
        }

    }

}

/**
 * Reads a PaymentAction for kind 13. Select actions finish the activity with the chosen method,
 * and add and navigation actions start another activity, most of them for a result under a fixed
 * request code. A null action, or an action not listed, does nothing.
 */
internal fun AddressViewObserver.onUnheldPaymentOptionsAction(value: Any?) {
    val paymentOptionsActivity = target as PaymentOptionsActivity
    (value as PaymentAction?)?.let { actionData ->
        val paymentOption = actionData.payload as? PaymentOption

        // paymentOption is the payload when that payload is a PaymentOption and null otherwise.
        // Branches needing another payload type cast actionData.payload themselves.
        when (actionData.actions) {

            // Click actions
            Actions.ADD_VPA -> {
                // The section title falls back to an empty string when the payload is not a
                // PaymentOption. The same payload is hard-cast to ZUPICollect, so this branch
                // needs a ZUPICollect payload.
                paymentOptionsActivity.finishWithUpiCollect(
                    paymentOption?.sectionTitle ?: "",
                    actionData.payload as ZUPICollect
                )
            }
            Actions.ADD_BANK_ZOMATO_UPI -> {
                // Nothing happens unless the payload is a PaymentOption carrying a UPI deep link.
                // The router is given the activity, the link and true.
                val deeplink = (actionData.payload as? PaymentOption)?.extraData?.upiData?.deeplink
                deeplink?.let {
                    DeepLinkRouter2.handleDeepLink(
                        paymentOptionsActivity, deeplink, true
                    )
                }
            }
            Actions.LINK_WALLET -> {
                // The launched intent is chosen by payload type. An ExpandablePaymentOption opens
                // LinkWalletActivity, and a PaymentOption opens the wallet dashboard when a PPI
                // wallet config exists.
                var linkWalletIntent = Intent()
                val bundle = Bundle()
                if (actionData.payload is ExpandablePaymentOption) {
                    linkWalletIntent = Intent(
                        paymentOptionsActivity,
                        LinkWalletActivity::class.java
                    )
                    (actionData.payload as? ExpandablePaymentOption)?.let { walletOption ->
                        bundle.putString(
                            "WALLET_NAME",
                            walletOption.title
                        )
                        bundle.putString(
                            "wallet_type",
                            walletOption.type
                        )
                        bundle.putString(
                            "PAYMENT_CATEGORY",
                            walletOption.paymentCategory
                        )
                        bundle.putSerializable(
                            "payment_method_request",
                            paymentOptionsActivity.paymentMethodRequest
                        )
                        bundle.putSerializable(
                            "payment_method_request",
                            paymentOptionsActivity.paymentMethodRequest
                        )
                        // The wallet phone number comes from the action's label, not from the
                        // wallet option.
                        bundle.putString(
                            "WALLET_PHONE_NO",
                            actionData.label
                        )
                        bundle.putString(
                            "section_title",
                            walletOption.sectionTitle
                        )

                        // The opening event is tracked with the wallet type after the bundle has
                        // been filled.
                        PaymentTrackingHelper2.trackEventWithOptionals(
                            "SDKPaymentOptionsOpenWalletLinking",
                            walletOption.type
                        )
                    }
                } else if (actionData.payload is PaymentOption) {

                    // Without ppiWalletConfig the dashboard cannot be opened. An exception is
                    // built only so it can be reported to the payments tracker, when one is set,
                    // under manage_payments_screen, and nothing is launched.
                    if (PaymentKitConfig.ppiWalletConfig != null) {
                        linkWalletIntent = ZWalletDashboardActivity.newIntent(
                            paymentOptionsActivity,
                            ZWalletAPIData()
                        )
                        // source is the tracking name of the page the options screen was opened
                        // as.
                        bundle.putString(
                            "source",
                            PaymentOptionsActivity.pageTrackingName(
                                paymentOptionsActivity.page,
                            )
                        )
                        linkWalletIntent.putExtras(bundle)
                    } else {
                        val e = Exception("PPI Wallet Onboarding flow intent is null")
                        val tracker = PaymentSdkState.paymentsTracker

                        if (tracker != null) {
                            PaymentTrackingDispatcher.dispatchException(
                                tracker,
                                e,
                                "manage_payments_screen"
                            )
                        }
                        // Because let is inline, this return leaves onUnheldPaymentOptionsAction
                        // itself and skips the launch below.
                        return
                    }
                }

                linkWalletIntent.putExtras(bundle)
                // Each launch in this function uses its own request code: 2 here, 7 for adding a
                // card, 3 for banks and 8 for the credit line. This lets the results be told apart
                // by code.
                paymentOptionsActivity.startActivityForResult(
                    linkWalletIntent,
                    2
                )
            }

            // Select actions
            Actions.SELECT -> {
                val intent = Intent()

                // A selection finishes the activity only on the SELECT page and only for a
                // PaymentOption payload. On any other page the click does nothing here.
                if (paymentOptionsActivity.page == PaymentOptionsPageType.SELECT && paymentOption != null) {

                    val optionObject = paymentOption.optionObject
                    val sectionTitle = paymentOption.sectionTitle
                    // Each listed option type ends the activity. Some use a dedicated finish
                    // method, and others put the object under a type-specific extra, track the
                    // choice and call finishWithResult. An optionObject of any other type, or
                    // null, falls through without finishing.
                    when (optionObject) {
                        is Subtype -> {

                            intent.putExtra(
                                "generic_payment_method",
                                optionObject
                            )
                            // The tracked values are the subtype id as text, its type and the
                            // section title.
                            PaymentTrackingHelper2.trackEventWithOptionals(
                                "SDKPaymentOptionsSelected",
                                optionObject.id.toString(), optionObject.type, sectionTitle
                            )

                            paymentOptionsActivity.finishWithResult(intent)
                        }

                        is ZUPICollect -> {
                            paymentOptionsActivity.finishWithUpiCollect(
                                paymentOption.sectionTitle,
                                optionObject
                            )
                        }

                        is ZWallet -> {

                            paymentOptionsActivity.finishWithWallet(
                                optionObject,
                                paymentOption.sectionTitle
                            )
                        }

                        is ZCard -> {
                            paymentOptionsActivity.finishWithCard(
                                paymentOption.sectionTitle,
                                optionObject
                            )
                        }

                        is ZUpi -> {
                            intent.putExtra(
                                "upi_data",
                                optionObject
                            )

                            // The UPI id is tracked under the fixed type upi, so UPI selections
                            // are grouped apart from subtype selections.
                            PaymentTrackingHelper2.trackEventWithOptionals(
                                "SDKPaymentOptionsSelected",
                                optionObject.upiId.toString(),
                                "upi",
                                sectionTitle
                            )

                            paymentOptionsActivity.finishWithResult(intent)
                        }

                        is ZomatoNativeUpi -> {
                            intent.putExtra(
                                "native_upi_data",
                                optionObject
                            )

                            PaymentTrackingHelper2.trackEventWithOptionals(
                                "SDKPaymentOptionsSelected",
                                optionObject.bank_account_id.toString(),
                                "native_upi",
                                sectionTitle
                            )

                            paymentOptionsActivity.finishWithResult(intent)
                        }

                        is ZBank -> {
                            // Only BANK and BANK_TRANSFER option types map to a named bank type.
                            // Any other option type leaves type empty and still finishes with the
                            // bank.
                            var type = ""

                            when (paymentOption.optionType) {
                                PaymentOptionType.BANK -> type =
                                    "saved_bank"

                                PaymentOptionType.BANK_TRANSFER -> type =
                                    "bank_transfer"

                                else -> {}
                            }

                            paymentOptionsActivity.finishWithBank(
                                optionObject,
                                type,
                                paymentOption.sectionTitle
                            )
                        }

                        is ZPayOnDelivery -> {
                            intent.putExtra(
                                "saved_pay_on_delivery",
                                optionObject
                            )

                            PaymentTrackingHelper2.trackEventWithOptionals(
                                "SDKPaymentOptionsSelected",
                                optionObject.id.toString(),
                                "pay_on_delivery",
                                sectionTitle
                            )

                            paymentOptionsActivity.finishWithResult(intent)
                        }

                    }
                }
            }
            // ADD_CARD needs a PaymentOption whose optionObject is a Subtype, because the hard
            // cast throws for any other object. On the MANAGE page, two extra values mark the
            // launch as coming from the accounts page.
            Actions.ADD_CARD -> {
                if (paymentOption != null) {
                    val subtype = paymentOption.optionObject as Subtype
                    val intent =
                        Intent(paymentOptionsActivity, ZomatoAddCardActivity::class.java)
                    intent.putExtra("subtype", subtype)
                    intent.putExtra("section_title", paymentOption.sectionTitle)
                    if (paymentOptionsActivity.page == PaymentOptionsPageType.MANAGE) {
                        intent.putExtra(
                            "source", "accounts_page"
                        )
                        intent.putExtra(
                            "payment_settings_page",
                            "1"
                        )
                    }
                    PaymentTrackingHelper2.trackEventWithOptionals(
                        "SDKPaymentOptionsOpenCardAddition",
                        data1 = PaymentOptionsActivity.pageTrackingName(paymentOptionsActivity.page)
                    )
                    paymentOptionsActivity.startActivityForResult(intent, 7)
                }
            }

            // Navigation actions
            Actions.SHOW_BANKS -> {
                val intent = Intent(paymentOptionsActivity, BankOptionsActivity::class.java)

                if (paymentOption != null) {
                    // A null optionObject returns from the whole function, since let is inline. An
                    // object that is not a Subtype still proceeds, with a null subtype.
                    val optionObject = paymentOption.optionObject ?: return

                    val subtype = optionObject as? Subtype
                    // Example: type bank_transfer gives BANK_TRANSFER. A null subtype, or any type
                    // other than netbanking or bank_transfer, is tracked as SDKInvalidBankType and
                    // then treated as NETBANKING.
                    val type: BankTypes = if (subtype?.type == "netbanking") {
                        BankTypes.NETBANKING
                    } else if (subtype?.type == "bank_transfer") {
                        BankTypes.BANK_TRANSFER
                    } else {
                        PaymentTrackingHelper2.trackEventWithOptionals(
                            "SDKInvalidBankType",
                            subtype?.type
                        )
                        BankTypes.NETBANKING
                    }

                    PaymentTrackingHelper2.trackEventWithOptionals(
                        "SDKPaymentOptionsOpenBankSelection",
                        subtype?.type
                    )
                    intent.putExtra("bank_type", type)
                    paymentOptionsActivity.startActivityForResult(intent, 3)
                }
            }
            Actions.SHOW_CREDITS_LEDGER -> {
                // The ledger is opened with the request's city id through startActivity, so no
                // result comes back.
                val intent = Intent(paymentOptionsActivity, WalletActivity::class.java)
                intent.putExtra("city_id", paymentOptionsActivity.paymentMethodRequest.cityId)
                PaymentTrackingHelper2.trackEventWithOptionals("SDKPaymentOptionsOpenTransactionLedger")
                paymentOptionsActivity.startActivity(intent)
            }
            Actions.CREDIT_LINE_CREATE_WALLET -> {
                val intent = Intent(
                    paymentOptionsActivity,
                    CreditLineWalletSignUpActivity::class.java
                )
                // Credit line sign-up is tracked and then launched with request code 8.
                PaymentTrackingHelper2.trackEventWithOptionals("SDKPaymentOptionsCreditLineLinking")
                paymentOptionsActivity.startActivityForResult(
                    intent,
                    8
                )
            }
            else -> {}
        }
    }
}
