/*
 * A card view that inflates a fixed layout, styles itself once in init, and on each setData call
 * fills that layout from a ZV2ImageTextSnippetDataType22. The data goes field by field into helper
 * extension functions: title, five subtitles, four icons, image, top-left tag, a tag flexbox, a
 * gradient overlay and a toggle button. The tags, gradient and toggle sections are shown or hidden
 * depending on whether their data is present. setData stores the data in currentData, and the
 * card's click handler reads it at click time. The one clickListener handles both card clicks and
 * toggle actions.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.helper.SnippetTagHelper
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction

class ZV2ImageTextSnippetType22 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val clickListener: ClickListener? = null
) : CardView(context, attrs, defStyleAttr), DataSetter<ZV2ImageTextSnippetDataType22> {

    /**
     * Lazy so each dimension is read from resources on first use; init uses all three, so they
     * resolve during construction.
     */
    private val spacingBase by lazy { resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base) }
    private val spacingExtra by lazy { resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra) }
    private val spacingPico by lazy { resources.getDimension(R.dimen.sushi_spacing_pico) }

    /**
     * setData overwrites this even with null, so a click after a null bind reports nothing.
     */
    var currentData: ZV2ImageTextSnippetDataType22? = null
    private val gradientView: FrameLayout
    private val imageView: ZRoundedImageView
    private val subtitle: ZTextView
    private val subtitle2: ZTextView
    private val subtitle2Icon: ZIconFontTextView
    private val subtitle3: ZTextView
    private val subtitle3Icon: ZIconFontTextView
    private val subtitle4: ZTextView
    private val subtitle5: ZTextView
    private val subtitle5Icon: ZIconFontTextView
    private val subtitleIcon: ZIconFontTextView
    private val tagsFlexBox: FlexboxLayout
    private val title: ZTextView
    private val toggleButton: ZButton
    private val toggleButtonContainer: FrameLayout
    private val topLeftTag: ZTag

    init {
        // Must run before the findViewById calls below, because it attaches the layout as children
        // of this card.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_22, this)
        gradientView = findViewById(R.id.gradientView)
        imageView = findViewById(R.id.image)
        // Kept local because it is only needed to give it a background here.
        val leftContainer: ConstraintLayout = findViewById(R.id.left_container)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle2Icon = findViewById(R.id.subtitle2Icon)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle3Icon = findViewById(R.id.subtitle3Icon)
        subtitle4 = findViewById(R.id.subtitle4)
        subtitle5 = findViewById(R.id.subtitle5)
        subtitle5Icon = findViewById(R.id.subtitle5Icon)
        subtitleIcon = findViewById(R.id.subtitleIcon)
        tagsFlexBox = findViewById(R.id.tagsFlexBox)
        title = findViewById(R.id.title)
        toggleButton = findViewById(R.id.toggleButton)
        toggleButtonContainer = findViewById(R.id.toggleButtonContainer)
        topLeftTag = findViewById(R.id.top_left_tag)

        cardElevation = spacingPico
        radius = spacingExtra.toFloat()
        setContentPadding(spacingBase, spacingBase, spacingBase, spacingBase)

        val cardLeftContainerColor = ContextCompat.getColor(getContext(), R.color.sushi_white)
        // Gives the left container a white fill with rounded corners of radius sushi_spacing_base.
        setSolidBackgroundWithRadius(
            resources.getDimension(R.dimen.sushi_spacing_base),
            cardLeftContainerColor,
            leftContainer
        )
        // Fill and stroke use the same white, so the circle's stroke only adds width and does not
        // show as a separate colour.
        toggleButtonContainer.setCircleStrokeBackground(
            ContextCompat.getColor(getContext(), R.color.sushi_white),
            ContextCompat.getColor(getContext(), R.color.sushi_white),
            resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )

        // currentData is read when the click happens, not when the handler is set, so it always
        // reflects the latest setData; a null listener or null data makes the click do nothing.
        setOnClickListener {
            currentData?.let { data -> clickListener?.onZV2ImageTextSnippetType22Clicked(data) }
        }
    }

    /**
     * On null, only currentData is cleared before returning; the views keep whatever was bound
     * before.
     */
    override fun setData(data: ZV2ImageTextSnippetDataType22?) {
        currentData = data
        if (data == null) return
        setMarginsFromData(data = data.marginLayoutConfig)
        title.setTextDataWithDefaults(data.titleData)
        subtitle.setTextDataWithDefaults(data.subtitleData)
        subtitle2.setTextDataWithDefaults(data.subtitle2Data)
        subtitle3.setTextDataWithDefaults(data.subtitle3Data)
        subtitle4.setTextDataWithDefaults(data.subtitle4Data)
        subtitle5.setTextDataWithDefaults(data.subtitle5Data)
        subtitleIcon.setIconDataWithFallback(data.subtitleIcon)
        subtitle2Icon.setIconDataWithFallback(data.subtitle2Icon)
        subtitle3Icon.setIconDataWithFallback(data.subtitle3Icon)
        subtitle5Icon.setIconDataWithFallback(data.subtitle5Icon)
        imageView.loadImageAndToggleVisibilityDefault(data.imageData)
        topLeftTag.bindTagData(data.tagData)
        // The elvis branch runs when tags is null or empty, because takeIf then yields null; a
        // non-empty list is laid out in at most two lines.
        data.tags?.takeIf { it.isNotEmpty() }?.also {
            tagsFlexBox.visibility = View.VISIBLE
            SnippetTagHelper.populateTags(
                tagsLayout = tagsFlexBox,
                tags = it,
                maxLines = 2
            )
        } ?: run {
            tagsFlexBox.visibility = View.GONE
        }
        if (data.gradientColorData != null) {
            val gradientData = data.gradientColorData
            // This writes the corner radius into the data's own gradient object before the
            // drawable is built from it.
            gradientData?.cornerRadius =  resources.getDimension(R.dimen.sushi_spacing_base)
            gradientView.visibility = View.VISIBLE
            gradientView.background = gradientData?.getLinearGradientColorDrawable(context, orientation = GradientDrawable.Orientation.TOP_BOTTOM)
        } else {
            gradientView.visibility = View.GONE
        }
        // The button is bound with the listener as the action target and rightToggleButton's
        // uniqueId as its source, so toggle events can be traced back to this item.
        if (data.rightToggleButton != null) {
            toggleButtonContainer.visibility = View.VISIBLE
            // The text size is looked up but not passed on.
            context?.let { getDimenPixels(R.dimen.sushi_textsize_100, it) }
            SnippetToggleHelper.bindToggleButton(
                button = toggleButton,
                data = data.rightToggleButton,
                actionListener = clickListener as? ToggleInteraction,
                sourceId = data.rightToggleButton.uniqueId
            )
        } else {
            toggleButtonContainer.visibility = View.GONE
        }
    }

    /**
     * Because this extends ToggleInteraction, the `as? ToggleInteraction` cast in setData returns
     * this same listener, or null when there is none.
     */
    interface ClickListener : ToggleInteraction {
        fun onZV2ImageTextSnippetType22Clicked(snippetData: ZV2ImageTextSnippetDataType22?)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
