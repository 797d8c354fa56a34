/*
 * Restyles the inherited tabs header for the Money tab, keeps a collapsed title strip in step with
 * header data, and sets the status bar tint. updateHeaderSnippet turns the snippet white, fills
 * the collapsed title, and stores the collapsed background color and corner radius in fields. For
 * image or lottie banners it posts a status bar update. applyLightStatusBar and
 * restoreTabStatusBarColor both return early unless this tab is visible and selected, then pick
 * DARK when bannerLoaded is true and LIGHT otherwise. setUserVisibleHint refreshes page lists that
 * were hidden for more than five seconds.
 */
package com.application.zomato.tabbed.fragment

import androidx.lifecycle.lifecycleScope
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ScrollOffsetListener
import com.library.zomato.ordering.home.MoneyV2HomeListFragment
import com.library.zomato.ordering.searchv14.data.SearchCollapsedNavigationHeaderData
import com.library.zomato.ordering.searchv14.data.SearchHeaderData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.baseClasses.StatusBarListener
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ColorAnimator
import com.zomato.ui.atomiclib.utils.SideConfig
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundOutline

class MoneyTabsFragmentV2 : TabsFragment() {
    val rgbEvaluator by lazy { ColorAnimator() }
    var transparentColor = ResourceHelper.getColor(R.color.color_transparent)
    var headerBackgroundColor: Int = ResourceHelper.getColor(R.color.sushi_indigo_900)
    /**
     * Starts as IDLE, and updateHeaderSnippet shows the collapsed title only when this equals
     * COLLAPSED, so the title stays hidden until the state is changed to COLLAPSED.
     */
    var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.IDLE
    /**
     * Replaced only when header data carries a cornerRadius, so a later header without one keeps
     * the last radius used.
     */
    var cornerRadius: Float = ResourceHelper.getDimension(R.dimen.sushi_spacing_extra)
    var collapsedContainer: View? = null
    var collapsedTitle: ZTextView? = null

    var collapsedNavigationHeaderData: SearchCollapsedNavigationHeaderData? = null

    /**
     * Registered on appBarLayout by registerAppBarListener.
     */
    val appBarOffsetListener2 = ScrollOffsetListener(this, 2)

    /**
     * The config is built and handed to a parent StatusBarListener found through getFromParent; if
     * none is found, the safe call skips it and nothing happens.
     */
    fun applyStatusBarColor(type: StatusBarConfig.StatusBarColorType) {
        getFromParent(StatusBarListener::class.java)?.setStatusBarConfig(
            StatusBarConfig(true, type, 0)
        )
    }

    override fun registerAppBarListener() {
        // Removing before adding keeps the listener from being attached twice when this method
        // runs more than once.
        appBarLayout?.removeOnOffsetChangedListener(appBarOffsetListener2)
        appBarLayout?.addOnOffsetChangedListener(appBarOffsetListener2)
    }

    override fun findViews() {
        super.findViews()
        collapsedContainer = view?.findViewById(R.id.collapsed_container)
        collapsedTitle = view?.findViewById(R.id.collapsed_title)
        view?.findViewById<ZSeparator>(R.id.separator)
    }

    override fun updateHeaderSnippet(data: SearchHeaderData?, pullToRefreshListener: () -> Unit) {
        // The snippet colors are set after the super call, so these white values are the last ones
        // applied in this method.
        super.updateHeaderSnippet(data, pullToRefreshListener)

        snippet?.apply {
            setTitleColor(Color.WHITE)
            setSubtitleColor(Color.WHITE)
            val leftImage: ImageData? = data?.locationHeaderData?.leftImage
            setLeftImage(leftImage)

            setFirstActionColor(Color.WHITE)
            setSecondActionColor(Color.WHITE)
            setThirdActionColor(Color.WHITE)
        }

        context?.let { safeContext ->
            collapsedTitle?.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    46,
                    data?.collapsedNavigationHeaderData?.titleData,
                    textColorRes = R.color.sushi_white
                )
            )
            collapsedNavigationHeaderData = data?.collapsedNavigationHeaderData
            // When resolveColorData yields null, the color falls back to indigo 900.
            headerBackgroundColor = safeContext.resolveColorData(data?.collapsedNavigationHeaderData?.bgColor)
                ?: ContextCompat.getColor(safeContext, R.color.sushi_indigo_900)

            if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                collapsedTitle?.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the title's layout space while it is hidden.
                collapsedTitle?.visibility = View.INVISIBLE
            }

            data?.collapsedNavigationHeaderData?.cornerRadius?.let {
                // The raw value is turned into a float and converted with getDensityPixels before
                // it is stored.
                cornerRadius = it.toFloat().getDensityPixels().toFloat()
            }

            // Runs on every update with either the new radius or the kept one, rounding both
            // sides.
            collapsedContainer?.let { setRoundOutline(it, cornerRadius, SideConfig.BOTH) }
        }
        context?.let {
            appBarLayout?.setBackgroundColor(ContextCompat.getColor(it, R.color.sushi_indigo_050))

            // Only the "image" and "lottie" banner types re-apply the status bar for the loaded
            // banner. Posting runs it after the view's pending main-thread work rather than during
            // this update.
            if (data?.bannerData?.banner?.type == "image") {
                bannerImage?.post { applyLightStatusBar() }
            } else if (data?.bannerData?.banner?.type == "lottie") {
                bannerLottie?.post { applyLightStatusBar() }
            }
        }
    }

    override fun applyLightStatusBar() {
        // A null homeCallbacks makes the comparison false, so the tint is left unchanged.
        if (homeCallbacks?.isTabVisible() != true) return
        if(homeCallbacks?.getSelectedTab()?.id != tabId) return
        if(bannerLoaded) applyStatusBarColor(StatusBarConfig.StatusBarColorType.DARK)
        else applyStatusBarColor(StatusBarConfig.StatusBarColorType.LIGHT)
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)
        // Uses the banner top margin from the callbacks, or 0 when there are none.
        applyTopPadding(homeCallbacks?.getBannerTopMargin() ?: 0)
        searchEditTextContainer?.visibility = View.GONE
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            val adapter = pagerAdapter
            // A null adapter gives a count of 0, so the loop is skipped; null or non-Money pages
            // fail the type check and are ignored.
            for (i in 0 until (adapter?.count ?: 0)) {
                val pageFragment = adapter?.getExistingFragment(i)
                if (pageFragment is MoneyV2HomeListFragment) {
                    // Refresh pages that stayed hidden for too long
                    if (pageFragment.stopTimeSeconds - pageFragment.startTimeSeconds > 5) {
                        // With start 100 and stop 107, the gap is 7, which is more than 5, so the
                        // page refreshes. Both times are then reset to 0, so the next visibility
                        // change won't refresh again until new times are recorded.
                        pageFragment.viewModel.onPullToRefresh()
                        pageFragment.stopTimeSeconds = 0
                        pageFragment.startTimeSeconds = 0
                    }
                }
            }
        }
    }

    override fun restoreTabStatusBarColor() {
        if (homeCallbacks?.isTabVisible() != true) return
        if(homeCallbacks?.getSelectedTab()?.id != tabId) return
        // The visibility and tab checks run at call time, but the color is applied only once the
        // lifecycle reaches at least CREATED.
        lifecycleScope.launchWhenCreated {
            if(bannerLoaded) applyStatusBarColor(StatusBarConfig.StatusBarColorType.DARK)
            else applyStatusBarColor(StatusBarConfig.StatusBarColorType.LIGHT)
        }
    }

    override fun getLayoutResourceId() = R.layout.fragment_money_tabs_v2

    companion object
}
