/*
 * Shows one feed post, with its comments, in the list set up by the base fragment. The post is
 * fetched by the "param_post_id" argument on first load and on pull-to-refresh. The adapter's
 * renderers and the interaction handler all share one lazily built FeedPostInteractions, which is
 * tied to the activity-scoped FeedPostViewModel. Comment edit and delete actions from comment rows
 * are handled here, and every other action goes to the base class. Load-more is closed at once, so
 * no page after the first is ever requested.
 */
package com.library.zomato.ordering.feed.ui.fragment

import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.feed.model.action.payload.EditCommentPayload
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.library.zomato.ordering.feed.snippet.viewrenderer.FeedSnippetType11Renderer
import com.library.zomato.ordering.feed.snippet.viewrenderer.FeedSnippetType12Renderer
import com.library.zomato.ordering.feed.snippet.viewrenderer.FeedSnippetType3Renderer
import com.library.zomato.ordering.feed.snippet.viewrenderer.FeedSnippetType4Renderer
import com.library.zomato.ordering.feed.snippet.viewrenderer.FeedSnippetType9Renderer
import com.library.zomato.ordering.feed.snippet.viewrenderer.HorizontalButtonsRenderer
import com.library.zomato.ordering.feed.snippet.viewrenderer.HorizontalTagsRenderer
import com.library.zomato.ordering.feed.snippet.viewrenderer.ImageCollageRenderer
import com.library.zomato.ordering.feed.snippet.viewrenderer.TruncatedTextSnippetRenderer
import com.library.zomato.ordering.feed.ui.fragment.base.BaseFeedPostFragment
import com.library.zomato.ordering.feed.ui.interactions.FeedPostInteractions
import com.library.zomato.ordering.feed.ui.utils.FeedSpacingConfigProvider
import com.library.zomato.ordering.feed.ui.viewmodel.FeedPostViewModel
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.zomato.ui.lib.utils.rv.viewrenderer.TitleViewRenderer
import com.library.zomato.ordering.menucart.rv.renderers.UniversalOverlayRenderer
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.notifyMatchingItems
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class FeedPostFragment : BaseFeedPostFragment<FeedPostViewModel>() {

    companion object

    interface FeedPostActionListener {
        fun onSheetDismissed()
        fun onSheetCancelled()
    }

    /**
     * The base LoadMoreItemProvider calls this when viewModel.hasMore is true; here it only marks
     * the load-more state FINISHED and sends no request.
     */
    override fun loadMore() {
        rvAdapter.updateLoadMoreState(
            UniversalAdapter.LoadMoreRequestState.FINISHED
        )
    }

    override fun addObservers() {
        super.addObservers()
        viewModel.commentsEnabledLiveData.observe(viewLifecycleOwner) { }
    }

    /**
     * Runs from the base onViewCreated and from a click on the overlay; when the arguments or the
     * id are missing, nothing is fetched.
     */
    override fun loadPostFromArguments() {
        arguments?.getString("param_post_id")?.let { id ->
            viewModel.fetchPostDetails(id)
        }
    }

    /**
     * Reads the same argument key as loadPostFromArguments but asks the view model for a refresh
     * rather than a first fetch; without an id no request is made.
     */
    override fun onPullToRefresh() {
        arguments?.getString("param_post_id")?.let { id ->
            viewModel.refreshPostDetails(id)
        }
    }

    /**
     * Scoped to the activity, so every fragment in that activity asking for FeedPostViewModel gets
     * this same instance; requireActivity throws if this is first read before the fragment is
     * attached.
     */
    override val viewModel: FeedPostViewModel by lazy {
        requireActivity().let { ViewModelProvider(it)[FeedPostViewModel::class.java] }
    }

    /**
     * First read in the base onViewCreated, where it becomes the RecyclerView adapter; building it
     * forces feedPostInteractions and so viewModel. The feed renderers are passed to the factory
     * together with the shared interactions object.
     */
    override val rvAdapter: UniversalAdapter by lazy {
        UniversalAdapter(
            SnippetRendererFactory.createSnippetRenderers(
                feedPostInteractions,
                listOf(
                    FeedSnippetType3Renderer(feedPostInteractions),
                    FeedSnippetType4Renderer(feedPostInteractions),
                    FeedSnippetType11Renderer(feedPostInteractions),
                    TruncatedTextSnippetRenderer(feedPostInteractions),
                    ImageCollageRenderer(feedPostInteractions),
                    HorizontalButtonsRenderer(feedPostInteractions),
                    FeedSnippetType9Renderer(feedPostInteractions),
                    HorizontalTagsRenderer(null),
                    UniversalOverlayRenderer(FeedRetryListener()),
                    FeedSnippetType12Renderer(feedPostInteractions),
                    TitleViewRenderer(null),
                )
            )
        )
    }

    /**
     * The spacing config is given this same adapter, so spacing is worked out from the rows the
     * adapter currently holds.
     */
    override fun createSpacingHelper(): SpacingItemDecoration =
        SpacingItemDecoration(FeedSpacingConfigProvider(rvAdapter))

    /**
     * Lazy so that the activity and the view model are only touched once the view exists; every
     * renderer that takes interactions gets this one instance.
     */
    val feedPostInteractions: FeedPostInteractions by lazy {
        FeedPostInteractions.create(requireActivity(), viewModel)
    }

    /**
     * Both comment actions need the item to be a FeedSnippetType11Data; for any other item type
     * these two actions do nothing and are not passed to super.
     */
    override fun onActionItemClick(data: ActionItemData, item: Any?) {
        when (data.actionType) {
            "edit_comment" -> {
                (item as? FeedSnippetType11Data)?.commentId?.let { commentId ->
                    rvAdapter.notifyMatchingItems(EditCommentPayload(commentId), viewModel::shouldUpdateItem)
                }
            }
            "delete_comment" -> {
                // Delete runs only when both ids are non-blank; for example, commentId "c1" with
                // reviewId " " is skipped. The nested lets then pass the two ids on as non-null
                // values.
                val typed = item as? FeedSnippetType11Data
                if (typed != null && !typed.commentId.isNullOrBlank() && !typed.reviewId.isNullOrBlank()) {
                    typed.commentId?.let { commentId ->
                        typed.reviewId?.let { reviewId ->
                            viewModel.deleteComment(commentId, reviewId)
                        }
                    }
                }
            }
            else -> super.onActionItemClick(data, item)
        }
    }

    /**
     * Same as the base showLoading except that a NORMAL load shows overlay type 2 instead of 3.
     */
    override fun showLoading() {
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
                rvAdapter.updateLoadMoreState(
                    UniversalAdapter.LoadMoreRequestState.STARTED
                )
            }

            else -> Unit
        }
    }
}
