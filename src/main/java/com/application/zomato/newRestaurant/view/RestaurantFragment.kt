/*
 * Hosts a restaurant section list in a RecyclerView and keeps it in step with its host and view
 * model. onAttach takes the host as RestaurantActions, and onViewInflated then builds the adapter
 * interaction from that host and the adapter from ObpRendererFactory renderers, and it wires the
 * list, app bar and tab strip listeners to this fragment, so attach must come first. The
 * RatingInteractions callbacks edit the shared adapter in place, by position or by item type, and
 * showHeader and showMessage swap placeholder rows and progress rows back and forth.
 */
package com.application.zomato.newRestaurant.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.RestaurantTabBinding
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.interactions.RatingInteractions
import com.application.zomato.newRestaurant.interactions.RestaurantActions
import com.application.zomato.newRestaurant.models.UploadProgressData
import com.application.zomato.newRestaurant.models.UploadState
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantRatingRendererData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionHeaderRendererData
import com.application.zomato.newRestaurant.obp.ObpRendererFactory
import com.application.zomato.newRestaurant.viewmodel.ItemResInfoBarData
import com.application.zomato.newRestaurant.viewmodel.RestaurantCuratedViewModel
import com.application.zomato.review.display.model.SearchableTag
import com.library.zomato.ordering.data.BookmarkUserActionButtonData
import com.library.zomato.ordering.data.UserActionButton
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.snippets.DummyViewData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.video.toro.DefaultCacheManager
import com.zomato.ui.atomiclib.utils.video.toro.PlayerSelector
import kotlin.reflect.KClass

/**
 * The restaurant home tab: a section list under a collapsing header with a section tab strip.
 * The list is filled through RatingInteractions by the view model bound with bindViewModel.
 */
class RestaurantFragment : LazyStubFragment(), RatingInteractions {

    var viewModel: RestaurantCuratedViewModel? = null
    /**
     * Null until onViewInflated, so every view access goes through it null-safely.
     */
    var binding: RestaurantTabBinding? = null
    var hostInteraction: RestaurantActions? = null
    var adapterInteraction: RestaurantAdapterInteractionImpl? = null
    var adapter: UniversalAdapter? = null
    /**
     * Snaps its target to the top of the list (SNAP_TO_START). It is built in onViewInflated, so
     * it is null before the view exists.
     */
    var smoothScroller: RecyclerView.SmoothScroller? = null

    /** False while the tab strip is being moved by a list scroll, so its click is not replayed. */
    var isFirstRun: Boolean = true

    var bottomContainerHidden: Boolean = false

    /** Bookmark state shown on the page; flipped by the bookmark tap. */
    var hasPendingUpdate: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that does not implement RestaurantActions leaves this null, and the adapter
        // interaction built in onViewInflated then gets null too.
        hostInteraction = context as? RestaurantActions
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing these fields does not reach the renderers, which keep the interaction object
        // they were built with.
        hostInteraction = null
        adapterInteraction = null
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_restaurant

