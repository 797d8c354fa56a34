/*
 * Hosts a restaurant's review list. It builds a ReviewDisplayViewModel scoped to itself and embeds
 * a ReviewListFragment that renders that view model's results. It switches between loader, empty
 * state and list as the view model's LiveData changes. Search tags live in the view model's
 * searchableTags: the search bar hands them to the activity, and applySearchTags takes back a new
 * selection and starts a fresh fetch. Filter pills come from filterLiveData and report their
 * clicks straight to the view model. onCreate must set viewModel before onViewCreated, because
 * every observer and click handler goes through it.
 */
package com.application.zomato.reviewv2.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.newRestaurant.obp.ObpButtonActionListener
import com.application.zomato.newRestaurant.repository.RestaurantRepository
import com.application.zomato.newRestaurant.repository.RestaurantRepositoryImpl
import com.application.zomato.newRestaurant.tracking.RestaurantTracker
import com.application.zomato.newRestaurant.tracking.ReviewPageTrackerImpl
import com.application.zomato.review.display.listeners.ReviewSearchCallback
import com.application.zomato.review.display.model.SearchableTag
import com.application.zomato.review.display.viewmodel.ReviewDisplayViewModel
import com.library.zomato.ordering.menucart.rv.viewholders.SearchBarViewHolder
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.baseClasses.ComponentProvider
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.molecules.VSearchBar

