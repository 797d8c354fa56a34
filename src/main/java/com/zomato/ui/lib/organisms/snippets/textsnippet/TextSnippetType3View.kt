/*
 * Renders a snippet with an optional title, a stack of subtitle lines and an optional right icon,
 * and hides each part whose data is missing. setData builds all three parts from
 * TextSnippetType3Data. Taps on the root view are forwarded to the interaction. Taps on the right
 * icon are forwarded too, together with a TextSnippetType3ApiListener that keeps the icon disabled
 * until the started call ends. The data field changes only through setData, and the root click
 * listener reports that field.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import com.zomato.ui.atomiclib.utils.IconTextFormatter
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getTypeface
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.ui.atomiclib.utils.parseMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setShapeBackground
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

class TextSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TextSnippetType3Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataSetter<TextSnippetType3Data> {

    /**
     * Public so that TextSnippetType3ApiListener can switch its enabled state.
     */
    val rightIcon: ZIconFontTextView
    private val title: ZTextView
    private val verticalSubtitlesContainer: LinearLayout
    /**
     * Holds the last non-null argument to setData, because a null argument returns before this is
     * assigned.
     */
    var data: TextSnippetType3Data? = null
        private set

    companion object {
        /**
         * Position in the right icon's border color list that supplies the border color.
         */
        const val defaultIndex = 0
    }

    init {
        View.inflate(context, R.layout.text_snippet_type_3, this)
        rightIcon = findViewById(R.id.right_icon)
        title = findViewById(R.id.title)
        verticalSubtitlesContainer = findViewById(R.id.vertical_subtitles_container)
        // Every instance gets match-parent width and wrap-content height, replacing any layout
        // params set before init.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        setOnClickListener {
            // Nothing is reported until setData has received non-null data.
            data?.let { interaction?.onTextSnippetType3Click(it) }
        }
    }

    override fun setData(data: TextSnippetType3Data?) {
        // A null argument leaves the previous data and every child view exactly as they were.
        if (data == null) return
        this.data = data

        // The title is shown only when titleData has non-empty text; null or empty text hides it
        // in the run block below.
        data.titleData?.takeIf { !it.text.isNullOrEmpty() }?.let { titleData ->
            title.visibility = VISIBLE
            val titleTextData = ZTextData.create(14, textData = data.titleData, textColorRes = R.color.sushi_black)
            // A markdown title is parsed with a dashed underline whose paint uses the title's
            // color, the text size of its type, and its typeface, so the underline matches the
            // glyphs.
            val titleText: CharSequence? = if (titleTextData.isMarkdownText == 1) {
                val textColor = titleTextData.getTextColor(context)
                val paint = Paint().apply {
                    color = textColor
                    textSize = resources.getDimension(ZTextView.getTextSizeDimen(titleTextData.type ?: 14))
                    isAntiAlias = true
                    typeface = getTypeface(titleData, context)
                }
                parseMarkdownTextWithDefaults(
                    title.context,
                    titleTextData.text.toString(),
                    dashedUnderlineConfig = DashedUnderlineConfig(
                        textColor,
                        resources.getDimension(R.dimen.sushi_spacing_micro),
                        resources.getDimension(R.dimen.dimen_two_point_five),
                        resources.getDimension(R.dimen.sushi_spacing_pico),
                        resources.getDimension(R.dimen.sushi_spacing_nano),
                        paint
                    )
                )
            } else {
                titleTextData.text
            }
            val titleTextSize = (titleData.font?.buildTextStyle()
                ?: getDimenPixels(R.dimen.sushi_textsize_400, context)).toFloat()
            // The title keeps the size set by its text type; titleTextSize only documents the style.
            title.text = ViewStyleUtils.buildIconText(
                context,
                false,
                titleTextData.iconEndCode,
                titleText ?: "",
                getDimenPixels(R.dimen.sushi_textsize_200, context).toFloat(),
                titleTextData.getTextColor(context),
                false,
                titleTextData.getIconEndColor(context)
            )
            // A null type leaves whatever text type the view already had.
            titleTextData.type?.let { title.setTextViewType(it) }
        } ?: run {
            title.visibility = GONE
        }
        // The container is shown only for a non-empty list; a null or empty list hides it.
        data.verticalSubtitles
            ?.takeIf { it.isNotEmpty() }
            ?.let { verticalSubtitles ->
                verticalSubtitlesContainer.visibility = VISIBLE
                // Old children are removed first, so calling setData again on the same view does
                // not stack lines from earlier data.
                verticalSubtitlesContainer.removeAllViews()
                // Each line gets top padding of sushi_spacing_macro to separate it from the line
                // above, and gap becomes the padding around any compound drawable.
                val topSpacing = getDimenPixels(R.dimen.sushi_spacing_macro, context)
                val gap = getDimenPixels(R.dimen.sushi_spacing_mini, context)
                verticalSubtitles.forEach { subtitle ->
                    val textView = ZTextView(context)
                    textView.setPadding(0, topSpacing, 0, 0)
                    textView.gravity = Gravity.TOP
                    textView.compoundDrawablePadding = gap

                    // Lines with neither icon take the plain markdown path. Having either icon
                    // switches the line to the span-building path below.
                    if (subtitle.prefixIcon == null && subtitle.suffixIcon == null) {
                        textView.setMarkdownTextDataWithDefaults(
                            ZTextData.create(
                                14,
                                textData = subtitle,
                                textColorRes = R.color.sushi_black
                            )
                        )
                    } else {
                        // The subtitle's own color, falling back to black, is used for the text
                        // and as the last fallback for the icons.
                        val defaultSubtitleColor = resolveColorData(
                            textView.context,
                            subtitle.color
                        ) ?: ContextCompat.getColor(context, R.color.sushi_black)

                        // Icons use the prefix icon's color data if it is present, otherwise the
                        // suffix icon's. If the chosen value does not resolve, they fall back to
                        // the text color, so an unresolvable prefix color never reaches the suffix
                        // color.
                        val subtitleColor = resolveColorData(
                            textView.context,
                            subtitle.prefixIcon?.color ?: subtitle.suffixIcon?.color
                        ) ?: defaultSubtitleColor

                        val endIconCode = subtitle.suffixIcon?.code
                        val startIconCode = subtitle.prefixIcon?.code
                        // Each "$" marks the place of the next icon code in iconCodes
                        val builder = StringBuilder()
                        val iconCodes = ArrayList<String>()
                        // Example: prefix code "a", text "Hi" and suffix code "b" build "$  Hi  $"
                        // with iconCodes [a, b], so the markers and the codes line up in order. A
                        // null or empty code adds neither a marker nor a list entry, which keeps
                        // the counts equal.
                        if (!startIconCode.isNullOrEmpty()) {
                            builder.append("$")
                            builder.append(" ")
                            builder.append(" ")
                            iconCodes.add(startIconCode)
                        }
                        builder.append(subtitle.text)
                        if (!endIconCode.isNullOrEmpty()) {
                            builder.append(" ")
                            builder.append(" ")
                            builder.append("$")
                            iconCodes.add(endIconCode)
                        }
                        // Passes the marked text, the codes in marker order, the icon size from
                        // sushi_textsize_300 and the chosen icon color to IconTextFormatter.
                        val iconReplacementText = IconTextFormatter.applyIconSpans(
                            textView.context,
                            builder,
                            iconCodes.toTypedArray(),
                            null,
                            null,
                            false,
                            getDimenPixels(R.dimen.sushi_textsize_300, textView.context).toFloat(),
                            subtitleColor
                        )
                        textView.text = iconReplacementText
                        // A subtitle without font data falls back to text type 14.
                        textView.setTextViewType(subtitle.font?.buildTextStyle() ?: 14)
                        // The text color is set after the type and uses the subtitle's own color,
                        // separate from the icon color passed above.
                        textView.setTextColor(defaultSubtitleColor)
                    }
                    verticalSubtitlesContainer.addView(textView)
                }
            } ?: run {
            verticalSubtitlesContainer.visibility = GONE
        }
        (data.rightIcon ?: kotlin.run { null })?.let { iconData ->
            rightIcon.setIconDataWithFallback(this.data?.rightIcon)
            // White background with a femto corner value. The border width comes from the data,
            // truncated and then converted to pixels, so 1.6 becomes 1 before conversion; it falls
            // back to sushi_spacing_pico. The border color is entry defaultIndex of the border
            // color list, falling back to grey_200.
            rightIcon.setShapeBackground(
                ContextCompat.getColor(context, R.color.sushi_white),
                getDimenPixels(R.dimen.sushi_spacing_femto, context).toFloat(),
                iconData.border?.width?.toInt()?.toPixels() ?: getDimenPixels(R.dimen.sushi_spacing_pico, context),
                resolveColorData(context, iconData.border?.colors?.let { getItemAt(defaultIndex, it) }) ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
            )
            getDimenPixels(R.dimen.sushi_spacing_macro, context).let { padding ->
                rightIcon.setPadding(padding, padding, padding, padding)
            }

            // A tap does nothing when the icon has no clickAction. Otherwise the host receives the
            // action and a new listener bound to this view.
            rightIcon.setOnClickListener {
                iconData.clickAction?.let { action ->
                    interaction?.onTextSnippetType3RightIconClick(action, TextSnippetType3ApiListener(snippet = this))
                }
            }
        } ?: run {
            rightIcon.visibility = GONE
        }

        // With no title text the subtitles get no end inset; with a title they are inset by
        // sushi_spacing_page_side.
        val titleAbsent = data?.titleData?.text.isNullOrEmpty()
        verticalSubtitlesContainer.setPaddingFromDimensWithDefaults(
            end = if (titleAbsent) R.dimen.dimen_0 else R.dimen.sushi_spacing_page_side
        )
    }
}
