/*
 * Declares the tap callbacks a CrystalSnippetDataType1 snippet raises: the whole snippet, its left
 * image, its right and bottom buttons, and its rating view and star bar.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type1

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData

interface CrystalSnippetType1Interaction {
    fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1)
    fun onLeftImageClicked(data: CrystalSnippetDataType1)
    fun onRightButtonClicked(data: CrystalSnippetDataType1)
    fun onBottomButtonClicked(data: CrystalSnippetDataType1)
    /**
     * Rating callbacks take nullable data together with the tapped rating or star position.
     */
    fun onCrystalSnippet1RatingViewClicked(actionItemData: ActionItemData?, data: CrystalSnippetDataType1?, rating: Int)
    fun onCrystalSnippet1RatingStarBarClicked(postReviewData: PostOrderReviewActionData?, data: CrystalSnippetDataType1?, position: Int)
}
