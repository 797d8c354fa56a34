/*
 * Renders a card that has a title and a subtitle in the left holder and a title and an image in
 * the right holder, bound from V3ImageTextSnippetDataType4 through setData. The init block
 * inflates the layout into this ConstraintLayout and finds the four child views, so those fields
 * are set before any setData call. setData stores the data, then sizes and loads the right image,
 * styles the three texts, and draws a rounded background with a border. Clicks on this view go to
 * the optional interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type4

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels

/**
 * interaction is a var, so a click listener can be attached after construction; clicks before then
 * do nothing.
 */
class V3ImageTextSnippetType4View @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    var interaction: V3ImageTextSnippetType4Interaction? = null
) : ConstraintLayout(ctx, set, defStyle), DataSetter<V3ImageTextSnippetDataType4> {

    val titleView: ZTextView
    val subtitleView: ZTextView
    val rightTitleView: ZTextView
    val rightImageView: ImageView

    /**
     * Holds the last value passed to setData, including null.
     */
    var snippetData: V3ImageTextSnippetDataType4? = null

    init {
        View.inflate(
            context,
            R.layout.layout_v3_image_text_snippet_type_4,
            this
        )
        titleView = findViewById(R.id.left_holder_title)
        subtitleView = findViewById(R.id.left_holder_subtitle)
        rightTitleView = findViewById(R.id.right_holder_title)
        rightImageView = findViewById(R.id.right_holder_image)

        // A method reference is used, so one listener is registered for the view's lifetime and
        // reads interaction at click time.
        setOnClickListener(this::handleClick)
    }

    private fun handleClick(view: View) {
        interaction?.onClick()
    }

    override fun setData(data: V3ImageTextSnippetDataType4?) {
        snippetData = data
        // For null data, only snippetData is cleared, and the child views keep what they last
        // showed.
        if (data == null) return

        rightImageView.loadImageAndToggleVisibilityDefault(data.rightImage, null)
        // The size is only applied when the params are ConstraintLayout.LayoutParams. For example,
        // a rightImage with no height and no width gets the size_20 dimension as its height and
        // size_28 as its width.
        val layoutParams = rightImageView.layoutParams
        (layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
            params.height = data.rightImage?.height?.toPixels()
                ?: resources.getDimensionPixelOffset(R.dimen.size_20)
            params.width = data.rightImage?.width?.toPixels()
                ?: resources.getDimensionPixelOffset(R.dimen.size_28)
        }
        // The three texts use the same call and differ only in the first ZTextData.create argument
        // and the colour resource.
        titleView.setMarkdownTextDataWithDefaults(
            data = ZTextData.create(
                34, data.title, colorRes = R.color.sushi_grey_900
            )
        )

        subtitleView.setMarkdownTextDataWithDefaults(
            data = ZTextData.create(
                22, data.subtitle, colorRes = R.color.sushi_grey_600
            )
        )

        rightTitleView.setMarkdownTextDataWithDefaults(
            data = ZTextData.create(
                23, data.rightTitle, colorRes = R.color.sushi_grey_900
            )
        )

        // The border falls back to the background colour when it has no colour of its own
        val bgColor = resolveColorData(context, data.bgColor)
            ?: ContextCompat.getColor(context, R.color.blur_view_background)
        // The corner radius comes from data.cornerRadius, else corner_radius_base. The border uses
        // the first border colour, else bgColor, so it blends into the fill. The border width
        // comes from the data, else sushi_spacing_pico.
        setRectBackgroundWithDefaults(
            bgColor,
            (data.cornerRadius?.toPixels() ?: getDimenPixels(R.dimen.corner_radius_base, context)).toFloat(),
            resolveColorData(context, data.border?.colors?.firstOrNull())
                ?: bgColor,
            data.border?.width?.toPixels()
                ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
