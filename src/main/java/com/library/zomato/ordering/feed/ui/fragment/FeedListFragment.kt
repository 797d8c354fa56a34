/*
 * Shows the main feed as a recycler list and opens the search screen from the search bar. A
 * fragment-scoped view model supplies the data, built with a repo, a curator, the event bus, the
 * review observable and the IO dispatcher. A lazily built adapter renders that data through feed
 * snippet renderers that all share one interactions object. Initial load, load-more and
 * pull-to-refresh are handed straight to the view model. Removal requests find matching top-level
 * banners or children inside horizontal sections. When nothing else would remain, they drop the
 * whole section together with the title above it and the separator below it.
 */
package com.library.zomato.ordering.feed.ui.fragment

import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.repo.FeedRepo
import com.library.zomato.ordering.feed.snippet.viewrenderer.DishRatingRenderer
import com.library.zomato.ordering.feed.snippet.viewrenderer.FeedSnippetType12Renderer
import com.library.zomato.ordering.feed.snippet.viewrenderer.FeedSnippetType1Renderer
import com.library.zomato.ordering.feed.snippet.viewrenderer.FeedSnippetType3Renderer
import com.library.zomato.ordering.feed.snippet.viewrenderer.FeedSnippetType4Renderer
import com.library.zomato.ordering.feed.snippet.viewrenderer.FeedSnippetType9Renderer
import com.library.zomato.ordering.feed.snippet.viewrenderer.HorizontalButtonsRenderer
import com.library.zomato.ordering.feed.snippet.viewrenderer.HorizontalTagsRenderer
import com.library.zomato.ordering.feed.snippet.viewrenderer.ImageCollageRenderer
import com.library.zomato.ordering.feed.snippet.viewrenderer.TruncatedTextSnippetRenderer
import com.library.zomato.ordering.feed.ui.fragment.base.BaseFeedPostFragment
import com.library.zomato.ordering.feed.ui.interactions.FeedListInteractions
import com.library.zomato.ordering.feed.ui.interactions.communicator.FeedStateObserver
import com.library.zomato.ordering.feed.ui.utils.FeedSpacingConfigProvider
import com.library.zomato.ordering.feed.ui.viewmodel.FeedListViewModel
import com.library.zomato.ordering.feed.ui.viewmodel.FeedListViewModelFactory
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.searchv14.SearchBarListener
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.snippets.network.observable.ReviewObservable
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3Renderer
import com.zomato.ui.lib.organisms.snippets.viewpager.type4.ViewPagerSnippetType4Renderer
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import kotlinx.coroutines.Dispatchers
import kotlin.reflect.KClass

class FeedListFragment : BaseFeedPostFragment<FeedListViewModel>(), FeedStateObserver, SearchBarListener {
    companion object {
        /**
         * Index of the child inside a horizontal section whose class decides whether
         * removeSnippets looks into that section at all.
         */
        const val DEFAULT_POSITION = 0
    }

