/*
 * Backs a tag picker: the loader's callbacks set the loading, searched and loaded flags and fill
 * tagItems with the TAG sections, and refreshSuggestions turns either the hint tags or those
 * loaded tags into visibleTags, leaving out any already selected. Adding a custom tag, replacing
 * the selection and removing a tag each change selectedTags, then rerun refreshSuggestions and
 * recompute hintLabel, so suggestions and the hint follow the selection.
 */
package com.zomato.library.mediakit.reviews.writereview.viewmodel

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.writereview.data.ReviewTagSelectionData
import com.zomato.library.mediakit.reviews.writereview.ReviewSectionLoader
import com.zomato.library.mediakit.reviews.writereview.view.TagSelectionCallbacks
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

class TagSearchViewModel(val viewInteraction: TagSelectionCallbacks) : ViewModel() {
    /**
     * onStart clears canAddTag and marks loading; onSuccess ends loading with tagsLoaded true,
     * onFailure with tagsLoaded false and hasSearched true.
     */
    val repository = ReviewSectionLoader(object : ReviewSectionLoader.LoadListener {

        override fun onFailure() {
            isLoading = false
            notifyPropertyChanged(566)
            hasSearched = true
            notifyPropertyChanged(581)
            tagsLoaded = false
            notifyPropertyChanged(610)
        }

        override fun onSuccess(data: List<ReviewSectionItem>?) {
            // Keep only the TAG sections, copied into fresh tag items
            val tags = ArrayList<ReviewTagItemData>()
            data?.forEach { item ->
                if (item.type == "TAG") {
                    // A TAG item must carry ReviewTagItemData, or this cast throws.
                    val tag = item.data as ReviewTagItemData
                    tags.add(ReviewTagItemData(tag.tagId, tag.text, tag.postKey))
                }
            }
            tagItems = tags
            refreshSuggestions()

            isLoading = false
            notifyPropertyChanged(566)
            tagsLoaded = true
            notifyPropertyChanged(610)
        }

        override fun onStart() {
            canAddTag = false
            notifyPropertyChanged(593)
            hasSearched = false
            notifyPropertyChanged(581)
            isLoading = true
            notifyPropertyChanged(566)
            tagsLoaded = false
            notifyPropertyChanged(610)
        }
    })

    var minQueryLength = 2
    var minTagLength = 2
    var maxTagLength = 24
    var hasSearched = false
    var isLoading: Boolean = false
    var canAddTag = false
    var tagsLoaded = true
    var searchQuery: String? = null
    val visibleTags = ArrayList<ReviewTagItemData>() //Bindable for this is handled in notify function

    val selectedTags = ArrayList<ReviewTagItemData>()
    var selectionData: ReviewTagSelectionData? = null
    /**
     * -1 means no limit; for any other value submitCustomTag refuses new tags once selectedTags
     * reaches it.
     */
    var maxSelectable: Int = -1
    var hintLabel: String? = null

    var tagItems: ArrayList<ReviewTagItemData>? = null
    var placeholder: String? = null

    /**
     * Lines the selected-tags layout may take; setData sets it from the selection data.
     */
    var maxLines: Int = 2

    fun refreshSuggestions() {
        // A null query counts as length 0, so with minQueryLength 2 a one-letter query shows the
        // hint tags and a two-letter one the loaded tags.
        val baseItems = if ((searchQuery?.length ?: 0) < minQueryLength)
            selectionData?.hintTags else tagItems

        val filtered = ArrayList(baseItems ?: ArrayList())
        // Starts true when a selected tag already has the query's text; the loop also sets it when
        // any base tag's text equals the query ignoring case, e.g. query "pi" and base tag "PI",
        // which keeps canAddTag false.
        var hasExactMatch = hasMinQueryLength() && findMatchingTag(
            ReviewTagItemData(-1, searchQuery, null)
        ) != null
        // Walking from the end lets tags be removed from the copy without skipping the next
        // element.
        for (i in filtered.size - 1 downTo 0) {
            val tag = filtered[i]
            if (hasMinQueryLength()) hasExactMatch =
                hasExactMatch || tag.text.equals(searchQuery, ignoreCase = true)
            if (findMatchingTag(tag) != null) {
                filtered.remove(tag)
            }
        }

        visibleTags.clear()
        visibleTags.addAll(filtered)
        canAddTag = !hasExactMatch && hasMinQueryLength()
        notifyPropertyChanged(593)
        notifyPropertyChanged(542)
    }


    fun hasMinQueryLength(): Boolean {
        return (searchQuery?.length ?: 0) >= minQueryLength
    }

    fun findMatchingTag(tag: ReviewTagItemData): ReviewTagItemData? {
        // Ids count only when the given id is not -1, so custom tags made with id -1 match by text
        // alone; a case-insensitive text match always counts, and two null ids also match.
        return selectedTags.find {
                  (it.tagId == tag.tagId) && (tag.tagId ==null || tag.tagId != -1)
            || it.text?.equals(tag.text, ignoreCase = true) ?: false
        }
    }

    fun notifyTagAdded(tag: ReviewTagItemData, isCustomTag: Boolean) {
        // The tag is reported even when it was already in the list.
        if (!selectedTags.contains(tag)) selectedTags.add(tag)
        viewInteraction.onTagDetailsChanged(
            selectionData?.title ?: "",
            tag.text ?: "",
            searchQuery ?: "",
            selectionData?.type ?: "",
            tag.tagId ?: 0,
            isCustomTag
        )
    }

    fun submitCustomTag() {
        // A limit of 0 hides the keyboard without the max-tags message.
        if(maxSelectable!=-1 && selectedTags.size>=maxSelectable){
            if(maxSelectable>0){
                viewInteraction.onMaxTagsReached(maxSelectable)
            }
            viewInteraction.hideKeyboard()
        }
        else if (canAddTag && searchQuery != null) {
            // Custom tags get id -1 and no post key.
            val customTag = ReviewTagItemData(-1, searchQuery, null)
            notifyTagAdded(customTag, false)
            viewInteraction.clearInputText()
            notifyPropertyChanged(548)
            refreshSuggestions()
            viewInteraction.onUpdate()
            hintLabel = computeHintText()
            notifyPropertyChanged(252)
        }
    }

    fun computeHintText(): String {
        if (selectedTags.count() > 0) {
            // Any selected tag gives a one-space hint instead of the selection's hint text.
            return " "
        }

        return selectionData?.hintText ?: ResourceHelper.getString(R.string.search_tag)
    }

    fun setSelectedTags(tagsList: ArrayList<ReviewTagItemData>) {
        selectedTags.clear()
        selectedTags.addAll(tagsList)
        notifyPropertyChanged(548)
        refreshSuggestions()
        hintLabel = computeHintText()
        notifyPropertyChanged(252)
    }

    fun removeTag(tag: ReviewTagItemData) {
        // Removes the matched selected entry, found by id or text, yet reports the argument's own
        // id and text; nothing happens when no selected tag matches.
        val match = findMatchingTag(tag)
        if (match != null) {
            selectedTags.remove(match)
            notifyPropertyChanged(548)
            refreshSuggestions()
            notifyChange()
            viewInteraction.onUpdate()
            hintLabel = computeHintText()
            notifyPropertyChanged(252)
            viewInteraction.onTagSearchResult(
                tag.tagId ?: 0,
                selectionData?.title ?: "",
                selectionData?.type ?: "",
                tag.text ?: ""
            )
        }
    }

    companion object
}
