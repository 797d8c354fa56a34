/*
 * Card view that inflates a fixed layout, keeps its child views in fields set in init, and fills
 * them from a V3ImageTextSnippetDataType3 each time setData is called through DataSetter. setData
 * stores the data in snippetData before doing anything else. The click listeners, wired once in
 * init, read that field only when a button is tapped and pass the matching ButtonData to the
 * optional interaction callback. Each bind re-applies the texts, buttons, left image and card
 * background, so the same view can be rebound to new data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type3

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.google.android.material.card.MaterialCardView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.zimageloader.ZImageLoader

class V3ImageTextSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: V3ImageTextSnippetType3Interaction? = null
) : MaterialCardView(context, attrs, defStyleAttr), DataSetter<V3ImageTextSnippetDataType3> {

    /**
     * Written on every setData call, null included, and read by the click listeners at tap time,
     * so a tap reports the button from the latest bind; after setData(null) taps pass null.
     */
    var snippetData: V3ImageTextSnippetDataType3? = null

    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val rightTitleView: ZTextView
    private val bottomTitleView: ZTextView
    private val negativeButton: ZButton
    private val positiveButton: ZButton
    private val imageView: ZCircularImageView

    /**
     * Returns right after storing null, so a null bind leaves the texts, image and buttons from
     * the previous bind on screen.
     */
    override fun setData(data: V3ImageTextSnippetDataType3?) {
        snippetData = data
        if (data == null) return

        titleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 24,
                textData = data.title,
                textColorResId = R.color.sushi_grey_900
            )
        )

        subtitleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 13,
                textData = data.subtitle,
                textColorResId = R.color.sushi_grey_700
            )
        )

        rightTitleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 35,
                textData = data.rightTitle,
                textColorResId = R.color.sushi_grey_900
            )
        )

        // rightButton drives the negative button and rightButton2 the positive one; the click
        // listeners in init use the same pairing.
        negativeButton.setButtonData(data.rightButton)
        positiveButton.setButtonData(data.rightButton2)

        bottomTitleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 11,
                textData = data.subtitle2,
                textColorResId = R.color.sushi_grey_500
            )
        )

        val leftImage = data.leftImage
        // Visibility is set in both branches so that a rebind without an image URL hides an image
        // left from an earlier bind; a null leftImage and a null url both take the GONE branch.
        leftImage?.url?.let {
            imageView.visibility = VISIBLE
            ZImageLoader.loadUrlInto(it, imageView)
        } ?: run { imageView.visibility = GONE }

        // The background is rebuilt on every bind from resources: a white fill, a size_12 corner
        // radius and a grey_200 stroke of dimen_point_five width.
        setRectBackgroundWithDefaults(
            bgColor = ContextCompat.getColor(context, R.color.sushi_white),
            cornerRadius = context.resources.getDimensionPixelOffset(R.dimen.size_12),
            strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_200),
            strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
        )
    }

    /**
     * Runs once at construction, before any setData call; setData uses these child views without
     * null checks, so they must be looked up here.
     */
    init {
        // Inflates the layout with this card as its parent, so the ids below are found among its
        // children.
        inflate(context, R.layout.layout_v3_image_text_snippet_type_3, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        rightTitleView = findViewById(R.id.right_title)
        bottomTitleView = findViewById(R.id.bottom_title)
        negativeButton = findViewById(R.id.negative_btn)
        positiveButton = findViewById(R.id.positive_btn)
        imageView = findViewById(R.id.imageView)

        // With clipping turned off, children and their shadows can draw outside the card's padding
        // and bounds.
        clipToPadding = false
        clipChildren = false
        elevation = context.resources.getDimension(R.dimen.sushi_spacing_mini)
        titleView.compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_micro, context)
        subtitleView.compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_micro, context)
        // Outline shadow colours can only be set from API 28 (P); older devices keep the default
        // shadow colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            outlineAmbientShadowColor = ContextCompat.getColor(context, R.color.sushi_grey_600)
            outlineSpotShadowColor = ContextCompat.getColor(context, R.color.sushi_grey_600)
        }

        // Set once, these listeners look up snippetData on each tap instead of capturing it, so
        // they stay correct across rebinds; with a null interaction, taps do nothing.
        positiveButton.setOnClickListener {
            interaction?.onButtonTapped(snippetData?.rightButton2)
        }
        negativeButton.setOnClickListener {
            interaction?.onButtonTapped(snippetData?.rightButton)
        }
    }

    /**
     * Implemented by the host to receive the ButtonData of the tapped button, which may be null.
     */
    interface V3ImageTextSnippetType3Interaction {
        fun onButtonTapped(buttonData: ButtonData?)
    }
}
