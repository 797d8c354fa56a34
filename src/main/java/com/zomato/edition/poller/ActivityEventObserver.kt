/*
 * Routes LiveData updates from many unrelated screens through one Observer class. The integer kind
 * picks a branch, each branch casts target to one specific screen type, and it applies the value
 * to that screen's views or state. The kind and target must agree: a mismatched pair throws a
 * ClassCastException on the first update. Most branches cast the value as nullable and skip or
 * hide things on null. The branches for kinds 7, 10, 11 and 14 cast to a non-null type, so a null
 * value throws there.
 */
package com.zomato.edition.poller

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.restaurant.viewholder.SwitchedActionRunnable
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventMessage
import com.zomato.edition.waitlist.EditionWaitlistFragment
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.dashboard.models.EditionFieldHolder
import com.zomato.library.editiontsp.dashboard.views.EditionDashboardFragment
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.helpers.RadioGroupResetterImpl
import com.zomato.library.editiontsp.misc.models.EditionFormValidationModel
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel
import com.zomato.library.editiontsp.redeem.EditionRedeemBottomSheet
import com.zomato.library.editiontsp.reward.EditionRewardFragment
import com.zomato.library.editiontsp.transactions.EditionTransactionsFragment
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import com.zomato.ui.atomiclib.utils.resolveColorData
import payments.zomato.paymentkit.autopay.AutoPayBottomSheetFragment
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.banksv2.BankSelection
import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.models.WarningBanner
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import payments.zomato.paymentkit.verification.view.BankTransferVerificationActivity
import payments.zomato.ui.android.utils.ColorUtils
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import payments.zomato.upibind.flows.manage.data.RefreshUpiHomeData
import payments.zomato.upibind.flows.manage.fragments.form.UpiGenericFormFragment
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManagePageType
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageParentFragment
import payments.zomato.upibind.flows.manage.viewmodel.ManageViewModelImpl
import payments.zomato.upibind.generic.bottomsheet.UpiGenericBottomSheet
import payments.zomato.upibind.generic.qrscreen.activity.QrCaptureActivity
import payments.zomato.utility.helpers.HexDecoder
import payments.zomato.wallet.autopay.ZWalletAutoPayFragment

/**
 * Shared LiveData observer for several screens; [kind] selects how [target] handles the value.
 */
class ActivityEventObserver(val target: Any, val kind: Int) : Observer<Any?> {

