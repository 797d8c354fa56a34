package com.application.zomato.newRestaurant.view

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentManager
import com.application.zomato.databinding.RestaurantHeaderBinding3
import com.application.zomato.newRestaurant.ReviewIntentFactory
import com.application.zomato.newRestaurant.domain.presenters.RestaurantActivityListenerImpl
import com.application.zomato.newRestaurant.domain.presenters.RestaurantPagePresenter
import com.application.zomato.newRestaurant.interactions.RestaurantActions
import com.application.zomato.newRestaurant.models.data.ReviewTagsPillData
import com.application.zomato.newRestaurant.models.data.TagListHolder
import com.application.zomato.newRestaurant.repository.RestaurantPageRepository
import com.application.zomato.newRestaurant.tabs.RestaurantPagerAdapter
import com.application.zomato.newRestaurant.tracking.RestaurantTracker
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.application.zomato.newRestaurant.viewmodel.RestaurantCuratedViewModel
import com.application.zomato.review.display.listeners.ReviewSearchCallback
import com.application.zomato.review.display.model.SearchableTag
import com.application.zomato.review.display.view.ReviewDisplayActivity
import com.application.zomato.review.display.view.ReviewsSearchActivity
import com.application.zomato.reviewv2.views.ReviewDisplayFragment
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.utils.ActionItemLauncher
import com.library.zomato.ordering.utils.LoginStateTracker
import com.library.zomato.ordering.views.genericbottomsheet.BottomSheetInteractionListener
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventListener
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.tabs.customtablayout.TabItemData
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ActionItemListener
import com.zomato.ui.atomiclib.utils.getActivity
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.OpenTabActionData
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.utils.SnippetViewCacheHelper
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.restaurantModals.RestaurantLocation