class ReviewDisplayFragment :
    BaseFragment(),
    ReviewDisplayViewModel.Interaction,
    SearchBarViewHolder.SearchBarListener,
    ReviewListFragment.LoadMoreCallback {

    /**
     * Read from the "res_id" argument in onCreate. It stays 0 when there are no arguments, and
     * that 0 is then passed to the factory and sent in tracking.
     */
    var resId: Int = 0
    private var searchBar: VSearchBar? = null
    private var shadowView: View? = null
    private var removeAllButton: ZButton? = null
    internal var fragmentHolder: FrameLayout? = null
    var noContentView: NoContentView? = null
    private var noReviewsContainer: LinearLayout? = null
    private var removeFiltersContainer: LinearLayout? = null
    private var pillView: HorizontalPillView? = null

    var viewModel: ReviewDisplayViewModel? = null

    companion object

    /**
     * Lets the host activity supply filter keys that are applied each time the view is created.
     */
    interface FilterProvider {
        fun getInitialFilterKeys(): List<String>?
    }

    /**
     * Called by the child ReviewListFragment.loadMore. It fetches the next page only while the
     * view model reports more pages, so extra scroll callbacks after the last page do nothing.
     */
    override fun onLoadMore() {
        val viewModel = this.viewModel
        if (viewModel != null && viewModel.getHasMore()) {
            viewModel.fetchReviews(true)
        }
    }

    /**
     * Returns this fragment cast to the requested type when it implements it, otherwise null. This
     * lets view model code ask the interaction for optional capabilities.
     */
    override fun <T : Any?> get(clazz: Class<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return if (clazz.isInstance(this)) this as T else null
    }

    override fun getContext2(): Context {
        return requireContext()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            resId = it.getInt("res_id")
        }
        // Uses the repository from the host context when that context is a ComponentProvider that
        // supplies one, otherwise a new RestaurantRepositoryImpl.
        val repository = (context as? ComponentProvider)?.get(RestaurantRepository::class.java)
            ?: RestaurantRepositoryImpl()

        val factory = ReviewDisplayViewModel.Factory(resId, arguments, this, repository)
        // Scoping the view model to this fragment lets ReviewListFragment reach the same instance
        // through its parentFragment.
        viewModel = ViewModelProvider(this, factory).get(ReviewDisplayViewModel::class.java)
        if (activity is ReviewSearchCallback) {
            val originalTabsFragment = activity as ReviewSearchCallback
            // The tracked trigger source is the activity's search text when search is enabled,
            // otherwise "tab_button". A null search text is sent as an empty string.
            val triggerSource = if (originalTabsFragment.isSearchEnabled()) {
                originalTabsFragment.getSearchText()
            } else {
                "tab_button"
            }
            RestaurantTracker.Companion.sendEvent(
                "ResReviewTabLoaded",
                resId.toString(),
                triggerSource ?: "",
                "",
                ""
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.review_display_fragment, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies every argument, including res_id, into the saved state bundle.
        arguments?.let { outState.putAll(it) }
    }

    override fun onSearchBarClicked() {
        val originalActivity = activity
        val searchCallback = originalActivity as? ReviewSearchCallback
        val vm = this.viewModel
        if (searchCallback != null && vm != null) {
            // Passes the view model's own tag list, not a copy, to the activity. The activity can
            // later return a selection through applySearchTags.
            val nextTags = vm.searchableTags
            searchCallback.onSearchableTagsReceived(nextTags)
            val trackingResId = resId.toString()
            val category = "listing"
            ReviewPageTrackerImpl.trackEvent(
                "review_search_tapped",
                trackingResId,
                category
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentHolder = view.findViewById(R.id.fragment_holder)
        noContentView = view.findViewById(R.id.no_content_view)
        noReviewsContainer = view.findViewById(R.id.no_reviews_found_container)
        removeFiltersContainer = view.findViewById(R.id.removeAllFiltersContainer)
        removeAllButton = view.findViewById(R.id.remove_all_button)
        searchBar = view.findViewById(R.id.review_display_search_bar)
        shadowView = view.findViewById(R.id.shadow)

        pillView = view.findViewById(R.id.stickyPillView)
        // The bar cannot be typed into; a tap only opens the activity's search through
        // onSearchBarClicked.
        searchBar?.setDisabledWithClickListener {
            onSearchBarClicked()
        }

        removeAllButton?.setOnClickListener {
            // Clears every tag and then starts a fresh load, using false where onLoadMore uses
            // true.
            viewModel?.searchableTags?.clear()
            viewModel?.fetchReviews(false)
        }
        noContentView?.setOnRefreshListener {
            viewModel?.fetchReviews(false)
        }

        viewModel?.loadingLiveData?.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) {
                fragmentHolder?.visibility = View.GONE
                noContentView?.visibility = View.VISIBLE
                noReviewsContainer?.visibility = View.GONE
            } else {
                noContentView?.visibility = View.GONE
                fragmentHolder?.visibility = View.VISIBLE
            }
        }

        viewModel?.resourceLiveData?.observe(viewLifecycleOwner) {
            // Any resource hides the loader here; the embedded list fragment observes the same
            // LiveData and renders the data itself.
            noContentView?.visibility = View.GONE
        }

        // fetchReviews itself posts false; only a true value (a failed fresh load) asks for a new fetch.
        viewModel?.refreshLiveData?.observe(viewLifecycleOwner) {
            if (it == true) viewModel?.fetchReviews(false)
        }

        viewModel?.emptyStateLiveData?.observe(viewLifecycleOwner) { isEmpty ->
            if (isEmpty?.first == true) {
                // The remove-filters row is offered only when tags are applied. An empty result
                // with no tags just shows the no-reviews message.
                val nonEmptyFiltersExist = !viewModel?.searchableTags.isNullOrEmpty()
                noReviewsContainer?.visibility = View.VISIBLE
                removeFiltersContainer?.visibility = if (nonEmptyFiltersExist) View.VISIBLE else View.GONE
                fragmentHolder?.visibility = View.GONE
            } else {
                noReviewsContainer?.visibility = View.GONE
                fragmentHolder?.visibility = View.VISIBLE
            }
        }

        val finalArgs = arguments ?: Bundle()

        // After recreation the FragmentManager restores the tagged child, so a second list
        // fragment is added only when none is found. The child receives this fragment's arguments,
        // or an empty Bundle.
        if (childFragmentManager.findFragmentByTag("ReviewListFragment") !is ReviewListFragment) {
            childFragmentManager.commit {
                add(
                    R.id.fragment_holder,
                    ReviewListFragment().apply { arguments = finalArgs },
                    "ReviewListFragment"
                )
            }
        }

        // The view model itself receives pill clicks.
        pillView?.listener = viewModel

        viewModel?.filterLiveData?.observe(viewLifecycleOwner) { data ->
            val firstResult = data.first
            val secondResult = data.second
            // A false second value means only the existing pill states changed, so the current
            // items are redrawn without new data or visibility changes.
            if (!secondResult) {
                pillView?.adapter?.notifyDataSetChanged()
                return@observe
            }
            val horizontalListItems = firstResult?.horizontalListItems
            // An empty or missing pill list clears any old pills and hides both the pill row and
            // its shadow.
            if (horizontalListItems.isNullOrEmpty()) {
                val currentItemsCount = pillView?.adapter?.itemCount ?: 0
                if (currentItemsCount > 0) {
                    pillView?.adapter?.clearItems()
                }
                pillView?.visibility = View.GONE
                shadowView?.visibility = View.GONE
            } else {
                pillView?.setData(
                    firstResult?.apply {
                        shouldShowGradient = true
                    }
                )
                pillView?.visibility = View.VISIBLE
                shadowView?.visibility = View.VISIBLE
            }

            // A layout pass is queued after the data and visibility changes so that the pill row
            // is measured again.
            pillView?.let { pills -> pills.post { pills.requestLayout() } }
        }

        viewModel?.searchDisabledLiveData?.observe(viewLifecycleOwner) { pair ->
            searchBar?.visibility = if (pair != true) View.VISIBLE else View.GONE
        }

        viewModel?.bottomButtonLiveData?.observe(viewLifecycleOwner) { pair ->
            (parentFragment as? ObpButtonActionListener)?.onButtonAction(pair.second, pair.first)
        }

        viewModel?.removedKeyLiveData?.observe(viewLifecycleOwner) { key ->
            viewModel?.searchableTags?.removeAll { it.postKey == key }
        }

        // Applied on every view creation, with null when the activity is not a FilterProvider.
        val list = if (activity is FilterProvider) (activity as FilterProvider).getInitialFilterKeys() else null
        viewModel?.applyFilters(list)
    }

    // Reloads the reviews only when the selected tags differ from the current ones
    fun applySearchTags(newSearchTags: ArrayList<SearchableTag>) {
        val viewModel = this.viewModel ?: return
        val currentTags: ArrayList<SearchableTag> = viewModel.searchableTags
        // Lists of different sizes always count as changed.
        var changed = currentTags.size != newSearchTags.size

        if (!changed) {
            // For equal sizes, a union that grows means some new tag is not among the current
            // ones. For example, current {A, B} and new {A, C} give {A, B, C}, size 3 > 2, so the
            // list has changed. New {B, A} keeps size 2, so order alone does not trigger a reload.
            val set = HashSet(currentTags)
            set.addAll(newSearchTags)
            changed = set.size > currentTags.size
        }
        if (changed) {
            // Filters for the old tags are removed by their postKey, and tags without one are
            // skipped, before the list is replaced and reloaded from the start.
            val filtersToRemove = HashSet<String>()
            for (tag in viewModel.searchableTags) {
                val postKey = tag.postKey
                if (postKey != null) {
                    filtersToRemove.add(postKey)
                }
            }
            viewModel.removeAllFilters(filtersToRemove)
            viewModel.searchableTags.clear()
            viewModel.searchableTags.addAll(newSearchTags)
            viewModel.fetchReviews(false)
        }
    }
}
