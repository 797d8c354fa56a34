/*
 * Displays a single logo image for watermark rows. init inflates the layout without attaching it,
 * adds it as the only child, and fails with the missing id if iv_logo is absent. setData then
 * loads the image and applies its width and height when the data gives them.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.watermark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.gms.ViewUtils2
import com.calvizo.calvizoCommonsKit.databinding.LayoutWatermarkBinding
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setViewWidth
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class WatermarkSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DataSetter<WatermarkSnippetData> {
    val binding: LayoutWatermarkBinding

    init {
        // With attachToRoot false, inflate returns the layout's own root, which the binding below
        // casts to ConstraintLayout; addView then attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_watermark, this, false)
        addView(view)
        val ivLogo = ViewFinder.findChildViewById(R.id.iv_logo, view) as ZRoundedImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_logo))
        binding = LayoutWatermarkBinding(view as ConstraintLayout, ivLogo)
    }

    override fun setData(data: WatermarkSnippetData?) {
        // Null data returns at once, so the view keeps whatever logo it showed before.
        if (data == null) return

        data.image_data?.let { imageData ->
            binding.ivLogo.loadImageAndToggleVisibilityDefault(imageData, imageData.aspectRatio)
            binding.ivLogo.apply {
                // Width and height are each optional: a given value is truncated to Int, converted
                // with toPixels and applied, so a width of 40.7 becomes 40 before conversion.
                imageData.width?.toInt()?.toPixels()?.let { setViewWidth(this, it.toFloat()) }
                imageData.height?.toInt()?.toPixels()?.let { ViewUtils2.setViewHeight(it, this) }
            }
        }
    }
}
