/*
 * List item data for a free-text review question, read once from the question model.
 */
package com.zomato.library.mediakit.reviews.writereview.data

import com.zomato.library.mediakit.reviews.api.model.TagQuestionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ReviewTextData(data: TagQuestionItemData) : UniversalRvData {

    val type: String?
    val title: String?
    val hintText: String?
    val maxLines: Int

    init {
        this.type = data.questionType
        this.title = data.question
        this.hintText = data.searchPlaceholder
        // Five lines are used when the question gives no maximum.
        this.maxLines = data.maxLines ?: 5
    }
}
