/*
 * Binds a ParagraphVRData item into an ImageTextBindingBase row of a recycler list. The row's one
 * click listener is wired once in the constructor from the view model and the optional
 * ActionItemListener. Each setData call passes the item to the base holder first. It then sends
 * title data to subtitle2View, subtitle data to subtitleView as markdown, description data to
 * titleView and the right image to imageView.
 */
package com.application.zomato.newRestaurant.viewholders

import android.view.View
import com.application.zomato.R
import com.application.zomato.databinding.ImageTextBindingBase
import com.application.zomato.gold.newgold.cart.views.ClickDispatcher
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.ParagraphVRData
import com.application.zomato.newRestaurant.viewmodel.ParagraphViewModel
import com.application.zomato.newRestaurant.viewrenderers.ActionItemListener
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

class ParagraphViewHolder(
    view: View,
    binding: ImageTextBindingBase,
    viewModel: ParagraphViewModel,
    listener: ActionItemListener?
) : BindingViewHolder<Any, ParagraphViewModel>(view, binding, viewModel) {
    init {
        // The listener is set at construction, not in setData, so the same dispatcher serves every
        // item this holder is later bound to.
        binding?.root?.setOnClickListener(ClickDispatcher(viewModel, 1, listener))
    }

    override fun setData(item: Any?) {
        // This nullable cast lets null through, but an item of any other type throws
        // ClassCastException.
        val data = item as ParagraphVRData?
        super.setData(data)
        val binding = binding as ImageTextBindingBase
        // With a null item nothing below runs, so the views keep whatever an earlier bind left on
        // them.
        if (data != null) {
            // Int.MIN_VALUE marks a missing static color, so the default color resource is used instead
            data.titleData?.let {
                // Unlike the subtitle and description blocks, the title is bound without an
                // emptiness check or a visibility change.
                val color = if (it.staticColor == Int.MIN_VALUE) R.color.sushi_grey_300 else it.staticColor
                binding.subtitle2View.bindTextDataWithDefaults(
                    ZTextData.create(22, it.textData, colorAttr = it.attrColor, color = color)
                )
            }

            data.subTitleData?.let {
                // Null or empty text hides the view. A null subTitleData skips the whole block and
                // leaves the view's visibility unchanged.
                if (it.textData?.text.isNullOrEmpty()) {
                    binding.subtitleView.visibility = View.GONE
                } else {
                    binding.subtitleView.visibility = View.VISIBLE
                    val color = if (it.staticColor == Int.MIN_VALUE) R.color.sushi_grey_700 else it.staticColor
                    binding.subtitleView.setMarkdownTextDataWithDefaults(
                        ZTextData.create(23, it.textData, colorAttr = it.attrColor, color = color)
                    )
                }
            }

            data.descriptionData?.let {
                if (it.textData?.text.isNullOrEmpty()) {
                    binding.titleView.visibility = View.GONE
                } else {
                    binding.titleView.visibility = View.VISIBLE
                    val color = if (it.staticColor == Int.MIN_VALUE) R.color.sushi_grey_500 else it.staticColor
                    binding.titleView.bindTextDataWithDefaults(
                        ZTextData.create(13, it.textData, colorAttr = it.attrColor, color = color)
                    )
                }
            }

            // This runs whether or not the text blocks ran, and rightImage is passed as is, even
            // when null.
            binding.imageView.loadImageAndToggleVisibilityDefault(data.rightImage)
        }
    }

    companion object {
        const val PARAGRAPH_TYPE = 0
    }
}
