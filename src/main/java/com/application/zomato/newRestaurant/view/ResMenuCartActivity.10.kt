package com.application.zomato.newRestaurant.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.RestaurantHeaderBinding3
import com.application.zomato.login.v2.ActionClickListener
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.interactions.RestaurantActions
import com.application.zomato.newRestaurant.interactions.SectionInteractions
import com.application.zomato.newRestaurant.models.UploadProgressData
import com.application.zomato.newRestaurant.models.UploadState
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantRatingRendererData
import com.application.zomato.newRestaurant.obp.ObpBaseFragment
import com.application.zomato.newRestaurant.tabs.RestaurantTabFragment
import com.application.zomato.newRestaurant.tabs.TabsPagerAdapter
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.application.zomato.newRestaurant.viewmodel.RestaurantCuratedViewModel
import com.application.zomato.review.display.listeners.ReviewSearchCallback
import com.application.zomato.reviewv2.views.ReviewDisplayFragment
import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.BottomContainer
import com.library.zomato.ordering.data.TabData
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.views.genericbottomsheet.BottomSheetInteractionListener
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.HandlerUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.tabs.customtablayout.TabItemData
import com.zomato.ui.android.utils.OffScreenSetException
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZMultiLineButton
import com.zomato.ui.atomiclib.data.interfaces.ActionItemListener
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.snippets.DummyViewData
import com.zomato.ui.atomiclib.utils.disableClipping
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction

