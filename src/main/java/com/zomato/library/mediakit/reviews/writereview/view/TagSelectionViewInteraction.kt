package com.zomato.library.mediakit.reviews.writereview.view

/**
 * The hosting screen implements this; TagSelectionView's adapters forward clicks, text changes,
 * tag changes and search results to it.
 */
interface TagSelectionViewInteraction {

    // New update appeared
    fun onUpdate()

    // User clicked on search tag EditText or Box
    fun onTagViewClicked(tagSelectionView: TagSelectionView)

    // Text entry edited
    fun onSearchTextChanged(searchText: String)

    fun onTagDetailsChanged(
        id: String?, name: String?, tagType: String?, itemType: String?, groupId: Int, isSelected: Boolean
    )

    fun onTagSearchResult(tagCount: Int, search: String?, tagType: String?, status: String?)
}