    /**
     * Runs on every LiveData emission; the branch is fixed at construction, so one instance always
     * drives the same screen.
     */
    override fun onChanged(value: Any?) {
        // Any kind outside 0 to 16, including a negative one, falls into the else branch and is
        // treated as a ZWalletAutoPayFragment.
        when (kind) {
            // Poller result: the toolbar is rebound from the response, and a null response leaves
            // the screen untouched.
            0 -> {
                val activity = target as EditionPollerActivity
                val response = value as EditionPollerResponseData?
                if (response != null) {
                    activity.toolbar?.bindData(ZEditionToolbarModel.fromEditionToolbarModel(response.toolbarModel), activity)
                    val timelineProgressStepperData = response.timelineProgressStepperData
                    if (timelineProgressStepperData != null) {
                        // Stepper data is optional, so an existing stepper is only replaced when
                        // the response carries one.
                        activity.toolbar?.setProgressStepperData(ZTimelineProgressStepperData.from(timelineProgressStepperData))
                    }
                    val nextActionItem = response.nextActionItem
                    if (nextActionItem != null) {
                        // The safe call means the next action is silently dropped while no
                        // verification listener is registered.
                        EditionDialogHelper.verificationListener?.performAction(activity, nextActionItem, true)
                    }
                }
            }
            // A null value is passed through to setOverlayData rather than skipped, and the same
            // applies to kind 5.
            1 -> {
                val fragment = target as EditionWaitlistFragment
                EditionTSPHelper.setOverlayData(fragment.overlay, value as NitroOverlayData?)
            }
            2 -> {
                val fragment = target as EditionDashboardFragment
                val fieldHolder = value as EditionFieldHolder?
                if (fieldHolder != null) {
                    // Only a non-null holder replaces the view model's payload, so a null emission
                    // keeps the previous payload.
                    fragment.getViewModel().payload = fieldHolder
                }
            }
            3 -> {
                val sheet = target as EditionRedeemBottomSheet
                val validationModel = value as EditionFormValidationModel?
                if (validationModel != null) {
                    // The sheet is only used while it is attached. A detached sheet yields no
                    // activity, and the error is not shown.
                    val fragment = if (sheet.isAdded) sheet else null
                    val activity = fragment?.activity
                    // A finishing or destroyed host activity also stops the error from being
                    // shown, because the RecyclerView may be gone.
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val position = validationModel.position
                        // Without a position there is no row to mark, so the validation message is
                        // dropped.
                        if (position != null) {
                            val recyclerView = sheet.recyclerView
                            if (recyclerView != null) {
                                // A new resetter is created on each emission, and it places the
                                // error message on the row at position in the sheet's list.
                                RadioGroupResetterImpl().showErrorAtPosition(position, recyclerView, validationModel.errorMessage)
                            }
                        }
                    }
                }
            }
            // Refresh events are handed whole to the fragment's companion handler, null included.
            4 -> EditionRewardFragment.onRefreshEvent(target as EditionRewardFragment, value as EventMessage?)
            5 -> {
                val fragment = target as EditionTransactionsFragment
                EditionTSPHelper.setOverlayData(fragment.overlay, value as NitroOverlayData?)
            }
            6 -> {
                val fragment = target as AutoPayBottomSheetFragment
                // Only a non-null message gives a toast, and only while the host activity is still
                // alive.
                val message = value as String?
                if (message != null) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            7 -> {
                val activity = target as BankOptionsActivity
                // The cast is non-null, so a null emission throws here before any result is set.
                val selection = value as BankSelection
                val intent = Intent()
                // The extra's key is the bank type itself, so the caller reads the chosen bank
                // under the key for the type it asked for.
                intent.putExtra(selection.bankType, selection.bank)
                PaymentTrackingHelper2.trackEventWithDetails("SDKBankOptionsBankSelected", selection.bank.id.toString(), selection.bankType)
                // The result is set before finish so that it is delivered to the caller that
                // started this screen.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            8 -> {
                val fragment = target as CardCVVFragment
                val title = value as String?
                if (!TextUtils.isEmpty(title)) {
                    (fragment.activity as? BaseActivity)?.setTitle(title)
                }
            }
            9 -> {
                val activity = target as PaymentOptionsActivity
                // A non-null banner shows the container and fills it, and a null banner hides the
                // whole container.
                val banner = value as WarningBanner?
                if (banner != null) {
                    activity.bannerContainer?.visibility = View.VISIBLE
                    val backgroundColor = banner.backgroundColor
                    if (backgroundColor != null) {
                        val container = activity.bannerContainer
                        if (container != null) {
                            val color = ColorUtils.parseColor(backgroundColor)
                            // Eight equal radii cover the x and y radius of each of the four
                            // corners, so every corner gets the same rounding.
                            setRoundedBackground(color, container, FloatArray(8) { activity.resources.getDimension(R.dimen.sushi_corner_radius) })
                        }
                    }
                    val body = banner.body
                    // The body and icon are toggled independently, so a banner can show only text,
                    // only an icon, both, or neither inside a visible container.
                    if (body != null) {
                        activity.bannerBody?.visibility = View.VISIBLE
                        activity.bannerBody?.text = body
                        val textColor = banner.textColor
                        if (textColor != null) {
                            activity.bannerBody?.setTextColor(ColorUtils.parseColor(textColor))
                        } else {
                            // With no text colour from the server, the body falls back to the
                            // yellow resource, and the icon does the same below.
                            activity.bannerBody?.setTextColor(activity.resources.getColor(R.color.sushi_yellow_800))
                        }
                    } else {
                        activity.bannerBody?.visibility = View.GONE
                    }
                    val iconCode = banner.iconCode
                    if (iconCode != null) {
                        activity.bannerIcon?.visibility = View.VISIBLE
                        val iconColor = banner.iconColor
                        if (iconColor != null) {
                            activity.bannerIcon?.setTextColor(ColorUtils.parseColor(iconColor))
                        } else {
                            activity.bannerIcon?.setTextColor(activity.resources.getColor(R.color.sushi_yellow_800))
                        }
                        // The icon text comes from decoding iconCode with HexDecoder, so the icon
                        // view shows a single glyph.
                        activity.bannerIcon?.text = HexDecoder.decodeHexChar(iconCode)
                    } else {
                        activity.bannerIcon?.visibility = View.GONE
                    }
                } else {
                    activity.bannerContainer?.visibility = View.GONE
                }
            }
            10 -> {
                val fragment = target as MultipleEligibleFragment
                // The value is cast as a non-null Boolean; true shows the empty-state view and
                // false removes it from layout.
                val visible = value as Boolean
                fragment.noContentView.visibility = if (visible) View.VISIBLE else View.GONE
            }
            11 -> {
                val fragment = target as CardTokenisationFragment
                val visible = value as Boolean
                fragment.noContentView.visibility = if (visible) View.VISIBLE else View.GONE
            }
            12 -> {
                val activity = target as BankTransferVerificationActivity
                val visible = value as Boolean?
                val container = activity.findViewById<FrameLayout>(R.id.renamedtransfer_instruction_fragment_container)
                // A null value counts as false, so the instruction container is hidden until true
                // is emitted.
                container?.visibility = if (visible == true) View.VISIBLE else View.GONE
            }
            13 -> {
                val fragment = target as UpiGenericFormFragment
                val loading = value as Boolean?
                fragment.activity?.runOnUiThread(SwitchedActionRunnable(fragment, 17, loading))
            }
            14 -> {
                val fragment = target as ManageParentFragment
                // The event itself must be non-null; its data is only used when it is a
                // RefreshUpiHomeData, and otherwise the click action is null.
                val event = value as EventMessage
                val refreshData = event.data as? RefreshUpiHomeData
                // Only the MANAGE page reacts. The click action is performed first, and then the
                // page reloads.
                if (fragment.initModel?.pageType == ManagePageType.MANAGE) {
                    fragment.sharedViewModel.actionItem(refreshData?.clickAction)
                    fragment.sharedViewModel.reloadPage()
                }
            }
            15 -> {
                val sheet = target as UpiGenericBottomSheet
                val context = sheet.context
                val color = if (context != null) {
                    // The colour comes from the bottom sheet data. If it cannot be resolved, or
                    // the sheet has no context, the default background colour is used.
                    resolveColorData(context, sheet.viewModel?.getBottomSheetData?.bgColor)
                        ?: sheet.resources.getColor(R.color.z_color_background)
                } else {
                    sheet.resources.getColor(R.color.z_color_background)
                }
                // The resolved colour is stored on the sheet first; the three container calls
                // below read it back from that field.
                sheet.backgroundColor = color
                sheet.rootLayout?.setBackgroundColor(color)
                sheet.dataContainer?.setBackgroundColor(sheet.backgroundColor)
                sheet.buttonContainer?.setBackgroundColor(sheet.backgroundColor)
                sheet.contentContainer?.setBackgroundColor(sheet.backgroundColor)
            }
            // A new scan is being validated: the sheet gives way to the progress bar.
            16 -> (target as QrCaptureActivity).showProgress()
            else -> {
                // Any kind not matched above lands here.
                val fragment = target as ZWalletAutoPayFragment
                // The fragment's overlay view (R.id.overlay), which it keeps private.
                fragment.view?.findViewById<com.zomato.android.zcommons.overlay.BaseNitroOverlay<NitroOverlayData>>(R.id.overlay)
                    ?.setItem(value as NitroOverlayData?)
            }
        }
    }
}
