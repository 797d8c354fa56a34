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

/**
 * One listener class serves many views: type picks the handler, and owner, firstArg and secondArg
 * hold the values that handler needs. Each branch casts them to fixed types, so a wrong pairing
 * throws ClassCastException on click. Any type outside 0 to 9 goes to the
 * ImageTextSnippetType37View handler.
 */
class SnippetClickListener(
    @JvmField val owner: Any?,
    @JvmField val type: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // type selects which captured click handler runs
        when (type) {
            // Title and url are passed on as nullable strings without any check.
            0 -> owner.let { aboutUsActivity ->
                firstArg.let { url ->
                    secondArg.let { title ->
                        (aboutUsActivity as AboutUsActivity).startActivity(
                            WebViewActivity.createIntent(aboutUsActivity, title as String?, url as String?))
                    }
                }
            }
            1 -> owner.let { data ->
                firstArg.let { fragment ->
                    secondArg.let { position ->
                        UIKitDataTrackerProviderImpl.trackAll((data as SearchBarData?)?.trailingIconData,
                            "tap", null, null, null)
                        (fragment as TabsFragment).pagerAdapter?.getExistingFragment(position as Int? ?: -1)
                                .let {
                            // A null position is looked up as -1. Whatever comes back, null
                            // included, is updated only if it implements SearchBarListener3.
                            if (it is SearchBarListener3) {
                                it.onSearchBarUpdated(data)
                            }
                        }
                    }
                }
            }
            2 -> owner.let { itemData ->
                firstArg.let { action ->
                    secondArg.let { data ->
                        (itemData as CrystalSnippetType6View).interaction?.also {
                            // With no interaction set, the callback is skipped, but click tracking
                            // below still runs.
                            it.onCrystalSnippetType6RightItemClicked(action as ActionItemData,
                            data as CrystalSnippetDataType6)
                        }
                        // Tracking is skipped when the button disables it. It is also skipped when
                        // ResourceHelper.logger or its tracking provider is null.
                        if (!(data as CrystalSnippetDataType6).topRightButton.disableClickTracking()) {
                            with(ResourceHelper.logger) {
                                this?.getTrackingProvider()?.also { eventTracker -> eventTracker.trackClick(data.topRightButton) }
                            }
                        }
                    }
                }
            }
            3 -> owner.let { genericBottomSheet ->
                firstArg.let { action ->
                    secondArg.let { buttonData ->
                        (genericBottomSheet as GenericBottomSheet).handleAction(action as ActionItemData)
                        (buttonData as ButtonData).secondaryClickActions?.let { data ->
                            if (data.isNotEmpty()) {
                                // The primary action always runs first. Secondary actions then run
                                // in list order. A null or empty list leaves only the primary
                                // action.
                                for (action in data) {
                                    genericBottomSheet.handleAction(action)
                                }
                            }
                        }
                    }
                }
            }

            // The icon tap is tracked before the location action is handed to the fragment.
            4 ->  owner.let { locationFragment ->
                firstArg.let { iconData ->
                    secondArg.let { actionItemData ->
                        UIKitDataTrackerProviderImpl.trackAll(iconData as IconData, "tap", null, null, null)
                        (locationFragment as LocationFragment).onLocationActionClicked(actionItemData as ActionItemData)
                    }
                }
            }
            5 -> owner.let { topContainer->
                firstArg.let { cartHolder->
                    secondArg.let { data->
                        UIKitDataTrackerProviderImpl.trackEvent((topContainer as OnTimeOrFree.BottomContainer).rightButton, "tap")
                        (cartHolder as CartOnTimeOrFreeViewHolder2)
                            .listener.onBottomRightButtonClicked(data as ActionItemData)
                    }
                }}
            6 -> owner.let {holder->
                firstArg.let {multilineActionButton->
                    secondArg.let action@ { trackingButton ->
                        val deeplink =
                            (multilineActionButton as AutoSuggestData.MultilineActionButton)
                                .clickAction?.actionData as? DeeplinkActionData
                        // Without a usable deeplink url the handler returns here, so a tap tracks
                        // nothing and calls no callback.
                        val url = CommonExtensions.orEmpty(deeplink?.url).ifEmpty { null } ?: return@action
                        (trackingButton as AutoSuggestData.MultilineActionButton)
                            .trackingDataList?.let { dataList->
                                for (trackData in dataList) {
                                    // Copies commonPayload from the restaurant card's tracking
                                    // entry that has the same table name, ignoring case. A button
                                    // entry with a null tableName matches nothing.
                                    val card = trackData.tableName
                                    val payload = (holder as AutoSuggestResViewHolder)
                                        .rendererData.autoSuggestData.resCardData?.trackingDataList
                                        ?.find { trackingData -> card?.let{trackingData.tableName.equals(it, true)}?: false }
                                        ?.commonPayload

                                    // The button's own payload stays unless a match was found.
                                    payload?.let { trackData.commonPayload = it }
                                }
                            }
                        // This runs after the payload copy, so the tap event carries the merged
                        // payloads.
                        UIKitDataTrackerProviderImpl.trackAll(trackingButton, "tap", null, null, null)
                        // Without a callback the tap is still tracked, but the deeplink is not
                        // handled.
                        val callback = (holder as AutoSuggestResViewHolder).callback ?: return@action
                        holder.suggestionData?.recentSearchData
                        val secondaryClickActions = holder.suggestionData?.secondaryClickActions

                        val postbackParams = (multilineActionButton
                            .clickAction?.actionData as? DeeplinkActionData)?.postbackParams
                        callback.handleDeeplink(url, secondaryClickActions, postbackParams)
                    }
                }
            }
            7 -> owner.let { bar->
                firstArg.let { data->
                    secondArg.let { listener ->
                        (bar as AeroBarView3).let {barRef->
                            if(!(barRef.eventHandler?.handleClick(data as AeroBarData) ?: false))
                            {
                                // The body click fires only when the whole bar is marked tappable
                                // and a listener was supplied.
                                if((data as AeroBarData).isCompleteAeroBarTappable && listener != null)
                                {
                                    (listener as AeroBarListener).onBodyClicked(data)
                                    // The event handler's own body tracking is used.
                                    // AeroBarTracker tracks the click when there is no handler.
                                    barRef.eventHandler?.trackBodyClick(data) ?: AeroBarTracker.trackClick(data, "Body")
                                    AeroBarTracker.trackBodyClick(data)
                                }
                            }

                        }

                    }
                }
            }
            // The positive action is forwarded before tracking, whether or not tracking is
            // disabled.
            8 -> owner.let { alertHolder ->
                this.firstArg.let { data ->
                    this.secondArg.let { button ->
                        (alertHolder as AlertViewHolder).communicator.onPositiveActionClicked(
                            (data as AlertData).positiveAction)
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
}
