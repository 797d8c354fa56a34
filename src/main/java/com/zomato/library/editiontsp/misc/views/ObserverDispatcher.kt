/*
 * Routes LiveData emissions to many different screens through one Observer class. The constructor
 * pairs a target object with an integer kind, and onChanged casts both the target and the value to
 * the types that kind expects before applying the value. Kinds 0 to 17 each have their own branch,
 * and every other kind, negative ones included, treats the target as a wallet polling fragment. An
 * instance holds no state beyond target and kind, so one instance serves one screen. The kind must
 * match the target's real class, because each branch casts without checking and a mismatch throws
 * ClassCastException.
 */
package com.zomato.library.editiontsp.misc.views

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.application.zomato.R
import com.zomato.library.editiontsp.misc.models.EditionAPIData
import com.zomato.library.editiontsp.redeem.EditionRedeemBottomSheet
import com.zomato.library.editiontsp.reward.EditionRewardFragment
import com.zomato.library.editiontsp.transactions.EditionTransactionsFragment
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarType3ClickListener
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SwitchClickListener

import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity
import payments.zomato.paymentkit.autopay.AutoPayBottomSheetFragment
import payments.zomato.paymentkit.banksv2.recyclerview.BankOptionsAdapter
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentmethodsv2.response.Header
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment
import payments.zomato.paymentkit.tokenisation.PopupAlertHelper
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity
import payments.zomato.paymentkit.verification.view.BankTransferVerificationActivity
import payments.zomato.paymentkit.verification.view.UPIVerificationActivity
import payments.zomato.ui.android.utils.ColorUtils
import payments.zomato.upibind.flows.manage.fragments.form.UpiGenericFormFragment
import payments.zomato.upibind.flows.search.UpiSearchActivity
import payments.zomato.upibind.generic.qrscreen.activity.QrCaptureActionClickListener
import payments.zomato.upibind.generic.qrscreen.activity.QrCaptureActivity
import payments.zomato.upibind.generic.qrscreen.activity.VpaTextWatcher
import payments.zomato.upibind.generic.qrscreen.data.ZQrScanPageData
import payments.zomato.wallet.commons.utils.ZWalletUtil
import payments.zomato.wallet.userdetails.view.ZWalletPollingFragment

// Shared LiveData observer; `kind` selects which screen `target` is and how the value is applied.
class ObserverDispatcher<T>(val target: Any, val kind: Int) : Observer<T> {
    /**
     * Called on every emission. The branch is picked only by kind, never by the runtime type of
     * value, so a value of the wrong type for that kind fails at its cast rather than being
     * skipped.
     */
    override fun onChanged(value: T) {
        when (kind) {

            0 -> {
                val sheet = this.target as EditionGenericBottomSheet
                // A null emission is ignored, so the view model keeps the last non-null submit
                // data instead of being cleared.
                val data = value as EditionAPIData?
                if (data != null) {
                    sheet.viewModel.submitAPIData = data
                }
            }

            // The footer is updated only while the sheet is added and its activity is neither
            // finishing nor destroyed; any emission that arrives outside that window is dropped,
            // not queued.
            1 -> {
                val sheet = this.target as EditionRedeemBottomSheet
                val textData = value as TextData?
                val fragment: Fragment? = if (sheet.isAdded) sheet else null
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val text = textData?.text
                        // Markdown handling needs isMarkdown to be exactly 1 and the text to be
                        // non-null; anything else, including a null TextData, takes the plain
                        // branch below.
                        val isMarkdown = textData?.isMarkdown == 1
                        if (isMarkdown && text != null && textData != null) {
                            val markdownText = MarkdownParser.parse(text, true)
                            // Only the colour and font are copied, with the text left null,
                            // because the parsed markdown replaces the text in the next call while
                            // keeping that styling.
                            val styledData = TextData(null, textData.color, textData.font)
                            val zTextData = ZTextData.createWithText(markdownText, ZTextData.create(13, styledData))
                            val descriptionView = sheet.footerText
                            if (descriptionView != null) {
                                descriptionView.setTextData(zTextData)
                            }
                            // LinkMovementMethod lets link spans produced by the markdown parser
                            // respond to taps.
                            sheet.footerText?.movementMethod = LinkMovementMethod.getInstance()
                            sheet.footerText?.isClickable
                        } else {
                            val descriptionView = sheet.footerText
                            if (descriptionView != null) {
                                descriptionView.setTextData(ZTextData.create(13, textData))
                            }
                            // The movement method is cleared on the plain path so that a footer
                            // which earlier showed markdown stops handling link taps once plain
                            // text replaces it.
                            sheet.footerText?.movementMethod = null
                        }
                    }
                }
            }

