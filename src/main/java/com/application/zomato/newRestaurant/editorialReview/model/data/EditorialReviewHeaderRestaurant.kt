/*
 * Gson-mapped restaurant block for the review header, with title, subtitle, image, rating tag,
 * rating snippets and a click action.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

/**
 * Every parameter except ratingSnippetItemData has a null default, so constructing this in code
 * requires that list argument, which may itself be null.
 */
class EditorialReviewHeaderRestaurant(@Expose @SerializedName("title") val title: TextData? = null,
                                      @Expose @SerializedName("subtitle1") val subtitle: TextData? = null,
                                      @Expose @SerializedName("image") val image: ImageData? = null,
                                      @Expose @SerializedName("rating") val rating: TagData? = null,
                                      @Expose @SerializedName("rating_snippets") val ratingSnippetItemData: List<RatingSnippetItemData>?,
                                      @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null)
