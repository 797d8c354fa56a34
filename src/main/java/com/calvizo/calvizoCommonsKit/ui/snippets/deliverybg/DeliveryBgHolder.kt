package com.calvizo.calvizoCommonsKit.ui.snippets.deliverybg

import android.graphics.drawable.GradientDrawable

import com.calvizo.calvizoCommonsKit.base.data.DeliveryBgData
import com.calvizo.calvizoCommonsKit.databinding.ContentBinding
import com.calvizo.calvizoCommonsKit.utils.ColorUtils

class DeliveryBgHolder(val binding: ContentBinding) {

    /**
     * Created once per holder instance, so every holder draws with its own drawable.
     */
    val gradientDrawable = GradientDrawable()
    var deliveryBgData: DeliveryBgData? = null

    /**
     * Keeps the data (the host reads its image) and paints the root with a top-to-bottom gradient
     * of the colours that resolve; with fewer than two colours the single one (or none) is used flat.
     */
    fun bindData(data: DeliveryBgData?) {
        deliveryBgData = data
        val context = binding.root.context
        val colors = data?.colors?.mapNotNull { ColorUtils.resolveColor(context, it) }.orEmpty()
        gradientDrawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        when {
            colors.size >= 2 -> gradientDrawable.colors = colors.toIntArray()
            colors.size == 1 -> gradientDrawable.setColor(colors[0])
            else -> gradientDrawable.setColor(android.graphics.Color.TRANSPARENT)
        }
        binding.root.background = gradientDrawable
    }
}
