/*
 * Applies one LiveData stream's value to the crystal fragment, and observerId chooses which stream
 * an instance serves. Id 0 fills the order switcher header, 1 opens the restaurant page, 2
 * triggers a page reload, and any other id loads the blurred timeline image. Each branch only
 * reads and writes the fragment's views, view model and adapter. The instance keeps no state
 * beyond the fragment and the id.
 */
package com.zomato.crystal.view

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

class CrystalFragmentV2Observer(
    private val fragment: CrystalFragmentV2,
    private val observerId: Int
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (observerId) {
            0 -> {
                // Null header data, or a header without switch data, returns early and leaves
                // every view unchanged.
                val headerData = data as HeaderData? ?: return
                val switchData = headerData.switchOrderData ?: return
                fragment.orderSwitcherTitle.setMarkdownTextDataWithDefaults(
                    ZTextData.Companion.create(25, switchData.title, colorRes = R.color.sushi_grey_600)
                )
                fragment.orderSwitcherTitle?.setOnClickListener(HeaderClickListener(fragment, headerData, 1))
                fragment.orderSwitcherTitle?.compoundDrawablePadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_nano)

                // Non-empty active orders show the header icon, make the header views clickable
                // and hand those orders to the list adapter. The block below undoes all of this
                // when the list is null or empty. It also runs when the lambda's last call yields
                // null, for example when there is no adapter.
                if (switchData.activeOrders
                        ?.takeIf { it.isNotEmpty() }
                        ?.let {
                            fragment.headerIcon?.visibility = View.VISIBLE
                            fragment.headerSubtitle?.isClickable = true
                            fragment.headerTitle?.isClickable = true
                            fragment.headerIcon?.isClickable = true
                            fragment.listAdapter?.replaceItems(it)
                        } == null
                ) {
                    fragment.headerIcon?.visibility = View.GONE
                    fragment.listAdapter?.replaceItems(emptyList())
                    fragment.headerSubtitle?.isClickable = false
                    fragment.headerTitle?.isClickable = false
                    fragment.headerIcon?.isClickable = false
                }
            }
            1 -> {
                OrderTrackingSDK.orderTracking.actionImpl
                val activity = fragment.activity
                val pageId = fragment.viewModel?.getPageId()
                // The observed value is ignored here; the page id comes from the view model, and
                // nothing opens once the fragment has no activity.
                activity?.let { OrderSDK.getInstance().orderingHost?.openRestaurantPage(it, pageId, "") }
            }
            2 -> {
                val shouldReload = data as Boolean
                // Only true reloads; false does nothing.
                if (shouldReload) {
                    fragment.viewModel?.reloadPage()
                }
            }
            else -> {
                // Null image data keeps whatever image is already shown.
                val imageData = data as ImageData? ?: return
                fragment.blurTimelineImage.loadZImage(ZImageData.Companion.create(imageData))
            }
        }
    }
}
