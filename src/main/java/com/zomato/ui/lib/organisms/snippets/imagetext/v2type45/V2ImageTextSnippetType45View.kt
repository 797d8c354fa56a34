/*
 * Renders a type 45 snippet: a container with a rounded, stroked background wraps a type 10
 * image-text snippet, beside an optional header row of icon and title. The constructor inflates
 * the layout, finds the child views, styles the container and installs a click listener. setData
 * then binds the type 10 part, resizes its image and either fills or hides the header. Both the
 * whole view and the header forward the currently bound data to the interaction, so a tap always
 * reports the most recent setData call.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type45

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import com.zomato.ui.lib.utils.ViewStyleUtils

class V2ImageTextSnippetType45View : LinearLayout, DataSetter<V2ImageTextSnippetDataType45> {
    companion object {
        const val DEFAULT_INT = 0
    }

    private val snippetView: ZImageTextSnippetType10
    private val topContainerView: LinearLayout
    private val topContainerIcon: ZIconFontTextView
    private val topContainerText: ZTextView
    var currentData: V2ImageTextSnippetDataType45? = null
    /**
     * This is fixed at construction, and null turns off every click callback.
     */
    val interaction: V2ImageTextSnippetType45Interaction?

    constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = DEFAULT_INT,
        interaction: V2ImageTextSnippetType45Interaction?
    ) : super(ctx, attrs, defStyle) {
        this.interaction = interaction
        // Inflation must come before the findViewById calls below, or they would find no children.
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_45, this)
        snippetView = findViewById(R.id.childContainer)
        val containerView = findViewById<LinearLayout>(R.id.containerView)
        topContainerView = findViewById(R.id.top_container)
        topContainerIcon = findViewById(R.id.top_container_icon)
        topContainerText = findViewById(R.id.top_container_text)

        containerView.setRectBackgroundWithDefaults(
            bgColor = ContextCompat.getColor(context, R.color.sushi_white),
            cornerRadius = getDimenPixels(R.dimen.sushi_spacing_page_side, context),
            strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_200),
            strokeWidth = getDimenPixels(R.dimen.dimen_point_five, context)
        )
        // currentData is read at tap time, so nothing fires before a non-null setData, and later
        // taps send the newest data.
        setOnClickListener {
            currentData?.let { interaction?.onZV2ImageTextSnippetType45Clicked(it) }
        }
    }

    constructor(ctx: Context, interaction: V2ImageTextSnippetType45Interaction?) :
            this(ctx, null, DEFAULT_INT, interaction)

    constructor(
        ctx: Context,
        attrs: AttributeSet?,
        interaction: V2ImageTextSnippetType45Interaction?
    ) :
            this(ctx, attrs, DEFAULT_INT, interaction)

    override fun setData(data: V2ImageTextSnippetDataType45?) {
        // The data is stored before the null check, so binding null stops clicks while the views
        // keep whatever was bound before.
        currentData = data
        if (data == null) return

        snippetView.setData(data)

        // The snippet's image data is passed with size_52 for both the width and the height
        // dimension.
        ViewStyleUtils.resizeImageView(
            snippetView.image,
            data.imageData,
            R.dimen.size_52,
            R.dimen.size_52
        )

        // getDimension returns a float, and toInt drops the fraction, so 6.75px becomes 6.
        snippetView.setImageContainerEndMargin(resources.getDimension(R.dimen.size_6).toInt())

        val topContainer = data.topContainer
        // let runs only for a non-null container, and the trailing run hides the header otherwise.
        // This matters when a recycled view is rebound with data that has no top_container.
        topContainer?.let {
            this.topContainerView.visibility = View.VISIBLE

            val iconData: IconData? = topContainer.leftIcon
            val code: String? = iconData?.code

            // The icon is shown only when the top container carries an icon code
            if (iconData != null && code != null) {
                topContainerIcon?.visibility = View.VISIBLE
                // When resolveColorData yields null, the theme's 500 shade is used for the glyph.
                // The 100 shade is the fallback for the background below.
                val color = context?.resolveColorData(iconData.color)
                    ?: ThemeUtils.resolveThemeColor(R.attr.themeColor500, context)

                this.topContainerIcon.text = code
                this.topContainerIcon.setTextColor(color)

                val bgColor = context?.resolveColorData(iconData.bgColor)
                    ?: ThemeUtils.resolveThemeColor(R.attr.themeColor100, context)
                this.topContainerIcon.setCircleStrokeBackground(bgColor, null, null)
            } else {
                topContainerIcon?.visibility = View.GONE
            }

            this.topContainerText.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 21,
                    textData = it.title,
                    colorResId = R.color.sushi_grey_700
                )
            )

            // The listener is reset on every bind that has a top container. The lambda reads
            // currentData at tap time rather than capturing this container.
            this.topContainerView.setOnClickListener {
                currentData?.let { clickedData -> interaction?.onZV2ImageTextSnippetType45Clicked(clickedData) }
            }
        } ?: run { this.topContainerView.visibility = View.GONE }
    }
}
