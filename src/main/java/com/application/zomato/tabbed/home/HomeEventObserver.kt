/*
 * Translates LiveData-style change notifications into updates on a HomeActivity, with the kind of
 * update fixed by the integer passed at construction. Each onChanged call branches on that integer
 * and casts the value to the type that branch expects. The branches refresh home data, rewrite one
 * bottom tab's caption, open a web page, apply tab highlights, or mirror a home Resource's
 * loading, success or error state. Any other integer triggers location detection instead. The
 * Resource branches change fields on homeActivity.pageItem and then pass it to the overlay through
 * setItem, so that setters called without a following setItem are not shown.
 */
package com.application.zomato.tabbed.home

import android.view.View
import android.widget.LinearLayout
import androidx.camera.view.k
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.red.webview.WebViewIntentModel
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBarCallback
import com.application.zomato.tabbed.bottomnavigationbar.TabHighlightData
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.fragment.TabsFragment
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.android.zcommons.nocontentview.NoContentViewResources
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener
import com.zomato.android.zcommons.nocontentview.NoContentViewState
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ShimmerChildTextView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

/**
 * One instance serves one event stream, so the same eventType is used for every value that
 * instance receives.
 */
class HomeEventObserver(private val homeActivity: HomeActivity, private val eventType: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (eventType) {
            0 -> homeActivity.refreshHomeData(false, false)
            1 -> {
                // This cast throws if the value is null or is not an EventMessage. Data that is
                // not a Pair leaves both the tab id and the subtitle null.
                val eventMessage = value as EventMessage
                val dataPair = eventMessage.data as? Pair<*, *>
                // The first element is read as the tab id and the second as the subtitle. A
                // non-String element makes these casts throw.
                val tabId = dataPair?.first as String?
                val tabSubtitle = dataPair?.second as String?

                val tabs = homeActivity.homeViewModel.tabsResource.value?.data
                // The result is null only while the tabs resource has no data. An id that matches
                // no tab gives -1, which the bounds check below rejects. For example, ids [a, b,
                // c] and tabId "b" give position 1.
                val tabPosition = tabs?.indexOfFirst { it.id == tabId }
                if (tabPosition != null) {
                    val bottomNavigationBar = homeActivity.binding.bottomNavigationBar
                    // The tab list and the bar's children are separate collections, so the
                    // position is checked against childCount before it is used as a child index.
                    val tabView = if (tabPosition > -1 && tabPosition < bottomNavigationBar.childCount) {
                        bottomNavigationBar.getChildAt(tabPosition) as? BottomNavigationBar.TabView
                    } else {
                        null
                    }
                    if (tabView != null) {
                        // A null or empty subtitle restores the tab's own title text. Any other
                        // subtitle replaces the caption outright.
                        if (tabSubtitle.isNullOrEmpty()) {
                            // Without a subtitle the tab falls back to its own title
                            val tabTitle = tabView.tabData.title
                            if (tabTitle?.text.isNullOrEmpty()) {
                                tabView.textView.visibility = View.GONE
                            } else {
                                tabView.textView.visibility = View.VISIBLE
                                val fontProvider = bottomNavigationBar.tabAdapter
                                // This writes the font onto the tab's stored title data, so the
                                // active or inactive size stays on that object after this call.
                                tabTitle?.font =
                                    if (tabView.isSelected) fontProvider?.getActiveTextSize() else fontProvider?.getInactiveTextSize()
                                bindTextDataWithDefaults(tabView.textView, ZTextData.Companion.create(33, tabTitle))
                            }
                        } else {
                            tabView.textView.visibility = View.VISIBLE
                            tabView.textView.text = tabSubtitle
                        }
                    }
                }
            }
            2 -> {
                // A null value opens nothing.
                val webViewIntentModel = value as WebViewIntentModel?
                webViewIntentModel?.let {
                    homeActivity.startActivity(
                        WebViewActivity.buildIntent(
                            homeActivity,
                            it.url,
                            it.title,
                            it.showNavBar
                        )
                    )
                }
            }
            3 -> {
                (value as Array<TabHighlightData>?)?.forEachIndexed { index, data ->
                    homeActivity.binding.bottomNavigationBar.highlightTab(index, data)
                }
            }
            4 -> {
                val resource = value as Resource<*>?
                when (resource?.status) {
                    Resource.Status.LOADING -> {
                        (homeActivity.pagerAdapter?.getCachedFragment(homeActivity.binding.viewPager.currentItem) as? TabsFragment)?.apply {
                            clearHeaderSnippet()
                            hideSearchBarLottie()
                        }

                        homeActivity.pageItem.setProgressBarType(1)
                        homeActivity.pageItem.setOverlayType(2)
                        homeActivity.binding.overlay.setItem(homeActivity.pageItem)
                        // While loading, the pager and the overlay are hidden and the shimmer
                        // takes their place.
                        homeActivity.binding.viewPager.visibility = View.GONE
                        homeActivity.binding.overlay.visibility = View.GONE

                        // The preference defaults to false when it is absent, which keeps the
                        // shimmer's existing layout.
                        if (SharedPrefs.getBoolean("show_priority_bottom_tabs", false)) {
                            homeActivity.binding.shimmerView.setShimmerLayout(R.layout.shimmer_home_priority_tabs)
                        }
                        homeActivity.binding.shimmerView.visibility = View.VISIBLE

                        homeActivity.binding.ncvContainer.visibility = View.VISIBLE
                    }
                    Resource.Status.SUCCESS -> {
                        homeActivity.binding.ncvContainer.visibility = View.GONE
                        homeActivity.pageItem.setOverlayType(0)
                        homeActivity.binding.overlay.setItem(homeActivity.pageItem)
                        // View lookups are skipped once the activity is finishing or destroyed.
                        if (!homeActivity.isFinishing && !homeActivity.isDestroyed) {
                            val shimmerContent = homeActivity.binding.shimmerView.findViewById<View?>(R.id.shimmerContent) as? LinearLayout
                            val animationContainer = homeActivity.binding.shimmerView.findViewById<LinearLayout?>(R.id.changeLanganimationContainer)
                            shimmerContent?.let {
                                // If the animation container is showing, it is swapped back for
                                // the shimmer's title and success image. If either view is
                                // missing, that view is simply skipped.
                                if (animationContainer?.visibility == View.VISIBLE) {
                                    animationContainer.visibility = View.GONE
                                    it.findViewById<ShimmerChildTextView?>(R.id.title)?.visibility = View.VISIBLE
                                    it.findViewById<ZLottieAnimationView?>(R.id.success_image)?.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        homeActivity.apply {
                            // When the error data carries no title, the no-content type is chosen
                            // from current connectivity.
                            if ((resource?.data as HomeData?)?.title.isNullOrEmpty()) {
                                pageItem.setNcvType(if (NetworkUtils.isNetworkConnected()) 1 else 0)
                                pageItem.setNcvRefreshClickListener(RefreshClickListener {
                                    // A refresh happens only while the overlay is visible, and the
                                    // overlay is hidden first. A second tap therefore finds it
                                    // gone and does not trigger another refresh.
                                    if (binding.overlay.visibility == View.VISIBLE) {
                                        binding.overlay.visibility = View.GONE
                                        homeActivity.refreshHomeData(false, false)
                                    }
                                })
                            } else {
                                // When a title is present, the response's own title and subtitle
                                // are shown with an error icon. A missing subtitle becomes an
                                // empty string.
                                pageItem.setNcvType(-1)
                                val noContentViewData = NoContentViewState().apply {
                                    drawableRes = NoContentViewResources.errorIcon
                                    message = (resource?.data as HomeData?)?.subTitle ?: ""
                                    title = (resource?.data as HomeData?)?.title ?: ""
                                    refreshButtonText = ResourceHelper.getString(R.string.app_set_location)
                                }
                                pageItem.setNoContentViewData(noContentViewData)
                                pageItem.setNcvRefreshClickListener(k(this, 3))
                            }
                            // Both error paths end the same way: the overlay is shown over a
                            // visible pager, and the shimmer is hidden.
                            pageItem.setSizeType(5)
                            pageItem.setOverlayType(1)
                            binding.overlay.setItem(pageItem)
                            binding.viewPager.visibility = View.VISIBLE
                            binding.overlay.visibility = View.VISIBLE
                            binding.shimmerView.visibility = View.GONE
                            binding.ncvContainer.visibility = View.VISIBLE
                        }
                    }
                    else -> {}
                }
            }
            else -> homeActivity.detectLocation(false)
        }
    }

}
