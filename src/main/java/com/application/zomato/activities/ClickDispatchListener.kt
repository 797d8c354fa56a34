/*
 * Routes clicks from several screens through one View.OnClickListener. Each instance holds an
 * integer kind and three untyped slots (owner, arg, extra), and onClick picks a branch by kind and
 * casts the slots to that branch's types. The branches open a web page, forward action-card and
 * dialog click actions, toggle a menu header's extra info, open search filters, handle
 * autosuggestion taps with glow-tap tracking, and run crystal button actions. Callers must pair
 * each kind with objects of the types its branch expects, because a mismatch throws
 * ClassCastException when the view is tapped.
 */
package com.application.zomato.activities

import android.view.View
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.ActionCardItemRendererData
import com.application.zomato.newRestaurant.viewholders.ActionCardViewHolder
import com.calvizo.calvizoCommonsKit.base.interaction.ActionClickListener
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoDialogFragment
import com.google.common.collect.ImmutableList
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.ActionEvent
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
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.crystal.view.CrystalFragmentV2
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetType37View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import java.io.Serializable

/**
 * The meaning of owner, arg and extra depends entirely on kind. Non-null casts such as arg as
 * ActionCardItemRendererData also throw if the slot is null.
 */
class ClickDispatchListener(
        val owner: Any?,
        val kind: Int,
        val arg: Any?,
        val extra: Any?
) : View.OnClickListener {

    /**
     * Branch selectors for kind, numbered 0 to 13. Each value must stay unique, or two click sites
     * would run the same branch.
     */
    companion object {
        const val AEROBAR_CTA_CLICK = 11
        const val AS_AUTOSUGGESTION_CLICK = 8
        const val AS_FILTER_BUTTON_CLICK = 7
        const val CC_GEN_DIALOG_CLICK = 2
        const val CRYSTAL_BUTTON_CLICK = 10
        const val OFFER_SELC_BUTTON_CLICK = 6
        const val ABOUT_US_LINK_CLICK = 0
        const val ACTION_CARD_BUTTON_CLICK = 1
        const val TRACK_SELECTION_CLICK = 3
        const val CART_SNIPPET_BUTTON_CLICK = 5
        const val IMAGE_BUBBLE_CLICK = 9

        const val CRYSTAL_SNIPPET_TYPE2_CLICK = 13
        const val TRACKED_CLICK = 12
        const val HEADER_ADDITIONAL_VIEW_CLICK = 4
    }

    /**
     * Swaps the order of the last arguments: text becomes arg and serializable becomes extra. For
     * example, (activity, title, url, ABOUT_US_LINK_CLICK) yields arg = url and extra = title,
     * which is the pair the about-us branch reads.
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

    override fun onClick(view: View) {
        // The when is a statement with no else, so a kind without a branch below makes the tap do
        // nothing.
        when(kind) {
            /** AboutUs activity **/
            ABOUT_US_LINK_CLICK -> {
                ((owner as AboutUsActivity)).also { context ->
                    val url = arg as String?
                    val title = extra as String?
                    context.startActivity(
                        WebViewActivity.createIntent(
                            context,
                            title.orEmpty(),
                            url
                        )
                    )
                }
            }

            /** Generic Action card **/
            ACTION_CARD_BUTTON_CLICK -> {
                (owner as ActionCardViewHolder).also { controller ->
                    val item = arg as ActionCardItemRendererData
                    // Only the button's clickAction and the item's itemTypeIdentifier reach the
                    // interaction; every other argument is passed as null.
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
                        // The dialog is dismissed first, so it closes even when there is no click
                        // action or the handler throws.
                        dialog?.dismiss()
                        // A null clickAction skips both handlers, but the analytics event below is
                        // still sent.
                        controller
                            .clickAction
                            ?.let { clickAction ->
                                if (actionHandler != null) {
                                    // A handler passed in through extra takes precedence over the
                                    // fragment's own actionHandler.
                                    actionHandler.handleClickActionEvent(clickAction)
                                } else {
                                    // The fragment's callback runs only if one is set and the
                                    // fragment still has a context; a detached fragment drops the
                                    // action silently.
                                    this.actionHandler?.let { callback ->
                                        context?.let { nonNullContext ->
                                            callback.invoke(nonNullContext, clickAction)
                                        }
                                    }
                                }
                            }
                        // click_source is the tapped ZButton's current text, or "#-NA" when the
                        // view is not a ZButton or has no text.
                        val analyticsEvent = hashMapOf(
                            "event_name" to "Generic Dialog Clicked",
                            "click_source" to ((view as? ZButton)?.currentData?.text ?: "#-NA")
                        )
                        // Tracking failures are caught so that an analytics error cannot crash the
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
                            // The exception is logged only if a delegate is registered; otherwise
                            // it is swallowed.
                            CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
                        }
                    }
                }
            }

            // Kinds 3, 5, 6, 9, 11, 12, 13 and the else branch stand in ClickDispatchListenerUnheldCases.kt
            // (nothing builds ClickDispatchListener for them).
            /** Header Additional View Click **/
            HEADER_ADDITIONAL_VIEW_CLICK -> {
                ((owner as MenuCustomisationHeaderData)).also { context ->
                    val holder = arg as MenuCustomisationHeaderViewHolder
                    val button = extra as ZButton
                    // The flag on the data model is flipped before rebinding, so both bind calls
                    // and the callback see the new state. Tapping twice restores the original
                    // state.
                    context.isAdditionalDataExpanded = context.isAdditionalDataExpanded.not()
                    holder.bindAdditionalInfoButton(context, button)
                    holder.bindAdditionalInfo(context, true)
                    holder.interaction.onAdditionalDataToggled(context.isAdditionalDataExpanded)
                }
            }

            /** Search bar filter button **/
            AS_FILTER_BUTTON_CLICK -> {
                ((owner as SearchBarData)).also { context ->
                    val fragment = arg as SearchV14Fragment
                    // A null filterData sends null for both the modal key and the button state.
                    val filterData = extra as FilterActionData?
                    UIKitDataTrackerProviderImpl.trackAll(context.trailingIconData, "tap", null, null, null)
                    // The tap on the trailing icon is tracked before the filter view model is
                    // asked to open.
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
                    // A safe cast, so a non-deeplink action gives null and the tap takes the
                    // fallback path.
                    val actionData = context?.actionData as? DeeplinkActionData

                    // The deeplink path runs only for a non-empty URL and a set actionListener. It
                    // applies the URL together with the secondary click actions and postback
                    // params.
                    actionData?.url?.takeIf { it.isNotEmpty() }?.let { url ->
                        viewHolder.actionListener?.let { listener ->
                            data.data.recentSearchData
                            listener.searchFilterApplied(
                                url, data.data.secondaryClickActions, actionData.postbackParams
                            )
                        }
                    } ?: run {
                        // Reached whenever the chain above yields null, for example with no URL,
                        // an empty URL or no listener. With no listener, this call also does
                        // nothing.
                        context?.let {
                            viewHolder.actionListener?.onActionItemSelected(it)
                        }
                    }

                    /** Glow animation tap tracking */
                    SharedPrefs.putLong("as_page_cta", System.currentTimeMillis())
                    // Before this, the tap time was stored under "as_page_cta". Any pending
                    // impression for that key is then cleared and the holder's running animation
                    // is cancelled, whichever action path ran.
                    GlowAnimations.clearPendingImpression("as_page_cta")
                    viewHolder.animatorSet?.cancel()
                    val lastUpdated = viewHolder.lastUpdateTime
                    // A lastUpdateTime of 0 skips tracking. Otherwise a GlowTap is recorded only
                    // if GlowAnimations judges the holder to have been inactive long enough since
                    // that time.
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

            /** Crystal button click **/
            CRYSTAL_BUTTON_CLICK -> {
                ((owner as ButtonData)).also { button ->
                    val fragment = arg as CrystalFragmentV2
                    val actionData = extra as ActionItemData
                    // Click tracking runs unless the button disables it, and then only if a logger
                    // and tracking provider are available.
                    if (button.disableClickTracking().not()) {
                        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.let { atomicTracker ->
                            atomicTracker.trackClick(button)
                        }
                    }
                    // The action is handled whether or not tracking ran. If the fragment has no
                    // interaction provider, nothing happens.
                    fragment.snippetInteractionProvider?.handleAction(actionData)
                }
            }

        }
    }
}