            2 -> {
                val fragment = this.target as EditionRewardFragment
                // A null button emission does nothing; only a non-null one reaches the action
                // listener.
                val data = value as ButtonData?
                if (data != null) {
                    fragment.actionListener?.onActionButtonClicked(data)
                    // After the first non-null button is forwarded, every observer that the view
                    // lifecycle owner registered on this LiveData is removed, so later emissions
                    // from it no longer reach this fragment's observers.
                    unnamed.LiveDataAccessor.get(25, fragment.viewModel.repository.pageResponse)
                        .removeObservers(fragment.viewLifecycleOwner)
                }
            }

            3 -> {
                val fragment = this.target as EditionTransactionsFragment
                // The element type is erased by the cast, so the list is passed to the adapter
                // without any check of its items.
                val items = value as List<Nothing>?
                if (items != null) {
                    // Clearing before appending makes each emission replace the adapter's contents
                    // instead of adding to them. An empty list leaves the adapter empty, while
                    // null leaves it unchanged.
                    fragment.adapter.clearItems()
                    fragment.adapter.appendAll(items)
                }
            }

            4 -> {
                val fragment = this.target as WriteReviewFragment
                val photoRow = fragment.binding?.galleryPhotoRow
                if (photoRow != null) {
                    val pair = value as Pair<*, *>
                    // Only the pair's second element is used, as the position of the photo to
                    // remove; the first element is ignored.
                    val index = (pair.second as Number).toInt()
                    // Out-of-range positions are ignored. For example, with three photos, index 1
                    // removes the middle photo and the one after it shifts down, while index 3 or
                    // -1 changes nothing.
                    if (index >= 0 && index < photoRow.data.photoList.size) {
                        photoRow.data.photoList.removeAt(index)
                        // The removal from the backing list comes first, so the adapter is
                        // notified only after its data already matches the change.
                        photoRow.adapter.notifyItemRemoved(index)
                    }
                }
            }

            5 -> {
                val activity = this.target as ADCBTouchPointsActivity
                val touchpoint = value as Float?
                val eligibilityInfo = HashMap<String, String>()
                // A null touchpoint is stored as the string "null", because Kotlin's toString on a
                // nullable receiver returns that text rather than throwing.
                eligibilityInfo["touchpoint"] = touchpoint.toString()
                val intent = Intent()
                intent.putExtra("extra_eligibility_info", eligibilityInfo)
                // The result is set before finish so that the calling screen receives RESULT_OK
                // with the eligibility map.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }

            6 -> {
                val fragment = this.target as AutoPayBottomSheetFragment
                // The flag is cleared before dismiss so that code reacting to the dismissal sees
                // it already false; the popup is then handed to the listener after the sheet is
                // gone.
                fragment.shouldCancelOnDismiss = false
                fragment.dismiss()
                val listener = fragment.listener
                if (listener != null) {
                    listener.onPopupRequested(value as Popup)
                }
            }

            7 -> {
                val adapter = this.target as BankOptionsAdapter
                val items = value as List<Nothing>?
                if (items != null) {
                    adapter.submitList(items)
                }
            }

            8 -> {
                val activity = this.target as PaymentOptionsActivity
                val header = value as Header?
                when (activity.page) {
                    PaymentOptionsPageType.SELECT -> {
                        if (header == null) {
                            // A null header restores the default title string. The subtitle is
                            // left exactly as it was.
                            activity.pageTitle?.text =
                                activity.getString(R.string.payments_select_payment_method_title)
                        } else {
                            activity.pageTitle?.text = header.title
                            val titleColor = header.titleColor
                            // colorApplied is null when the header has no title colour and also
                            // when pageTitle is missing. The black fallback below therefore runs
                            // in both cases, and in the second it is a no-op.
                            val colorApplied = titleColor?.let { color ->
                                activity.pageTitle?.let { it.setTextColor(ColorUtils.parseColor(color)) }
                            }
                            if (colorApplied == null) {
                                activity.pageTitle?.setTextColor(activity.resources.getColor(R.color.sushi_black))
                            }
                            val subtitle = header.subtitle
                            // When the header has no subtitle, the subtitle view's text and
                            // visibility are not touched, so a subtitle shown by an earlier
                            // emission stays on screen.
                            if (subtitle != null) {
                                activity.pageSubtitle?.visibility = View.VISIBLE
                                activity.pageSubtitle?.text = subtitle
                                val subtitleColor = header.subtitleColor
                                if (subtitleColor != null) {
                                    activity.pageSubtitle?.setTextColor(ColorUtils.parseColor(subtitleColor))
                                } else {
                                    activity.pageSubtitle?.setTextColor(
                                        activity.resources.getColor(R.color.sushi_blue_500)
                                    )
                                }
                            }
                        }
                    }
                    else -> Unit
                }
            }

            9 -> {
                val fragment = this.target as MultipleEligibleFragment
                val showLoading = value as Boolean
                // true shows the loader. false does not simply hide it; it switches the same view
                // into its error state.
                if (showLoading) {
                    fragment.noContentView.showLoading()
                } else {
                    val view = fragment.noContentView
                    view.setErrorState(view.context)
                }
            }

            10 -> {
                val fragment = this.target as RetryV2BottomSheetFragment
                val extras = value as Bundle?
                val attachedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (attachedFragment != null) {
                    val activity = attachedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // The V5 payments page is chosen only when the flag is exactly true, so a
                        // null flag falls back to the older page.
                        val intent = if (PaymentSdkState.isPaymentsPageV5Enabled == true) {
                            Intent(activity, PaymentsOptionsActivityV5::class.java)
                        } else {
                            Intent(activity, PaymentOptionsActivity::class.java)
                        }
                        intent.putExtras(extras)
                        // The activity starts the page itself, so the result is delivered to the
                        // activity's onActivityResult under this request code rather than to the
                        // sheet.
                        activity.startActivityForResult(intent, 9901)
                    }
                }
            }

