/*
 * Supplies the recycler-view renderer that turns each TriviaCouponSnippetType1Data row into a
 * TriviaCouponView, handing every view it builds the one interaction given at construction.
 */
package com.zomato.gamification.trivia.viewrenderers

import android.view.ViewGroup
import com.zomato.gamification.trivia.models.TriviaCouponSnippetType1Data
import com.zomato.gamification.trivia.views.TriviaCouponView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ImageTextInteraction

/**
 * Renders [TriviaCouponSnippetType1Data] ("gamification_coupon_snippet_type_1") with a
 * [TriviaCouponView]; taps on the coupon go to [interaction].
 */
class TriviaSnippetVR(
    private val interaction: ImageTextInteraction?
) : ViewWidthRenderer<TriviaCouponSnippetType1Data>(TriviaCouponSnippetType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TriviaCouponSnippetType1Data> {
        val view = TriviaCouponView(parent.context)
        // Set before the holder is built, so each coupon view created here shares the same
        // interaction, which may be null.
        view.interaction = interaction
        return BaseDataViewHolder(view, view)
    }
}
