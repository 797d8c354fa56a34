/*
 * Lists what a restaurant page offers to the components acting on it. Getters return page objects
 * such as the fragment, repository, metadata and floating widget. Commands cover titles, sheets,
 * sharing, scrolling, tabs, loading and navigation. Every getter returns a nullable type, and
 * NoOpRestaurantActions returns null from all of them and ignores every command, so callers must
 * handle the absent case.
 */
package com.application.zomato.newRestaurant.interactions

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.application.zomato.newRestaurant.domain.RestaurantActivityContract
import com.application.zomato.newRestaurant.domain.RestaurantViewContract
import com.application.zomato.newRestaurant.repository.RestaurantPageRepository
import com.application.zomato.newRestaurant.view.RestaurantFragment
import com.application.zomato.newRestaurant.viewmodel.RestaurantCuratedViewModel
import com.application.zomato.newRestaurant.widgets.floating.FloatingWidget
import com.library.zomato.ordering.data.RestaurantMetaData
import com.library.zomato.ordering.data.ShareData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.zdatakit.restaurantModals.BottomSheetType

interface RestaurantActions {
    fun getResId(): String?
    fun showCardInfo(card: String)
    fun updateTitle(newTitle: String?)
    /**
     * items is an untyped list, so the implementation decides which element types it accepts.
     */
    fun openFilterSheet(
        title: String?, subTitle: String?, items: ArrayList<*>, isHighlighted: Boolean
    )

    fun shareRestaurant(shareData: ShareData?)
    fun getParentFragment2(): Fragment?
    fun getDomainData(): RestaurantActivityContract?
    fun showBottomSheet(bottomSheetType: BottomSheetType, data: String?)
    fun getFloatingWidget(): FloatingWidget?
    fun onActionItemClicked3(actionItemData: ActionItemData)
    fun getMetaData(): RestaurantMetaData?
    fun scrollToSection(sectionId: Int)
    fun refreshPage()
    fun setSelectedTab(pos: Int)
    fun hideProgress()
    fun showLoading()
    /**
     * Both arguments may be null, and detachFloatingWidget is the matching call for taking the
     * widget off.
     */
    fun attachFloatingWidget(coordinatorLayout: CoordinatorLayout?, floatingWidget: FloatingWidget?)
    fun detachFloatingWidget(floatingWidget: FloatingWidget?)
    /**
     * list is untyped like the filter items, so its element types are not checked here.
     */
    fun showButtons(buttonData: ButtonData?, list: List<*>)
    fun getCuratedViewModel(): RestaurantCuratedViewModel?
    fun getSavedScrollPosition(): Int?
    fun getRepository(): RestaurantPageRepository?
    fun getRestaurantFragment(): RestaurantFragment?
    fun showTags(tags: List<String>?)
    fun getRestaurantDetails(): RestaurantViewContract?
    fun onDeeplinkClicked(actionItemData: ActionItemData)
    fun showCuisines(cuisines: List<String>?)
    fun onRatingInfoClicked(data: ActionItemData?)
    fun openReviewsScreen(search: String?)
    fun onRatingTrailingBlockClicked()
    /**
     * action is a free-form string, and which values do anything is up to the implementation.
     */
    fun handleUserAction(action: String)
}
