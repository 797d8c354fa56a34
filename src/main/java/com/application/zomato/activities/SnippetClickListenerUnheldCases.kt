// Codes of SnippetClickListener that nothing in the source constructs: the project builds SnippetClickListener
// only for codes 0 and 2 (and 3 from an unheld case). Codes 6, 7, 8, 9 and the else branch need classes and
// members the source does not hold (the aero bar's tappable state and callbacks, the type-37 snippet's
// interaction, the event handler of the calvizo snippets), so they stay outside the build. SnippetClickListener
// does not call this function; the codes' lines stand here as they stood in its when.
package com.application.zomato.activities

import android.view.View
import com.application.zomato.tabbed.fragment.TabsFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetType6View
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.data.OnTimeOrFree
import com.library.zomato.ordering.location.fragment.LocationFragment
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder2
import com.library.zomato.ordering.searchv14.SearchBarListener3
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.library.zomato.ordering.searchv14.viewholders.AutoSuggestResViewHolder
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.android.aerobar.AeroBarData
import com.zomato.ui.android.aerobar.AeroBarListener
import com.zomato.ui.android.aerobar.AeroBarTracker
import com.zomato.ui.android.aerobar.AeroBarView3
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.utils.recyclerview.AlertViewHolder
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalType6SnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetType37View

