/*
 * Builds the type 2 layout in code rather than from XML. A vertical LinearLayout holds a
 * FrameLayout with the main image and badge, and the title sits below it. setData stores the bound
 * item in snippetData, and the click listener reads that field when a tap happens. A tap therefore
 * always reports the last bound item, including null after a null bind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * Image-text snippet type 2: the image with image2 as a small badge at its bottom end, the title
 * below. A tap reports the bound data (snippetData) to [interaction].
 */
class ImageTextType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextSnippetType2Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ImageTextSnippetDataType2> {

    /**
     * Public and mutable: assigning it directly changes what the next tap reports without
     * redrawing the views.
     */
    var snippetData: ImageTextSnippetDataType2? = null

    private val imageView = ZRoundedImageView(context)
    private val badgeView = ZRoundedImageView(context)
    private val titleView = ZTextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val imageContainer = FrameLayout(context)
        // The main image fills the container's width and takes the height it needs.
        imageContainer.addView(imageView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        val badge = resources.getDimensionPixelOffset(R.dimen.size_20)
        // The badge is a size_20 square pinned to the bottom end corner. It is added after the
        // image, so it draws on top of it.
        imageContainer.addView(badgeView, FrameLayout.LayoutParams(badge, badge, Gravity.BOTTOM or Gravity.END))
        addView(imageContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        })
        // The lambda reads snippetData at tap time, so rebinding needs no new listener.
        setOnClickListener { interaction?.onImageTextType2Click(snippetData) }
    }

    override fun setData(item: ImageTextSnippetDataType2?) {
        snippetData = item
        // A null bind empties the image, badge and title, so a reused view does not keep showing
        // the previous item.
        if (item == null) {
            imageView.setImageDrawable(null)
            badgeView.setImageDrawable(null)
            titleView.text = null
            return
        }
        imageView.loadImageAndToggleVisibilityDefault(item.imageData, 1f)
        badgeView.loadImageAndToggleVisibilityDefault(item.image2Data, 1f)
        titleView.setTextData(ZTextData.create(13, item.titleData))
    }
}
