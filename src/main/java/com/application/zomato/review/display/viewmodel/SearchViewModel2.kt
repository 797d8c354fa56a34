/*
 * Drives the review tag search screen. A query passes from onQueryChanged to performSearch, which
 * enqueues a tag search on the repository. The results come back through onTagsLoaded or onError,
 * because this object is the repository's listener. Suggestion pills are rebuilt from the results
 * minus the tags in selectedTags, and selected pills are rebuilt from selectedTags. Each bindable
 * flag reads and writes a base-class field and is followed by an explicit notifyPropertyChanged
 * call. The first successful result is cached in allTags and shown again for short queries.
 */
package com.application.zomato.review.display.viewmodel

import androidx.databinding.Bindable
import com.application.zomato.review.display.listeners.ReviewActionListener
import com.application.zomato.review.display.model.SearchableTag
import com.application.zomato.review.display.repository.TagsCallback
import com.application.zomato.review.display.repository.TagsRepository
import com.application.zomato.review.display.viewmodel.TagViewModel.TagActionListener
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.mediakit.reviews.display.common.ReviewTagPillBinder

class SearchViewModel2(
    val interaction: ReviewActionListener
) : ReviewTagSearchViewModel(), TagsRepository.TagsListener {

    /**
     * While this is null, adding and removing tags does nothing and no selected pills appear.
     */
    var selectedTags: ArrayList<SearchableTag>? = null

    @get:Bindable
    var suggestions: List<TagViewModel>?
        get() = firstTags
        set(value) {
            firstTags = value
        }

    @get:Bindable
    var selectedItems: List<TagViewModel>?
        get() = secondTags
        set(value) {
            secondTags = value
        }

    /**
     * Used only as the position value of the tag-selected tracking event.
     */
    var sourcePosition: Int = 0

    @get:Bindable
    var isLoading: Boolean
        get() = showSearchLayout
        set(value) {
            showSearchLayout = value
        }

    @get:Bindable
    var isLoaded: Boolean
        get() = showFirstTags
        set(value) {
            showFirstTags = value
        }

    @get:Bindable
    var hasSelectedTags: Boolean
        get() = showSecondSection
        set(value) {
            showSecondSection = value
        }

    /**
     * Filled once, by the first successful load. It is reused when a later query is shorter than
     * two characters.
     */
    private val allTags = ArrayList<SearchableTag>()
    private var searchQuery = ""
    private val tagListener: TagActionListener = object : TagActionListener {
        // Acts only on pills built as selected.
        override fun onTagRemoved(tagViewModel: TagViewModel) {
            // add it back in suggestions
            if (!tagViewModel.isSelected) {
                return
            }
            selectedTags?.remove(tagViewModel.tag)
            refreshSelectedTags()
            // Rebuilding from the repository's tags lets the removed tag pass the selectedTags
            // filter again.
            updateSuggestions(repository.collectTags())
        }

        // Acts only on unselected suggestion pills. It logs the event, adds the tag and dismisses
        // through the interaction, without rebuilding either list itself.
        override fun onTagAdded(tagViewModel: TagViewModel) {
            if (tagViewModel.isSelected) {
                return
            }

            JumboLogger.logEvent(
                CustomEventMetric.TrackingEvent().apply {
                    eventName = "review_search_bar_tag_selected"
                    position = sourcePosition.toString()
                    postKey = tagViewModel.tag.postKey
                    pageSource = this@SearchViewModel2.pageSource
                }.build()
            )

            selectedTags?.add(tagViewModel.tag)
            interaction.onDismissed()
        }
    }

    var pageSource: String = ""

    /**
     * Wires the repository's callbacks back to onTagsLoaded and onError.
     */
    val repository = TagsRepository().apply {
        listener = this@SearchViewModel2
    }

    /**
     * Only onTagsLoaded clears this flag. An error keeps it true, so short queries still go to the
     * network.
     */
    private var isFirstLoad = true


    init {
        notifyPropertyChanged(320)
    }

    override fun onTagsLoaded(tags: ArrayList<SearchableTag>) {
        isLoading = false
        notifyPropertyChanged(566)
        isLoaded = true
        notifyPropertyChanged(577)
        // Example: the first results ["a","b"] are kept in allTags, and later results replace only
        // the suggestions.
        if (isFirstLoad) {
            isFirstLoad = false
            notifyPropertyChanged(320)
            allTags.clear()
            allTags.addAll(tags)
        }
        updateSuggestions(tags)
        refreshSelectedTags()
    }

    override fun onError() {
        isLoading = false
        notifyPropertyChanged(566)
        isLoaded = true
        notifyPropertyChanged(577)
        refreshSelectedTags()
    }

    fun performSearch(query: String) {
        // Cancels any in-flight request before either branch, so an earlier query's response does
        // not replace the current one.
        repository.cancelRequest()
        // Example: after the first load, the query "p" (length 1) sends no request and shows
        // allTags minus the selected tags. Before the first load, even "" is sent.
        if (!isFirstLoad && query.length < 2) {
            isLoading = false
            notifyPropertyChanged(566)
            isLoaded = true
            notifyPropertyChanged(577)
            updateSuggestions(allTags)
            return
        }
        isLoading = true
        notifyPropertyChanged(566)
        hasSelectedTags = false
        notifyPropertyChanged(606)
        isLoaded = false
        notifyPropertyChanged(577)
        repository.cancelRequest()
        val call = repository.service.searchTags(repository.resId, query, NetworkUtils.getLocaleParams())
        repository.call = call
        // If the call is null, no callback follows and the loading state stays on.
        call?.enqueue(TagsCallback(repository))
    }

    @Suppress("unused")
    fun onQueryChanged(query: String) {
        // Repeating the same query does not search again.
        if (searchQuery == query) {
            return
        }

        // all() is true for an empty string, so clearing the query searches with "".
        val isSingleWord = query.all {
            ReviewTagPillBinder.isSlugChar(it)
        }
        if (!isSingleWord) {
            // A query with any non-slug character passes the previous searchQuery to the
            // interaction and leaves the search state unchanged.
            interaction.onItemSelected(searchQuery)
            return
        }

        searchQuery = query
        performSearch(searchQuery)
    }

    fun refreshSelectedTags() {
        val localSelectedItems = mutableListOf<TagViewModel>()
        selectedTags?.forEach {
            localSelectedItems.add(TagViewModel(true, it, tagListener))
        }
        selectedItems = localSelectedItems
        notifyPropertyChanged(547)
        // Example: two selected tags give two pills and hasSelectedTags true. Null or empty
        // selectedTags gives false.
        val hasSelectedTagsLocal = localSelectedItems.size > 0
        hasSelectedTags = hasSelectedTagsLocal
        notifyPropertyChanged(606)
    }

    fun updateSuggestions(tags: ArrayList<SearchableTag>) {
        val updatedSuggestions = mutableListOf<TagViewModel>()
        // "== true" keeps every tag when selectedTags is null. Matching uses SearchableTag
        // equality.
        tags.filterNot { tag -> selectedTags?.contains(tag) == true }
            .forEach {
                updatedSuggestions.add(TagViewModel(false, it, tagListener))
            }
        suggestions = updatedSuggestions
        notifyPropertyChanged(684)
    }

    companion object
}
