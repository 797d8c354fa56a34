package com.application.zomato.activities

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
 * Routes one click to one of several handlers chosen by kind. The owner, arg and extra values are
 * cast to the types that kind expects, so a mismatched combination throws ClassCastException when
 * the click happens rather than at construction.
 */
class ClickDispatchListener(
        val owner: Any?,
        val kind: Int,
        val arg: Any?,
        val extra: Any?
) : View.OnClickListener {

    companion object {
        /**
         * Kinds 0 to 13 each select one branch of onClick. Any other value falls through to the
         * else branch, which expects an ImageTextSnippetType37View owner.
         */
        private const val AEROBAR_CTA_CLICK = 11
        private const val AS_AUTOSUGGESTION_CLICK = 8
        private const val AS_FILTER_BUTTON_CLICK = 7
        private const val CC_GEN_DIALOG_CLICK = 2
        private const val CRYSTAL_BUTTON_CLICK = 10
        private const val OFFER_SELC_BUTTON_CLICK = 6
        private const val ABOUT_US_LINK_CLICK = 0
        private const val ACTION_CARD_BUTTON_CLICK = 1
        private const val TRACK_SELECTION_CLICK = 3
        private const val CART_SNIPPET_BUTTON_CLICK = 5
        private const val IMAGE_BUBBLE_CLICK = 9

        private const val CRYSTAL_SNIPPET_TYPE2_CLICK = 13
        private const val TRACKED_CLICK = 12
        private const val HEADER_ADDITIONAL_VIEW_CLICK = 4
    }

    /**
     * The parameter order differs from the primary constructor: text becomes arg and serializable
     * becomes extra. For ABOUT_US_LINK_CLICK, that puts the URL in arg and the title in extra.
     */
    constructor(
        owner: Any?,
        serializable: Serializable?,
        text: String?,
        kind: Int
    ) :
            this(
                owner,
                kind,
                text,
                serializable
            )

    /**
     * Casts written as "as X?" accept null, while plain "as X" casts throw on null as well as on a
     * wrong type.
     */
    override fun onClick(view: View) {
        when(kind) {
            /** AboutUs activity **/
            ABOUT_US_LINK_CLICK -> {
                ((owner as AboutUsActivity)).also { context ->
                    val url = arg as String?
                    val title = extra as String?
                    context.startActivity(
                        WebViewActivity.createIntent(
                            context,
                            title,
                            url
                        )
                    )
                }
            }

            /** Generic Action card **/
            ACTION_CARD_BUTTON_CLICK -> {
                (owner as ActionCardViewHolder).also { controller ->
                    val item = arg as ActionCardItemRendererData
                    // Only the item's itemTypeIdentifier and the button's clickAction are
                    // forwarded; the other arguments are always null here.
                    val buttons = extra as ButtonData
                    controller.restaurantInteraction.onActionCardButtonClicked(
                        null,
                        null,
                        null,
                        item.itemTypeIdentifier,
                        buttons.clickAction,
                        null
                    )
                }
            }

            /** Generic Calvizo Dialog Callback **/
            CC_GEN_DIALOG_CLICK -> {
                ((owner as CalvizoDialogFragment)).also { fragment ->
                    val controller = arg as ClickActionProvider
                    val actionHandler = extra as ActionClickListener?
                    with(fragment) {
                        // The dialog is dismissed before the action is dispatched, and the
                        // dispatch below still runs after the dismiss.
                        dialog?.dismiss()
                        controller
                            .clickAction
                            ?.let { clickAction ->
                                if (actionHandler != null) {
                                    // A supplied actionHandler takes precedence, and
                                    // clickActionCallback is then not invoked. With a null
                                    // clickAction nothing is dispatched, but the analytics event
                                    // below is still sent.
                                    actionHandler.handleClickActionEvent(clickAction)
                                } else {
                                    // The callback runs only while the fragment still has a
                                    // context; otherwise the action is dropped silently.
                                    this.actionHandler?.let { callback ->
                                        context?.let { nonNullContext ->
                                            callback.invoke(nonNullContext, clickAction)
                                        }
                                    }
                                }
                            }
                        // click_source is the ZButton's current text, or "#-NA" when the view is
                        // not a ZButton or has no text.
                        val analyticsEvent = hashMapOf(
                            "event_name" to "Generic Dialog Clicked",
                            "click_source" to ((view as? ZButton)?.getCurrentData()?.text ?: "#-NA")
                        )
                        // An analytics failure is logged and swallowed so it cannot break the
                        // click.
                        try {
                            val eventName = analyticsEvent["event_name"]
                            if (eventName != null) {
                                AnalyticsManager.track(
                                    ActionEvent(
                                        eventName,
                                        analyticsEvent
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
                        }
                    }
                }
            }

            /** Track selection item click **/
            TRACK_SELECTION_CLICK -> {
                ((owner as j.k)).also { context ->
                    val trackGroup = arg as q0
                    val trackTypeAndDescView = extra as j.j_2
                    val player = context.`this$0`.O
                    // With no player, nothing changes and the dialog is not dismissed.
                    if (player != null) {
                        val trackSelectionParameters = player.trackSelectionParameters
                        // The overrides are copied into a new HashMap so the current parameters
                        // are not mutated; the rebuilt parameters are applied below.
                        val selectedTracks = HashMap(trackSelectionParameters.w.a)

                        // Replace any override of the same track type with the new selection.
                        val newSelection = com.google.android.exoplayer2.trackselection.i.a(
                                trackGroup,
                                ImmutableList.of(trackTypeAndDescView.b)
                        )
                        // This key, computed by n.i on the first entry of the new selection,
                        // decides which existing overrides are replaced.
                        val selectedTrackType = com.google.android.exoplayer2.util.n.i(
                                newSelection.a.b_3[0].l
                        )
                        // Any override whose first entry maps to the same key is removed, so at
                        // most one override per key remains after the put.
                        val iterator = selectedTracks.values.iterator()
                        while (iterator.hasNext()) {
                            if (com.google.android.exoplayer2.util.n.i(iterator.next().a.b_3[0].l) == selectedTrackType) {
                                // Removal goes through the iterator; removing from the map
                                // directly while iterating its values would throw
                                // ConcurrentModificationException.
                                iterator.remove()
                            }
                        }
                        // The map is keyed by newSelection.a, so selecting again within the same
                        // group overwrites the earlier entry.
                        selectedTracks.put(newSelection.a, newSelection)

                        // Re-enable the selected track type.
                        val newDisabledTrackTypes = HashSet(trackSelectionParameters.x)
                        // The disabled set is copied before c is removed from it, so the selected
                        // type is re-enabled without mutating the old parameters.
                        newDisabledTrackTypes.remove(trackTypeAndDescView.a.c)

                        // The copied overrides and the disabled set are applied together in a
                        // single setTrackSelectionParameters call.
                        context.`this$0`.O!!.setTrackSelectionParameters(
                                trackSelectionParameters
                                    .a()
                                    .f(com.google.android.exoplayer2.trackselection.i(selectedTracks))
                                    .d(newDisabledTrackTypes)
                                    .a()
                        )
                        context.A(trackTypeAndDescView.c)
                        context.`this$0`.N0.dismiss()
                    }
                }
            }

            /** Header Additional View Click **/
            HEADER_ADDITIONAL_VIEW_CLICK -> {
                ((owner as MenuCustomisationHeaderData)).also { context ->
                    val holder = arg as MenuCustomisationHeaderViewHolder
                    val button = extra as ZButton
                    // The flag is flipped before rebinding, so both binds and the interaction
                    // callback see the new state.
                    context.isAdditionalDataExpanded = context.isAdditionalDataExpanded.not()
                    holder.bindAdditionalInfoButton(context, button)
                    holder.bindAdditionalInfo(context, true)
                    holder.interaction.onAdditionalDataToggled(context.isAdditionalDataExpanded)
                }
            }

            /** Cart image text snippet button **/
            CART_SNIPPET_BUTTON_CLICK -> {
                ((owner as V2ImageTextSnippetDataType15?)).also { context ->
                    val fragment = arg as CartFullPageFragment
                    val actionData = extra as ButtonDataWithActionType
                    // actionType is null whenever the snippet has no clickAction.
                    val actionType =
                            context?.clickAction?.actionType.takeIf { context?.clickAction != null }
                    val fragmentViewModel = fragment.cartFragmentViewModel
                    // The button's own clickAction wins. Otherwise, a snippet action of type
                    // "remove_cart_promo" is replaced by an "open_offer_wall" action, and any
                    // other snippet action is passed unchanged. If there is no view model, nothing
                    // is handled, but the tap is still tracked.
                    fragmentViewModel?.handleActionItem(
                            actionData.clickAction?.run { actionData.clickAction }
                                    ?: if (actionType == "remove_cart_promo") ActionItemData(
                                            "open_offer_wall"
                                    ) else context?.clickAction,
                            null
                    )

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
                    // Only the first matching condition runs, so the priority is updateEnabled,
                    // then headerVisible, then removeEnabled. If none match, the state is left
                    // unchanged.
                    when {
                        context.viewModel?.updateEnabled?.value == true -> {
                            context.viewModel?.let { viewModel ->
                                var oldFreebieAvailed = ""
                                var newFreebieAvailed = ""
                                // The shared model's freebie is added before the one recorded in
                                // state is removed.
                                viewModel.sharedModel.getFreebieAvailedByUser()?.let {
                                    newFreebieAvailed = it.name
                                    viewModel.state.applyFreebieAddition(
                                            it,
                                            viewModel.source,
                                            viewModel.itemsJson
                                    )
                                }
                                viewModel.state.freebieAvailedByUser?.let {
                                    oldFreebieAvailed = it.name
                                    viewModel.state.applyFreebieRemoval(
                                            it,
                                            viewModel.source,
                                            viewModel.itemsJson
                                    )
                                }
                                // The state is resynced to the shared model's current freebie
                                // after the add and remove.
                                viewModel.state.freebieAvailedByUser =
                                        viewModel.sharedModel?.getFreebieAvailedByUser()
                                // Both names non-empty means one freebie was swapped for another.
                                // The change is reported with a count of 1.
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

                        // This branch only removes the recorded freebie and resyncs the state;
                        // nothing is added.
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

                        // This branch adds the shared model's freebie and then clears the freebie
                        // recorded in state.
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
                    context.viewModel?.let { viewModel ->
                        val itemName = footerButtonData?.text
                        val eventTracker = viewModel.tracker
                        val itemsJson = viewModel.itemsJson
                        // Checkout taps are tracked only for V2 offers; closeCtaText and the
                        // footer text go into the event.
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
                        // Close is requested whenever callbacks exist, whichever branch ran above.
                        callbacks.onCloseRequested()
                    }
                    // The sheet is dismissed only when the footer's isActionDisabled is exactly 0;
                    // a null footer leaves it open.
                    footerButtonData?.let { buttonData ->
                        if (buttonData.isActionDisabled == 0) {
                            context.dismiss()
                        }
                    }
                }
            }

            /** Search bar filter button **/
            AS_FILTER_BUTTON_CLICK -> {
                ((owner as SearchBarData)).also { context ->
                    val fragment = arg as SearchV14Fragment
                    val filterData = extra as FilterActionData?
                    UIKitDataTrackerProviderImpl.trackAll(context.trailingIconData, "tap", null, null, null)
                    // A null filterData passes null for both the modal key and the state.
                    fragment.getFilterViewModel().onFilterPillClicked(
                        filterData?.filterButtonState?.modalKey,
                        filterData?.filterButtonState
                    )
                }
            }

            /** AutoSuggestGenericViewHolder **/
            AS_AUTOSUGGESTION_CLICK -> {
                ((owner as ActionItemData?)).also { context ->
                    val viewHolder = arg as AutoSuggestGenericViewHolder
                    val data = extra as AutoSuggestionGenericRenderer.Data
                    val actionData = context?.actionData as? DeeplinkActionData

                    // A non-deeplink action or an empty URL falls back to onActionItemSelected.
                    // Without an actionListener, neither call has any effect.
                    actionData?.url?.takeIf { it.isNotEmpty() }?.let { url ->
                        viewHolder.actionListener?.let { listener ->
                            data.data.recentSearchData
                            listener.searchFilterApplied(
                                url, data.data.secondaryClickActions, actionData.postbackParams
                            )
                        }
                    } ?: run {
                        context?.let {
                            viewHolder.actionListener?.onActionItemSelected(it)
                        }
                    }

                    /** Glow animation tap tracking */
                    SharedPrefs.putLong("as_page_cta", System.currentTimeMillis())
                    // The tap time is stored under "as_page_cta" and any pending impression for
                    // that key is dropped, then the running glow animation is stopped.
                    GlowAnimations.clearPendingImpression("as_page_cta")
                    viewHolder.animatorSet?.cancel()
                    val lastUpdated = viewHolder.lastUpdateTime
                    // A lastUpdateTime of 0 is treated as never updated, so a "GlowTap" impression
                    // is sent only after a real update followed by enough inactivity.
                    if (lastUpdated != 0L && GlowAnimations.isInactiveLongEnough(lastUpdated)) {
                        GlowAnimations.trackGlowImpression(
                            "GlowTap",
                            "as_page_cta",
                            data.data.subText?.text,
                            GlowAnimations.repeatCount.toString(),
                            GlowAnimations.inactiveDelaySeconds.toString()
                        )
                    }
                }
            }

            /** Chat image bubble click **/
            IMAGE_BUBBLE_CLICK -> {
                (owner as ImageBubbleSnippet).also { context ->
                    val imageBubbleData = extra as ImageBubbleDataInterface
                    val transitionName = arg as String
                    context.interaction?.onImageClicked(imageBubbleData, context.imageView, transitionName)
                }
            }

            /** Crystal button click **/
            CRYSTAL_BUTTON_CLICK -> {
                ((owner as ButtonData)).also { button ->
                    val fragment = arg as CrystalFragmentV2
                    val actionData = extra as ActionItemData
                    // Disabling click tracking skips only the tracking; the click action is still
                    // handled.
                    if (button.disableClickTracking().not()) {
                        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.let { atomicTracker ->
                            atomicTracker.trackClick(button)
                        }
                    }
                    fragment.snippetInteractionProvider?.handleAction(actionData)
                }
            }

            /** AeroBar CTA click **/
            AEROBAR_CTA_CLICK -> {
                ((owner as AeroBarView3)).also { context ->
                    val aeroBarData = arg as AeroBarData
                    val aeroBarActionListener = extra as AeroBarActionListener?
                    with(context) {
                        // A missing eventHandler counts as not handled.
                        val eventHandled = eventHandler?.onRightAction(
                             aeroBarData
                        ) ?: false
                        // The cross-click, link and right-action tracking run only when the
                        // handler did not consume the event and a listener was supplied.
                        if (eventHandled.not() && aeroBarActionListener != null) {
                            aeroBarActionListener.onCrossClicked(aeroBarData)
                            // AeroBarTracker.trackClick runs only when the left side of the elvis
                            // is null, which includes a missing eventHandler.
                            eventHandler?.onLinkAction(
                                 aeroBarData,
                                 "cta1"
                            ) ?: AeroBarTracker.trackClick(
                                 aeroBarData,
                                 "cta1"
                            )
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
                    // A null provider skips tracking but still forwards the click. Tracking
                    // happens before the wrapped listener runs.
                    if (controller != null && controller.disableClickTracking().not()) {
                        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.also { atomicTracker ->
                            atomicTracker.trackClick(controller)
                        }
                    }
                    // The wrapped listener receives targetView, not the view that was actually
                    // clicked.
                    listener.onClick(targetView)
                }
            }

            /** Generic Crystal Snippet data Type 2 click **/
            CRYSTAL_SNIPPET_TYPE2_CLICK -> {
                ((owner as ButtonData)).also { controller ->
                    val snippetView = arg as CrystalSnippetType2View
                    val snippetData = extra as CrystalSnippetDataType2?
                    if (controller.disableClickTracking().not()) {
                        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.also { atomicTracker ->
                            atomicTracker.trackClick(controller)
                        }
                    }
                    // snippetData may be null and is passed on as-is.
                    snippetView.interaction?.onButtonClicked(snippetData)
                }
            }

            /** Image text snippet type 37 click **/
            else -> {
                ((owner as ImageTextSnippetType37View)).also { controller ->
                    val actionData = arg as ActionItemData
                    // snippetData may be null and is passed on together with the action.
                    val snippetData = extra as ImageTextSnippetDataType37?
                    controller.interaction?.onSnippetType37Clicked(actionData, snippetData)
                }
            }
        }
    }
}