    override fun onSearchSubmitted(
        query: String?,
        postback: String?,
        v14IconBarSearchBar: VSearchBar?,
        mediaUrl: String?,
        mediaType: String?
    ) {
        // Does nothing once the fragment is detached, because context is then null.
        context?.let {

            // Animates from the tapped search bar when one is given and falls back to a plain
            // scene transition otherwise; the value is null when there is no activity.
            val options =
                activity?.let { activity ->
                    if (v14IconBarSearchBar != null)
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                            activity,
                            v14IconBarSearchBar,
                            ResourceHelper.getString(R.string.search_bar_transition_name)
                        )
                    else ActivityOptionsCompat.makeSceneTransitionAnimation(activity)
                }

            // The search screen's start takes no transition options, so they are not passed on.
            AutoSuggestionV14Activity.start(
                context = it,
                keyword = query
            )
        }
    }

    override fun loadMore() = viewModel.loadMoreData()

    /**
     * Built on first access; ViewModelProvider keeps the instance in this fragment's store, so the
     * factory and its repo are only used when no instance exists there yet.
     */
    override val viewModel: FeedListViewModel by lazy {
        ViewModelProvider(
            this,
            FeedListViewModelFactory(
                FeedRepo.create(
                    FeedApiService.create()
                ),
                FeedDataCurator.create(0),
                EventBus,
                ReviewObservable.getInstance(),
                Dispatchers.IO
            )
        )[FeedListViewModel::class.java]
    }

    /**
     * Built on first access and reads interactions, so it needs the fragment attached to an
     * activity. The separator renderers go to the factory in their own list, apart from the
     * snippet renderers.
     */
    override val rvAdapter: UniversalAdapter by lazy {
        val snippetRenderers =
            arrayListOf<Any>(
                FeedSnippetType3Renderer(interactions),
                FeedSnippetType4Renderer(interactions),
                FeedSnippetType9Renderer(interactions),
                DishRatingRenderer(),
                HorizontalButtonsRenderer(interactions),
                TruncatedTextSnippetRenderer(interactions),
                ImageCollageRenderer(interactions),
                HorizontalTagsRenderer(interactions),
                ViewPagerSnippetType3Renderer(interactions),
                ViewPagerSnippetType4Renderer(interactions),
                FeedSnippetType12Renderer(interactions)
            )

        val separatorRenderers = arrayListOf<Any>(
            FeedSnippetType1Renderer(interactions)
        )

        val renderers = SnippetRendererFactory.createSnippetRenderers(
            interactions,
            snippetRenderers,
            separatorRenderers
        )
        UniversalAdapter(renderers)
    }

    /**
     * requireActivity throws if this is first read before the fragment is attached; the one
     * instance is shared by every renderer in rvAdapter.
     */
    val interactions: FeedListInteractions by lazy {
        FeedListInteractions.create(
            requireActivity(),
            this,
            viewModel
        )
    }

    override fun loadPostFromArguments() {
        // Ignores the arguments and always starts the first-page fetch.
        viewModel.fetchInitialData()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : UniversalRvData> removeSnippets(clazz: KClass<T>, predicate: (data: T) -> Boolean) {
        rvAdapter.items.forEachIndexed { sectionIndex, baseSectionData ->
            if (baseSectionData is HorizontalRvData) {
                val topLevelViewModelInHeader =
                    baseSectionData.horizontalListItems?.let {
                        CommonExtensions.getOrNull(DEFAULT_POSITION, it)
                    }
                // Only sections whose first child is of the given class are filtered
                if (topLevelViewModelInHeader?.let { it::class } == clazz) {
                    baseSectionData.horizontalListItems?.forEachIndexed { index, universalRvData ->
                        if (universalRvData::class == clazz && predicate(universalRvData as T)) {
                            // Stops right after removing a section, since removeSectionAt shifts
                            // the indices the outer loop is walking.
                            if (baseSectionData.horizontalListItems?.size == 1) {
                                removeSectionAt(sectionIndex)
                                return@removeSnippets
                            } else {
                                rvAdapter.notifyItemChanged(
                                    sectionIndex,
                                    AdapterChange.Payload.ItemRemoved(index)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The spacing provider reads the adapter, so this builds rvAdapter first if it does not exist
     * yet.
     */
    override fun createSpacingHelper(): SpacingItemDecoration =
        SpacingItemDecoration(FeedSpacingConfigProvider(rvAdapter))

    @Suppress("UNCHECKED_CAST")
    override fun <T : UniversalRvData> removeBanners(clazz: KClass<T>, predicate: (data: T) -> Boolean) {
        rvAdapter.items.forEachIndexed { index, item ->
            if (item::class == clazz && predicate(item as T)) {
                removeSectionAt(index)

                return@removeBanners
            }
        }
    }

    /**
     * Removes one section and its neighbours as a single range. Example: a title at 4, the section
     * at 5 and a separator at 6 give removeRange(4, 3); with neither neighbour it is
     * removeRange(5, 1).
     */
    fun removeSectionAt(sectionIndex: Int) {
        val sectionHeaderIndex: Int
        var itemCount: Int

        // Include the title above the section, if there is one
        if (rvAdapter.getItem(sectionIndex - 1) is TitleRvData) {
            itemCount = 2
            sectionHeaderIndex = sectionIndex - 1
        } else {
            itemCount = 1
            sectionHeaderIndex = sectionIndex
        }

        // Check if there is a bottom separator
        if (rvAdapter.getItem(sectionIndex + 1) is SnippetConfigSeparatorType) {
            itemCount += 1
        }

        rvAdapter.removeRange(sectionHeaderIndex, itemCount)
    }

    override fun onPullToRefresh() {
        viewModel.onPullToRefresh()
    }
}
