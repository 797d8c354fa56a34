/*
 * Routes observer updates for many unrelated screens through one class, as an androidx.lifecycle
 * Observer. Each instance pairs a target object with an integer type, and onChanged uses that type
 * to cast both the target and the incoming value to the concrete classes that branch expects. The
 * branch then updates views, view models or activity state on the target. The type and target must
 * be given as a matching pair when the observer is built, because a mismatch only fails as a cast
 * error on the first update.
 */
package com.zomato.edition.form.additional.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.android.zcommons.baseinterface.KeyboardAwareActivity
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventMessage
import com.zomato.edition.confirmaddress.ViewClickDispatcher
import com.zomato.edition.form.schedule.views.EditionScheduleFormFragment
import com.zomato.edition.onboarding.views.EditionOnboardingFragment
import com.zomato.edition.poller.legacy.EditionLegacyPollerActivity
import com.zomato.edition.waitlist.EditionWaitlistFragment
import com.zomato.gamification.trivia.lobby.TriviaLobbyFragment
import com.zomato.library.editiontsp.cardtracking.EditionCardTrackingFragment
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.interfaces.APIResponseInterface
import com.zomato.library.editiontsp.misc.models.EditionAlertDialogData
import com.zomato.library.editiontsp.misc.models.EditionFormGetResponseModel
import com.zomato.library.editiontsp.misc.models.EditionFormValidationModel
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel
import com.zomato.library.editiontsp.misc.views.EditionGenericBottomSheet
import com.zomato.library.editiontsp.reward.EditionRewardFragment
import com.zomato.library.mediakit.reviews.api.model.ReviewToastSectionItemData
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel
import com.zomato.ui.lib.molecules.AudioFab
import com.zomato.zimageloader.ZImageLoader
import payments.zomato.bindTextAndColor
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletState
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment
import payments.zomato.paymentkit.tokenisation.HeaderData
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment
import payments.zomato.paymentkit.tokenisation.TokenisationViewModel
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.webview.PaymentWebviewActivity
import payments.zomato.upibind.flows.manage.fragments.form.UpiGenericFormFragment
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageParentFragment
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.views.PayInfoPageFragment
import payments.zomato.wallet.autopay.ZWalletAutoPayFragment
import payments.zomato.wallet.commons.utils.ZWalletUtil
import payments.zomato.wallet.userdetails.view.ZWalletUserDetailsFragment

/**
 * Observer shared by several screens; [type] selects which [target] gets the update.
 */