    override fun onViewInflated(view: View, savedInstanceState: android.os.Bundle?) {
        binding = viewBinding as RestaurantTabBinding?
        adapterInteraction = RestaurantAdapterInteractionImpl(hostInteraction)
        // The cast holds because the interaction was assigned on the line above.
        adapter = UniversalAdapter(ObpRendererFactory.createRenderers(adapterInteraction as RestaurantAdapterInteractionImpl))
        smoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        binding?.videoContainer?.apply {
            setCacheManager(DefaultCacheManager)
            setPlayerSelector(PlayerSelector.DEFAULT)
            layoutManager = SpanLayoutConfigGridLayoutManager(context, itemLookup = RestaurantItemProvider(this@RestaurantFragment))
            // The qualifier is needed because, inside apply, a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@RestaurantFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Called on every scroll change, so the tab strip can follow the list.
                    syncSectionTabOnScroll(recyclerView)
                }
            })
        }
        binding?.appBar?.addOnOffsetChangedListener(RestaurantAppBarListener(this))
        binding?.tabSnippet?.listener = RestaurantTabSnippetListener(this)
        binding?.backIcon?.setOnClickListener { activity?.onBackPressed() }
        // bindViewModel may have run before inflation while binding was null, so binding it again
        // here gives the layout its view model.
        viewModel?.let { bindViewModel(it) }
        // The page's restaurant request starts once its list is ready to show the sections.
        viewModel?.restaurantRepository?.loadRestaurant()
    }

    /** Collapsed header: the toolbar shows the restaurant name. */
    fun applyCollapsedState() {
        binding?.title?.visibility = View.VISIBLE
    }

    /** Any other header state: the name is shown by the header itself. */
    fun defaultIndex() {
        binding?.title?.visibility = View.INVISIBLE
    }

    fun setBookmarkIcon(booked: Boolean) {
        binding?.moreIcon?.run {
            // When booked is true the filled heart glyph is shown; otherwise the thick outline
            // glyph is shown.
            text = if (booked) {
                ResourceHelper.getString(R.string.icon_font_heart)
            } else {
                ResourceHelper.getString(R.string.icon_font_heart_line_thick)
            }
        }
    }

    /** Position of the first list item of the given type, -1 when there is none. */
    fun indexOfItemType(type: KClass<*>): Int? = adapter?.items?.indexOfFirst { type.isInstance(it) }

    /** Puts the new bookmark count into the info bar at index and rebinds it. */
    fun updateBookmarkCount(count: Int, index: Int, isBookmarked: Boolean) {
        // Returns without any change when the row at index is not an info bar.
        val infoBar = adapter?.getItem(index) as? ItemResInfoBarData ?: return
        // Every bookmark-type button is changed in place, so the notify below must follow for the
        // row to redraw.
        infoBar.buttons?.forEach { button ->
            if (button.type == UserActionButton.TYPE_BOOKMARK) {
                (button.data as? BookmarkUserActionButtonData)?.let {
                    it.count = count
                    it.bookmarked = isBookmarked
                }
            }
        }
        adapter?.notifyItemChanged(index)
    }

    /** Rebinds the list item at pos so its review badge shows the current count. */
    fun updateReviewBadge(pos: Int) {
        // Out-of-range positions are ignored. With no adapter the count is 0, so nothing is
        // notified.
        if (pos >= 0 && pos < (adapter?.itemCount ?: 0)) {
            adapter?.notifyItemChanged(pos)
        }
    }

    override fun bindViewModel(restaurantViewModel: RestaurantCuratedViewModel) {
        viewModel = restaurantViewModel
        binding?.setViewModel(restaurantViewModel)
    }

    override fun showSuggestions(suggestions: List<String>?) {
    }

    override fun showSearchTags(tags: ArrayList<SearchableTag>) {
    }

    override fun showHeader(headerRendererData: UploadState) {
        // Matches the first progress row of the same type, or a placeholder waiting for that type;
        // with no adapter the call returns.
        val position = adapter?.items?.indexOfFirst {
            (it is UploadProgressData && it.state?.type == headerRendererData.type) || (it is DummyViewData && it.placeHolderType == headerRendererData.type)
        } ?: return
        if (position < 0) return
        if (adapter?.items?.get(position) is UploadProgressData) {
            // An existing progress row gets the new state as a change payload instead of a full
            // rebind.
            adapter?.notifyItemChanged(position, headerRendererData)
        } else {
            adapter?.run {
                removeAt(position)
                // A placeholder is swapped for a progress row at the same position, and then the
                // list is asked to lay out again.
                addItem(position, UploadProgressData(headerRendererData))
                binding?.videoContainer?.requestLayout()
            }
        }
    }

    override fun reloadData() {
        adapter?.notifyDataSetChanged()
    }

    override fun clearSearch() {
    }

    /**
     * Maps straight to the bookmark icon, so true shows the filled heart.
     */
    override fun setSearchEnabled(enabled: Boolean) = setBookmarkIcon(enabled)

    override fun showMessage(message: String) {
        // Works as the reverse of showHeader: the progress row whose type equals message becomes a
        // placeholder of that type, so a later showHeader can find it again.
        val position = adapter?.items?.indexOfFirst {
            it is UploadProgressData && it.state?.type == message
        } ?: return
        if (position >= 0) {
            adapter?.run {
                removeAt(position)
                addItem(position, DummyViewData(placeHolderType = message))
                binding?.videoContainer?.requestLayout()
            }
        }
    }

    override fun updateSection(adapterPosition: Int, items: ArrayList<UniversalRvData>) {
        adapter?.insertItems(adapterPosition, items)
    }

    override fun setItemExpanded(adapterPosition: Int, expand: Boolean) {
        // The expand flag goes to the renderer as a change payload.
        adapter?.notifyItemChanged(adapterPosition, expand)
    }

    override fun updateItemAt(adapterPosition: Int, item: UniversalRvData) {
        adapter?.setItem(adapterPosition, item)
    }

    /**
     * Replaces the section whose header has sectionType key (the header up to the next header)
     * with items; a section not on the list yet is added at the end.
     */
    override fun updateSectionByKey(key: String, items: ArrayList<UniversalRvData>) {
        val adapter = adapter ?: return
        // With items [header a, x, y, header b, z] and key a, start is 0 and end is 3, so
        // removeRange gets 0 and 3, and the new items go in at 0. With key b, end stays 5 and
        // removeRange gets 3 and 2.
        val start = adapter.items.indexOfFirst { (it as? RestaurantSectionHeaderRendererData)?.sectionType == key }
        if (start < 0) {
            // Unless the new items bring their own header with this key, each later call for the
            // same key appends again.
            adapter.appendAll(items)
            return
        }
        var end = adapter.items.size
        for (i in start + 1 until adapter.items.size) {
            if (adapter.items[i] is RestaurantSectionHeaderRendererData) {
                end = i
                break
            }
        }
        adapter.removeRange(start, end - start)
        adapter.insertItems(start, items)
    }

    override fun showRating(ratingRendererData: RestaurantRatingRendererData) {
        // Only the first rating row is replaced. With no rating row on the list, the new data is
        // dropped.
        val position = adapter?.items?.indexOfFirst { it is RestaurantRatingRendererData } ?: return
        if (position >= 0) {
            adapter?.setItem(position, ratingRendererData)
        }
    }

    override fun addItems(items: ArrayList<UniversalRvData>) {
        adapter?.appendAll(items)
    }

    override fun removeItem(adapterPosition: Int) {
        adapter?.removeAt(adapterPosition)
    }
}
