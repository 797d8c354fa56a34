// Kinds of ClickDispatchListener that nothing in the source constructs: the project builds ClickDispatchListener
// only for kinds 0, 1, 2, 4, 7, 8 and 10. These kinds need classes and members the source does not hold
// (shrunk exoplayer-ui track-selection members, the cart snippet and offer selection views' interactions,
// ImageBubbleSnippet, the aero bar action listener, CrystalSnippetType2View, ImageTextSnippetType37's
// interaction), so they stay outside the build. ClickDispatchListener does not call this function; the kinds'
// lines stand here as they stood in its when.
package com.application.zomato.activities

import com.application.zomato.activities.ClickDispatchListener.Companion.TRACK_SELECTION_CLICK
import com.application.zomato.activities.ClickDispatchListener.Companion.CART_SNIPPET_BUTTON_CLICK
import com.application.zomato.activities.ClickDispatchListener.Companion.OFFER_SELC_BUTTON_CLICK
import com.application.zomato.activities.ClickDispatchListener.Companion.IMAGE_BUBBLE_CLICK
import com.application.zomato.activities.ClickDispatchListener.Companion.AEROBAR_CTA_CLICK
import com.application.zomato.activities.ClickDispatchListener.Companion.TRACKED_CLICK
import com.application.zomato.activities.ClickDispatchListener.Companion.CRYSTAL_SNIPPET_TYPE2_CLICK
import android.view.View
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.ActionCardItemRendererData
import com.application.zomato.newRestaurant.viewholders.ActionCardViewHolder
import com.calvizo.calvizoCommonsKit.base.interaction.ActionClickListener
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoDialogFragment
import com.google.android.exoplayer2.source.q0
import com.google.android.exoplayer2.ui.j
import com.google.common.collect.ImmutableList
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.ActionEvent
import com.library.zomato.ordering.analytics.AnalyticsHandler
import com.library.zomato.ordering.data.ButtonDataWithActionType
import com.library.zomato.ordering.data.FilterActionData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationHeaderViewHolder
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestionGenericRenderer
import com.library.zomato.ordering.searchv14.viewholders.AutoSuggestGenericViewHolder
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.snippets.ImageBubbleSnippet
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.ui.android.aerobar.AeroBarActionListener
import com.zomato.ui.android.aerobar.AeroBarData
import com.zomato.ui.android.aerobar.AeroBarTracker
import com.zomato.ui.android.aerobar.AeroBarView3
import com.zomato.ui.android.animations.GlowAnimations
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2View
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetType37View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import java.io.Serializable

/**
 * Each kind reads owner, arg and extra as a different set of classes. Pairing a kind with objects
 * of other classes makes the casts throw ClassCastException.
 */
