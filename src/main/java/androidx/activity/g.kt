/*
 * Defers small UI and data actions until a Runnable runs, so one class can be posted to a handler
 * or view queue for many screens. The constructor stores an untyped target and an integer type.
 * run picks a branch by type and casts the target to the class that branch expects, so a
 * mismatched pair throws ClassCastException when run. No state is shared between branches, and
 * each run acts only on its own target.
 */
package androidx.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.gold.newgold.cart.views.GoldCartFragment
import com.application.zomato.login.v2.AnimatorUpdateDispatcher
import com.application.zomato.newRestaurant.domain.presenters.RestaurantActivityListenerImpl
import com.application.zomato.newRestaurant.domain.presenters.RestaurantPagePresenter
import com.application.zomato.newRestaurant.editorialReview.viewModel.LocationVideosViewModel
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingViewAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.BackgroundAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.ChecksumAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.CollapseAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.ImpressionAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.OutlineAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.ResetAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.TextVisibilityAnimatorListener
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBarIndicator
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.upload.UploadManager
import com.application.zomato.user.genericlisting.view.GenericListingFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.ZV3ImageTextSnippetType19
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.daldelia.quickdelivery.common.helpers.handleInformationStripUpdates
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedFragment
import com.daldelia.quickdelivery.ui.utils.showCartStrip
import com.library.zomato.ordering.data.TabData
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectView
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.location.gps.DeviceLocationFetcher
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetActivity
import com.library.zomato.ordering.utils.NoCvvFlowUtils
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.crystal.view.LoaderUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.lib.utils.LifecycleProvider
import java.lang.ref.WeakReference
import java.util.Locale

// Runs one of several deferred actions on [target], chosen by [type].
class g(val target: Any, val type: Int) : Runnable {
    /**
     * Every branch casts target unchecked, so whoever builds a g must pair each type with the
     * matching target class.
     */
    override fun run() {
        // Branches that reach screen objects guard against dead hosts themselves, as types 9, 13
        // and 14 do, since the Runnable may run after the screen has changed.
        when (type) {
            // Types 0-2 (activity, appcompat, camera internals): moved to gCases.kt.
            // Completes the completer with a null result.
            3 -> {
                (target as CallbackToFutureAdapter.Completer<Any?>).set(null)
            }
            // Types 4-5 (room internals): moved to gCases.kt.
            6 -> {
                // The fragment's child fragment manager is passed in because the dialog being
                // dismissed lives there, not in the activity's manager.
                val fragment = target as FeedingIndiaCartFragment
                val childFragmentManager = fragment.childFragmentManager
                NoCvvFlowUtils.dismissNoCvvFragment(fragment, childFragmentManager)
            }
            7 -> {
                // The peek height is the screen height scaled by the fragment's ratio, so a 2000
                // px screen with a ratio of 0.6 gives 1200 px.
                val fragment = target as GoldCartFragment
                val peekHeight = (ViewUtils.getScreenHeight() * fragment.bottomSheetRatio).toInt()
                // The empty-state view and the progress bar get the same height as the sheet so
                // placeholders fill it; with no binding, both calls are skipped.
                fragment.binding?.noContentView?.let { viewToWatch -> LoaderUtils.setHeight(peekHeight, viewToWatch) }
                fragment.binding?.progressBar?.let { viewToWatch -> LoaderUtils.setHeight(peekHeight, viewToWatch) }
                fragment.view?.let { rootView ->
                    val behavior = BottomSheetBehavior.from(rootView.parent as View)
                    behavior.setPeekHeight(peekHeight)
                    ViewUtils.setViewHeight(peekHeight, rootView)
                }
            }
            8 -> {
                (target as LocationVideosViewModel).repository.fetchLocationVideos()
            }
            9 -> {
                val activity = target as ResMenuCartActivity
                // Before initialization the tabs are left untouched, so an early run does nothing.
                if (activity.isInitialized) {
                    val lastSelectedTabId = activity.viewModel?.selectedTabId
                    // Tabs are rebuilt as a single TabData holding the last selected id, which is
                    // null when there is no view model.
                    activity.setTabs(listOf(TabData(lastSelectedTabId)))
                }
            }
            10 -> {
                val activity = target as TabbedRestaurantActivity
                // The listener gets its activity before being assigned, so it is usable at once.
                val listener = RestaurantActivityListenerImpl()
                listener.activity = activity
                activity.activityListener = listener
                val presenter = RestaurantPagePresenter()
                // The presenter holds the activity only weakly, so it does not stop the activity
                // from being garbage collected.
                presenter.activityRef = WeakReference(activity)
                activity.presenter = presenter
            }
            // Types 11, 15, 23 and the else branch stand in gUnheldCases.kt (nothing builds g for them).
            12 -> {
                val indicator = target as BottomNavigationBarIndicator
                // Re-applies the indicator at its current selected index, for example after layout
                // changes moved the tabs.
                indicator.moveIndicatorTo(indicator.selectedIndex, false)
            }
            13 -> {
                val homeActivity = target as HomeActivity
                // The non-short-circuit and evaluates both checks; a finishing or destroyed
                // activity yields null and nothing happens.
                val context: HomeActivity? = if (!homeActivity.isFinishing and !homeActivity.isDestroyed) homeActivity else null
                if (context != null) {
                    // The flag is cleared before the launch, so the preference sheet is recorded
                    // as shown even if starting the activity fails.
                    SharedPrefs.putBoolean("show_preference_bottomsheet", false)
                    context.startActivity(Intent(context, UserPreferenceBottomSheetActivity::class.java))
                }
            }
            14 -> {
                val listingFragment = target as GenericListingFragment
                // The fragment must be attached, and its activity alive, before its view model is
                // touched.
                val fragment: Fragment? = if (listingFragment.isAdded) listingFragment else null
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null && (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null) {
                        // With no view model, the reset is silently skipped.
                        listingFragment.viewModel?.resetData()
                    }
                }
            }
            // Types 16-22 (facebook, exoplayer, Firestore, Firebase Performance internals): moved to gCases.kt.
            // Layout is requested on the parent, not on the CoordinatorLayout itself.
            24 -> {
                (target as CoordinatorLayout).parent.requestLayout()
            }
            25 -> {
                (target as DineButtonOptionsSingleSelectView).loadingTitleView.setVisibility(8)
            }
            26 -> {
                val view = target as View
                // The sheet takes a fixed 80% of the screen, so a 2000 px screen gives 1600 px for
                // both peek height and view height.
                val sheetHeight = (ViewUtils.getScreenHeight() * 0.8).toInt()
                // As in type 7, the target view's parent must carry a BottomSheetBehavior, or from
                // throws.
                val behavior = BottomSheetBehavior.from(view.parent as View)
                behavior.setPeekHeight(sheetHeight)
                ViewUtils.setViewHeight(sheetHeight, view)
            }
            27 -> {
                val fragment = target as HomeListFragment
                val activityCallbacks = fragment.activityCallbacks
                // Without activity callbacks, the search change is dropped.
                if (activityCallbacks != null) {
                    val searchID = fragment.viewModel.getSearchID()
                    val subTabPageType = fragment.subTabPageType
                    // A null sub-tab page type is sent as an empty string, because the callback
                    // takes a non-null value.
                    activityCallbacks.onSearchTextChanged(searchID, subTabPageType ?: "")
                }
            }
        }
    }
}
