/*
 * Builds in code an image that fills the frame, with a padded title laid over its bottom edge.
 * setData keeps the item in data, binds the views, dims inactive items, and sets or clears the
 * click listener for each item. The listener reads data when tapped.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.toPixels

/**
 * Image filling the item with the title over its bottom edge. Inactive items are dimmed. A tap
 * on an item with a click action reports the bound data to [listener].
 */
class ImageTextType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: ImageTextType1ClickListener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<ImageTextSnippetDataType1> {

    /**
     * Starts as the constructor's interaction and can be swapped later. Taps read it at click
     * time, so a new listener takes effect without rebinding.
     */
    var listener: ImageTextType1ClickListener? = interaction
    /**
     * JvmName renames the JVM setter so it does not clash with the setData override, which has the
     * same JVM signature. Reading data before the first non-null setData throws.
     */
    @set:JvmName("assignData")
    lateinit var data: ImageTextSnippetDataType1

    private val imageView = ZRoundedImageView(context)
    private val titleTextView = ZTextView(context)

    init {
        addView(imageView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val padding = getDimenPixels(R.dimen.sushi_spacing_mini, context)
        titleTextView.setPadding(padding, padding, padding, padding)
        addView(titleTextView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    override fun setData(item: ImageTextSnippetDataType1?) {
        // A null item leaves the previous binding and the previous listener in place.
        item ?: return
        data = item
        imageView.setCornerRadius(
            item.cornerRadius?.let { toPixels(it.toFloat()) } ?: resources.getDimension(R.dimen.sushi_spacing_micro)
        )
        imageView.loadImageWithDefaults(item.imageData)
        titleTextView.bindTextDataWithDefaults(ZTextData.create(23, item.titleData, maxLines = 2))
        // Half alpha applies to the whole view, so the image and the title dim together.
        alpha = if (item.isInactive) 0.5f else 1f
        if (item.clickAction != null) {
            // The lambda reads data when tapped rather than capturing item, so it always reports
            // the latest bound item.
            setOnClickListener { listener?.onImageTextType1Click(data) }
        } else {
            setOnClickListener(null)
            // setOnClickListener(null) alone does not reset clickability, so a view reused from a
            // clickable item would still take taps. Setting isClickable to false stops that.
            isClickable = false
        }
    }
}
