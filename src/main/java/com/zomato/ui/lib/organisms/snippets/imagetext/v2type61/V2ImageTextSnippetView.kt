/*
 * Builds a vertical card entirely in code. The top part is an image with two stacked tags laid
 * over its top-left corner, and below it sits a column holding a title, a subtitle and a button.
 * The whole view tree is created once in init. setData only pushes values from a
 * ZV2ImageTextSnippetDataType61 into the existing children, so the same view can be bound again
 * and again. The last item passed to setData is kept in data, and the button's click handler reads
 * it at click time. That way the InteractionListener always receives the most recently bound item,
 * which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type61

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setGradientOrColorBackground
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setRoundOutlineLeft
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class V2ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DataSetter<ZV2ImageTextSnippetDataType61> {
    @JvmField
    var data: ZV2ImageTextSnippetDataType61? = null
    private val tagTitleView = ZTag(context)
    private val tagSubTitleView = ZTag(context)
    private val imageView = ZRoundedImageView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    private val buttonView = ZButton(context)
    /**
     * One pixel size serves three purposes: the first tag's outline radius, the gap above the
     * subtitle, and the elevation used when hasElevation is true.
     */
    private val microSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    /**
     * While this is null, button taps do nothing.
     */
    var interaction: InteractionListener? = null

    init {
        val frameContainer = FrameLayout(context)
        val tagContainer = LinearLayout(context)
        val contentContainer = LinearLayout(context)
        // The same pixel value is reused as the card outline radius, the tags' top offset and most
        // of the content margins.
        val baseRadius = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        orientation = VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setOutlineWithRadius(baseRadius, 0, this)
        setBackgroundColor(context.resources.getColor(R.color.sushi_white))

        // Image Container
        frameContainer.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The frame is added before the content container, so in this vertical layout the image
        // section sits above the text.
        addView(frameContainer)

        // With adjustViewBounds, a full-width, wrap-height ImageView takes a height that keeps the
        // drawable's aspect ratio.
        imageView.adjustViewBounds = true
        frameContainer.addView(imageView, FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        })

        tagContainer.orientation = VERTICAL
        // The tag column is added to the FrameLayout after the image, so it is drawn on top of the
        // image.
        frameContainer.addView(tagContainer, FrameLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.START or Gravity.TOP
            // The tags get no start margin, so they sit flush against the card's left edge. Of the
            // two tags, only tagTitleView receives setRoundOutlineLeft.
            topMargin = baseRadius
        })
        tagTitleView.setRoundOutlineLeft(microSpacing.toFloat())
        tagContainer.addView(tagTitleView)
        tagContainer.addView(tagSubTitleView)

        // Content Container
        contentContainer.orientation = VERTICAL
        contentContainer.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(contentContainer)

        contentContainer.addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = baseRadius
            leftMargin = baseRadius
            rightMargin = baseRadius
        })

        // The subtitle's bottom margin and the button's top margin are both baseRadius, and
        // LinearLayout adds margins together. The gap between subtitle and button is therefore 2 ×
        // baseRadius, while the gap between title and subtitle is only microSpacing.
        contentContainer.addView(subtitleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = microSpacing
            leftMargin = baseRadius
            rightMargin = baseRadius
            bottomMargin = baseRadius
        })

        contentContainer.addView(buttonView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = baseRadius
            leftMargin = baseRadius
            rightMargin = baseRadius
            bottomMargin = baseRadius
        })

        // The handler is attached once and reads data when the tap happens, not when it is
        // attached, so it always reports whatever setData stored last.
        buttonView.setOnClickListener {
            interaction?.onButtonClicked(data)
        }
    }

    interface InteractionListener {
        fun onButtonClicked(data: ZV2ImageTextSnippetDataType61?)
    }

    /**
     * data is assigned before the null check, so binding null clears what the click handler
     * reports. After that early return, the child views still show their previous content.
     */
    override fun setData(data: ZV2ImageTextSnippetDataType61?) {
        this.data = data
        if (data == null) return
        // The check == true treats both null and false as no elevation. For example, hasElevation
        // = true gives elevation microSpacing, and hasElevation = null gives INITIAL_VALUE, which
        // is 0.
        elevation = (if (data.hasElevation == true) microSpacing else INITIAL_VALUE).toFloat()
        tagTitleView.bindTagData(data.tagTitle)
        // Each tag's background comes from that tag's own gradientColorData, drawn left to right.
        // When the tag itself is null, null is passed.
        tagTitleView.setGradientOrColorBackground(
            gradientColorData = data.tagTitle?.gradientColorData,
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        )
        tagSubTitleView.bindTagData(data.tagSubTitle)
        tagSubTitleView.setGradientOrColorBackground(
            gradientColorData = data.tagSubTitle?.gradientColorData,
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        )
        // No second argument is passed for the image load; it is given explicitly as null.
        imageView.loadImageAndToggleVisibilityDefault(data.image, null)
        titleView.setMarkdownTextDataWithDefaults(data.titleData)
        subtitleView.setMarkdownTextDataWithDefaults(data.subtitleData)
        buttonView.setButtonData(data.buttonData)
    }

    companion object {
        /**
         * The elevation used when hasElevation is not true.
         */
        const val INITIAL_VALUE = 0
    }
}
