/*
 * Turns one View click into one of six actions, chosen by an integer code and fed by three untyped
 * captured values whose expected types differ for each code. Each branch casts owner, firstArg and
 * secondArg to the types it needs. Most branches also record a tap through
 * UIKitDataTrackerProviderImpl or ResourceHelper's tracking provider. Each branch then forwards
 * the click to an activity, fragment, view interaction, bottom sheet or view holder listener. The
 * listener holds no state beyond its constructor values, so one instance can serve repeated
 * clicks, and codes outside 0 to 5 match no branch and do nothing.
 */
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetType37View

/**
 * The meaning and required runtime type of owner, firstArg and secondArg depend on type. For
 * example, code 3 needs a GenericBottomSheet, an ActionItemData and a ButtonData, and a mismatch
 * throws ClassCastException on click.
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
            // These let calls are plain calls rather than null-safe ones, so every lambda runs.
            // Casting a null owner to the non-null AboutUsActivity throws, while a null title
            // becomes an empty string.
            0 -> owner.let { aboutUsActivity ->
                firstArg.let { url ->
                    secondArg.let { title ->
                        (aboutUsActivity as AboutUsActivity).startActivity(
                            WebViewActivity.createIntent(aboutUsActivity, (title as String?).orEmpty(), url as String?))
                    }
                }
            }
            // A null position falls back to -1, and a null pagerAdapter leaves nothing to notify.
            1 -> owner.let { data ->
                firstArg.let { fragment ->
                    secondArg.let { position ->
                        UIKitDataTrackerProviderImpl.trackAll((data as SearchBarData?)?.trailingIconData,
                            "tap", null, null, null)
                        (fragment as TabsFragment).pagerAdapter?.getExistingFragment(position as Int? ?: -1)
                                .let {
                            // Only a fragment implementing SearchBarListener3 receives the updated
                            // bar data, and other fragments are left untouched.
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
                            // The interaction callback, when present, runs before any tracking.
                            it.onCrystalSnippetType6RightItemClicked(action as ActionItemData,
                            data as CrystalSnippetDataType6)
                        }
                        // Tracking is skipped when the button disables it. It is also skipped when
                        // ResourceHelper.logger or its tracking provider is null.
                        if ((data as CrystalSnippetDataType6).topRightButton?.disableClickTracking() != true) {
                            // A null topRightButton yields null != true, so trackClick is still
                            // reached, with null as its argument.
                            with(ResourceHelper.logger) {
                                this?.getTrackingProvider()?.also { eventTracker -> eventTracker.trackClick(data.topRightButton) }
                            }
                        }
                    }
                }
            }
            // The primary action is handled first, then each secondary action in list order.
            // Primary A with secondaries [B, C] runs A, B, C, and a null or empty list runs only
            // A.
            3 -> owner.let { genericBottomSheet ->
                firstArg.let { action ->
                    secondArg.let { buttonData ->
                        (genericBottomSheet as GenericBottomSheet).handleAction(action as ActionItemData)
                        (buttonData as ButtonData).secondaryClickActions?.let { data ->
                            if (data.isNotEmpty()) {
                                for (action in data) {
                                    genericBottomSheet.handleAction(action)
                                }
                            }
                        }
                    }
                }
            }

            // The icon tap is tracked before the fragment handles the action.
            4 ->  owner.let { locationFragment ->
                firstArg.let { iconData ->
                    secondArg.let { actionItemData ->
                        UIKitDataTrackerProviderImpl.trackAll(iconData as IconData, "tap", null, null, null)
                        (locationFragment as LocationFragment).onLocationActionClicked(actionItemData as ActionItemData)
                    }
                }
            }
            // Here owner is the bottom container whose rightButton is tracked, and firstArg is the
            // view holder whose listener receives the action.
            5 -> owner.let { topContainer->
                firstArg.let { cartHolder->
                    secondArg.let { data->
                        UIKitDataTrackerProviderImpl.trackEvent((topContainer as OnTimeOrFree.BottomContainer).rightButton, "tap")
                        (cartHolder as CartOnTimeOrFreeViewHolder2)
                            .listener.onBottomRightButtonClicked(data as ActionItemData)
                    }
                }}
            // Codes 6, 7, 8, 9 and the else branch stand in SnippetClickListenerUnheldCases.kt (nothing builds
            // SnippetClickListener for them).
        }
    }
}
