/*
 * Renders a TagLayoutDataType4 as wrapping tags inside a FlowLayout inflated from a layout
 * resource. setData first clears the background and hides the view, then returns early on null
 * data or a null or empty tag list, so such input leaves the view gone. Otherwise it applies the
 * optional spacing, drops the previous children, and adds one horizontal LinearLayout per tag
 * holding an optional image and optional text. Each call rebuilds every child view; none are
 * reused between binds.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type4

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData

class TagLayoutView @JvmOverloads constructor(
        ctx: Context,
        set: AttributeSet? = null,
        i: Int = 0
) : FrameLayout(ctx, set, i), DataSetter<TagLayoutDataType4> {

    init {
        View.inflate(context, R.layout.layout_text_tag_type1, this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun setData(type: TagLayoutDataType4?) {
        // The FlowLayout is looked up on every call; if it is absent, spacing and children are
        // skipped but visibility is still toggled.
        val flexBoxView = (findViewById(R.id.trending_search_flexboxlayout) as? FlowLayout)?.apply {

            // clearing bg
            background = null

            // set background if available
            val context = context
            resolveColorData(context, type?.bgColor)?.let { setBackgroundColor(it) }
        }

        // hiding parent layout in case of empty data
        visibility = View.GONE

        val containerData = type ?: return
        val dataList = containerData.tagDatas
        if (dataList == null || dataList.isEmpty()) {
            return
        }
        visibility = View.VISIBLE

        val horizontalSpacing = containerData.itemSpacing
        // Dimen ids become pixels here; a null value leaves whatever spacing an earlier bind set.
        if (horizontalSpacing != null) flexBoxView?.horizontalSpacing = getDimenPixels(horizontalSpacing, context)

        val verticalSpacing = containerData.lineSpacing
        if (verticalSpacing != null) flexBoxView?.verticalSpacing = getDimenPixels(verticalSpacing, context)

        // Without this, rebinding would append the new tags after the old ones.
        flexBoxView?.removeAllViews()
        for (item in dataList) {
            if (flexBoxView != null) {
                // bottomTextData is used only when titleData is null; a titleData with empty text
                // wins and then shows no text.
                val title = item.titleData ?: item.bottomTextData
                val imageData = item.topImageData
                // Always null, so the text's left padding falls back to dimen_0.
                val betweenSpace: Int? = null

                val context = context
                val parent = LinearLayout(context)
                parent.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }

                imageData?.let {
                    val imageView = ZRoundedImageView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                                getDimenPixels(R.dimen.size_20, context),
                                getDimenPixels(R.dimen.size_20, context))
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                    imageView.loadImageWithDefaults(it)
                    parent.addView(imageView)
                }

                // A tag with no image and no usable text still adds an empty LinearLayout.
                if (title != null && title.text.isNullOrEmpty().not()) {
                    val titleView = ZTextView(context).apply {
                        bindTextDataWithDefaults(ZTextData.create(12, title))
                        setPadding(resources.getDimensionPixelOffset(betweenSpace ?: R.dimen.dimen_0),
                                resources.getDimensionPixelOffset(R.dimen.dimen_0),
                                resources.getDimensionPixelOffset(R.dimen.dimen_0),
                                resources.getDimensionPixelOffset(R.dimen.dimen_0))

                    }
                    val textParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                        gravity = Gravity.CENTER
                    }
                    titleView.layoutParams = textParams
                    parent.addView(titleView)
                }
                flexBoxView.addView(parent)
            }
        }
    }
}
