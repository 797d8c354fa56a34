package com.application.zomato.newRestaurant.view

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.activity.b
import androidx.activity.g
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.brandreferral.view.ClickDispatcher
import com.application.zomato.genericHeaderFragmentComponents.MultiTargetClickListener
import com.application.zomato.newRestaurant.domain.presenters.RestaurantActivityListenerImpl
import com.application.zomato.newRestaurant.domain.presenters.RestaurantPagePresenter
import com.application.zomato.newRestaurant.repository.RestaurantRepositoryImpl
import com.application.zomato.newRestaurant.tabs.RestaurantPagerAdapter
import com.application.zomato.newRestaurant.viewmodel.RestaurantCuratedViewModel
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.data.RestaurantTabData
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.lib.data.bottomsheet.behaviour.ViewPagerBottomSheetBehavior
import com.zomato.zdatakit.restaurantModals.BottomSheetType

/**
 * Restaurant page with one pager tab per restaurant tab and a bottom sheet for extra content.
 * The view model is built from the intent's "Init" bundle (or its extras) and reports back through
 * TabbedRestaurantSectionCallbacks.
 */
open class TabbedRestaurantActivity : BaseActivity(), BottomNavigationBar.TabSelectedListener,
    RestaurantPagerAdapter.TabBundleProvider {

    enum class BottomSheetDrawableType { BASIC, ROUNDED }

    var viewModel: RestaurantCuratedViewModel? = null

    val restaurantViewModel: RestaurantCuratedViewModel?
        get() = viewModel

    val tabbedRestaurantViewModel: RestaurantCuratedViewModel?
        get() = viewModel

    var activityListener: RestaurantActivityListenerImpl? = null

    var presenter: RestaurantPagePresenter? = null

    var pagerAdapter: RestaurantPagerAdapter? = null

    val tabsAdapter: RestaurantPagerAdapter?
        get() = pagerAdapter

    var restaurantTabs: List<RestaurantTabData>? = null

    var tabCount: Int = 0

    /** Index of the last tab; -1 while there are no tabs. */
    val lastTabIndex: Int
        get() = tabCount - 1

    var bottomSheetBehavior: ViewPagerBottomSheetBehavior<View>? = null

    var backgroundOverlay: View? = null

    /** The sheet type on show, or null when no sheet was opened yet. */
    var bottomSheetType: BottomSheetType? = null

    /** Updates queued while the page is in the background; handled on resume. */
    var pendingEvents: MutableList<Int>? = null

    val refreshTypes: MutableList<Int>?
        get() = pendingEvents

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tabbed_restaurant)
        pendingEvents = ArrayList()
        // Deeplink paths are turned into the "Init" bundle before the view model reads it.
        ResMenuCartTask(this, -1, intent.getBundleExtra("Init") ?: Bundle()).run()
        pagerAdapter = RestaurantPagerAdapter(supportFragmentManager, this)

        backgroundOverlay = findViewById(R.id.emptySpaceView)
        backgroundOverlay?.setOnClickListener(MultiTargetClickListener(this, 9))
        findViewById<View>(R.id.arrowIcon)?.setOnClickListener(ClickDispatcher(this, 14))
        findViewById<View>(R.id.bottomSheetView)?.let { sheet ->
            bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(sheet).apply {
                callback = TabbedBottomSheetCallback(this@TabbedRestaurantActivity)
                state = BottomSheetBehavior.STATE_HIDDEN
            }
        }

        createViewModel()
        // Listener and presenter are wired after the first frame.
        Handler().post(g(this, 10))
    }

    override fun onResume() {
        super.onResume()
        if (!pendingEvents.isNullOrEmpty()) {
            Handler().post(b(this, 8))
        }
    }

    fun createViewModel() {
        val bundle = intent.getBundleExtra("Init") ?: intent.extras ?: Bundle()
        viewModel = RestaurantCuratedViewModel(
            null,
            TabbedRestaurantSectionCallbacks(this),
            bundle,
            RestaurantRepositoryImpl()
        )
    }

    override fun getTabBundle(tabId: String): Bundle {
        val bundle = Bundle(intent.getBundleExtra("Init") ?: intent.extras ?: Bundle())
        bundle.putString("tab_id", tabId)
        return bundle
    }

    override fun onTabSelected(position: Int, tabId: String?) {
        viewModel?.resMenuSharedModel?.onTabSelected(position)
    }

    fun getFragmentTag(type: BottomSheetType): String = "bottom_sheet_$type"

    /**
     * Opens the bottom sheet for type with the given title. The sheet's own callback removes the
     * fragment tagged for the type once the sheet is hidden.
     */
    fun showBottomSheet(type: BottomSheetType, title: String?) {
        bottomSheetType = type
        findViewById<TextView>(R.id.title)?.text = title
        backgroundOverlay?.visibility = View.VISIBLE
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** The sheet header is square when the sheet is fully open and has rounded top corners otherwise. */
    fun updateBottomSheetBottomDrawableType(type: BottomSheetDrawableType) {
        val header = findViewById<View>(R.id.bottomSheetHeader) ?: return
        header.background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(this@TabbedRestaurantActivity, R.color.sushi_white))
            if (type == BottomSheetDrawableType.ROUNDED) {
                val radius = resources.displayMetrics.density * 16
                cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            }
        }
    }

    /** The action button reopens the last bottom sheet. */
    fun onActionButtonClicked() {
        bottomSheetType?.let { showBottomSheet(it, findViewById<TextView>(R.id.title)?.text?.toString()) }
    }

    companion object {
        /** Reloads the page once for all updates queued while it was in the background. */
        @JvmStatic
        fun handlePendingUpdate(activity: TabbedRestaurantActivity) {
            val events = activity.pendingEvents ?: return
            if (events.isEmpty()) return
            events.clear()
            activity.createViewModel()
        }
    }
}
