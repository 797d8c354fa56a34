/*
 * Binds two page values to the detail screen, chosen by kind. Kind 0 carries share data for the
 * share button, and any other kind carries the list of tab titles. For tab titles, it fills one
 * item list per title from the tabs of the page load held by the view model's repository. It then
 * installs a new pager adapter with the view model as the tab listener. Tab items are read only
 * when that page resource already holds successful data at the moment the titles arrive; otherwise
 * every tab gets an empty list.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import android.animation.AnimatorInflater
import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.viewholders.ClickActionDispatcher
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

class TvShowDetailSectionObserver(
    val activity: TvShowDetailActivity,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (kind) {
            // Share data: show the share button with its click action, or hide it
            0 -> {
                val shareData = data as ShareData?
                if (shareData != null) {
                    activity.shareButton.visibility = View.VISIBLE
                    // Attaches the scale state animator and a click dispatcher that carries this
                    // share data; a null value hides the button instead.
                    activity.shareButton.stateListAnimator =
                        AnimatorInflater.loadStateListAnimator(activity, R.animator.scale_animator)
                    activity.shareButton.setOnClickListener(ClickActionDispatcher(activity, 15, shareData))
                } else {
                    activity.shareButton.visibility = View.GONE
                }
            }

            // Tab titles: build one page of items per tab for the bottom sheet pager
            else -> {
                // A null title list leaves the tabs and the pager untouched.
                val tabs = data as List<String>? ?: return
                // With one tab or none, the tab strip is hidden, the subtitle gets bottom padding,
                // and the separator is shown in its place.
                if (tabs.size <= 1) {
                    activity.tabLayout.visibility = View.GONE
                    activity.bottomSheetSubtitle3.setPadding(
                        0,
                        0,
                        0,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    )
                    activity.separator.visibility = View.VISIBLE
                } else {
                    activity.tabLayout.visibility = View.VISIBLE
                }
                // Material's setupWithViewPager listens for adapter changes by default, so the
                // tabs fill in once the adapter is assigned below.
                activity.tabLayout.setupWithViewPager(activity.viewPager)
                val listTabsData = ArrayList<List<UniversalRvData>>()
                // listTabsData gets exactly one entry per title, with an empty list when no tab
                // data exists at that index, so pages and titles stay aligned by position.
                tabs.forEachIndexed { index, tabTitle ->
                    val itemsForTab =
                        activity.viewModel
                            ?.repository
                            ?.pageResource
                            ?.value
                            ?.takeIf { it.status == Resource.Status.SUCCESS }
                            ?.data
                            ?.bottomSheetData
                            ?.tabs
                            ?.getItemAt(index)

                    val seasonSnippets =
                        itemsForTab?.let { tab ->
                            mutableListOf<UniversalRvData>().apply {
                                // A tab with seasons shows only its active season, which is index
                                // 0 when none is set: first a header with that season's title and
                                // a top margin, then that season's curated snippets. For example,
                                // with three seasons and activeSeasonIndex 2, only the third
                                // season's title and snippets appear.
                                if ((tab.seasons?.size ?: 0) > 0) {
                                    this.add(
                                        ZTextViewItemRendererData(
                                            textViewItemData =
                                                ZTextViewItemData(
                                                    textData =
                                                        ZTextData.create(
                                                            type = 25,
                                                            textData =
                                                                tab
                                                                    .seasons
                                                                    ?.getItemAt(
                                                                        tab.activeSeasonIndex ?: 0,
                                                                    )?.title,
                                                        ),
                                                    layoutConfigData =
                                                        LayoutConfigData(
                                                            marginTop = R.dimen.sushi_spacing_page_side,
                                                        ),
                                                ),
                                        ),
                                    )
                                    this.addAll(
                                        SearchResultCurator.curateSnippets(
                                            snippetList =
                                                tab
                                                    .seasons
                                                    ?.getItemAt(
                                                        tab.activeSeasonIndex ?: 0,
                                                    )?.snippets,
                                        ),
                                    )
                                } else {
                                    // Without seasons, the tab's own snippets are curated
                                    // directly.
                                    this.addAll(
                                        SearchResultCurator
                                            .curateSnippets(
                                                snippetList = tab.snippets,
                                            ),
                                    )
                                }
                            }
                        } ?: listOf()
                    listTabsData.add(seasonSnippets)
                }
                // A new adapter is built on every title update, so the pager's pages are rebuilt
                // from scratch.
                activity.viewPager.adapter =
                    TvShowDetailPagerAdapter(
                        titles = tabs,
                        listOfTabData = listTabsData,
                        tabListener = activity.viewModel,
                        fragmentManager = activity.supportFragmentManager,
                    )
            }
        }
    }
}
