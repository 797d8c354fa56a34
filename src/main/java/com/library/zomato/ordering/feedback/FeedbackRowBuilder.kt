package com.library.zomato.ordering.feedback

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.library.zomato.ordering.feedback.snippets.data.FeedbackItemRateSnippetData
import com.zomato.ui.atomiclib.data.ColorData

/**
 * Both list builders accept a null input and still return a list.
 */
interface FeedbackRowBuilder {
    fun createRateItemSpacing(item: FeedbackItemRateSnippetData, alignTop: Boolean, alignBottom: Boolean): SpacingConfiguration
    fun buildItems(dataList: List<Any>?): ArrayList<Any>
    /**
     * additionalItems may contain nulls, but the merged result is typed as non-null items.
     */
    fun mergeItems(dataList: List<Any>?, additionalItems: List<Any?>?): ArrayList<Any>
    fun setBgColor(bgColor: ColorData?)
    fun getColor(backdropColor: Boolean): ColorData?
}