class ResMenuCartActivity : MenuCartActivity(), RestaurantActions, ActionItemListener,
    TabItemData.TabFragmentPagerAdapter, ReviewDisplayFragment.FilterProvider,
    RestaurantTabFragment.TabBundleProvider, ReviewSearchCallback, GenericBottomSheet.GenericBottomSheetListener,
    BottomSheetInteractionListener, ResMenuViewModelImpl.ResMenuInteraction, NavigationActionSheet.RestaurantInteractionProvider,
    MenuTabFragment.ToolbarProvider,
    TabSnippetInteraction {

    companion object {
        @JvmField
        var IS_SOURCE_AEROBAR: String = "isSourceAerobar"
    }

    @JvmField
    var viewModel: ResMenuViewModel? = null
    @JvmField
    var adapter: UniversalAdapter? = null
    @JvmField
    var adapterInteraction: RestaurantAdapterInteractionImpl? = null
    @JvmField
    var tabs: TabsPagerAdapter? = null
    @JvmField
    var menuViewModelImpl: RestaurantCuratedViewModel? = null
    @JvmField
    var obpFragment: ObpBaseFragment? = null
    @JvmField
    var restaurantFragment: RestaurantFragment? = null
    @JvmField
    var binding: RestaurantHeaderBinding3? = null
    @JvmField
    var hasPendingUpdate: Boolean = false

    @JvmField
    var lastResId: String? = null

    lateinit var appBarListener: AppBarOffsetListener
    lateinit var appBarOffsetListener: AppBarOffsetListener2
    @JvmField
    val baseSpacing: Int = ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_base)


    fun createPresenter(): RestaurantCuratedViewModel {
        val restaurantId =
            intent.extras ?: Bundle()
        return RestaurantCuratedViewModel(
            this,
            object : SectionInteractions {
                override fun showTitle(errorMessage: String) {
                    val shimmerLayout = findViewById<ShimmerView?>(R.id.res_shimmer_layout)
                    shimmerLayout?.visibility = View.GONE
                    // For this exact message only the shimmer is hidden. The no-content view and
                    // its retry action are not shown.
                    if (errorMessage == "orp_response_invalid") {
                        return
                    }
                    val noContentLayout = findViewById<NoContentView>(R.id.noContentView)
                    noContentLayout?.visibility = View.VISIBLE
                    noContentLayout?.setNoContentViewType(
                        if (NetworkUtils.isNetworkConnected()) {
                            menuViewModelImpl!!.pageIndex
                        } else {
                            0
                        }
                    )
                    noContentLayout?.setOnRefreshClickListener {
                        this@ResMenuCartActivity.onRetry()
                    }
                }

                override fun clearItems() {
                    val noContentLayout = findViewById<LinearLayout?>(R.id.noContentView)
                    noContentLayout?.visibility = View.GONE
                    val shimmerLayout = findViewById<ShimmerView?>(R.id.res_shimmer_layout)
                    shimmerLayout?.visibility = View.VISIBLE
                }

                override fun addItems(items: ArrayList<UniversalRvData>) {
                    // Both tasks are posted to this thread's looper. The 50 ms delay for the items
                    // is shorter than the 100 ms delay for DeferredInitTask, so the items are
                    // already in the adapter when the deferred init runs.
                    Handler().postDelayed({
                        adapter?.setItems(items)
                    }, 50L)
                    Handler().postDelayed(
                        DeferredInitTask(this@ResMenuCartActivity, 1),
                        100L
                    )

                    // open the image menu once for a requested "menu" section
                    menuViewModelImpl?.sectionTypes?.takeIf { it.isNotEmpty() }?.let { sectionTypes ->
                        for (sectionType in ArrayList(sectionTypes)) {
                            if (sectionType == "menu") {
                                adapterInteraction?.onImageMenuClicked()
                                menuViewModelImpl?.sectionTypes?.remove("menu")
                            }
                        }
                    }
                }

                override fun updateButton(id: Int, data: ZButtonItemRendererData) {
                    restaurantFragment?.let {
                        it.adapter?.setItem(id, data)
                    }
                }

                override fun showTabs(snippet: BaseTabSnippet) {
                    // Posts to the main looper so the view changes run on the UI thread even when
                    // the callback comes from another thread.
                    val androidHandler = HandlerUtils.createHandler(Looper.getMainLooper())
                    androidHandler.post {
                        binding?.tabSnippetContainer?.let {
                            it.visibility = View.VISIBLE
                            // Clearing first keeps repeated calls from stacking snippets. It also
                            // detaches the snippet if it is passed again, so addView does not fail
                            // on a child that already has a parent.
                            it.removeAllViews()
                            it.addView(snippet)
                        }
                        disableClipOnParents(snippet)
                    }
                }

                override fun hideTabs() {
                }

                override fun updateSection(position: Int, items: ArrayList<UniversalRvData>) {
                    restaurantFragment?.let {
                        it.updateSection(position, items)
                    }
                }

                override fun updateSectionByKey(key: String, items: ArrayList<UniversalRvData>) {
                    restaurantFragment?.let {
                        it.updateSectionByKey(key, items)
                    }
                }

                override fun showRating(data: RestaurantRatingRendererData) {
                    restaurantFragment?.let {
                        it.showRating(data)
                    }
                }

                override fun setItemVisibility(id: Int, index: Int, isVisible: Boolean) {
                }

                override fun showHeader(state: UploadState) {
                    // The return statements exit showHeader itself, not just one loop step, so
                    // only the first match is handled. An existing upload row gets a partial
                    // rebind with the state as payload. Otherwise the first placeholder whose
                    // placeHolderType equals state.type is swapped for a new upload row. If
                    // neither is found, nothing changes.
                    adapter?.items?.forEachIndexed { index, item ->
                        // update upload state
                        if (item is UploadProgressData) {
                            adapter?.notifyItemChanged(index, state)
                            return
                        }
                        // show upload progress data item at the consumed placeholder data position
                        if (item is DummyViewData && item.placeHolderType == state.type) {
                            adapter?.let {
                                it.removeAt(index)
                                it.addItem(
                                    index,
                                    UploadProgressData(
                                        state = state
                                    )
                                )
                                // Re-measures the list because the replacement row can differ in
                                // height from the row it replaced.
                                binding?.recyclerView?.requestLayout()
                                return
                            }
                        }
                    }
                }

                override fun showMessage(state: String) {
                    // replace the upload progress data with snippet type dummy data
                    val items = adapter?.items
                    // indexOfFirst gives -1 when no upload row has this type. takeIf turns that
                    // into null, so the swap below is skipped.
                    val position = items?.indexOfFirst {
                        (it as? UploadProgressData)?.state?.type == state
                    }?.takeIf {
                        it >= 0
                    }

                    position?.let {
                        adapter?.let {
                            it.removeAt(position)
                            it.addItem(
                                position,
                                DummyViewData(placeHolderType = state)
                            )
                            binding?.recyclerView?.requestLayout()
                        }
                    }
                }

                override fun showBottomContainer(container: BottomContainer?) {
                    // A missing or empty button list hides the whole container, snackbar included,
                    // even if snackBarData is present.
                    if (CommonExtensions.isNullOrEmpty(container?.buttonItems?.buttonList)) {
                        binding?.bottomContainer?.visibility = View.GONE
                        return
                    }

                    binding?.bottomContainer?.context?.let { context ->
                        val buttonContainer =
                            LinearLayout(context).also {
                                it.layoutParams =
                                    LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                            }
                        binding?.bottomContainer?.visibility = View.VISIBLE
                        // A null or any non-"vertical" orientation gives a horizontal row.
                        buttonContainer.orientation = container?.buttonItems?.orientation.let {
                            if (it == "vertical") {
                                LinearLayout.VERTICAL
                            } else {
                                LinearLayout.HORIZONTAL
                            }
                        }
                        binding?.bottomContainer?.setBackgroundColor(
                            resolveColorData(
                                context,
                                container?.bgColor
                            ) ?: ContextCompat.getColor(context, R.color.white)
                        )
                        // The container is rebuilt from scratch on every call, so old buttons and
                        // snackbars never remain.
                        binding?.bottomContainer?.removeAllViews()

                        container?.snackBarData?.let { snackBarData ->
                            val snackbar = SnackbarSnippetType3(context).also {
                                it.setData(snackBarData.snippetData as? SnackbarSnippetDataType3)
                            }

                            // The same base spacing pads the buttons down from the snackbar and
                            // pads the container on the sides and bottom. Clipping is turned off
                            // so the snackbar can draw outside its bounds.
                            val confettiViewHeight =
                                ResourceHelper.getDimensionPixelSize2(R.dimen.sushi_spacing_base)
                            binding?.bottomContainer?.clipChildren = false
                            binding?.bottomContainer?.clipToPadding = false
                            buttonContainer.setPadding(0, confettiViewHeight, 0, 0)
                            binding?.bottomContainer?.setPadding(
                                confettiViewHeight,
                                0,
                                confettiViewHeight,
                                confettiViewHeight
                            )
                            binding?.bottomContainer?.addView(snackbar)
                            disableClipOnParents(snackbar)
                        }

                        container?.buttonItems?.buttonList?.forEachIndexed { index, buttonData ->
                            val btn = ZMultiLineButton(context).also {
                                it.layoutParams =
                                    LinearLayout.LayoutParams(
                                        0,
                                        ResourceHelper.getDimensionPixelOffset2(R.dimen.size_48),
                                        1f
                                    )
                                it.multiLineButtonData = buttonData
                            }
                            val buttonItems = container.buttonItems
                            // Only horizontal rows get an end margin, and never on the last
                            // button, so gaps appear only between buttons. For example, with 3
                            // buttons only indices 0 and 1 get it.
                            if (buttonItems != null &&
                                buttonItems.orientation.equals("vertical").not() &&
                                index + 1 != (buttonItems.buttonList?.size ?: 0)
                            ) {
                                btn.setMarginsIfChangedWithDefaults(
                                    end = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                                )
                            }

                            btn.setOnClickListener(
                                ActionClickListener(
                                    buttonData,
                                    1,
                                    this@ResMenuCartActivity
                                )
                            )

                            buttonContainer.addView(btn)
                        }
                        binding?.bottomContainer?.addView(buttonContainer)
                    }
                }

                override fun hideBottomContainer() {
                    obpFragment?.showSuggestions(null)
                }

                override fun removeItem(index: Int) {
                    restaurantFragment?.removeItem(index)
                }

            },
            restaurantId,
            viewModel?.repo!!
        )
    }

    override fun getRestaurantFragment(): RestaurantFragment? {
        return restaurantFragment
    }


    fun setTabs(list: List<TabData>) {
        // The pager adapter is created once. Later calls only replace tabList and notify, which
        // keeps the existing fragments and tab setup.
        tabs.let {
            if (it == null) {
                tabs = TabsPagerAdapter(supportFragmentManager, list, this)
                tabs?.let {
                    binding?.viewPager?.adapter = it
                    binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
                    binding?.tabLayout?.let {
                        // Measuring with 0, 0 (unspecified) gives the tabs' natural total width.
                        // If that width plus loose spacing fits the screen, tabs are fixed;
                        // otherwise they scroll. For example, 900 + 32 < 1080 gives fixed.
                        it.measure(0, 0)
                        if (it.measuredWidth + ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_loose) < ViewUtils.getScreenWidth()) {
                            it.tabMode = TabLayout.MODE_FIXED
                        } else {
                            it.tabMode = TabLayout.MODE_SCROLLABLE
                        }
                    }
                    binding?.tabLayout?.disableClipping()
                }
            } else {
                it.tabList = list
                tabs?.notifyDataSetChanged()
            }
        }
        try {
            // Keeps every tab page alive; for example, 4 tabs gives a limit of 3. A single tab
            // gives 0 and an empty list gives -1. Any exception here is reported, not rethrown.
            binding?.viewPager?.offscreenPageLimit = list.size - 1
        } catch (e: Throwable) {
            CrashReporter.logException(e)
            CrashReporter.logException(
                OffScreenSetException(
                    e.localizedMessage ?: "Offscreen set exception"
                )
            )
        }
        // The tab strip is shown only when there is more than one tab.
        binding?.tabLayout?.visibility =
            if (list.size > 1) View.VISIBLE else View.GONE
    }

    override fun onRetry() {
        // Retries through the ordering SDK, passing an empty string as the second argument.
        OrderSDK.getInstance().retry(this, "")
    }

    override fun getRecyclerView(): RecyclerView {
        return findViewById(R.id.menuTopSnippetsRecyclerView)
    }

    /**
     * True when the offset exceeds the header height by more than baseSpacing, or the last offset
     * is past the scroll range, but never when the last offset equals the range exactly. For
     * example, with a header of 200 and baseSpacing of 16, an offset of 220 gives 20 > 16.
     */
    fun shouldScroll(verticalOffset: Int, lastOffsetVal: Int, tempTotalScrollRange: Int): Boolean {
        return (verticalOffset - getHeaderHeight() > baseSpacing
                || lastOffsetVal > tempTotalScrollRange) && lastOffsetVal != tempTotalScrollRange
    }

    override fun showTags(list: List<String>?) {
        obpFragment?.showSuggestions(list)
    }

}
