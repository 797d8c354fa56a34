/*
 * MenuActivity runs on the MenuActivity2 base and also acts as RestaurantActions. Apart from
 * getRestaurantDetails and onDeeplinkClicked, every action method forwards the call unchanged to
 * one NoOpRestaurantActions instance. The presenter is created in a posted task after onCreate and
 * holds this activity only through a WeakReference, which onDestroy clears. Until that task runs,
 * presenter and getRestaurantDetails are null, so callers must handle null in that window.
 */
package com.application.zomato.newRestaurant.view

import android.os.Bundle
import android.os.Looper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.newRestaurant.domain.RestaurantActivityContract
import com.application.zomato.newRestaurant.domain.RestaurantViewContract
import com.application.zomato.newRestaurant.domain.presenters.RestaurantPagePresenter
import com.application.zomato.newRestaurant.interactions.NoOpRestaurantActions
import com.application.zomato.newRestaurant.interactions.RestaurantActions
import com.application.zomato.newRestaurant.repository.RestaurantPageRepository
import com.application.zomato.newRestaurant.view.fragments.MenuFragment
import com.application.zomato.newRestaurant.viewmodel.RestaurantCuratedViewModel
import com.application.zomato.newRestaurant.widgets.floating.FloatingWidget
import com.library.zomato.ordering.data.RestaurantMetaData
import com.library.zomato.ordering.data.ShareData
import com.zomato.commons.helpers.HandlerUtils
import java.lang.ref.WeakReference
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.zdatakit.restaurantModals.BottomSheetType

class MenuActivity : MenuActivity2(), RestaurantActions {

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Null until the task posted in onCreate runs, and null again after onDestroy.
     */
    var presenter: RestaurantPagePresenter? = null
    /**
     * Receives every forwarded action; created once with the activity and never replaced.
     */
    val interactions = NoOpRestaurantActions()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Posting to the current looper runs the presenter setup after onCreate returns, not
        // during it; if the thread has no looper, no presenter is ever made.
        Looper.myLooper()?.let {
            HandlerUtils.createHandler(it).post {
                // The WeakReference lets the presenter point back to the activity without keeping
                // it in memory.
                presenter = RestaurantPagePresenter().apply { activityRef = WeakReference(this@MenuActivity) }
            }
        }
    }

    override fun onDestroy() {
        // Clearing the reference first stops the presenter from reaching a destroyed activity if
        // it outlives this call.
        presenter?.let {
            it.activityRef?.clear()
            it.activityRef = null
        }
        presenter = null
        super.onDestroy()
    }

    override fun getMenuFragment(): MenuFragment {
            // The intent must carry extras; with none, the non-null assertion throws a
            // NullPointerException.
            val bundle = intent.extras!!
            val menuFragment = MenuFragment()
            // The fragment gets the intent's extras as its arguments.
            menuFragment.arguments = bundle
            return menuFragment
        }

    /**
     * Returns the presenter as the view contract, or null before it has been created.
     */
    override fun getRestaurantDetails(): RestaurantViewContract? = presenter

    /**
     * The remaining overrides add no logic of their own and return whatever the shared
     * interactions object gives.
     */
    override fun getDomainData(): RestaurantActivityContract? = interactions.getDomainData()

    override fun getCuratedViewModel(): RestaurantCuratedViewModel? = interactions.getCuratedViewModel()

    override fun getResId(): String? = interactions.getResId()
    override fun scrollToSection(resId: Int) { interactions.scrollToSection(resId) }
    override fun openReviewsScreen(resId: String?) { interactions.openReviewsScreen(resId) }
    override fun showLoading() { interactions.showLoading() }
    override fun onRatingInfoClicked(data: ActionItemData?) { interactions.onRatingInfoClicked(data) }
    override fun onRatingTrailingBlockClicked() { interactions.onRatingTrailingBlockClicked() }
    override fun handleUserAction(action: String) { interactions.handleUserAction(action) }
    override fun showTags(tags: List<String>?) { interactions.showTags(tags) }
    override fun showCuisines(cuisines: List<String>?) { interactions.showCuisines(cuisines) }
    override fun refreshPage() { interactions.refreshPage() }
    override fun shareRestaurant(data: ShareData?) { interactions.shareRestaurant(data) }
    override fun getMetaData(): RestaurantMetaData? = interactions.getMetaData()
    override fun attachFloatingWidget(containerParent: CoordinatorLayout?, floatingWidget: FloatingWidget?) { interactions.attachFloatingWidget(containerParent, floatingWidget) }
    override fun detachFloatingWidget(floatingWidget: FloatingWidget?) { interactions.detachFloatingWidget(floatingWidget) }
    override fun getFloatingWidget(): FloatingWidget? = interactions.getFloatingWidget()
    override fun showButtons(positiveButton: ButtonData?, list: List<*>) { interactions.showButtons(positiveButton, list) }
    override fun openFilterSheet(resId: String?, menuId: String?, items: ArrayList<*>, displayOnlyVeg: Boolean) { interactions.openFilterSheet(resId, menuId, items, displayOnlyVeg) }
    override fun getParentFragment2(): Fragment? = interactions.getParentFragment2()
    override fun hideProgress() { interactions.hideProgress() }
    override fun onActionItemClicked3(actionItemData: ActionItemData) { interactions.onActionItemClicked3(actionItemData) }
    override fun showCardInfo(card: String) { interactions.showCardInfo(card) }
    /**
     * Unlike the forwarded actions, deeplinks are resolved here directly against this activity.
     */
    override fun onDeeplinkClicked(actionItemData: ActionItemData) {
        resolveActionItem(this, actionItemData, null)
    }

    override fun getRestaurantFragment(): RestaurantFragment? = interactions.getRestaurantFragment()

    override fun setSelectedTab(resId: Int) { interactions.setSelectedTab(resId) }

    override fun showBottomSheet(bottomSheetType: BottomSheetType, resId: String?) { interactions.showBottomSheet(bottomSheetType, resId) }
    override fun getRepository(): RestaurantPageRepository? = interactions.getRepository()
    override fun updateTitle(title: String?) { interactions.updateTitle(title) }

    override fun getSavedScrollPosition(): Int? = interactions.getSavedScrollPosition()
}
