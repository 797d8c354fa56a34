/*
 * When a rating is picked, records its id and feedbackRatingId in the view model. It then rebuilds
 * the question views from the view model's selected rating and shows the picked rating's name in
 * the rating text.
 */
package com.zomato.chatsdk.activities

import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.crystal.data.ChatDataMapper
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.chatsdk.views.FeedbackRateView

class FeedbackRateListener(val activity: FeedbackActivity) : FeedbackRateView.RatingSelectionListener {
    override fun onRatingSelected(viewData: FeedbackRatingViewData) {
        activity.viewModel?.selectRating(viewData.id to viewData.feedbackRatingId)
        // The question views stay as they were if the mapper returns null.
        ChatDataMapper.toFeedbackRatingViewData(activity.viewModel?.getSelectedRating())?.let {
            activity.addQuestionViews(it)
        }
        activity.ratingText.bindTextDataWithDefaults(ZTextData.create(type = 15, text = viewData.ratingName, textColor = R.color.sushi_grey_800))
    }
}