class SwitchObserver(@JvmField val target: Any, @JvmField val type: Int) : Observer<Any?> {
    /**
     * Every branch casts without checking first, so a target or value of the wrong class throws
     * ClassCastException. Branches that cast to a non-null type (Bundle, HeaderData, Int,
     * PaymentInstrument, EventMessage, ActionItemData, ReviewToastSectionItemData) also throw if
     * the value is null.
     */
    override fun onChanged(value: Any?) {
        // Types 0 to 22 each have their own branch, and any other number falls to the else branch,
        // which treats the target as ZWalletUserDetailsFragment.
        when (this.type) {
            0 -> {
                val fragment = this.target as EditionFormAdditionalFragment
                // The error is shown only when the model, its position and the fragment's
                // RecyclerView are all non-null, so a null in any of them drops the update without
                // a sign.
                val validationModel = value as EditionFormValidationModel?
                if (validationModel != null) {
                    val position = validationModel.position
                    if (position != null) {
                        val recyclerView = fragment.recyclerView
                        if (recyclerView != null) {
                            fragment.adapterHelper.showErrorAtPosition(position, recyclerView, validationModel.errorMessage)
                        }
                    }
                }
            }
            1 -> {
                val fragment = this.target as EditionScheduleFormFragment
                val response = value as APIResponseInterface?
                if (response != null && response is EditionFormGetResponseModel) {
                    val toolbarModel = response.toolbarModel
                    if (toolbarModel != null) {
                        // If the fragment has no callback, the safe call skips the toolbar and
                        // stepper updates without any error.
                        fragment.callback?.setToolbarModel(ZEditionToolbarModel.Companion.fromEditionToolbarModel(toolbarModel))
                    }

                    val timelineStepperModel = response.timelineStepperModel
                    if (timelineStepperModel != null) {
                        fragment.callback?.setTimelineProgressStepperData(ZTimelineProgressStepperData.Companion.from(timelineStepperModel))
                    }

                    // The footer is bound only if the view exists. The submit button gets
                    // response.submitButton even when that value is null.
                    val footerText = fragment.footerText
                    if (footerText != null) {
                        bindTextDataWithDefaults(footerText, ZTextData.create(13, response.footerText))
                    }

                    fragment.submitButton?.setButtonData(response.submitButton)
                }
            }
            2 -> {
                val fragment = this.target as EditionOnboardingFragment
                // The value can be null and is passed straight to the helper, which decides how a
                // null overlay is shown.
                EditionTSPHelper.Companion.showOverlayFullSize(fragment.overlay, value as NitroOverlayData?)
            }
            3 -> {
                val activity = this.target as EditionLegacyPollerActivity
                EditionTSPHelper.Companion.showOverlayFullSize(activity.overlay, value as NitroOverlayData?)
            }
            // The work is left to the fragment's static helper, which receives the nullable dialog
            // data as it is.
            4 -> EditionWaitlistFragment.showAlertDialog(this.target as EditionWaitlistFragment, value as EditionAlertDialogData?)
            5 -> {
                val fragment = this.target as TriviaLobbyFragment
                val event = value as EventMessage?
                if (event != null) {
                    // The safe cast means event data of any other type sets lobbyUrl to null, and
                    // fetchData still runs. For example, an event with a String payload clears the
                    // URL and then fetches anyway.
                    val refreshModel = event.data as? TriviaRefreshPagesModel
                    fragment.viewModel.lobbyUrl = refreshModel?.postBody
                    fragment.viewModel.fetchData()
                }
            }
            6 -> {
                val fragment = this.target as EditionCardTrackingFragment
                val items = value as List<*>?
                if (items != null) {
                    // Clearing before appendAll makes each emission replace the whole list instead
                    // of adding to it. The element cast is unchecked, so a wrong element type only
                    // fails later, when an item is used.
                    fragment.adapter.clearItems()
                    fragment.adapter.appendAll(items as List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>)
                }
            }
            7 -> {
                val bottomSheet = this.target as EditionGenericBottomSheet
                // Null is stored as it comes, so a null emission clears the close button data on
                // the view model.
                bottomSheet.viewModel.closeButtonData = value as ButtonData?
            }
            8 -> EditionRewardFragment.onAdapterItemsChanged(this.target as EditionRewardFragment, value as List<*>?)
            9 -> {
                val fragment = this.target as WriteReviewFragment
                // A null context means the fragment is not attached, and then the toast style is
                // not applied.
                if (fragment.context != null) {
                    val snippet = fragment.binding?.firstImageSnippet
                    if (snippet != null) {
                        fragment.applyToastStyle(snippet, value as ReviewToastSectionItemData)
                    }
                }
            }
            10 -> {
                val fab = this.target as AudioFab
                // The value must be a non-null Int. That same state picks the icon, sets
                // selectedIndex and controls whether the button is visible.
                val state = value as Int
                fab.selectedIndex = state
                // A new click listener is attached on every emission and replaces the one set
                // before.
                fab.viewHolder?.layoutView?.setOnClickListener(ViewClickDispatcher(fab, 23))

                val iconView = fab.viewHolder?.iconView
                if (iconView != null) {
                    iconView.visibility = View.VISIBLE
                    // Only state 1 shows the pause glyph. Any other state, such as 0 or -1, shows
                    // the play glyph.
                    iconView.setText(iconView.context.getString(if (state == 1) R.string.icon_font_mer_pause else R.string.icon_font_play))
                    val iconContext: Context = iconView.context
                    iconView.setTextSize(getDimenPixels(R.dimen.sushi_spacing_micro, iconContext).toFloat())
                    iconView.setTextColor(iconView.context.resources.getColor(R.color.sushi_blue_500))
                    // This second setTextSize call replaces the size set from the dimension
                    // resource two lines above, so the icon ends up sized from fab.iconSizeDp.
                    iconView.setTextSize(1, fab.iconSizeDp)
                }

                fab.viewHolder?.buttonView?.setTextSize(1, fab.paddingDp)

                // -1 and 99 hide the button, any other state shows it
                state.takeIf { it == -1 || it == 99 }?.let {
                    // For state 99, takeIf returns 99 and let hides the button. let returns Unit,
                    // which is non-null, so the elvis run block does not also run. For state 2,
                    // takeIf gives null and only run executes.
                    fab.viewHolder?.buttonView?.visibility = View.GONE
                } ?: run {
                    fab.viewHolder?.buttonView?.visibility = View.VISIBLE
                }

                val layoutView = fab.viewHolder?.layoutView
                if (layoutView != null) {
                    val backgroundColor = layoutView.context.resources.getColor(R.color.sushi_white)
                    val fabContext: Context = fab.context
                    val cornerRadius = getDimenPixels(R.dimen.sushi_large_capsule_tag_corner_radius, fabContext).toFloat()
                    val strokeColor = layoutView.context.resources.getColor(R.color.sushi_blue_500)
                    val strokeContext: Context? = layoutView.context
                    // If the layout's context is null, the stroke width falls back to 0.
                    setRectBackgroundWithDefaults(fab, backgroundColor, cornerRadius, strokeColor,
                        if (strokeContext != null) getDimenPixels(R.dimen.dimen_point_five, strokeContext) else 0)
                }
            }
            11 -> {
                val activity = this.target as CreditLineWalletSignUpActivity
                val state = value as CreditLineWalletState?

                if (state is CreditLineWalletState.WalletSelected) {
                    activity.signUpButton.setLoading(false)
                    activity.signUpButton.setEnabled(true)
                    if (!state.walletMessage.isNullOrBlank()) {
                        Toast.makeText(activity, state.walletMessage, Toast.LENGTH_SHORT).show()
                    }

                    val intent = Intent()
                    intent.putExtra("linked_wallet", state.wallet)
                    activity.setResult(-1, intent)
                    activity.finish()
                } else if (state is CreditLineWalletState.Error) {
                    activity.signUpButton.setLoading(false)
                    activity.signUpButton.setEnabled(true)
                    Toast.makeText(activity, state.message, Toast.LENGTH_SHORT).show()
                } else if (state == CreditLineWalletState.Idle) {
                    activity.signUpButton.setEnabled(false)
                    activity.signUpButton.setLoading(true)
                }
            }
            12 -> {
                val activity = this.target as PaymentOptionsActivity
                val message = value as String?
                if (message != null) {
                    // A null message shows no toast, and every non-null message shows a short
                    // toast.
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                }
            }
            13 -> {
                val activity = this.target as PaymentsActivity
                val intent = Intent(activity, PaymentWebviewActivity::class.java)
                // The value must be a non-null Bundle. Its extras are forwarded to the webview,
                // and the result comes back to PaymentsActivity under requestCodeWalletResult.
                intent.putExtras(value as Bundle)
                activity.startActivityForResult(intent, activity.requestCodeWalletResult)
            }
            14 -> {
                val fragment = this.target as MultipleEligibleFragment
                // A null value is passed to setText as it is, with no default text.
                fragment.titleView.setText(value as String?)
            }
            15 -> {
                val fragment = this.target as RetryFragment
                val colorData = value as ColorData?
                if (colorData != null) {
                    val context = fragment.context
                    if (context != null) {
                        // ZColorData turns the ColorData into a color int using the fragment's
                        // context, so the background changes only while the fragment is attached
                        // and colorData is non-null.
                        fragment.linearLayout?.setBackgroundColor(ZColorData.create(colorData = colorData).getColor(context))
                    }
                }
            }
            16 -> {
                val fragment = this.target as CardTokenisationFragment
                val title = fragment.titleView
                val subtitle = fragment.subtitleView
                val image = fragment.imageView
                val headerData = value as HeaderData
                // Title and subtitle are both bound with null as the second argument.
                title.bindTextAndColor(headerData.title, null)
                subtitle.bindTextAndColor(headerData.subtitle, null)
                val bgImageUrl = headerData.bgImageUrl
                // With a URL, the image loads into the view. Without one, the view is hidden.
                if (bgImageUrl != null) {
                    ZImageLoader.loadUrlInto(bgImageUrl, image)
                } else {
                    image.visibility = View.GONE
                }
            }
            // The nullable opt-in state goes to the fragment's handleState as it is.
            17 -> (this.target as TokenisationOptInBottomSheetFragment).handleState(
                value as TokenisationViewModel.FullPageOptInState?)
            18 -> {
                val activity = this.target as TopUpWalletActivity
                // The cast requires a non-null PaymentInstrument, which replaces the activity's
                // current instrument.
                activity.paymentInstrument = value as PaymentInstrument
            }
            19 -> {
                val fragment = this.target as UpiGenericFormFragment
                // If the fragment has no view model yet, the action is dropped.
                fragment.viewModel?.handleAction(value as ActionItemData?)
            }
            // The event must be non-null, and the fragment's static helper handles the refresh.
            20 -> ManageParentFragment.handleRefreshHomeEvent(this.target as ManageParentFragment, value as EventMessage)
            21 -> {
                val fragment = this.target as PayInfoPageFragment
                fragment.noContentView.setItem(value as NitroOverlayData?)
            }
            22 -> {
                val fragment = this.target as ZWalletAutoPayFragment
                val title = value as String?
                if (title != null) {
                    // The toolbar is set only when the title is non-null and the host activity is
                    // a KeyboardAwareActivity. Any other host skips it.
                    val activity = fragment.activity as? KeyboardAwareActivity
                    if (activity != null) {
                        ZWalletUtil.setupToolbar(activity, title, null)
                    }
                }
            }
            else -> {
                // Because this is the fallback branch, any type without its own branch arrives
                // here and casts its target to ZWalletUserDetailsFragment. The action is handled
                // only while the fragment has a context.
                val fragment = this.target as ZWalletUserDetailsFragment
                val context = fragment.context
                if (context != null) {
                    ZWalletUtil.handleActionItem(context, value as ActionItemData)
                }
            }
        }
    }
}
