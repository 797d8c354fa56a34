/*
 * Builds an image-text card of type 9 in code, with a rounded image above a title, filled from
 * ImageTextSnippetDataType9 through setData. The bound item is kept in data, so the click listener
 * set in init can pass it to interaction. setData turns clicks off for items that have no click
 * action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type9

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/** Image on top, title below; a tap reports the bound data to [interaction]. */
class ImageTextType9View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextSnippetType9Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ImageTextSnippetDataType9> {

    companion object {
        /** Image height as a fraction of its width. */
        const val IMAGE_RATIO = 1f
    }

    internal var data: ImageTextSnippetDataType9? = null
    private val imageView = ZRoundedImageView(context)
    private val titleTextView = ZTextView(context)

    init {
        orientation = VERTICAL
        // IMAGE_RATIO is height over width, so the view gets its inverse. An IMAGE_RATIO of 1
        // gives 1, and 0.5 would give 2.
        imageView.aspectRatio = 1f / IMAGE_RATIO
        imageView.setCornerRadius(resources.getDimension(R.dimen.sushi_spacing_micro))
        addView(imageView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val titleParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        titleParams.topMargin = getDimenPixels(R.dimen.sushi_spacing_mini, context)
        addView(titleTextView, titleParams)
        setOnClickListener { interaction?.onImageTextType9Click(data) }
    }

    override fun setData(item: ImageTextSnippetDataType9?) {
        // data is set before the null check. Binding null therefore clears it but keeps the old
        // image, title and clickable state.
        data = item
        item ?: return
        imageView.loadImageWithDefaults(item.imageData)
        titleTextView.bindTextDataWithDefaults(ZTextData.create(23, item.titleData, maxLines = 2))
        titleTextView.minLines = item.minLinesCount
        // This runs after the listener set in init made the view clickable, so an item without a
        // clickAction turns taps off. The listener stays attached for the next item.
        isClickable = item.clickAction != null
    }
}
