/*
 * Builds a horizontal row in code with a rounded image on the left, a weighted column holding a
 * title and a subtitle, and a tag on the right. The child views are created and attached in
 * declaration order, which fixes their left-to-right order. setData then binds the image, its
 * outlined background, both texts and the tag from one data model.
 */
package com.zomato.library.editiontsp.misc.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.models.ZEditionCrystalSnippetType6Data
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setShapeBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class EditionCrystalSnippetType6View
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ZEditionCrystalSnippetType6Data> {

    // This init block runs before the property initializers below it, so the row is horizontal
    // before any child is added.
    init {
        orientation = HORIZONTAL
    }

    // This is a square view with a gap on its right. Its size and margin come from dimension
    // resources.
    private val leftImageView = ZRoundedImageView(context).apply {
        addView(this)
        val size = resources.getDimensionPixelSize(R.dimen.size_48)
        val spacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        layoutParams = LinearLayout.LayoutParams(size, size).apply {
            rightMargin = spacing
        }
    }

    // The label on addView is needed because inside apply the receiver is this LinearLayout, and
    // its own addView would otherwise be picked. Zero width with weight 1 makes the column take
    // all width left between the image and the tag.
    private val container = LinearLayout(context).apply {
        orientation = VERTICAL
        this@EditionCrystalSnippetType6View.addView(this)
        val width = 0
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        layoutParams = LinearLayout.LayoutParams(width, height, 1f).apply {
            rightMargin = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    // The title and subtitle are stacked vertically inside the weighted column, each filling its
    // width.
    private val titleView =
        ZTextView(context).apply { container.addView(this); layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT) }

    private val subtitleView =
        ZTextView(context).apply { container.addView(this); layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT) }

    // This tag is added last, so it sits at the right end of the row.
    private val rightTagView = ZTag(context).apply { addView(this) }

    // These values are read once at construction and used only in setData to style the image
    // background.
    private val imagePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    private val imageSize = resources.getDimensionPixelSize(R.dimen.size_40)
    private val defaultBorderColor = ContextCompat.getColor(context, R.color.sushi_grey_200)
    private val defaultBackgroundColor = ContextCompat.getColor(context, R.color.color_white)

    // Null data returns early and leaves whatever was bound before.
    override fun setData(data: ZEditionCrystalSnippetType6Data?) {
        data ?: return

        leftImageView.loadZImageAndToggleVisibility(data.leftImage, null)
        // The first border colour of the image, if any, outlines the image.
        val borderColor = leftImageView.context.resolveColorData(data.leftImage?.border?.colors?.let { getItemAt(0, it) })
        // Without a border colour in the data, the outline falls back to the grey default, and the
        // fill is always the white default.
        leftImageView.setShapeBackground(
            defaultBackgroundColor,
            imageSize.toFloat(),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            borderColor ?: defaultBorderColor
        )
        // The padding is applied on every bind, which keeps the image inset from its outlined
        // background.
        leftImageView.setPadding(imagePadding, imagePadding, imagePadding, imagePadding)

        titleView.bindTextDataWithDefaults(data.titleData)
        subtitleView.bindTextDataWithDefaults(data.subtitleData)

        rightTagView.setZTagDataWithVisibility(data.rightTag)
    }
}
