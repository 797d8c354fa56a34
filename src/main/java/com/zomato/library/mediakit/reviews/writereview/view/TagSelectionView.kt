/*
 * Lets the user search for and select tags, keeping all state in a TagSearchViewModel.
 * TagSelectionCallbackAdapter is the interaction the view model calls back into: it shows the
 * limit toast, clears the input and forwards events. TagInputListenerAdapter turns TagInputLayout
 * events into view-model changes: it filters queries by length, resets the search or starts a
 * fetch, and removes tags on backspace. Taps on suggested tags in ClickableTagsLayout add a tag,
 * subject to maxSelectable. setData sets the limits, defaults and initial selection.
 */
package com.zomato.library.mediakit.reviews.writereview.view

import androidx.databinding.DataBindingUtil
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.application.zomato.R
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.library.mediakit.databinding.WriteReviewTagsBinding
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.writereview.data.ReviewTagSelectionData
import com.zomato.library.mediakit.reviews.writereview.viewmodel.TagSearchViewModel
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * A tagselection view which can be used to select tags for a text.
 * It can search tags from an api and handles the requests inside itself.
 * User can clear entered text and remove selected tags also.
 * Changes are reported via interaction [TagSelectionViewInteraction].
 *
 * Helper for getting selected tags and text.
 */
