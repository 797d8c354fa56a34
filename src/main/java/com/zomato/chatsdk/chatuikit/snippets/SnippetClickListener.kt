/*
 * Routes one View click to one of many kinds of target, chosen by the integer clickType fixed when
 * the listener is built. Each branch casts target to the type that code expects, so a code paired
 * with the wrong kind of object throws ClassCastException at click time. Most branches reach their
 * target through nullable listeners or data with safe calls, so a missing listener turns the click
 * into a no-op. Any clickType without its own branch, including negatives and values above 28,
 * falls to the final else, which treats target as a CrystalSnippetType5View.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.view.MenuItem
import android.view.View
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusActionRunnable
import com.library.zomato.jumbo2.JumboLogger
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.ChatDataMapper
import com.zomato.crystal.view.CrystalMapView
import com.zomato.crystal.view.RiderRatingBottomSheet
import com.zomato.edition.form.basic.views.EditionBasicFormFragment
import com.zomato.edition.onboarding.views.EditionOnboardingFragment
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.dashboard.views.EditionDashboardActivity
import com.zomato.library.editiontsp.misc.views.EditionCardSnippetView
import com.zomato.library.editiontsp.misc.views.EditionToolbar
import com.zomato.library.editiontsp.redeem.EditionRedeemBottomSheet
import com.zomato.library.editiontsp.redeem.EditionRedeemFragment
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.restaurantkit.newRestaurant.view.PhotoGalleryBaseActivity
import com.zomato.sushilib.atoms.views.SushiIconActionProvider
import com.zomato.ui.android.dialogs.ZBlurDialogFragment
import com.zomato.ui.android.footer.viewmodel.FooterViewModel
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.molecules.CheckBox3View
import com.zomato.ui.atomiclib.molecules.ZCheckableStripV2
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.molecules.TipPillView
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetType5View
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetActions
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetView
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetType5View

/**
 * Shared click listener; [clickType] selects which kind of [target] is handled.
 */
class SnippetClickListener(val target: Any, val clickType : Int) : View.OnClickListener {

