/*
 * Contract for turning FeedbackItem lists into recycler rows: buildItems makes rows from scratch,
 * mergeItems compares incoming items with an existing row list, and spacing and colour are chosen
 * per item by whether it is last or second last.
 */
package com.library.zomato.ordering.feedback

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.library.zomato.ordering.feedback.snippets.data.FeedbackItemRateSnippetData
import com.zomato.ui.atomiclib.data.ColorData
import com.library.zomato.ordering.feedback.data.FeedbackItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface FeedbackRowBuilder {
    fun createRateItemSpacing(item: FeedbackItemRateSnippetData, isLastItem: Boolean, isSecondLast: Boolean): SpacingConfiguration
    fun buildItems(list: List<FeedbackItem>): ArrayList<UniversalRvData>
    /**
     * Each result pair is an Int with a row; the existing list may be null.
     */
    fun mergeItems(existingFeedbackData: List<UniversalRvData>?, newFeedbackData: List<FeedbackItem>): ArrayList<Pair<Int, UniversalRvData>>
    fun setBgColor(bgColor: ColorData?)
    fun getColor(isLastItem: Boolean): ColorData?
}
