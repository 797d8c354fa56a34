/*
 * Draws AccordionSnippetDataType9 as a rounded, bordered card with a top image and title, two
 * side-by-side panels that each have a gradient, a title and a subtitle, and a bottom subtitle.
 * The constructor inflates the layout, caches the child views and styles the top and bottom
 * separators once. setData then fills the views from a single data object, starting with the card
 * background. Both panels read from data.middleContainer, so a null middle container passes null
 * gradients and null texts to both of them.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type9

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setGradientOrColorBackground
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

class AccordionSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DataSetter<AccordionSnippetDataType9> {

    /**
     * Integer pixel size, passed after the border color to setRectBackgroundWithDefaults.
     */
    private val picoSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
    /**
     * Float corner radius used when data.cornerRadius is null.
     */
    private val extraSpacing = context.resources.getDimension(R.dimen.sushi_spacing_extra)
    /**
     * These views are assigned once in init and reused on every setData call.
     */
    private val topLeftImage: ZRoundedImageView
    private val topTitle: ZTextView
    private val leftGradientView : View
    private val leftTitle: ZTextView
    private val leftSubtitle: ZTextView
    private val rightGradientView : View
    private val rightTitle: ZTextView
    private val rightSubtitle: ZTextView
    private val bottomSubtitle: ZTextView

    init {
        // Inflation must come before the findViewById calls, because the children exist only once
        // the layout is inflated into this view.
        inflate(context, R.layout.accordion_snippet_type_9, this)
        topLeftImage = findViewById(R.id.iv_top_left)
        topTitle = findViewById(R.id.tv_top)
        val topSeparator: ZSeparator = findViewById(R.id.separator_top)
        leftGradientView = findViewById(R.id.view_gradient_left)
        leftTitle = findViewById(R.id.tv_title_left)
        leftSubtitle = findViewById(R.id.tv_subtitle_left)
        val middleSeparator: ZSeparator = findViewById(R.id.separator_middle)
        rightGradientView = findViewById(R.id.view_gradient_right)
        rightTitle = findViewById(R.id.tv_title_right)
        rightSubtitle = findViewById(R.id.tv_subtitle_right)
        val bottomSeparator: ZSeparator = findViewById(R.id.separator_bottom)
        bottomSubtitle = findViewById(R.id.tv_subtitle_bottom)
        // Only the top and bottom separators get this type and color, and only here, so setData
        // never restyles them.
        topSeparator.setZSeparatorType(0)
        topSeparator.setSeparatorColor(ContextCompat.getColor(context,R.color.sushi_grey_050))
        bottomSeparator.setZSeparatorType(0)
        bottomSeparator.setSeparatorColor(ContextCompat.getColor(context,R.color.sushi_grey_050))
    }
    /**
     * Builds the card background. The fill color falls back to white, and the radius falls back to
     * extraSpacing: with cornerRadius null and the dimension at 12f, the radius is 12f.
     */
    private fun setParentBackground(data: AccordionSnippetDataType9) {
        val bgColor = context.resolveColorData(data.snippetBGColor)
            ?: ContextCompat.getColor(context, R.color.sushi_white)
        val cornerRadius = data.cornerRadius ?: extraSpacing
        // Border takes the first of the border colors, white when there is none
        val borderColor = context.resolveColorData(data.border?.colors?.let { getItemAt(0, it) })
            ?: ContextCompat.getColor(context, R.color.sushi_white)
        this.setRectBackgroundWithDefaults(
            bgColor,
            cornerRadius,
            borderColor,
            picoSpacing)
    }

    /**
     * On null data the method returns before touching any view, so a recycled view keeps whatever
     * it showed before. Non-null data overwrites every view listed below.
     */
    override fun setData(data: AccordionSnippetDataType9?) {
        // Returns here on null, before any view is changed.
        data ?: return
        setParentBackground(data)
        // The helper loads the image and toggles the view's visibility according to the image
        // data.
        topLeftImage.loadImageAndToggleVisibilityDefault(data.topLeftImageData, null)
        // Titles pass 24 as the first argument to ZTextData.create, the panel subtitles pass 44,
        // and the bottom subtitle passes 23.
        topTitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                24,
                data.titleData,
            )
        )
        // The left panel uses LEFT_RIGHT and the right panel uses RIGHT_LEFT, so the two gradients
        // mirror each other across the middle.
        leftGradientView.setGradientOrColorBackground(
            data.middleContainer?.leftContainer?.bgGradient,
            R.color.sushi_white,
            GradientDrawable.Orientation.LEFT_RIGHT,
        )
        leftTitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                24,
                data.middleContainer?.leftContainer?.titleData,
            )
        )
        leftSubtitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                44,
                data.middleContainer?.leftContainer?.subtitleData,
            )
        )
        // The same white color resource is passed here as for the left panel.
        rightGradientView.setGradientOrColorBackground(
            data.middleContainer?.rightContainer?.bgGradient,
            R.color.sushi_white,
            GradientDrawable.Orientation.RIGHT_LEFT,
        )
        rightTitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                24,
                data.middleContainer?.rightContainer?.titleData,
            )
        )
        rightSubtitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                44,
                data.middleContainer?.rightContainer?.subtitleData,
            )
        )
        // The bottom subtitle shows data.subtitleData, the same value that SubtitleDataProvider
        // exposes.
        bottomSubtitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                23,
                data.subtitleData,
            )
        )
    }
}
