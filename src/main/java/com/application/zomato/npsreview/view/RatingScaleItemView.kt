/*
 * Shows one rating question as a row of option buttons, sized once its container has a real width.
 * setData creates the view model and binds it, then waits for the first layout to inflate one
 * button per rating option. setInteraction only takes effect after setData, because before that
 * the view model is null.
 */
package com.application.zomato.npsreview.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.application.zomato.R
import com.application.zomato.databinding.NpsReviewBinding
import com.application.zomato.databinding.NpsReviewBinding4
import com.application.zomato.npsreview.viewmodel.NpsRatingViewModel
import com.application.zomato.npsreview.viewmodel.RatingPageViewModel
import com.zomato.library.mediakit.reviews.api.model.RatingPageItemData
import com.zomato.ui.android.utils.ViewUtils

class RatingScaleItemView(context: Context) : LinearLayout(context) {
    /**
     * This stays null until setData runs, and showEmptyState reads it to reset options.
     */
    var viewModel: RatingPageViewModel? = null
    val binding: NpsReviewBinding

    init {
        orientation = VERTICAL
        val inflator = LayoutInflater.from(context)
        // Passing true attaches the inflated layout as this LinearLayout's child.
        binding = DataBindingUtil.inflate(inflator, R.layout.rating_scale_item_view, this, true)
    }

    fun setData(ratingPageItemData: RatingPageItemData) {
        viewModel = RatingPageViewModel(ratingPageItemData)
        binding.viewModel = viewModel

        // The container's width is only known after layout, so the buttons are built in this
        // one-shot listener.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                this@RatingScaleItemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The listener is already removed, so with no options the row stays empty for
                // good.
                val options = viewModel?.ratingOptions ?: return
                val buttons = options.size
                val container = binding.contentLayout
                val margin = ViewUtils.dpToPx(3.toFloat()).toInt()
                // For example, a 300px container, a 9px margin and 5 options give (300 + 18) / 5 =
                // 63 in integer division. The frame height at the next step is then 63 - 18 = 45.
                val width = (container.width + margin + margin) / buttons
                viewModel?.ratingOptions?.forEach { optionViewModel ->
                    val inflator = LayoutInflater.from(context)
                    // This is inflated against this view for its layout params but not attached.
                    // It is added to the container below.
                    val viewBinding = DataBindingUtil.inflate<NpsReviewBinding4>(inflator, R.layout.rating_button_item, this@RatingScaleItemView, false)
                    viewBinding.setViewModel(optionViewModel)
                    // Zero width with weight 1 splits the container width equally among the
                    // buttons.
                    val params = LayoutParams(0, LayoutParams.WRAP_CONTENT)
                    params.weight = 1.toFloat()
                    container.addView(viewBinding.root, params)
                    val ratingProportions = viewBinding.frameContainer.layoutParams
                    ratingProportions.height = width - margin - margin
                    viewBinding.frameContainer.layoutParams = ratingProportions
                }
            }
        })
    }

    fun setInteraction(interaction: NpsRatingViewModel) {
        // Before setData, the null view model makes this call do nothing.
        viewModel?.interaction = interaction
    }
}
