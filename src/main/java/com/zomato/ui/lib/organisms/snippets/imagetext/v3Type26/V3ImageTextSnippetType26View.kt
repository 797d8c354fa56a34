/*
 * Renders a card snippet in one of two modes: when the data carries an overlay container, only a
 * compact overlay with a red subtitle is shown; otherwise the main layout shows an image, title,
 * subtitle, a coloured tag and an optional bottom button with its separator. The init block
 * inflates the layout, caches the child views and sets elevation, radius and shadow colours once.
 * setData then rebinds the chosen mode and resizes and re-backgrounds the card. All three
 * clickable regions report whatever snippetData holds at click time to the interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.google.android.material.card.MaterialCardView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * viewWidth defaults to 1 and is passed to both sizing helpers, as itemWidth or as viewType. With
 * a null interaction, clicks do nothing.
 */
class V3ImageTextSnippetType26View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: V3ImageTextSnippetInteraction? = null,
    var viewWidth: Int = 1
) : MaterialCardView(context, attrs, defStyleAttr), DataSetter<V3ImageTextSnippetDataType26> {
    var snippetData: V3ImageTextSnippetDataType26? = null
    private val rootView: View
    private val separatorView: View
    private val overlayContainerView: View
    private val subtitle2View: ZTextView
    private val subtitle1View: ZTextView
    private val subtitleView: ZTextView
    private val titleView: ZTextView
    private val imageContainerView: ZRoundedImageView
    private val centerButton: ZButton

    /**
     * Stores data before binding so click handlers see it. Null data clears snippetData, which
     * disables clicks, but leaves every child showing what the previous bind set.
     */
    override fun setData(data: V3ImageTextSnippetDataType26?) {
        snippetData = data
        data?.let { snippetData ->
            val visibleCards = snippetData.visibleCards
            // The presence of an overlay picks the mode. The two branches set rootView and
            // overlayContainerView to opposite visibilities, so only one of them is shown.
            if (snippetData.overlayContainer != null) {
                rootView.visibility = GONE
                overlayContainerView.visibility = VISIBLE
                subtitle2View.setMarkdownTextDataWithDefaults(
                    ZTextData.create(
                        11,
                        snippetData.overlayContainer?.subtitleData,
                        color = R.color.sushi_red_500
                    )
                )
            } else {
                rootView.visibility = VISIBLE
                overlayContainerView.visibility = GONE
                imageContainerView.loadImageAndToggleVisibilityDefault(snippetData.imageData, null)
                // Width and height fall back to sushi_spacing_extra independently. For example,
                // image data with a width but no height gets a pixel-converted width and the
                // resource height. The layout params are replaced on every bind.
                imageContainerView.layoutParams = LinearLayout.LayoutParams(
                    snippetData.imageData?.width?.toPixels() ?: resources.getDimensionPixelOffset(
                        R.dimen.sushi_spacing_extra),
                    snippetData.imageData?.height?.toPixels() ?: resources.getDimensionPixelOffset(
                        R.dimen.sushi_spacing_extra)
                )
                titleView.setMarkdownTextDataWithDefaults(
                    ZTextData.create(
                        23,
                        snippetData.titleData,
                        color = R.color.sushi_black
                    )
                )
                subtitleView.setMarkdownTextDataWithDefaults(
                    ZTextData.create(
                        22,
                        snippetData.subtitleData,
                        color = R.color.sushi_grey_500
                    )
                )
                subtitle1View.setMarkdownTextDataWithDefaults(
                    ZTextData.create(
                        10,
                        snippetData.tag?.tagText,
                        color = R.color.sushi_white
                    )
                )
                // Uses the resolved tag colour, or black when the tag, its colour data or the
                // resolution is missing. Black against the white tag text above.
                val drawBackgroundColor =
                    subtitle1View.context?.resolveColorData(snippetData.tag?.tagColorData)
                        ?: resources.getColor(R.color.sushi_black)

                // Draws the tag as a rectangle with the micro corner radius, passing black and the
                // pico offset as the remaining arguments.
                subtitle1View.setRectBackgroundWithDefaults(
                    drawBackgroundColor,
                    resources.getDimension(
                        R.dimen.corner_radius_micro),
                    resources.getColor(
                        R.color.sushi_black),
                    resources.getDimensionPixelOffset(
                        R.dimen.sushi_spacing_pico))
                setBackgroundColor(
                    imageContainerView.context.resolveColorData(snippetData.bgColor)
                        ?: resources.getColor(R.color.z_color_background)
                )
                // The button and separator are always toggled together, so the separator never
                // shows without a button.
                if (snippetData.bottomButton != null) {
                    centerButton.visibility = VISIBLE
                    separatorView.visibility = VISIBLE
                    centerButton.setButtonData(snippetData.bottomButton)
                } else {
                    centerButton.visibility = GONE
                    separatorView.visibility = GONE
                }
            }
            // Size the card from the visible card count, or fall back to the per-screen resource
            visibleCards?.let {
                // For example, visibleCards = 2 is passed as 2.0f along with viewWidth.
                setSizeAndMarginsWithDefaults(
                    visibleCards = it.toFloat(),
                    itemWidth = viewWidth
                )
            } ?: run {
                // Reached only when visibleCards is null.
                setSizeAndMarginsFromResource(multiplierId = R.dimen.items_per_screen_image_text_type_41,
                    viewType = viewWidth)
            }
            // Runs in both modes after sizing. It applies a white rectangle with the v1_type10
            // corner radius, grey_200 and the pico offset to the card itself.
            setRectBackgroundWithDefaults(
                resources.getColor(
                    R.color.sushi_white),
                resources.getDimension(
                    R.dimen.v1_type10_corner_radius),
                resources.getColor(
                    R.color.sushi_grey_200),
                resources.getDimensionPixelOffset(
                    R.dimen.sushi_spacing_pico))

        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        // Attaches the layout to this card. It must run before the findViewById calls below, or
        // they would not find the children.
        inflate(context, R.layout.layout_v3_image_text_snippet_type_26, this)
        rootView = findViewById(R.id.root)
        separatorView = findViewById(R.id.seperator)
        overlayContainerView = findViewById(R.id.overlay_container)
        subtitle2View = findViewById(R.id.subtitle2TextView)
        subtitle1View = findViewById(R.id.subtitle1TextView)
        subtitleView = findViewById(R.id.subtitleTextView)
        titleView = findViewById(R.id.title)
        imageContainerView = findViewById(R.id.imageContainer)
        centerButton = findViewById(R.id.center_button)
        // Elevation and radius are set once here, not on each bind.
        elevation = context.resources.getDimension(R.dimen.sushi_spacing_nano)
        radius = context.resources.getDimension(R.dimen.sushi_spacing_macro)
        // Outline shadow colours are only available from API 28
        if (Build.VERSION.SDK_INT >= 28) {
            outlineAmbientShadowColor = ContextCompat.getColor(context, R.color.sushi_grey_600)
            outlineSpotShadowColor = ContextCompat.getColor(context, R.color.sushi_grey_600)
        }
        // Each handler reads snippetData when clicked, not when registered, so rebinding needs no
        // new listeners. Before the first non-null setData, a click does nothing.
        centerButton.setOnClickListener {
            snippetData?.let { interaction?.onSnippetClicked(it) }
        }
        overlayContainerView.setOnClickListener {
            snippetData?.let { interaction?.onSnippetClicked(it) }
        }
        rootView.setOnClickListener {
            snippetData?.let { interaction?.onSnippetClicked(it) }
        }
        // Lets child views draw outside the card's bounds instead of being clipped to them.
        this.clipChildren = false
    }
}
