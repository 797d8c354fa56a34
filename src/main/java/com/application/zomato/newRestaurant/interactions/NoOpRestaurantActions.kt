/*
 * Implements RestaurantActions with empty bodies for every command and null for every getter. A
 * caller holding it instead of a screen gets no effect and no objects back.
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

class NoOpRestaurantActions : RestaurantActions {
    /**
     * Null stands for no restaurant id, so callers have to handle the missing value.
     */
    override fun getResId(): String? = null
    override fun showCardInfo(card: String) {}
    override fun updateTitle(newTitle: String?) {}
    /**
     * Ignores the titles, items and highlight flag, and opens nothing.
     */
    override fun openFilterSheet(
        title: String?, subTitle: String?, items: ArrayList<*>, isHighlighted: Boolean
    ) {
    }

    override fun shareRestaurant(shareData: ShareData?) {}
    /**
     * Every getter here returns null, so what happens next depends on each caller's null check.
     */
    override fun getParentFragment2(): Fragment? = null
    override fun getDomainData(): RestaurantActivityContract? = null
    override fun showBottomSheet(bottomSheetType: BottomSheetType, data: String?) {}
    override fun getFloatingWidget(): FloatingWidget? = null
    override fun onActionItemClicked3(actionItemData: ActionItemData) {}
    override fun getMetaData(): RestaurantMetaData? = null
    override fun scrollToSection(sectionId: Int) {}
    /**
     * Page refresh and the loading calls below change no state.
     */
    override fun refreshPage() {}
    override fun setSelectedTab(pos: Int) {}
    override fun hideProgress() {}
    override fun showLoading() {}
    /**
     * Keeps no reference to the layout or widget, so a later detach has nothing to undo.
     */
    override fun attachFloatingWidget(coordinatorLayout: CoordinatorLayout?, floatingWidget: FloatingWidget?) {}
    override fun detachFloatingWidget(floatingWidget: FloatingWidget?) {}
    override fun showButtons(buttonData: ButtonData?, list: List<*>) {}
    override fun getCuratedViewModel(): RestaurantCuratedViewModel? = null
    /**
     * Returns null rather than 0, so no saved position is reported.
     */
    override fun getSavedScrollPosition(): Int? = null
    override fun getRepository(): RestaurantPageRepository? = null
    override fun getRestaurantFragment(): RestaurantFragment? = null
    override fun showTags(tags: List<String>?) {}
    override fun getRestaurantDetails(): RestaurantViewContract? = null
    override fun onDeeplinkClicked(actionItemData: ActionItemData) {}
    override fun showCuisines(cuisines: List<String>?) {}
    override fun onRatingInfoClicked(data: ActionItemData?) {}
    override fun openReviewsScreen(search: String?) {}
    override fun onRatingTrailingBlockClicked() {}
    /**
     * Any action string is accepted and ignored, whether known or not.
     */
    override fun handleUserAction(action: String) {}
}