internal fun SnippetClickListener.unheldOnClick(view: View?) {
        // Each branch reads owner, firstArg and secondArg and casts them to the classes that
        // branch works with, so a listener built with objects of other classes throws
        // ClassCastException on the click; the nested let calls only rename these three values.
        when (type) {
            // Type 6 is the multiline action button of an autosuggest result, whose holder is
            // owner. Inside it, return@action leaves only the innermost lambda, which ends the
            // whole branch.
            6 -> owner.let {holder->
                firstArg.let {multilineActionButton->
                    secondArg.let action@ { trackingButton ->
                        val deeplink =
                            (multilineActionButton as AutoSuggestData.MultilineActionButton)
                                .clickAction?.actionData as? DeeplinkActionData
                        // A missing DeeplinkActionData, a null url and an empty url all become
                        // null here and end the branch before any tracking or callback. For
                        // example, a url of "" gives "" from orEmpty, then null from ifEmpty, then
                        // the return.
                        val url = CommonExtensions.orEmpty(deeplink?.url).ifEmpty { null } ?: return@action
                        (trackingButton as AutoSuggestData.MultilineActionButton)
                            .trackingDataList?.let { dataList->
                                for (trackData in dataList) {
                                    // Each of the button's tracking entries looks up the entry
                                    // with the same table name in the result card's tracking list,
                                    // ignoring case. An entry whose table name is null matches
                                    // nothing.
                                    val card = trackData.tableName
                                    val payload = (holder as AutoSuggestResViewHolder)
                                        .rendererData.autoSuggestData.resCardData?.trackingDataList
                                        ?.find { trackingData -> card?.let{trackingData.tableName.equals(it, true)}?: false }
                                        ?.commonPayload

                                    // Only a matching card entry overwrites the payload; an entry
                                    // without a match keeps its own commonPayload. The copying has
                                    // to finish before trackAll below, which sends these entries.
                                    payload?.let { trackData.commonPayload = it }
                                }
                            }
                        // The tap is tracked before the callback check, so it is recorded even
                        // when no callback is set and no deeplink is handled.
                        UIKitDataTrackerProviderImpl.trackAll(trackingButton, "tap", null, null, null)
                        val callback = (holder as AutoSuggestResViewHolder).callback ?: return@action
                        holder.suggestionData?.recentSearchData
                        val secondaryClickActions = holder.suggestionData?.secondaryClickActions

                        // The postback params come from the same action as the url, while the
                        // secondary actions come from the holder's suggestion data and are null
                        // when it has none.
                        val postbackParams = (multilineActionButton
                            .clickAction?.actionData as? DeeplinkActionData)?.postbackParams
                        callback.handleDeeplink(url, secondaryClickActions, postbackParams)
                    }
                }
            }
            // Type 7 is a tap on an aero bar. The bar's event handler gets the first chance, and a
            // true result from handleClick means the click is consumed and nothing else runs. With
            // no handler, the elvis gives false and the body-click path is tried.
            7 -> owner.let { bar->
                firstArg.let { data->
                    secondArg.let { listener ->
                        (bar as AeroBarView3).let {barRef->
                            if(!(barRef.eventHandler?.handleClick(data as AeroBarData) ?: false))
                            {
                                // The body click reaches the listener only when the whole bar is
                                // tappable and a listener was given; otherwise the tap does
                                // nothing and records nothing.
                                if((data as AeroBarData).isCompleteAeroBarTappable && listener != null)
                                {
                                    (listener as AeroBarListener).onBodyClicked(data)
                                    // With an event handler, the handler records the body click.
                                    // Without one, this fallback and the
                                    // AeroBarTracker.trackBodyClick call on the next line both
                                    // run, so two tracker calls are made.
                                    barRef.eventHandler?.trackBodyClick(data) ?: AeroBarTracker.trackClick(data, "Body")
                                    if (barRef.eventHandler == null) AeroBarTracker.trackBodyClick(data)
                                }
                            }

                        }

                    }
                }
            }
            // Type 8 is the positive button of an alert. The positive action goes to the holder's
            // communicator whatever the button's tracking flag says.
            8 -> owner.let { alertHolder ->
                this.firstArg.let { data ->
                    this.secondArg.let { button ->
                        (alertHolder as AlertViewHolder).communicator.onPositiveActionClicked(
                            (data as AlertData).positiveAction)
                        // Click tracking is skipped only when the button itself turns it off.
                        if (!(button as ButtonData).disableClickTracking()) {
                            // A null ResourceHelper.logger or tracking provider means no click
                            // is recorded.
                            with(ResourceHelper.logger) {
                                this?.getTrackingProvider()?.also { eventTracker ->
                                    eventTracker.trackClick(button)
                                }
                            }
                        }
                    }

                }
            }
            // Type 9 is the right item of a crystal type-6 snippet. When the view has no
            // interaction, the callback is skipped but the click is still tracked.
            9 -> owner.let { itemData->
                firstArg.let { data->
                    secondArg.let {bottomItem->
                        (itemData as CrystalType6SnippetView).interaction
                            ?.let {interation->
                                interation.onCrystalSnippet6RightItemClicked(data as ActionItemData, bottomItem as com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6)
                            }
                        // The fully qualified name is needed because the calvizo
                        // CrystalSnippetDataType6, imported above, has the same simple name.
                        if (!((bottomItem as com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6).topRightButton.disableClickTracking())) {
                            // The top-right button is tracked under the same null rules for the
                            // logger and tracking provider as the alert branch.
                            with(ResourceHelper.logger) {
                                this?.getTrackingProvider()?.also {eventTracker->
                                    eventTracker.trackClick(bottomItem.topRightButton)
                                   }
                            }
                        }

                    }
                }

            }
            else -> owner.let {  snippetOnClickListener ->
                firstArg.let {item->
                    secondArg.let {snippetData->
                        (snippetOnClickListener as ImageTextSnippetType37View).interaction
                            ?.let { listener : ImageTextSnippetType37View.ImageTextSnippetType37Interaction->
                                listener.onSnippetType37RightButtonClicked(item as ActionItemData, snippetData as ImageTextSnippetDataType37)
                            }
                        // The else branch handles every code that is not 6, 7, 8 or 9, as the
                        // right button of a type-37 snippet. As in type 9, a missing interaction
                        // skips the callback but not the tracking.
                        if (!(snippetData as ImageTextSnippetDataType37).rightButton.disableClickTracking()) {
                            with(ResourceHelper.logger) {
                                this?.getTrackingProvider()?.also { eventTracker->
                                    eventTracker.trackClick(snippetData.rightButton)
                                }
                            }
                        }
                    }
                }
            }
        }
}
