/*
 * A LinearLayout that inflates a fixed layout and binds a V2ImageTextSnippetDataType14 into two
 * top images, a markdown title, a subtitle that can end in bold tail-button text, a tag, an action
 * button with a separator, an icon tag chip and a list of vertical subtitles. The init block looks
 * up every child view once and wires the root and button clicks. setData then fills those views
 * and stores the data in snippetData. Each click callback reads snippetData at click time and
 * passes it to the optional interaction listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.snippets.ZIconWithTextView
import com.zomato.ui.lib.utils.loadImageIntoView

class V2ImageTextSnippetType14View @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        var interaction: V2ImageTextSnippetType14ActionListener? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataSetter<V2ImageTextSnippetDataType14> {

    /**
     * Last non-null data given to setData. It stays null until the first bind, and a null setData
     * does not clear it, so click callbacks may still report the earlier data.
     */
    var snippetData: V2ImageTextSnippetDataType14? = null
    /**
     * Holds the result of View.inflate. With this view passed as parent, that result is the
     * snippet itself, so the gradient set later becomes the snippet's own background.
     */
    private var rootView: View?
    private val actionLayout: FrameLayout
    private val button: ZButton
    private val separator: ZSeparator
    private val subtitle: ZTextView
    private val tag2Container: LinearLayout
    private val tag2Icon: ZIconFontTextView
    private val tag2Text: ZTextView
    private val tag: ZTag
    private val title: ZTextView
    private val topImage: ZRoundedImageView
    private val topImage2: ZRoundedImageView
    private val verticalSubtitlesContainer: LinearLayout

    init {
        val v = View.inflate(context, R.layout.layout_v2_image_text_snippet_type_14, this)
        rootView = v
        actionLayout = findViewById(R.id.action_layout)
        button = findViewById(R.id.button)
        separator = findViewById(R.id.separator)
        subtitle = findViewById(R.id.subtitle)
        tag2Container = findViewById(R.id.tag2_container)
        tag2Icon = findViewById(R.id.tag2_icon)
        tag2Text = findViewById(R.id.tag2_text)
        tag = findViewById(R.id.tagView)
        title = findViewById(R.id.title)
        topImage = findViewById(R.id.topImage)
        topImage2 = findViewById(R.id.topImage2)
        verticalSubtitlesContainer = findViewById(R.id.vertical_subtitles_container)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        // The button always reports a right action with whatever snippetData is bound when it is
        // tapped.
        button.setOnClickListener {
            interaction?.onImageTextType14V2RightActionClick(snippetData)
        }
        // Initial padding uses page-side spacing on start, end and bottom and DEFAULT_OFFSET on
        // top. Each setData call overwrites it.
        setPadding(
            getDimenPixels(R.dimen.sushi_spacing_page_side, context),
            DEFAULT_OFFSET,
            getDimenPixels(R.dimen.sushi_spacing_page_side, context),
            getDimenPixels(R.dimen.sushi_spacing_page_side, context)
        )

        setOnClickListener {
            interaction?.onV2ImageTextSnippetType14Clicked(snippetData)
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType14?) {

        // Null data returns early and leaves all views showing the previous bind.
        if (data == null) {
            return
        }

        snippetData = data

        run {
            val item = data.imageData
            loadImageIntoView(item, topImage, R.dimen.dimen_18, null)
        }

        loadImageIntoView(data.image2Data, topImage2, R.dimen.dimen_18, null)

        title.apply {
            compoundDrawablePadding = getDimenPixels(R.dimen.size_3, context)
        }
        title.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(
                25,
                data.titleData
            )
        )

        // Subtitle text followed by the tail button's text in bold
        if (snippetData?.subtitleTailButton != null) {
            // The tail text gets a leading space only when it is non-empty, so the bold span
            // covers exactly the appended part. For example, subtitle "Valid till" (10 chars) and
            // tail "T&C" give a 14-char string with bold from 10 to 14. An empty tail gives a
            // zero-length span at the end.
            val textDataWrapper = snippetData?.subtitleTailButton
            val text = if (textDataWrapper?.text?.isNotEmpty() == true) {
                " " + (textDataWrapper?.text ?: "")
            } else ""
            val s = TextUtils.concat(
                snippetData?.subtitleData?.text ?: "",
                text
            )
            val boldSpan = SpannableString(s)
            val boldStyle = StyleSpan(Typeface.BOLD)
            val startPosition = boldSpan.length - text.length
            val endPosition = boldSpan.length
            boldSpan.setSpan(
                boldStyle,
                startPosition,
                endPosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // In this branch only the subtitle's text and font size come from subtitleData. The
            // size falls back to a regular/300 style when no font is set, converted to pixels.
            subtitle.apply {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getDimenPixels(
                        ZTextView.TextSizeMapper.getTextSizeDimen(
                            snippetData?.subtitleData?.font?.buildTextStyle()
                                ?: TextSizeData("regular", "300").buildTextStyle()
                        ),
                        context
                    ).toFloat()
                )
            }.setOnClickListener {
                // A tap anywhere on the subtitle counts as a tail-button click.
                interaction?.onV2ImageTextSnippetType14SubtitleTailButtonClicked(snippetData)
            }
            subtitle.setText(boldSpan)
        } else {
            // The listener and clickable state are cleared so a recycled view that was last bound
            // with a tail button stops firing the tail callback.
            subtitle.setOnClickListener(null)
            subtitle.isClickable = false
            subtitle.setMarkdownTextDataWithDefaults(
                ZTextData.Companion.create(
                    13,
                    data.subtitleData
                )
            ).also { subtitle.compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_nano, context) }
        }

        // && binds tighter than ||, so the subtitle shows when its text is non-empty, or when
        // verticalSubtitle is non-empty and a tail button exists. With empty subtitle text, a tail
        // button and no vertical subtitles, it is GONE even though tail text was set.
        subtitle.visibility = if (
            data.subtitleData?.text.isNullOrEmpty().not() || (data.verticalSubtitle.isNullOrEmpty().not()) && snippetData?.subtitleTailButton != null
        ) {
            VISIBLE
        } else {
            GONE
        }

        tag.setZTagDataWithVisibility(
            ZTagData.build(
                data.tagData,
                R.color.sushi_blue_050,
                borderColorRes = R.color.sushi_black,
                textColorRes = R.color.sushi_blue_500
            )
        )

        // Margins come from layoutConfig. Each side is taken as a dimen value, and the side is
        // null when there is no config.
        setMarginsFromDimens(
                data.layoutConfig?.marginStart,
                data.layoutConfig?.marginTop,
                data.layoutConfig?.marginEnd,
                data.layoutConfig?.marginBottom
        )

        // With a layoutConfig, all four paddings come from its dimen values. Without one, the
        // fallback matches the init padding but uses dimen_0 for the top.
        data.layoutConfig?.let { layoutConfig ->
            setPadding(
                getDimenPixels(layoutConfig.paddingStart, context),
                getDimenPixels(layoutConfig.paddingTop, context),
                getDimenPixels(layoutConfig.paddingEnd, context),
                getDimenPixels(layoutConfig.paddingBottom, context)
            )
        } ?: kotlin.run {
            setPadding(
                getDimenPixels(R.dimen.sushi_spacing_page_side, context),
                getDimenPixels(R.dimen.dimen_0, context),
                getDimenPixels(R.dimen.sushi_spacing_page_side, context),
                getDimenPixels(R.dimen.sushi_spacing_page_side, context)
            )
        }
        button.setButtonData(data.button)

        // The separator and action area hide only when both the tag and the button are absent.
        // Either one alone keeps both visible.
        if (data.tagData == null && data.button == null) {
            separator.visibility = GONE
            actionLayout.visibility = GONE
        } else {
            separator.visibility = VISIBLE
            actionLayout.visibility = VISIBLE
        }

        // Rebuilds the vertical subtitle rows from data.verticalSubtitle on every bind.
        ZIconWithTextView.populateContainer(verticalSubtitlesContainer, data.verticalSubtitle)
        // The impression fires on every non-null setData, so rebinding the same data reports it
        // again.
        interaction?.onImageTextType14V2Impression(data)

        // Without gradientColorData this evaluates to null, and assigning it clears any gradient
        // left from an earlier bind.
        val colors = data.gradientColorData?.getLinearGradientColorDrawable(
            context
        )
        rootView?.background = colors

        run {
            // The whole action area forwards clicks only when the button has a click action and
            // the tag has none. Otherwise its listener is removed, so a tag with an action is not
            // shadowed by the container.
            if (data.tagData?.clickAction == null && data.button?.clickAction != null) {
                actionLayout?.setOnClickListener {
                    interaction?.onImageTextType14V2RightActionClick(snippetData)
                }
            } else {
                actionLayout?.setOnClickListener(null)
            }
        }

        // The icon tag chip shows only when iconTagData exists. Its icon is red, and its text uses
        // the theme's 500 color.
        if (data.iconTagData != null) {
            tag2Container.visibility = VISIBLE
            tag2Icon.setIconDataSimple(
                ZIconData.Companion.create(
                    data.iconTagData?.iconData,
                    colorRes = R.color.sushi_red_500
                )
            )
            tag2Text.bindTextDataWithDefaults(
                ZTextData.Companion.create(
                    12,
                    data.iconTagData?.tagText,
                    textColorAttr = R.attr.themeColor500
                )
            )

            // Fill and border colors fall back to white when their color data cannot be resolved.
            // Corner radius and border width come from fixed dimens in pixels.
            val backgroundColor = resolveColorData(
                context,
                data.iconTagData?.tagColorData
            ) ?: ContextCompat.getColor(context, R.color.sushi_white)
            val cornerRadius = context.resources.getDimensionPixelOffset(R.dimen.size_12).toFloat()
            val borderColor =
                resolveColorData(context, data.iconTagData?.borderColor) ?: ContextCompat.getColor(
                    context,
                    R.color.sushi_white
                )
            val borderWidth =
                context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
            tag2Container.setRectBackgroundWithDefaults(
                backgroundColor,
                cornerRadius,
                strokeColor = borderColor,
                strokeWidth = borderWidth
            )
        } else {
            // Hiding the chip leaves its icon and text as last bound; they are only refreshed when
            // iconTagData is present again.
            tag2Container.visibility = GONE
        }
    }

    companion object {
        /**
         * Zero top padding applied in init before any layoutConfig is bound.
         */
        const val DEFAULT_OFFSET = 0
    }
}
