/*
 * Observer for MenuTabFragment whose behaviour is picked by mode. Mode 0 switches between the
 * filter search view and the horizontal pill row, depending on the type of row data received. Mode
 * 1 posts a UiActionRunnable carrying an add-on recommendation model 100 ms later. Any other mode
 * refreshes one adapter row when the cart helper approves the header payload.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.lifecycle.Observer
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.util.UiActionRunnable
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderPayload
import com.library.zomato.ordering.menucart.rv.viewholders.MenuFilterViewHolder
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class MenuTabObserver3(val menuTabFragment: MenuTabFragment, val mode: Int) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (mode) {
            0 -> {
                menuTabFragment.let { fragment ->
                    data?.let { _data ->
                        _data as UniversalRvData
                        // Filter search data shows the filter view and hides the pill row. Pill
                        // data hides the filter view and shows the pill row instead.
                        if (_data is MenuFilterSearchData) {
                            fragment.horizontalPillView?.visibility = View.GONE
                            fragment.searchFilterView.visibility = View.VISIBLE
                            // A fresh MenuFilterViewHolder is built over the existing filter view
                            // on each emission and bound to the data. Then the sticky header is
                            // enabled and the page background takes the data's default color.
                            MenuFilterViewHolder(fragment.searchFilterView, fragment.viewModel).let { vh ->
                                (_data as? MenuFilterSearchData)?.let {
                                    vh.bind(it)
                                    fragment.stickyHeaderHelper?.setStickyHeaderEnabled(true)
                                    fragment.pageBackgroundColorRes = it.defaultBgColorInt
                                }
                            }
                        } else if (_data is HorizontalPillRvData) {
                            fragment.searchFilterView.visibility = View.GONE
                            fragment.horizontalPillView?.visibility = View.VISIBLE
                            fragment.horizontalPillView?.listener = fragment.viewModel
                            fragment.horizontalPillView?.setData(_data as? HorizontalPillRvData)
                            fragment.stickyHeaderHelper?.setStickyHeaderEnabled(true)
                            val secondLeadFilterData = (_data as? HorizontalPillRvData)?.leadFilterButtonState
                            val secondTrailFilterData = (_data as? HorizontalPillRvData)?.trailFilterButtonState
                            // Each button state's impression is tracked at most once: isTracked is
                            // set after the first impression, so later emissions of the same state
                            // skip it. States without a trackingDataList are never tracked.
                            secondLeadFilterData?.run {
                                if (!isTracked && trackingDataList != null) {
                                    UIKitDataTrackerProviderImpl.trackImpression(this, null, null, null)
                                    isTracked = true
                                }
                            }
                            secondTrailFilterData?.run {
                                if (!isTracked && trackingDataList != null) {
                                    UIKitDataTrackerProviderImpl.trackImpression(this, null, null, null)
                                    isTracked = true
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                menuTabFragment.let { fragment ->
                    (data as? OpenAddOnRecommendationModel)?.let { data ->
                        if (!CommonExtensions.isNullOrEmpty(data.items) && data.headerTitle.isNullOrEmpty().not()) {
                            fragment.mainHandler?.postDelayed(
                                UiActionRunnable(
                                    fragment,
                                    5,
                                    data
                                ),
                                100
                            )
                        }
                    }
                }
            }
            else -> {
                menuTabFragment.let { fragment ->
                    (data as? MenuHeaderPayload)?.let { payload ->
                        fragment.universalAdapter?.getItem(payload.index)?.let { itemData ->
                            if (fragment.viewModel?.cartHelper?.shouldUpdateItem(itemData, payload) == true) {
                                fragment.universalAdapter?.notifyItemChanged(payload.index, payload)
                            }
                        }
                    }
                }
            }
        }
    }
}
