/*
 * Draws a rounded vertical card with a black-backed image at a 166:100 ratio on top and a padded
 * column of title, subtitle and description text below it. The init block builds every child view
 * once, and setData only rebinds content, so no views are created per bind. A tap anywhere on the
 * card passes the data from the last non-null setData call to the interaction listener, or null if
 * none has arrived. setData gives each text row its own type, color and line limit, and these
 * differ from the text types set in init.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type23

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.sushilib.atoms.views.RoundedView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ImageTextSnippetViewType23 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue,
    var interaction: ImageTextType23ClickListener? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ImageTextSnippetDataType23>, RoundedView {
    /**
     * Written only by setData and read by the click listener, so a tap before the first bind
     * reports null.
     */
    var snippetData: ImageTextSnippetDataType23? = null
    private val imageView = ZRoundedImageView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    private val descriptionView = ZTextView(context)
    /**
     * A shared template that each set helper changes before adding its view. Each addView copies
     * it, so later changes never reach views already added. Margins and gravity do carry over to
     * helpers that run later.
     */
    private val childLayoutParams = LayoutParams(
        LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT
    )

    init {
        // Used only as the bottom margin of the text container.
        val sevenDp = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        // The animator is driven by the card's view state, so pressing the card plays the
        // scale_animator resource.
        val stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setStateListAnimator(stateListAnimator)
        setOnClickListener { interaction?.onImageTextType23Click(snippetData) }
        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_grey_100))
        cornerRadius = resources.getDimension(R.dimen.corner_radius_base)
        orientation = VERTICAL

        imageView.layoutParams = MarginLayoutParams(
            MarginLayoutParams.MATCH_PARENT,
            MarginLayoutParams.MATCH_PARENT
        )
        imageView.setBackgroundColor(Color.BLACK)
        imageView.scaleType= ImageView.ScaleType.CENTER_CROP
        // setData passes the same 166/100 ratio when it loads the image, so change both values
        // together.
        imageView.aspectRatio = 166f / 100f
        addView(imageView)

        // This container has padding on the left, top and right but none at the bottom. The space
        // below the text comes from its sevenDp bottom margin.
        val textContainer = LinearLayout(this.context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0,0,0,sevenDp)
                gravity = Gravity.BOTTOM
            }
            orientation = VERTICAL

            val eightDp = getDimenPixels(R.dimen.sushi_spacing_macro, this.context)
            setPadding(eightDp,eightDp,eightDp,0)
        }

        // The order matters because of the shared childLayoutParams. The title is added first with
        // zero margins, the subtitle gets the micro top margin, and only the description gets the
        // base top margin and bottom gravity.
        setTitleView(textContainer)
        setSubTitle(textContainer)
        setDescription(textContainer)
        addView(textContainer)
    }

    private fun setDescription(textContainer: LinearLayout) {
        descriptionView.apply {
            setTextColor(ContextCompat.getColor(context, R.color.sushi_grey_700))
            setTextViewType(22)
            childLayoutParams.gravity = Gravity.BOTTOM
            val spacingBase = getDimenPixels(R.dimen.sushi_spacing_base, context)
            childLayoutParams.setMargins(0, spacingBase, 0, 0)
        }
        // The copy keeps the bottom gravity and base margin on this view alone.
        textContainer.addView(descriptionView, LayoutParams(childLayoutParams))
    }

    private fun setSubTitle(textContainer: LinearLayout) {
        subtitleView.apply {
            setTextColor(ContextCompat.getColor(context, R.color.sushi_grey_700))
            setTextViewType(21)
            // Fixes the subtitle at exactly two lines tall, so cards line up even when the text is
            // short.
            setLines(2)
            childLayoutParams.setMargins(
                0,
                getDimenPixels(R.dimen.sushi_spacing_micro, context),
                0,
                0
            )
        }
        textContainer.addView(subtitleView, LayoutParams(childLayoutParams))
    }

    private fun setTitleView(textContainer: LinearLayout) {
        titleView.apply {
            setTextColor(ContextCompat.getColor(this.context, R.color.sushi_black))
            setTextViewType(24)
        }
        textContainer.addView(titleView, LayoutParams(childLayoutParams))
    }

    override fun setData(data: ImageTextSnippetDataType23?) {
        // A null argument changes nothing: the views keep their old content and snippetData keeps
        // its old value.
        data ?: return
        snippetData = data

        imageView.loadImageWithDefaults(data.imageData, aspectRatio = 166f / 100f)

        // The line limits are 1 for the title, 2 for the subtitle and 1 for the description.
        titleView.bindTextDataWithDefaults(
            ZTextData.create(35, data.titleData, textColorId = R.color.sushi_black, maxLines = 1)
        )
        subtitleView.bindTextDataWithDefaults(
            ZTextData.create(22, data.subtitleData, textColorId = R.color.sushi_grey_700, maxLines = 2)
        )
        descriptionView.bindTextDataWithDefaults(
            ZTextData.create(
                22,
                data.subtitle2Data,
                textColorId = R.color.sushi_grey_700,
                maxLines = 1
            )
        )
    }

    companion object {
        /**
         * Passing 0 as defStyleAttr applies no default style attribute.
         */
        private const val defaultValue = 0
    }
}