    /**
     * Only clickType and target decide the work; the clicked view v is forwarded only where a
     * callee asks for it.
     */
    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                // A retry is offered only when the upload failed or the connection failed. Any
                // other state, or missing bubble data, leaves the click a no-op.
                // TO_BE_UPLOADED is the state of an upload that has not gone through (failed upload
                // or no connection).
                if ((target as ZiaImageChatBubbleView).imageChatBubbleData?.imageNetworkState == ImageNetworkState.TO_BE_UPLOADED
                ) {
                    // The bubble data is read again with a safe call and handed to the
                    // interaction, so the retry gets the same bubble; a null interaction drops the
                    // retry.
                    target.imageChatBubbleData?.let {
                        target.getInteraction()?.onRetryUpload(it)
                    }
                }
            }
            1 -> {
                // The camera update, the forwarded click and the hiding of the reset button run in
                // this order, and the button is hidden even when the map fragment or the click
                // listener is null.
                val crystalMapView = target as CrystalMapView
                crystalMapView.mapFragment?.updateCamera()
                crystalMapView.clickListener?.onClick(v)
                crystalMapView.resetButton.visibility = View.GONE
            }
            2 -> {
                val rr = target as RiderRatingBottomSheet
                // The event is posted before the sheet is dismissed.
                EventBus.post(EventMessage(ChatDataMapper, 0))
                rr.dismiss()
            }
            3 -> {
                val ef = target as EditionBasicFormFragment
                // The keyboard is hidden before submitForm runs, using the fragment's activity and
                // recycler view.
                KeyboardPaddingHelper.hideKeyboard(ef.activity, ef.recyclerView)
                ef.submitForm()
            }
            4 -> {
                val eo = target as EditionOnboardingFragment
                // No click action on the button data ends the click early, before anything is
                // tracked.
                val clickAction = eo.viewModel.buttonData?.clickAction ?: return
                // The activity is read only from an attached fragment, so a detached fragment or a
                // null activity also ends the click.
                val fragment = if (eo.isAdded) eo else null
                val activity = fragment?.activity ?: return
                // A finishing or destroyed activity skips both the tracking and the action.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // Tracking is optional: with no logger or tracking provider, the action below
                    // still runs.
                    com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.let { trackingHelper ->
                        trackingHelper.trackClick(eo.viewModel.buttonData)
                    }
                    EditionDialogHelper.verificationListener?.performAction(activity, clickAction, true)
                }
            }
            5 -> {
                val t = target as TriviaToolbar
                // data is null when the toolbar data or its right icon array is absent; the
                // listener is still called with that null.
                val data = t.data?.rightIconArray?.getItemAt(0)
                t.listener?.onButtonClick(v, data)
            }
            // Type 6 stands in SnippetClickListenerUnheldCases.kt.
            7 -> {
                val d = target as EditionDashboardActivity
                d.finish()
            }
            8 -> {
                val ec = target as EditionCardSnippetView
                // The card data is passed as is, even when null.
                ec.interaction?.onCardClicked(ec.cardData)
            }
            9 -> {
                val et = target as EditionToolbar
                // The left icon callback fires only when an interaction is set.
                et.interaction?.let {
                    et.mData?.leftAction
                    it.onLeftIconClick()
                }
            }
            10 -> {
                val ed = target as EditionRedeemBottomSheet
                ed.dismiss()
            }
            11 -> {
                val er = target as EditionRedeemFragment
                // This finishes the host activity, not only the fragment; a detached fragment does
                // nothing.
                er.activity?.finish()
            }
            12 -> {
                val wr = target as WriteReviewFragment
                // The runnable is posted to the fragment's handler instead of running inline, so
                // it runs on a later pass of that handler's looper; a null handler drops it.
                wr.handler?.post(DinePaymentStatusActionRunnable(wr, 21))
            }
            13 -> {
                val ti = target as TagInputLayout
                // Focus is set before the listener hears of the click.
                ti.setFocus(true)
                ti.inputListener?.onInputClicked()
            }
            14 -> {
                val r = target as NotificationPermissionFragment
                // The listener is told of the close before the dialog is dismissed;
                // dismissAllowingStateLoss lets the dismissal go through even after the host's
                // state is saved.
                r.listener?.onCloseClicked()
                r.dismissAllowingStateLoss()
            }
            15 -> {
                val pg = target as PhotoGalleryBaseActivity
                val identifier = pg.actionButtonData.identifier
                // Only identifiers 3 and 1 do anything; any other identifier leaves the click a
                // no-op.
                when (identifier) {
                    3 -> {
                        // The activity's red data is bound only when it is non-null.
                        val data = pg.redData
                        data?.let { pg.bindRedData(it) }
                    }
                    1 -> {
                        // Any buttonType other than the string "disabled" shows the error and logs
                        // the tap with the activity's trigger identifier.
                        if (pg.actionButtonData.buttonType != "disabled") {
                            pg.showError()
                            JumboLogger.trackUserEvent(
                                "opened_o2_menu",
                                "menu_page",
                                pg.triggerIdentifier,
                                "",
                                "button_tap"
                            )
                        }
                    }
                }
            }
            16 -> {
                val menuItem: MenuItem = target as MenuItem
                // Both the menu item and the clicked view go to the action provider.
                SushiIconActionProvider.onActionViewClick(menuItem, v)
            }
            // Type 17 stands in SnippetClickListenerUnheldCases.kt.
            18 -> {
                val d = target as ZBlurDialogFragment
                d.dismiss()
            }
            // Type 19 stands in SnippetClickListenerUnheldCases.kt.
            20 -> {
                val f = target as FooterViewModel
                // The footer subtitle is passed, or null when the footer data is null.
                f.listener?.onFooterAction(f.data?.subtitle)
            }
            21 -> {
                val c3 = target as CheckBox3View
                // The checkbox state is flipped directly, with no listener call here.
                c3.checkBox.toggle()
            }
            22 -> {
                val cs2 = target as ZCheckableStripV2
                // The strip's click is replayed as a click on its compound button, so that
                // button's own toggle and listeners run as if it were tapped.
                cs2.compoundButton?.performClick()
            }
            23 -> {
                val s = target as ZStepperV2
                // This only reports that the maximum is reached; no count is changed here.
                s.stepperInterface?.onMaxCountReached()
            }
            24 -> {
                val tp = target as TipPillView
                tp.tipToggleListener?.onTipCleared(tp.pillData)
            }
            25 -> {
                val a5 = target as AccordionSnippetType5View
                a5.toggle()
            }
            26 -> {
                val a8 = target as AccordionSnippetType8View
                com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.let { crystalTrackingHelper ->
                    crystalTrackingHelper.trackClick(a8.snippetData?.bottomButton)
                }
                // The click is tracked first, then the bottom button's click action is passed on,
                // which is null when the snippet data or button is missing.
                a8.bottomButtonInterface?.onAccordion8BottomButtonClicked(a8.snippetData?.bottomButton?.clickAction)
            }
            27 -> {
                val counter = target as CounterSnippetActions
                counter.interaction?.onCounterSnippetType1ButtonClicked(counter.snippetData?.btnSubmitData)
            }
            28 -> {
                val co = target as CrystalOfferSnippetView
                com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.let { it1 ->
                    it1.trackClick(co.snippetData)
                }
                // A null isExpanded counts as false, so the flag goes false to true, or true to
                // false; with null snippet data nothing is set.
                co.snippetData?.isExpanded = !(co.snippetData?.isExpanded ?: false)
                // Both callbacks get the already toggled data, expand or collapse first and toggle
                // states second.
                co.interaction?.onExpandCollapseTriggered(co.snippetData)
                co.interaction?.onCrystalOfferSnippetToggleStates(co.snippetData)
                // Only a collapse rebinds the view through setData; an expand is left to the
                // callbacks above.
                if (co.snippetData?.isExpanded == false) {
                    co.setData(co.snippetData)
                }
            }
            else -> {
                val c = target as CrystalSnippetType5View
                // This branch only ever expands: the flag is set to true, the view refreshed, and
                // then the interaction told with true.
                c.snippetData?.isExpanded = true
                c.refreshView()
                c.interaction?.onExpandChanged(c.snippetData, true)
            }
        }
    }

}
