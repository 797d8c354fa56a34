package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.rv.MenuHeaderView
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.rv.viewholders.CategoryHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuExpandableHeaderViewHolder
import com.zomato.commons.common.Event
import com.zomato.ui.android.fab.MenuFab

/**
 * Aggregates the view, tab, header and category listener contracts. An implementer must provide
 * all of them, plus the members below.
 */
interface MenuFragmentContract : MenuCartViewContract, CategoryHeaderViewHolder.CategoryHeaderListener, MenuTabViewModelContract,
    MenuTabContract, MenuExpandableHeaderViewHolder.HeaderCommunicator, MenuHeaderView.HeaderActionListener {

    fun isSearchActive2(): Boolean
    fun isPriceVisible(): Boolean
    fun showFabList(fabListData: MenuFab.FabListData, restaurantName: String)
    fun hideFab2()
    fun showCouponError(errorMsg: String)
    fun getDynamicCartLiveData(): MutableLiveData<*>
    fun clearCart2()
    /**
     * isUpdate separates an update to an existing count from a fresh one.
     */
    fun updateCartItemCount(count: Int, restaurantName: String, isUpdate: Boolean)
    fun setItemAvailable(resId: String, isAvailable: Boolean)
    fun showFabSheet(fabListData: MenuFab.FabListData, restaurantName: String)
    fun showLinkedDish(linkedDishInfoModel: AddedLinkedDishInfoModel)
    fun onRecommendationClicked(pos: Int, sectionName: String)
    /**
     * Items are wrapped in Event, as the mappers in this package also do.
     */
    fun getRecommendedScrollLiveData(): MutableLiveData<Event<RecommendedItemScrollData>>
    fun addCategoryData(categoryData: DynamicCartCategoryData)
    fun getTabName(): String
    fun hideLinkedDish(linkedDishInfoModel: AddedLinkedDishInfoModel)

}
