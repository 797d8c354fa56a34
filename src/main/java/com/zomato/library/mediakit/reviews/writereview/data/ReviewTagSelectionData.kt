/*
 * Holds the settings of a tag-selection question as list item data: the hint tags offered, the
 * search and length limits, and the tags chosen so far.
 */
package com.zomato.library.mediakit.reviews.writereview.data

import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.api.model.TagQuestionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ReviewTagSelectionData : UniversalRvData {

    val type: String?
    val title: String?
    val hintText: String?
    val hintTags: ArrayList<ReviewTagItemData>
    val tagSearchApi: String?
    val maxLines: Int
    val maxSelectedTagCount: Int
    val minCharacterForSearch: Int
    val maxTagLength: Int
    /**
     * This is the only mutable field; the first constructor takes it from the caller, and the
     * second always starts it empty.
     */
    var selectedTags: ArrayList<ReviewTagItemData>

    constructor(
        type: String?,
        title: String?,
        hintText: String?,
        hintTags: ArrayList<ReviewTagItemData>,
        tagSearchApi: String?,
        maxLines: Int,
        maxSelectedTagCount: Int,
        minCharacterForSearch: Int,
        maxTagLength: Int,
        selectedTags: ArrayList<ReviewTagItemData>
    ) {
        this.type = type
        this.title = title
        this.hintText = hintText
        // Both lists are stored as given, so changes made through the caller's list and through
        // this item are shared.
        this.hintTags = hintTags
        this.tagSearchApi = tagSearchApi
        this.maxLines = maxLines
        this.maxSelectedTagCount = maxSelectedTagCount
        this.minCharacterForSearch = minCharacterForSearch
        this.maxTagLength = maxTagLength
        this.selectedTags = selectedTags
    }

    /**
     * Builds the item from a question model and fills unset limits with defaults: 2 lines, 2
     * characters before a search, and a tag length of 24.
     */
    constructor(data: TagQuestionItemData, hintTags: ArrayList<ReviewTagItemData>) {
        this.type = data.questionType
        this.title = data.question
        this.hintText = data.searchPlaceholder
        this.hintTags = hintTags
        this.tagSearchApi = data.tagSearchApi
        this.maxLines = data.maxLines ?: 2
        // A missing maximum selected count becomes -1.
        this.maxSelectedTagCount = data.maxSelectedTagCount ?: -1
        this.minCharacterForSearch = data.minCharacterForSearch ?: 2
        this.maxTagLength = data.maxTagLength ?: 24
        this.selectedTags = arrayListOf()
    }
}
