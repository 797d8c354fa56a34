/*
 * Shows a list of people for one of two kinds of request, chosen by the TypeData stored in the
 * arguments under DEFAULT_DATA_TYPE. Type 2 loads top foodies and type 3 loads likes, each passing
 * the TypeData's string. Initial load, load-more and pull-to-refresh each read the arguments again
 * and call the matching view model method. Any other type, or missing arguments, makes these calls
 * do nothing. The view model is shared at activity scope, and the adapter renders items with a
 * single feed snippet renderer wired to an interactions object.
 */
package com.library.zomato.ordering.feed.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.feed.snippet.viewrenderer.FeedSnippetType3Renderer
import com.library.zomato.ordering.feed.ui.fragment.base.BaseFeedFragment
import com.library.zomato.ordering.feed.ui.interactions.FeedPeopleInteractions
import com.library.zomato.ordering.feed.ui.utils.FeedPeopleSpacingConfigProvider
import com.library.zomato.ordering.feed.ui.viewmodel.FeedPeopleViewModel
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import java.io.Serializable

class FeedPeopleFragment : BaseFeedFragment<FeedPeopleViewModel>() {
    /**
     * Serializable so it can be stored in the fragment's arguments Bundle; type picks the request
     * kind and data is handed unchanged to the view model.
     */
    class TypeData(val type: Int, val data: String) : Serializable

    companion object {
        const val DEFAULT_DATA_TYPE = "key_type_data"
    }

    override fun loadMore() {
        when ((arguments?.getSerializable(DEFAULT_DATA_TYPE) as? TypeData)?.type) {
            // top foodies
            2 -> {
                (arguments?.getSerializable(DEFAULT_DATA_TYPE) as? TypeData)
                    ?.let { viewModel.loadMoreTopFoodies(it.data) }
            }
            // likes
            3 -> {
                (arguments?.getSerializable(DEFAULT_DATA_TYPE) as? TypeData)
                    ?.let { viewModel.loadMoreLikes(it.data) }
            }
        }
    }

    override val viewModel: FeedPeopleViewModel by lazy {
        // Scoped to the activity, so other fragments of the same activity that ask for
        // FeedPeopleViewModel get this same instance and its state.
        ViewModelProvider(requireActivity())[FeedPeopleViewModel::class.java]
    }

    override fun loadPostFromArguments() {
        when ((arguments?.getSerializable(DEFAULT_DATA_TYPE) as? TypeData)?.type) {
            // top foodies
            2 -> {
                (arguments?.getSerializable(DEFAULT_DATA_TYPE) as? TypeData)
                    ?.let { viewModel.fetchTopFoodies(it.data) }
            }
            // likes
            3 -> {
                (arguments?.getSerializable(DEFAULT_DATA_TYPE) as? TypeData)
                    ?.let { viewModel.fetchAllLikes(it.data) }
            }
        }
    }

    override val rvAdapter: UniversalAdapter by lazy {
        UniversalAdapter(
            SnippetRendererFactory.createSnippetRenderers(
                interactions,
                arrayListOf(
                    FeedSnippetType3Renderer(interactions)
                )
            )
        )
    }

    private val interactions: FeedPeopleInteractions by lazy {
        FeedPeopleInteractions.create(requireActivity(), viewModel)
    }

    override fun createSpacingHelper(): SpacingItemDecoration =
        SpacingItemDecoration(FeedPeopleSpacingConfigProvider())

    override fun showLoading() {
        // A normal load hides the pull spinner and sets overlay type 2. Pull-to-refresh keeps the
        // spinner and sets overlay type 0. Load-more hides the spinner and shows the adapter's
        // load-more state instead. Any other request type changes nothing.
        when (viewModel.requestType) {
            RequestType.NORMAL -> {
                hideRefreshing()
                overlay?.setOverlayType(2)
            }

            RequestType.PULL_TO_REFRESH -> {
                overlay?.setOverlayType(0)
            }

            RequestType.LOAD_MORE -> {
                hideRefreshing()
                rvAdapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
            }

            else -> {}
        }
    }

    override fun onPullToRefresh() {
        when ((arguments?.getSerializable(DEFAULT_DATA_TYPE) as? TypeData)?.type) {
            // top foodies
            2 -> {
                (arguments?.getSerializable(DEFAULT_DATA_TYPE) as? TypeData)
                    ?.let { viewModel.refreshTopFoodies(it.data) }
            }
            // likes
            3 -> {
                (arguments?.getSerializable(DEFAULT_DATA_TYPE) as? TypeData)
                    ?.let { viewModel.refreshAllLikes(it.data) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears all four paddings of the list after the base setup has run.
        feedRv.setPadding(0, 0, 0, 0)
    }
}
