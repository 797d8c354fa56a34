/*
 * Holds the answer payload for a tag-selection question.
 */
package com.application.zomato.npsreview.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData

/**
 * Forwards questionId to NpsQuestion and adds the chosen tags under "selected_tags".
 */
class NpsSelectedTagsModel(
    questionId: Int, @Expose @SerializedName("selected_tags")
    private val selectedTags: ArrayList<ReviewTagItemData>
) : NpsQuestion(questionId)
