/*
 * Routes a tapped delivery-order item by the runtime type of its click action data. A deeplink
 * action opens its URL through AppIntentUtils. A CrystalDeliveryRatingClickActionData opens
 * CrystalActivityV2 for its tab id.
 */
package com.zomato.library.mediakit.reviews.writereview

import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.library.mediakit.reviews.api.model.CrystalDeliveryRatingClickActionData
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData
import com.zomato.library.mediakit.reviews.writeReviewV2.WriteReviewViewHolder
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.zdatakit.utils.AppIntentUtils

class DeliveryOrderClickHandler(val fragment: WriteReviewFragment) : WriteReviewViewHolder.ItemClickListener {
    /**
     * Nothing happens when the click action or its data is null, when the URL or tab id is null or
     * empty, or when the data is any other type. The deeplink branch uses context!!, so it expects
     * the fragment to be attached. The tab branch skips silently when the fragment has no
     * activity.
     */
    override fun onItemClick(data: DeliveryOrderItemData) {
        data.clickAction?.actionData?.let {
            when (it) {
                is DeeplinkActionData -> {
                    (it.url?.let { url -> if (url.isNotEmpty()) url else null })?.let { deeplink ->
                        AppIntentUtils.openDeepLink(fragment.context!!, deeplink, null)
                    }
                }

                is CrystalDeliveryRatingClickActionData -> {
                    (it.tabId?.let { id -> if (id.isNotEmpty()) id else null })?.let { tabId ->
                        fragment.activity?.let { activity ->
                            CrystalActivityV2.startWithOrderSuccess(activity, tabId, null, null, null)
                        }
                    }
                }

                else -> {

                }
            }
        }
    }
}