class ResMenuCartActivity : MenuCartActivity(),
    RestaurantActions, ActionItemListener,
    TabItemData.TabFragmentPagerAdapter,
    ReviewDisplayFragment.FilterProvider, RestaurantPagerAdapter.TabBundleProvider,
    ReviewSearchCallback, GenericBottomSheet.GenericBottomSheetListener,
    BottomSheetInteractionListener, ResMenuViewModelImpl.ResMenuInteraction, NavigationActionSheet.RestaurantInteractionProvider,
    MenuTabFragment.ToolbarProvider, TabSnippetInteraction {

    var initModel2: ResMenuInitModel? = null
    lateinit var fragmentLifecycleCallback : Lazy<FragmentManager.FragmentLifecycleCallbacks>
    var viewModel: ResMenuViewModel? = null
    var adapter: UniversalAdapter? = null
    var presenter: RestaurantPagePresenter? = null
    var activityListener: RestaurantActivityListenerImpl? = null
    var menuViewModelImpl: RestaurantCuratedViewModel? = null
    var binding: RestaurantHeaderBinding3? = null
    val cachedViewsList by lazy { ArrayList<View>() }
    private var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.IDLE
    /**
     * Held as fields so onDestroy can unregister these same instances from EventBus.
     */
    val cartEventListener = EventListener { }
    val actionListener = EventListener { }

    /**
     * Teardown runs before super.onDestroy so the presenter and listener stop pointing at this
     * activity while it still exists.
     */
    override fun onDestroy() {
        activityListener?.activity = null
        presenter?.run {
            activityRef?.clear()
            activityRef = null
        }
        activityListener = null
        presenter = null

        EventBus.unregister(LoginStateTracker, cartEventListener)
        EventBus.unregister(ActionItemLauncher, actionListener)
        // Reading value creates the callbacks object if it was never used, and throws if
        // fragmentLifecycleCallback was never assigned.
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallback.value)
        binding?.headerView?.clearAnimation()

        // A failure releasing cached views is only reported, so super.onDestroy still runs.
        try {
            SnippetViewCacheHelper.releaseCachedViews(cachedViewsList)
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }

        super.onDestroy()
    }

    override fun onImageTextType30Click(item: ImageTextSnippetDataType30?) {
        handleClickAction(item?.clickAction)
    }

    override fun onPause() {
        super.onPause()
        // Playback stops after the base pause work; onResume restarts it only after the header is
        // refreshed.
        setVideoPlaybackActive(false)
    }

    override fun onResume() {
        super.onResume()
        updateHeaderBackground()
        setVideoPlaybackActive(true)
    }

    override fun onTabSnippetItemClicked(tabSnippetData: BaseTabSnippet?, baseTabSnippetItem: BaseTabSnippetItem?, position: Int?) {
        // For "open_tab", nothing happens unless actionData is OpenTabActionData with a postBody;
        // every other action type goes to the generic resolver.
        when (baseTabSnippetItem?.clickAction?.actionType) {
            "open_tab" -> {
                val actionData = baseTabSnippetItem?.clickAction?.actionData as? OpenTabActionData
                actionData?.postBody?.let { postBody ->
                    showTags(listOf(postBody))
                    // Report the tab click through the shared tracking provider, if one is set
                    kotlin.jvm.internal.t.j?.getTrackingProvider()?.trackClick(baseTabSnippetItem)
                }
            }
            else -> resolveActionItemIfPresent(baseTabSnippetItem?.clickAction, getActivity(), null, null)
        }
    }

    override fun onTextButtonSnippetType5Clicked(actionItemData: ActionItemData?) {
        handleClickAction(actionItemData)
    }

    override fun openReviewsScreen(referrer: String?) {
        // The id is sent as null when the repository is absent, but as 0 in the compact restaurant
        // below.
        RestaurantTracker.sendEvent("ResReviewsTapped", menuViewModelImpl?.restaurantRepository?.resId?.toString(), referrer)
        val resId = (menuViewModelImpl?.restaurantRepository?.resId ?: 0).toInt()
        val resTitle = menuViewModelImpl
            ?.restaurantRepository?.restaurant?.metaData?.name
        val location = menuViewModelImpl
            ?.restaurantRepository?.restaurant?.metaData?.location
        // The restaurant name and the address each fill two slots of RestaurantLocation.
        val compactRes = RestaurantCompact(
            resId, resTitle,
            RestaurantLocation(
                location?.address,
                resTitle,
                location?.latitude,
                location?.longitude,
                location?.address,
                location?.city,
                location?.mapUrl,
                location?.locality
            )
        )
        val bundle = ReviewDisplayActivity.createArgumentsWithDefaults(this, compactRes.id,referrer)
        val intent = ReviewIntentFactory.createIntent(resId, this, bundle)
        // The same bundle goes to the factory and is also attached under "Init".
        intent.putExtra("Init", bundle)
        startActivity(intent)
    }

    override fun getRepository(): RestaurantPageRepository? {
        return menuViewModelImpl?.restaurantRepository
    }

    fun setAppBarState(state: AppBarStateChangeListener.State) {
        appBarState = state
    }


    companion object {
        /**
         * JvmField exposes this as a plain static field to Java callers.
         */
        @JvmField
        var sourceAerobarKey = "isSourceAerobar"
    }

    override fun onSearchableTagsReceived(searchableTags: ArrayList<SearchableTag>) {
        // Falls back to resId 0 when there is no init model.
        ReviewsSearchActivity.start(this, initModel2?.resId ?: 0, searchableTags, "orp")

        // With no init model this sends the string "null", since calling toString on a null value
        // gives "null".
        RestaurantTracker.sendEvent("review_search_bar_tapped", initModel2?.resId.toString(), pageSource = "orp")
    }

    override fun getMenuFragment(): MenuFragment? {
        return findMenuFragment()
    }

    /**
     * With no page header, or one lacking background media, gradient colours and top video, the
     * header gets sushi_indigo_050; otherwise no colour is passed. Cart visibility is false in
     * every branch.
     */
    fun updateHeaderBackground() {
        viewModel?.pageHeader?.value?.apply {
            if (bgMedia?.mediaData == null && CommonExtensions.isNullOrEmpty(bgGradient?.colors) && topVideoData?.media?.mediaData == null) {
                setCartVisibility(false, getHeaderColor(com.application.zomato.R.color.sushi_indigo_050))
            } else {
                setCartVisibility(false,null)
            }
        } ?: setCartVisibility(false, getHeaderColor(com.application.zomato.R.color.sushi_indigo_050))
    }

    override fun onSearchTextChanged(searchText: String) {
        adapter?.items?.also { itemList ->
            itemList.forEachIndexed { index, universalRvData ->
                if (universalRvData is ReviewTagsPillData) {
                    // Only review tag pill rows get this partial-update payload; other rows are
                    // not rebound.
                    adapter?.notifyItemChanged(index, TagListHolder(listOf(searchText), false))
                }
            }
        }
    }

    override fun getTabsLayout(): ZTabsLayout? {
        return findViewById(com.application.zomato.R.id.menuTabLayout)
    }

}
