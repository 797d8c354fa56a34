/*
 * Shows one tappable tag with a left image, a title and a subtitle, drawn on a rounded background
 * with a border. The corner radius, stroke width, padding, press animation and click handler are
 * set up once when the view is built. Each setData call then rebinds the image, texts and colours
 * and keeps the item so a later tap can hand it to the listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class TagLayoutItemView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TagClickListener? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataSetter<ZTagLayoutItemDataType2> {

    /**
     * Holds the last bound item for the click handler; while it is null, taps are ignored.
     */
    private var itemData: ZTagLayoutItemDataType2? = null
    private val imageView: ImageView
    private val subtitleView: ZTextView
    private val titleView: ZTextView
    val radius: Float
    val strokeWidth: Int

    init {
        inflate(getContext(), R.layout.layout_text_tag_type2_item, this)
        imageView = findViewById(R.id.leftImage)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)
        // The same dimension also sets the inner padding below, so changing it alters both the
        // corner rounding and the spacing around the content.
        radius = resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
        strokeWidth = getDimenPixels(R.dimen.border_stroke_width, getContext())
        val offset = resources.getDimensionPixelOffset(R.dimen.corner_radius_base)
        setPadding(offset, offset, offset, offset)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(getContext(), R.animator.scale_animator)
        setOnClickListener {
            // The listener is called only when an item has been bound and a listener was passed
            // in; otherwise the tap does nothing.
            itemData?.let { interaction?.onTagLayoutType2Clicked(it) }
        }
    }

    override fun setData(data: ZTagLayoutItemDataType2?) {
        itemData = data
        loadZImageAndToggleVisibility(imageView, data?.imageData, null)
        bindTextDataWithDefaults(titleView, data?.titleData)
        bindTextDataWithDefaults(subtitleView, data?.subtitleData)
        val context = context
        // With no bgColorData, or when getColor returns null, the fill falls back to the theme's
        // window background colour.
        val color = data?.bgColorData?.getColor(context) ?: ThemeUtils.resolveThemeColor(
                android.R.attr.windowBackground, context)
        val borderColor: Int =
            data?.borderColorData?.getColor(context) ?: resources.getColor(R.color.sushi_grey_300)
        // All eight slots get the same radius, so the corners come out uniform.
        val radii = FloatArray(8)
        var i = 0

        while (i < 8) {
            radii[i] = radius
            i++
        }

        setStrokedRoundedBackground(this, color, radii, borderColor, strokeWidth)
    }

    interface TagClickListener {
        fun onTagLayoutType2Clicked(item: ZTagLayoutItemDataType2?)
    }
}