class TagSelectionView(
    context: Context?, showSeparator: Boolean = true, tagSelectionViewInteraction: TagSelectionViewInteraction
) : LinearLayout(context), DataSetter<ReviewTagSelectionData> {
    val binding: WriteReviewTagsBinding
    private val viewModel: TagSearchViewModel

    val type: String
        get() = viewModel.selectionData?.type ?: ""
    var selectedTags: ArrayList<ReviewTagItemData>
        get() = viewModel.selectedTags
        set(tags) {
            viewModel.setSelectedTags(tags)
        }
    /**
     * placeholder holds the raw query exactly as typed, while searchQuery holds its trimmed form.
     */
    val currentlyEnteredText: String
        get() = viewModel.placeholder ?: ""
    val maximumSelectedTagsCount: Int
        get() = viewModel.maxSelectable

    fun setFocus(focus: Boolean) {
        binding.tagInputLayout.setFocus(focus)
    }


    init {
        orientation = VERTICAL

        LayoutInflater.from(context).let {
            if (showSeparator) {
                // Add separator
                addView(it.inflate(R.layout.write_review_separator_layout, this, false))
            }
            // Add input layout
            it.inflate(R.layout.review_tag_selection_item_layout, this, false).also { v ->
                binding = DataBindingUtil.bind(v)!!
                viewModel = TagSearchViewModel(TagSelectionCallbackAdapter(tagSelectionViewInteraction, context, this, v))
                binding.clickableTagsLayout.tagListener = object : ClickableTagsLayout.TagListener {
                    override fun onTagClicked(data: ReviewTagItemData?) {
                        viewModel.apply {
                            /* A limit of -1 means any number of tags can be selected */
                            val canAdd = if (maxSelectable != -1 && selectedTags.size >= maxSelectable) {
                                if (maxSelectable > 0) {
                                    viewInteraction.onMaxTagsReached(maxSelectable)
                                }
                                false
                            } else {
                                true
                            }
                            // The tag is added first, so the suggestions, the update callback and
                            // the recomputed hint all see the new selection. clearInputText then
                            // empties the field, and through TagTextWatcher that runs
                            // onQueryChanged with an empty query.
                            if (canAdd) {
                                data?.let { notifyTagAdded(it, true) }
                                notifyPropertyChanged(548)
                                refreshSuggestions()
                                notifyChange()
                                viewInteraction.onUpdate()
                                hintLabel = computeHintText()
                                notifyPropertyChanged(252)
                                viewInteraction.clearInputText()
                            }
                        }
                        // The field loses focus after every tap, whether or not a tag was added.
                        binding.tagInputLayout.setFocus(false)
                    }
                }
                // This replaces the click listener that TagInputLayout sets on itself.
                binding.tagInputLayout.setOnClickListener { setFocus(true) }
                binding.tagInputLayout.inputListener = TagInputListenerAdapter(tagSelectionViewInteraction, this)
                binding.setViewModel(viewModel)
                addView(v)
            }
        }
    }

    /**
     * If data is null or lacks values, the defaults are 2 rows, no tag limit (-1), a minimum query
     * length of 2 and a maximum tag length of 24. The selected tags are set last, followed by a
     * full binding refresh.
     */
    override fun setData(data: ReviewTagSelectionData?) {
        viewModel.apply {
            selectionData = data
            refreshSuggestions()
            notifyPropertyChanged(548)
            hintLabel = computeHintText()
            notifyPropertyChanged(252)
            maxLines = data?.maxLines ?: 2
            notifyPropertyChanged(332)
            maxSelectable = data?.maxSelectedTagCount ?: -1
            minQueryLength = data?.minCharacterForSearch ?: 2
            maxTagLength = data?.maxTagLength ?: 24
            notifyPropertyChanged(333)
            setSelectedTags(data?.selectedTags ?: ArrayList())
            notifyChange()
        }
    }

    class TagSelectionCallbackAdapter(
        private val interaction: TagSelectionViewInteraction,
        private val context: Context?,
        private val tagSelectionView: TagSelectionView,
        private val itemView: View
    ) : TagSelectionCallbacks {
        override fun onTagViewClicked(tagSelectionView: TagSelectionView) {


        }

        override fun hideKeyboard() {
            KeyboardPaddingHelper.hideKeyboard(context, itemView)
        }

        override fun onTagDetailsChanged(
            id: String?, name: String?, tagType: String?, itemType: String?, groupId: Int, isSelected: Boolean
        ) {
            interaction.onTagDetailsChanged(id, name, tagType, itemType, groupId, isSelected)
        }

        /**
         * Going through setText passes the empty text to onQueryChanged, which resets the search
         * when the minimum query length is above zero.
         */
        override fun clearInputText() {
            tagSelectionView.binding.tagInputLayout.setText("")
        }

        override fun onUpdate() {
            interaction.onUpdate()
        }

        /**
         * The message shows the limit that was reached.
         */
        override fun onMaxTagsReached(maxLimit: Int) {
            Toast.makeText(context, ResourceHelper.getStringWithInt(R.string.max_tags_selcted, maxLimit), Toast.LENGTH_SHORT).show()
        }

        override fun onSearchTextChanged(text: String) {

        }

        override fun onTagSearchResult(count: Int, search: String?, tagType: String?, status: String?) {
            interaction.onTagSearchResult(count, search, tagType, status)
        }
    }

    class TagInputListenerAdapter(
        private val interaction: TagSelectionViewInteraction, private val tagSelectionView: TagSelectionView
    ) : TagInputLayout.TagInputListener {
        /**
         * Despite its name, this removes the given tag from the selection and then drops focus.
         */
        override fun onTagSelected(data: ReviewTagItemData?) {
            data?.let { tagSelectionView.viewModel.removeTag(it) }
            tagSelectionView.binding.tagInputLayout.setFocus(false)
        }

        override fun onInputClicked() {
            interaction.onTagViewClicked(tagSelectionView)
        }

        override fun onInputCleared() {
            // Clearing the input discards the current text.
            tagSelectionView.binding.tagInputLayout.setText("")
        }

        /**
         * Backspace on an empty field removes the last selected tag. For example, with tags a and
         * b selected, b is removed. Nothing happens if the trimmed query is non-empty or no tags
         * are selected.
         */
        override fun onBackspaceOnEmpty() {
            tagSelectionView.viewModel.apply {
                if (TextUtils.isEmpty(searchQuery) && selectedTags.size > 0) {
                    // Delete last element
                    removeTag(selectedTags[selectedTags.size - 1])
                }
            }
        }

        /**
         * The only rejection is a query longer than maxTagLength. Every other path, including an
         * unchanged query, returns true through run.
         */
        override fun onQueryChanged(query: String): Boolean {
            /* Initially called by text watcher */
            interaction.onSearchTextChanged(query)
            return tagSelectionView.viewModel.apply {
                /* If same query as already entered, return */
                if (query == placeholder) {
                    // An unchanged query skips all work but still returns true.
                    return@apply
                }

                /* If entered text  is larger than max length, drop change */
                if (query.length > maxTagLength) return false

                placeholder = query
                searchQuery = query.trim()
                notifyPropertyChanged(365)

                /* If entered text length is less than allow minimum length required to search,
                * reset everything and don't search anything */
                if (query.length < minQueryLength) {
                    canAddTag = false
                    notifyPropertyChanged(593)

                    /* Reset repository */
                    repository.call?.cancel()
                    tagItems = null
                    refreshSuggestions()

                    /* Hide loading */
                    isLoading = false
                    notifyPropertyChanged(566)

                    /* Mark search as unsearched */
                    hasSearched = false
                    notifyPropertyChanged(581)

                    /* Mark tags as loaded */
                    tagsLoaded = true
                    notifyPropertyChanged(610)
                } else {
                    /* Send search request */
                    tagSelectionView.viewModel.apply {
                        selectionData?.tagSearchApi?.let {
                            // The untrimmed query is sent. Without a tagSearchApi, no request is
                            // made.
                            repository.fetch(query, it)
                        }
                    }
                }

            }.run { true }
        }

    }

}