internal fun ClickDispatchListener.unheldOnClick(view: View) {
        when (kind) {
            /** Track selection item click **/
            TRACK_SELECTION_CLICK -> {
                ((owner as j.k)).also { context ->
                    val trackGroup = arg as q0
                    // extra supplies the a, b and c values read below, and owner supplies the
                    // this$0 whose O and N0 are used.
                    val trackTypeAndDescView = extra as j.j_2
                    val player = context.`this$0`.O
                    // With O null the case does nothing and N0 stays shown.
                    if (player != null) {
                        val trackSelectionParameters = player.trackSelectionParameters
                        // The map from w.a is copied into a new HashMap. The removals and the put
                        // below work on this copy, and the current parameters stay unchanged until
                        // they are replaced.
                        val selectedTracks = HashMap(trackSelectionParameters.w.a)

                        // Replace any override of the same track type with the new selection.
                        val newSelection = com.google.android.exoplayer2.trackselection.i.a(
                                trackGroup,
                                ImmutableList.of(trackTypeAndDescView.b)
                        )
                        // A key is computed by n.i from l of the first entry of the new
                        // selection's b_3. The loop below removes every stored entry whose first
                        // entry gives the same key.
                        val selectedTrackType = com.google.android.exoplayer2.util.n.i(
                                newSelection.a.b_3[0].l
                        )
                        // Removal goes through the iterator, because removing from values during a
                        // for-each loop would throw ConcurrentModificationException. Example:
                        // stored entries with keys 1 and 2 plus a new selection with key 2 leave
                        // only the key-1 entry, and the put then brings the map back to two
                        // entries.
                        val iterator = selectedTracks.values.iterator()
                        while (iterator.hasNext()) {
                            if (com.google.android.exoplayer2.util.n.i(iterator.next().a.b_3[0].l) == selectedTrackType) {
                                iterator.remove()
                            }
                        }
                        // The entry is stored under newSelection.a, so a later tap on the same
                        // group replaces this entry instead of adding a second one.
                        selectedTracks.put(newSelection.a, newSelection)

                        // Re-enable the selected track type.
                        val newDisabledTrackTypes = HashSet(trackSelectionParameters.x)
                        // The copy of x loses the tapped item's a.c. If that value was not in the
                        // set, remove does nothing and the set is unchanged.
                        newDisabledTrackTypes.remove(trackTypeAndDescView.a.c)

                        // The builder from a() gets the new map through f and the new set through
                        // d. Its a() then builds the object that is set on O in one call.
                        context.`this$0`.O!!.setTrackSelectionParameters(
                                trackSelectionParameters
                                    .a()
                                    .f(com.google.android.exoplayer2.trackselection.i(selectedTracks))
                                    .d(newDisabledTrackTypes)
                                    .a()
                        )
                        // A is called with the item's c only after the parameters have been
                        // applied; N0 is dismissed after that.
                        context.A(trackTypeAndDescView.c)
                        context.`this$0`.N0.dismiss()
                    }
                }
            }

            /** Cart image text snippet button **/
            CART_SNIPPET_BUTTON_CLICK -> {
                ((owner as V2ImageTextSnippetDataType15?)).also { context ->
                    val fragment = arg as CartFullPageFragment
                    val actionData = extra as ButtonDataWithActionType
                    // actionType is null whenever owner or its clickAction is null, and in that
                    // case the promo check below fails.
                    val actionType =
                            context?.clickAction?.actionType.takeIf { context?.clickAction != null }
                    val fragmentViewModel = fragment.cartFragmentViewModel
                    // The action handed on is chosen in this order: first, the button's own
                    // clickAction when it is not null. Otherwise, when the snippet's action type
                    // is "remove_cart_promo", a new ActionItemData of "open_offer_wall".
                    // Otherwise, the snippet's clickAction, which may be null. With no
                    // cartFragmentViewModel, nothing is handled.
                    fragmentViewModel?.handleActionItem(
                            actionData.clickAction?.run { actionData.clickAction }
                                    ?: if (actionType == "remove_cart_promo") ActionItemData(
                                            "open_offer_wall"
                                    ) else context?.clickAction,
                            null
                    )

                    // Tracking runs even when no view model handled the action, and it records a
                    // "tap" on the button data.
                    UIKitDataTrackerProviderImpl.trackAll(actionData, "tap", null, null, null)
                }
            }

            /** Offer Item Selection Sheet Item click **/
            OFFER_SELC_BUTTON_CLICK -> {
                ((owner as OfferItemSelectionSheetFragment)).also { context ->
                    val footerButtonData = extra as ButtonData?
                    val closeCtaText = arg as String?

                    val sheetModel =
                            context.viewModel?.buildSheetModel()
                    // sheetModel is built before any freebie state changes. Only the first true
                    // condition runs, checked in the order update, header, remove. If none is
                    // true, the freebie state is left as it was, and only the tracking, close
                    // request and dismissal below happen.
                    when {
                        context.viewModel?.updateEnabled?.value == true -> {
                            context.viewModel?.let { viewModel ->
                                var oldFreebieAvailed = ""
                                var newFreebieAvailed = ""
                                // The new freebie comes from sharedModel, and it is added before
                                // the old freebie, read from state, is removed.
                                viewModel.sharedModel.getFreebieAvailedByUser()?.let {
                                    newFreebieAvailed = it.name
                                    viewModel.state.applyFreebieAddition(
                                            it,
                                            viewModel.source,
                                            viewModel.itemsJson
                                    )
                                }
                                // The old freebie is read from state before state is overwritten
                                // in the next step, so the removal targets the previous choice.
                                viewModel.state.freebieAvailedByUser?.let {
                                    oldFreebieAvailed = it.name
                                    viewModel.state.applyFreebieRemoval(
                                            it,
                                            viewModel.source,
                                            viewModel.itemsJson
                                    )
                                }
                                viewModel.state.freebieAvailedByUser =
                                        viewModel.sharedModel?.getFreebieAvailedByUser()
                                // The change notice needs both names. Switching from "A" to "B"
                                // calls showFreebieFreeItemChangeIfAny with 1, "A" and "B". A
                                // first pick, with no old freebie, leaves oldFreebieAvailed empty
                                // and skips the notice.
                                if (oldFreebieAvailed.isNotEmpty()
                                        && newFreebieAvailed.isNotEmpty()
                                ) {
                                    viewModel.sharedModel?.let { sharedModel ->
                                        sharedModel.showFreebieFreeItemChangeIfAny(
                                                sharedModel.getLastAddedOrRemovedItem(),
                                                1,
                                                oldFreebieAvailed,
                                                newFreebieAvailed
                                        )
                                    }
                                }
                            }
                        }

                        // When the header is visible, the state's freebie is removed, and state is
                        // then set to whatever sharedModel currently reports, which may be null.
                        context.viewModel?.headerVisible?.value == true -> {
                            context.viewModel?.apply {
                                state.freebieAvailedByUser?.let {
                                    state.applyFreebieRemoval(
                                            it,
                                            source,
                                            itemsJson
                                    )
                                }
                                state.freebieAvailedByUser =
                                        sharedModel?.getFreebieAvailedByUser()
                            }
                        }

                        // The removeEnabled branch adds sharedModel's freebie, if there is one,
                        // and then always clears the state's freebie to null.
                        context.viewModel?.removeEnabled?.value == true -> {
                            context.viewModel?.let { viewModel ->
                                viewModel.sharedModel.getFreebieAvailedByUser()
                                        ?.let {
                                            viewModel.state.applyFreebieAddition(
                                                    it,
                                                    viewModel.source,
                                                    viewModel.itemsJson
                                            )
                                        }
                                viewModel.state.freebieAvailedByUser = null
                            }
                        }
                    }
                    // Tracking is sent only for V2 offers. It names the footer button text as the
                    // item and uses closeCtaText from arg; either may be null.
                    context.viewModel?.let { viewModel ->
                        val itemName = footerButtonData?.text
                        val eventTracker = viewModel.tracker
                        val itemsJson = viewModel.itemsJson
                        if (eventTracker.isV2Offer) {
                            AnalyticsHandler.instance.track(
                                    CartDialogTrackingData(
                                            eventTracker.sheetCheckoutTapEvent,
                                            eventTracker.resIdString,
                                            eventTracker.offerTypeFreebie,
                                            eventTracker.minOrderString,
                                            eventTracker.freebieCountString,
                                            eventTracker.movReachedFlag,
                                            itemName,
                                            itemsJson,
                                            closeCtaText
                                    )
                            )
                        }
                    }
                    context.callbacks?.let { callbacks ->
                        sheetModel?.bottomButton?.text
                        // onCloseRequested runs whenever callbacks are set, whether or not the
                        // sheet is dismissed below.
                        callbacks.onCloseRequested()
                    }
                    // Dismissal needs a footer button whose isActionDisabled is exactly 0. A null
                    // footer, or a value of 1, leaves the sheet open after the close request.
                    footerButtonData?.let { buttonData ->
                        if (buttonData.isActionDisabled == 0) {
                            context.dismiss()
                        }
                    }
                }
            }

            /** Chat image bubble click **/
            IMAGE_BUBBLE_CLICK -> {
                (owner as ImageBubbleSnippet).also { context ->
                    val imageBubbleData = extra as ImageBubbleDataInterface
                    val transitionName = arg as String
                    // The interaction gets the data, the snippet's imageView and the transition
                    // name from arg. Without an interaction the tap is dropped.
                    context.interaction?.onImageClicked(imageBubbleData, context.imageView, transitionName)
                }
            }

            /** AeroBar CTA click **/
            AEROBAR_CTA_CLICK -> {
                ((owner as AeroBarView3)).also { context ->
                    val aeroBarData = arg as AeroBarData
                    val aeroBarActionListener = extra as AeroBarActionListener?
                    with(context) {
                        // A null eventHandler counts as not handled, because the elvis turns the
                        // missing result into false.
                        val eventHandled = eventHandler?.onRightAction(
                             aeroBarData
                        ) ?: false
                        // The fallback runs only when the right action was not handled and a
                        // listener was given. A handler that returns true ends the tap here, and
                        // so does a null extra.
                        if (eventHandled.not() && aeroBarActionListener != null) {
                            aeroBarActionListener.onCrossClicked(aeroBarData)
                            // When eventHandler is null, the safe call yields null and the elvis
                            // sends the click to AeroBarTracker.trackClick with the same "cta1"
                            // label.
                            eventHandler?.onLinkAction(
                                 aeroBarData,
                                 "cta1"
                            ) ?: AeroBarTracker.trackClick(
                                 aeroBarData,
                                 "cta1"
                            )
                            // The right-action click is tracked on every pass through this branch,
                            // whichever of the two calls above ran.
                            AeroBarTracker.trackRightActionClick(
                                 aeroBarData
                            )
                        }
                    }
                }
            }

            /** Click with tracking **/
            TRACKED_CLICK -> {
                ((owner as AtomicTrackingInteraction?)).also { controller ->
                    val listener = arg as View.OnClickListener
                    val targetView = extra as View
                    // Tracking is skipped when owner is null or reports disableClickTracking. It
                    // also needs the logger and its tracking provider to be present.
                    if (controller != null && controller.disableClickTracking().not()) {
                        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.also { atomicTracker ->
                            atomicTracker.trackClick(controller)
                        }
                    }
                    // The wrapped listener always runs, after any tracking, so disabling tracking
                    // never blocks the click itself.
                    listener.onClick(targetView)
                }
            }

            /** Generic Crystal Snippet data Type 2 click **/
            CRYSTAL_SNIPPET_TYPE2_CLICK -> {
                ((owner as ButtonData)).also { controller ->
                    val snippetView = arg as CrystalSnippetType2View
                    val snippetData = extra as CrystalSnippetDataType2?
                    if (controller.disableClickTracking().not()) {
                        // Unlike the tracked click above, owner is cast here without allowing
                        // null, so a null owner throws before tracking. Tracking still needs the
                        // logger and its provider.
                        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.also { atomicTracker ->
                            atomicTracker.trackClick(controller)
                        }
                    }
                    // The snippet's interaction gets the optional data from extra after tracking,
                    // and the call is skipped when interaction is null.
                    snippetView.interaction?.onButtonClicked(snippetData)
                }
            }

            /** Image text snippet type 37 click **/
            else -> {
                ((owner as ImageTextSnippetType37View)).also { controller ->
                    val actionData = arg as ActionItemData
                    // Every kind not matched above lands here, so its owner must be an
                    // ImageTextSnippetType37View. arg must be a non-null ActionItemData, while
                    // extra may be null.
                    val snippetData = extra as ImageTextSnippetDataType37?
                    controller.interaction?.onSnippetType37Clicked(actionData, snippetData)
                }
            }
        }
}
