/*
 * Models one side of the fee snippet: a title plus price and discount texts. Each text carries its
 * own nullable strikethrough flag, and titleData overrides an inherited property.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

data class EditionFeeSectionModel(
    @Expose
    @SerializedName("price")
    val priceData: EditionFeeModel?,
    @Expose
    @SerializedName("discount")
    val discountData: EditionFeeModel?,
    @Expose
    @SerializedName("title")
    override val titleData: TextData?
) : BaseSnippetData(), HasRightButton