            11 -> {
                val fragment = this.target as CardTokenisationFragment
                // The popup is passed even when null, and the alert is shown through the child
                // fragment manager so it is tied to this fragment.
                val popup = value as Popup?
                PopupAlertHelper.showAlertBox(fragment.childFragmentManager, popup, true)
            }

            12 -> {
                val activity = this.target as VPAVerificationActivity
                val description = value as String?
                if (!description.isNullOrEmpty()) {
                    val descriptionView = activity.descriptionTextView
                    if (descriptionView != null) {
                        val boldColor: Int? = androidx.core.content.ContextCompat.getColor(activity, R.color.sushi_grey_900)
                        // Text is split around a single <bold>...</bold> section
                        val boldStart = description.indexOf("<bold>")
                        // Only the first <bold> and the first </bold> are used. With no opening
                        // tag, the prefix is the whole description.
                        val prefix = if (boldStart != -1) description.substring(0, boldStart) else description
                        val openIndex = description.indexOf("<bold>")
                        val closeIndex = description.indexOf("</bold>")
                        val boldText = if (openIndex != -1 && closeIndex != -1) {
                            // The offset 6 skips the six characters of "<bold>". For example, "Pay
                            // <bold>Rs 10</bold> now" gives prefix "Pay " and bold text "Rs 10".
                            description.substring(openIndex + 6, closeIndex)
                        } else {
                            ""
                        }
                        var suffix = ""
                        var suffixStart = description.indexOf("</bold>")
                        if (suffixStart != -1) {
                            // The offset 7 skips the seven characters of "</bold>", so the example
                            // above gets the suffix " now".
                            suffixStart += 7
                            suffix = description.substring(suffixStart, description.length)
                        }
                        // The tags are removed, and the bold span covers prefix.length up to
                        // prefix.length plus the bold length, which is 4 to 9 in the example.
                        // Without tags, that span is empty and sits at the end of the text.
                        val spannable = SpannableString(prefix + boldText + suffix)
                        spannable.setSpan(
                            StyleSpan(Typeface.BOLD),
                            prefix.length,
                            prefix.length + boldText.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        if (boldColor != null) {
                            spannable.setSpan(
                                ForegroundColorSpan(boldColor),
                                prefix.length,
                                prefix.length + boldText.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        descriptionView.text = spannable
                    }
                    activity.descriptionTextView?.visibility = View.VISIBLE
                } else {
                    activity.descriptionTextView?.visibility = View.GONE
                }
            }

            13 -> {
                val activity = this.target as BankTransferVerificationActivity
                val state = value as Int?
                if (state == 0 || state == 1) {
                    activity.sendResult()
                }
            }

            14 -> {
                val activity = this.target as UPIVerificationActivity
                val state = value as Int?
                if (state == 0 || state == 1) {
                    activity.sendResult()
                } else if (state == 2) {
                    activity.findViewById<View>(R.id.renamedprogress_view).visibility = View.VISIBLE
                }
            }

            15 -> {
                val fragment = this.target as UpiGenericFormFragment
                val buttonData = value as ButtonData?
                buttonData?.type = "solid"
                // The button is enabled only when data is present and isActionDisabled is exactly
                // 0; null data leaves it disabled.
                fragment.bottomButton?.setButtonEnabled(!(buttonData == null || buttonData.isActionDisabled != 0))
                fragment.bottomButton?.setButtonData(buttonData)
                // With null data, no new click listener is set, so any listener attached by an
                // earlier emission stays in place.
                if (buttonData != null) {
                    fragment.bottomButton?.setOnClickListener(SwitchClickListener(buttonData, 3, fragment))
                }
            }

            16 -> {
                val activity = this.target as UpiSearchActivity
                val show = value as Boolean?
                activity.runOnUiThread(com.google.firebase.firestore.util.h(activity, 24, show))
            }

            17 -> {
                val activity = this.target as QrCaptureActivity
                val pageData = value as ZQrScanPageData?
                if (pageData != null) {
                    // The activity keeps most of these views private, so they are looked up by the
                    // ids its onCreate binds them from. The loader is the page progress bar, and
                    // the content is the bottom sheet.
                    activity.progressBar?.visibility = View.GONE
                    // The sheet is shown and the loader hidden only once page data arrives; a null
                    // emission leaves the loading state as it was.
                    activity.findViewById<View>(R.id.bottomSheetContainer)?.visibility = View.VISIBLE
                    val headerButton = activity.findViewById<ZButton>(R.id.rightButton)
                    activity.findViewById<ZTextView>(R.id.pageTitle).setTextData(pageData.headerTitle)
                    val headerButtonData = pageData.headerButtonData
                    // Only the first header button in the list is bound. headerButtonBound stays
                    // null when the list is null, has no first item, or the right button view is
                    // missing.
                    val headerButtonBound = headerButtonData?.let { list ->
                        getItemAt(0, list)?.let { buttonData ->
                            headerButton?.setButtonData(buttonData)
                            headerButton?.let {
                                it.setOnClickListener(SnackbarType3ClickListener(buttonData, 18))
                            }
                        }
                    }
                    if (headerButtonBound == null) {
                        // INVISIBLE rather than GONE keeps the button's space in the header row
                        // when there is nothing to show.
                        headerButton?.visibility = View.INVISIBLE
                    }
                    activity.findViewById<ZTextView>(R.id.collapsedSheetTitle).setTextData(pageData.sheetCollapsedTitle)
                    activity.findViewById<ZTextInputField>(R.id.collapsedSheetEditView)?.hint = pageData.sheetCollapsedTextField?.placeholder?.text
                    activity.findViewById<ZTextView>(R.id.expandedSheetTitle).setTextData(pageData.sheetExpandedTitle)
                    loadImageAndToggleVisibility(activity.findViewById<ImageView>(R.id.collapsedFooterImage), pageData.sheetCollapsedBottomImage, null)
                    val submitButton = activity.expandedSheetButton
                    submitButton?.setButtonData(pageData.sheetExpandedButtonData)
                    // The submit listener is set again on every emission, replacing the previous
                    // one instead of adding to it.
                    submitButton?.setOnClickListener(QrCaptureActionClickListener(activity, 2))
                    submitButton?.setButtonEnabled(true)
                    activity.expandedEditView?.hint = pageData.sheetExpandedTextField?.placeholder?.text
                    loadImageAndToggleVisibility(activity.findViewById<ImageView>(R.id.expandedFooterImage), pageData.sheetExpandedBottomImage, null)
                    val expandedTextField = pageData.sheetExpandedTextField
                    if (expandedTextField != null) {
                        val inputField = activity.expandedEditView
                        val validationRegex = expandedTextField.validationRegex
                        if (validationRegex != null && inputField != null) {
                            // The regex watcher is attached only when both a validation pattern
                            // and the input field exist.
                            inputField.editText?.addTextChangedListener(VpaTextWatcher(activity, validationRegex))
                        }
                    }
                    val inputText = activity.expandedEditView?.getInputText()?.toString()
                    if (("" + inputText.orEmptyString()).length != 0) {
                        submitButton?.setButtonEnabled(false)
                    }
                }
            }

            else -> {
                val fragment = this.target as ZWalletPollingFragment
                // A fragment that is not attached has no context, so the action is skipped
                // entirely.
                val context = fragment.context
                if (context != null) {
                    // This cast is non-null, so this branch expects every emission to carry an
                    // ActionItemData.
                    val actionItemData = value as ActionItemData
                    ZWalletUtil.handleActionItem(context, actionItemData)
                    // Only the "add_money_payments_page" action also closes the host activity, and
                    // it does so after the action has been handled with the context.
                    if (actionItemData.actionType == "add_money_payments_page") {
                        fragment.activity?.finish()
                    }
                }
            }

        }
    }
}
