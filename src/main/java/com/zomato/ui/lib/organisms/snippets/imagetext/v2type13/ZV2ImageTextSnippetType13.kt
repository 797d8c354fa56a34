/*
 * Renders a V2ImageTextSnippetDataType13 as a card with a title, optional subtitle, image, tag,
 * right button and separator. The constructor inflates the layout, looks up the child views, and
 * wires click handlers once. These handlers read the mutable snippetData field, so they always act
 * on whichever item was bound last. Each setData call stores the new model and then sets
 * visibility, text, background and padding for every part. Clicks go out through the optional
 * Interaction callback.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type13

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOnClickWithTracking
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setRepeatedSymbolText
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorTypeView

/**
 * The interaction listener is passed in at construction and never changed, so a view built without
 * one ignores all clicks.
 */
class ZV2ImageTextSnippetType13 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataSetter<V2ImageTextSnippetDataType13> {

    /**
     * Callbacks for taps on the whole card and on its right button.
     */
    interface Interaction {
        fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?)
        /**
         * The view passes an empty string as snippetId when the model has no id.
         */
        fun onV2Type13RightButtonClicked(buttonData: ButtonData?, snippetId: String?)
    }

    /**
     * Holds the last non-null model given to setData. The click handlers read it, and it stays
     * null until the first bind.
     */
    private var snippetData: V2ImageTextSnippetDataType13? = null
    /**
     * Pixel spacing used for the right button's padding, depending on whether the button shows
     * only an icon.
     */
    private val basePadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    private val smallPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    private val imageView: ZRoundedImageView
    private val tagView: ZTag
    private val proSnippetRootView: ConstraintLayout
    private var separatorView: SnippetConfigSeparatorTypeView
    private val rightButtonView: ZButton
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val overlayView: View

    init {
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_13, this)

        imageView = findViewById(R.id.image)
        tagView = findViewById(R.id.tag)
        proSnippetRootView = findViewById(R.id.pro_snippet_root_view)
        separatorView = findViewById(R.id.separator)
        rightButtonView = findViewById(R.id.rightAction)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        overlayView = findViewById(R.id.snippet_overlay_view)
        // Loads a state-list animator, so the card reacts to pressed and similar states.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        context.resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // The first lambda supplies the button data for tracking, and the second forwards the
        // click. Nothing is sent if no model or button is bound.
        rightButtonView.setOnClickWithTracking(
            { snippetData?.rightButton },
            {
                snippetData?.rightButton?.let { buttonData ->
                    interaction?.onV2Type13RightButtonClicked(buttonData, snippetData?.id.orEmpty())
                }
            }
        )
        // The whole card forwards its current model on tap, which may be null before the first
        // bind.
        setOnClickListener {
            interaction?.onV2Type13ItemClicked(snippetData)
        }
        // to block clicks behind it
        overlayView.setOnClickListener(null)
    }

    /**
     * Binds a model by updating every child view in a fixed order, so recycled views lose the
     * previous item's visibility and padding.
     */
    override fun setData(data: V2ImageTextSnippetDataType13?) {
        // A null model is ignored, so the view and stored model keep showing the previous item.
        if (data == null) return
        snippetData = data

        // The title is built with type 22 defaults.
        titleView.bindTextDataWithDefaults(ZTextData.create(22, data.titleData))

        // A missing subtitle hides its view. A subtitle without icons is drawn as markdown text in
        // type 12 with black as the default colour.
        snippetData?.subtitleData?.let {
            subtitleView.visibility = View.VISIBLE
            if (it.prefixIcon == null && it.suffixIcon == null) {
                subtitleView.setMarkdownTextDataWithDefaults(
                    ZTextData.create(12, snippetData?.subtitleData, defaultColor = R.color.sushi_black)
                )
            } else {
                // The prefix icon wins only when its code is non-blank. For example, a prefix icon
                // with a blank code plus a suffix icon "x" gives isPrefix false and symbol "x".
                val isPrefix = !it.prefixIcon?.code.isNullOrBlank()
                val symbol = if (isPrefix) it.prefixIcon?.code.orEmpty() else it.suffixIcon?.code.orEmpty()
                val symbolText = it.text.orEmpty()
                // The symbol size comes from the subtitle font's text style, or from the
                // textsize_300 dimension when there is no font. The colour falls back to black
                // when the colour data does not resolve.
                val symbolFontSize = it.font?.buildTextStyle()?.toFloat() ?: context.resources.getDimension(R.dimen.sushi_textsize_300)
                val symbolColor = context.resolveColorData(it.color) ?: ContextCompat.getColor(context, R.color.sushi_black)
                val symbolTextSize = context.resources.getDimension(R.dimen.sushi_textsize_400)
                // The text type passed on is the font's style, or 12 when the subtitle has no
                // font.
                val symbolTextFont = it.font?.buildTextStyle() ?: 12
                subtitleView.setRepeatedSymbolText(
                    isPrefix,
                    symbol,
                    symbolText,
                    symbolFontSize,
                    symbolColor,
                    symbolTextSize,
                    type = symbolTextFont
                )
            }
        } ?: run {
            subtitleView.visibility = View.GONE
        }

        // The gradient is applied only when decoration is off. Otherwise the root's background is
        // left untouched here, and a null gradient clears it.
        if (snippetData?.shouldUseDecoration != true) {
            val linearGradient: GradientDrawable? = snippetData?.gradientColorData?.getLinearGradientColorDrawable(context)
            proSnippetRootView.background = linearGradient
        }

        // Loads the image at a 1.0 aspect ratio, and the helper also sets the view's visibility.
        imageView.loadImageAndToggleVisibilityDefault(snippetData?.imageData, 1.0f)

        // The tag is shown and styled only when the model has one.
        snippetData?.tag?.let { tagData ->
            tagView.visibility = View.VISIBLE
            tagView.applyTagStyle(tagData)
        } ?: run { tagView.visibility = View.GONE }


        snippetData?.rightButton?.let { buttonData ->
            rightButtonView.visibility = View.VISIBLE
            rightButtonView.setButtonData(buttonData)
            // An icon-only button gets base padding on top, start and bottom with small padding at
            // the end. A button with text, or with neither text nor icon, gets small padding on
            // all four sides.
            if (buttonData.text.isNullOrEmpty() && (buttonData.prefixIcon != null || buttonData.suffixIcon != null)) {
                rightButtonView.setPadding(basePadding, basePadding, smallPadding, basePadding)
            } else {
                rightButtonView.setPadding(smallPadding, smallPadding, smallPadding, smallPadding)
            }
        } ?: run { rightButtonView.visibility = View.GONE }

        // With a separator, the root gets extra spacing on the top and sides and none at the
        // bottom, leaving room for the separator. Without one, it gets base spacing on every side.
        snippetData?.separatorData?.snippetConfigSeparatorType?.let {
            separatorView.visibility = View.VISIBLE
            separatorView.setData(it)
            proSnippetRootView.setPaddingFromData(
                LayoutConfigData(
                    paddingTop = R.dimen.sushi_spacing_extra,
                    paddingBottom = R.dimen.dimen_0,
                    paddingStart = R.dimen.sushi_spacing_extra,
                    paddingEnd = R.dimen.sushi_spacing_extra
                )
            )
        } ?: run {
            separatorView.visibility = View.GONE
            proSnippetRootView.setPaddingFromData(
                LayoutConfigData(
                    paddingTop = R.dimen.sushi_spacing_base,
                    paddingBottom = R.dimen.sushi_spacing_base,
                    paddingStart = R.dimen.sushi_spacing_base,
                    paddingEnd = R.dimen.sushi_spacing_base
                )
            )
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

}
