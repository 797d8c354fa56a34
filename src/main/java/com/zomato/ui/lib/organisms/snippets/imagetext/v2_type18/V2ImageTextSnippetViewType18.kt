/*
 * Renders one ticket-shaped list item: setData fills the title, two markdown subtitles, an image
 * and the ticket's colors, border and elevation from a V2ImageTextSnippetDataType18, and a tap
 * reports the last bound item to the listener. The init block inflates the layout and looks up the
 * child views once, so setData relies on construction having finished. currentData is the only
 * state shared between setData and the click handler. The colors, border type, elevation, image
 * saturation and text alpha are all given a value even when their field is null, so a recycled
 * view does not keep an earlier item's styling.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setAlphaExcept
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setSaturation
import com.zomato.ui.lib.atom.ZTicketBackground
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * interaction may be null, in which case taps are still received but nothing is reported.
 */
class V2ImageTextSnippetViewType18 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V2ImageTextType18Listener?
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
), DataSetter<V2ImageTextSnippetDataType18> {

    companion object {
        const val ZERO_VALUE = 0
    }
    private val imageView: ZRoundedImageView
    private val imageContainer : FrameLayout
    private val subtitleView: ZTextView
    private val secondarySubtitleView: ZTextView
    private val textContainer: LinearLayout
    private val ticketView : ZTicketBackground
    private val titleView: ZTextView

    /**
     * Stays null until the first non-null setData call, so a tap before binding passes null to the
     * listener.
     */
    var currentData : V2ImageTextSnippetDataType18? = null
    /**
     * Read once per view and passed to applyFrameImageStyle as the size for framing the image.
     */
    val imageSize = context.resources.getDimensionPixelSize(R.dimen.size_54)
    init {
        inflate(context, R.layout.layout_image_text_v2_type_18, this)

        imageView = findViewById(R.id.image)
        imageContainer = findViewById(R.id.imageContainer)
        subtitleView = findViewById(R.id.subtitle1)
        secondarySubtitleView = findViewById(R.id.subtitle2)
        textContainer = findViewById(R.id.text_container)
        ticketView = findViewById(R.id.ticketView)
        titleView = findViewById(R.id.title)

        // Full parent width and content height, set here so the view has these params even when a
        // parent adds it without any.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        setOnClickListener {
            interaction?.onZV2ImageTextSnippetType18Clicked(currentData)
        }

    }

    override fun setData(data: V2ImageTextSnippetDataType18?) {
        // A null item returns before anything changes, so the view keeps showing the previous item
        // and currentData keeps pointing at it.
        if (data == null) return
        currentData = data

        titleView.bindTextDataWithDefaults(
            ZTextData.create(type = 34, textData = data.titleData, colorRes = R.color.sushi_black)
        )

        // When the color cannot be resolved, for example because bgColor is null, the ticket falls
        // back to white.
        val ticketBg = ticketView.context.resolveColorData(data.bgColor)
        ticketView.setTicketBackgroundColor(
            ticketBg ?: ContextCompat.getColor(ticketView.context, R.color.sushi_white)
        )

        // Same fallback pattern as the background, with grey_300 as the default border.
        val borderColor = ticketView.context.resolveColorData(data.borderColor)
        ticketView.setBorderColor(
            borderColor ?: ContextCompat.getColor(ticketView.context, R.color.sushi_grey_300)
        )
        // Both subtitles go through the markdown binder, while the title uses plain text binding.
        subtitleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(type = 33, textData = data.subtitleData, colorRes = R.color.sushi_grey_900)
        )

        secondarySubtitleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(type = 13, textData = data.secondarySubtitleData, colorRes = R.color.sushi_grey_900)
        )

        imageView.loadImageAndToggleVisibilityDefault(
            imageData = data.imageData, aspectRatio = 1.0f
        )

        // Runs after the image load call, with imageSize as the frame size.
        ViewStyleUtils.applyFrameImageStyle(imageContainer,imageView,data.imageData,imageSize,false)


        // Only the exact, case-sensitive string "normal" selects border type 0; "Normal", any
        // other string or a null borderType all select 1.
        data.borderType?.let {
            if(data.borderType.equals("normal"))
                ticketView.setmBorderType(0)
            else
                ticketView.setmBorderType(1)
        }?:run{
            ticketView.setmBorderType(1)
        }

        // A missing elevation resets the ticket to 0f; a value of 4 becomes 4.0f.
        data.elevation?.let {
            ticketView.setTicketElevation(it.toFloat())
        }?:run{
            ticketView.setTicketElevation(0.0f)
        }

        // calculating gray scale
        imageView.setSaturation(if (data.isInActive != true) 1f else 0f)

        // A null isInActive counts as active, so the text stays fully opaque and the image keeps
        // full saturation; only true dims the text to 0.7.
        if (data.isInActive==true) {
            textContainer.setAlphaExcept(0.7F)
        } else {
            textContainer.setAlphaExcept(1F)
        }
    }
}
