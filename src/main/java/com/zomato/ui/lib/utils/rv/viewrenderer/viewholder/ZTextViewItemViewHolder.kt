/*
 * Binds a ZTextViewItemRendererData into a RecyclerView row made of a title ZTextView, an optional
 * subtitle ZTextView, a background on the root LinearLayout and an optional ZTriangle arrow placed
 * with ConstraintLayout anchors. setData stores the item in renderData, then renders the title,
 * the subtitle and the triangle in that order. Each text goes through the shared
 * applySuffixButtonSpan helper when its suffix button has text, and through the ordinary styling
 * path otherwise. The click listeners set in init and the two ClickableSpan fields read renderData
 * only at tap time, so they report the most recently bound item to the optional listener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import com.zomato.ui.atomiclib.utils.DashedUnderlineSpan
import com.zomato.ui.atomiclib.utils.IconTextFormatter
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.getDashedUnderlineSpacing
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.snippets.ZTriangle
import com.zomato.ui.lib.utils.applyBackgroundConfig
import com.zomato.ui.lib.utils.rv.data.ZTriangleAlignment

/**
 * The holder also implements DataSetter, so a renderer can push a new item in through setData on
 * every bind. The listener is a public var and may be null, in which case every tap is ignored.
 */
class ZTextViewItemViewHolder(
    itemView: View,
    var listener: ZTextViewInteractionListener? = null,
) : RecyclerView.ViewHolder(itemView), DataSetter<ZTextViewItemRendererData> {
    private val titleTextView: ZTextView = itemView.findViewById(R.id.title)
    private val subtitleTextView: ZTextView = itemView.findViewById(R.id.subtitle)
    private val root: LinearLayout = itemView.findViewById(R.id.root)
    private val arrowTriangle: ZTriangle = itemView.findViewById(R.id.arrow_triangle)
    /**
     * This is written on each bind and read lazily by the click listeners and both suffix spans,
     * so it must hold the item currently shown.
     */
    var renderData: ZTextViewItemRendererData? = null
    /**
     * This is half the stepper_width dimension in pixels. It is the default extra offset for the
     * triangle when its own layoutConfigData gives no start or end margin.
     */
    private val stepperHalfWidth = ResourceHelper.getDimensionSize(R.dimen.stepper_width) / 2

    /**
     * These are the triangle's fallback width and height in pixels when its dimensionInterface
     * supplies none. The width fallback also feeds the leftMargin calculation.
     */
    private val viewportWidthDefault = ResourceHelper.getDimensionSize(R.dimen.dimen_18)
    private val viewportHeightDefault = ResourceHelper.getDimensionSize(R.dimen.dimen_14)

    /**
     * These hold the ConstraintLayout anchors for the triangle between steps of one bind. UNSET
     * means no constraint on that side.
     */
    private var endAnchorId: Int = ConstraintLayout.LayoutParams.UNSET
    private var startAnchorId: Int = ConstraintLayout.LayoutParams.UNSET

    /**
     * The listeners are set once per holder. Because they read renderData at click time, rebinding
     * a recycled holder needs no new listeners.
     */
    init {
        titleTextView.setOnClickListener {
            listener?.onTextClicked(titleTextView, renderData)
        }

        subtitleTextView.setOnClickListener {
            listener?.onTextClicked(subtitleTextView, renderData)
        }
    }

    /**
     * If data is null, nothing is changed, so the views keep whatever the previous bind left on
     * them.
     */
    override fun setData(data: ZTextViewItemRendererData?) {
        data?.let {
            val item = data as ZTextViewItemRendererData?
            item?.let {
                renderData = it

                /*
                    handling title textview here
                 */
                val titleSuffixCTA = renderData?.textViewItemData?.text?.suffixButton?.text
                // The suffix check comes before the visibility check, so a title with a suffix CTA
                // is shown even when item.visiblity is GONE. The maxLines and background steps
                // after it are skipped entirely in that case.
                if (titleSuffixCTA.isNullOrBlank().not()) {
                    // When a suffix CTA is present, only applySuffixButtonSpan runs for the title.
                    // The title is made VISIBLE first, and its maxLines and background are not
                    // touched in that case.
                    titleTextView.visibility = View.VISIBLE
                    applySuffixButtonSpan(renderData?.textViewItemData, titleTextView, titleSuffixSpan)
                } else {
                    // Here the view is hidden without clearing its text. The maxLines and
                    // background steps further down also do not run.
                    if (item.visiblity == View.GONE) {
                        titleTextView.visibility = View.GONE
                    } else {
                        // The title counts as empty only when both the plain text and the rich
                        // textData are null or blank. In that case it is hidden, but maxLines and
                        // the root background are still applied below.
                        if (item.textViewItemData.text?.text.isNullOrBlank() &&
                            item.textViewItemData.textData?.text.isNullOrBlank()
                        ) {
                            titleTextView.visibility = View.GONE
                        } else {
                            // Inside this block the receiver is textViewItemData. The code prefers
                            // its textData and otherwise builds a ZTextData of type 13 from the
                            // plain text, the colour attributes and the left and right drawable
                            // codes.
                            item.textViewItemData.apply {
                                titleTextView.visibility = View.VISIBLE

                                /*
                                Handling showing text view with markdown
                                and other spans supported by ZTextData.
                                 */
                                val data =
                                    textData
                                        ?: ZTextData.create(
                                            type = 13,
                                            textData = text,
                                            textColorAttr = textColorAttr,
                                            colorData = staticColor,
                                            prefixIconCode = drawableLeft?.code.orEmptyString(),
                                            suffixIconCode = drawableRight?.code.orEmptyString(),
                                            markdownVersion = textData?.markdownVersion,
                                            isClickable = textData?.isClickable,
                                        )

                                /*
                                Handling setting icon start and icon end separately handling the edge case
                                when in same textdata object, both icon start and end are present
                                */
                                if (data.iconStartCode.isEmpty() && data.iconEndCode.isEmpty()) {
                                    // This is the no-icon path: markdown rendering with
                                    // clickability defaulting to false when the data does not say.
                                    titleTextView.setMarkdownTextDataWithDefaults(
                                        data,
                                        isClickable = data.isClickable ?: false,
                                        markDownVersion = data.markdownVersion,
                                    )

                                    // Resolving color based on text data and resolvedColor.
                                    if (data.getTextColor(titleTextView.context, Int.MIN_VALUE) == Int.MIN_VALUE) {
                                        // getTextColor returns the Int.MIN_VALUE sentinel when the
                                        // text data defines no colour. Only then is the item's
                                        // resolvedColor used, and only if it is not the sentinel
                                        // too; otherwise the view keeps its current colour.
                                        if (resolvedColor != Int.MIN_VALUE) {
                                            titleTextView.setTextColor(resolvedColor)
                                        }
                                    }
                                } else {
                                    // This is the icon path. A local resolvedColor below shadows
                                    // the item's resolvedColor field for the rest of this branch.
                                    val plainText = data.text.toString()
                                    // Resolving icon color from the start icon, falling back to the end icon.
                                    var resolvedColor = 0
                                    // Both icons share one tint. The start icon's colour is used
                                    // when a start icon exists; otherwise the end icon's colour is
                                    // used.
                                    if (data.iconStartCode.isNotEmpty()) {
                                        resolvedColor = data.getIconColor(titleTextView.context)
                                    } else {
                                        resolvedColor = data.getIconEndColor(titleTextView.context)
                                    }
                                    val iconEnd = data.iconEndCode
                                    val iconStart = data.iconStartCode
                                    // Each "$" marks the place of an icon in the text.
                                    val text = StringBuilder()
                                    val iconList = ArrayList<String>()
                                    // For example, with both codes set and plainText "Veg", the
                                    // builder becomes "$  Veg  $" and iconList holds [start, end].
                                    // With only an end code, it becomes "Veg  $".
                                    if (iconStart.isNotEmpty()) {
                                        text.append("\$")
                                        text.append(" ")
                                        text.append(" ")
                                        iconList.add(iconStart)
                                    }
                                    text.append(plainText)
                                    if (iconEnd.isNotEmpty()) {
                                        text.append(" ")
                                        text.append(" ")
                                        text.append("\$")
                                        iconList.add(iconEnd)
                                    }
                                    // The array order matches the order of the markers in the
                                    // text: start first, then end.
                                    val iconsData = iconList.toTypedArray()
                                    // Setting Text data with icon data.
                                    titleTextView.text =
                                        IconTextFormatter.applyIconSpans(
                                            titleTextView.context,
                                            text,
                                            iconsData,
                                            null,
                                            null,
                                            false,
                                            getDimenPixels(R.dimen.sushi_textsize_300, titleTextView.context).toFloat(),
                                            resolvedColor,
                                        )
                                    // This falls back to text type 13 when the data has none,
                                    // which is the same type used when building the fallback
                                    // ZTextData.
                                    titleTextView.setTextViewType(data.type ?: 13)

                                    // Resolving color for start and end TextData
                                    titleTextView.setTextColor(data.getTextColor(context = titleTextView.context))
                                }

                                /*
                                Setting the drawablePadding
                                 */
                                titleTextView.compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_micro, titleTextView.context)

                                /*
                                Setting the paddings, margins, and width height/of the ztextview.
                                 */
                                titleTextView.setPaddingRelative(
                                    getDimenPixels(layoutConfigData.paddingStart, titleTextView.context),
                                    getDimenPixels(layoutConfigData.paddingTop, titleTextView.context),
                                    getDimenPixels(layoutConfigData.paddingEnd, titleTextView.context),
                                    getDimenPixels(layoutConfigData.paddingBottom, titleTextView.context),
                                )

                                // A fresh LayoutParams object is built on each bind. Width and
                                // height default to WRAP_CONTENT when widthType or heightType is
                                // null, and every margin is resolved from layoutConfigData
                                // dimension resources.
                                val params = LinearLayout.LayoutParams(widthType ?: LinearLayout.LayoutParams.WRAP_CONTENT, heightType ?: LinearLayout.LayoutParams.WRAP_CONTENT)
                                params.bottomMargin = getDimenPixels(layoutConfigData.marginBottom, titleTextView.context)
                                params.topMargin = getDimenPixels(layoutConfigData.marginTop, titleTextView.context)
                                params.marginStart = getDimenPixels(layoutConfigData.marginStart, titleTextView.context)
                                params.marginEnd = getDimenPixels(layoutConfigData.marginEnd, titleTextView.context)
                                // layoutGravity places the view inside the parent LinearLayout.
                                // The gravity set just below aligns the text inside the view.
                                params.gravity = layoutConfigData.layoutGravity
                                titleTextView.layoutParams = params

                                /*
                                Setting the text gravity of the ztextview.
                                 */
                                titleTextView.gravity = layoutConfigData.gravity

                                /*
                                Setting the letterSpacing of the ztextview.
                                 */
                                titleTextView.letterSpacing = (textData?.letterSpacing?.div(10)) ?: 0f
                            }
                        }

                        // Int.MIN_VALUE is treated as "not set". When it is set, overflow is cut
                        // with an end ellipsis, and a recycled view keeps the previous maxLines if
                        // the new item has none.
                        item.maxLines?.takeIf { it != Int.MIN_VALUE }?.let {
                            titleTextView.maxLines = it
                            titleTextView.ellipsize = TextUtils.TruncateAt.END
                        }

                        // The corner radius comes from cornerRadiusData converted to density
                        // pixels, falling back to the dimen_0 resource.
                        val radius = (
                            renderData?.cornerRadiusData?.getDensityPixels()
                                ?: titleTextView.context.resources.getDimensionPixelOffset(
                                    R.dimen.dimen_0,
                                )
                            ).toFloat()
                        // The root's background is picked in priority order: a rounded rect filled
                        // with snippetBgColour, then containerViewData's background config, then
                        // none. The stroke uses borderColor when it resolves and the fill colour
                        // otherwise.
                        item.snippetBgColour?.let { colorData ->
                            root.setRectBackgroundWithDefaults(
                                bgColor = titleTextView.context.resolveColorData(colorData),
                                cornerRadius = radius,
                                strokeColor = titleTextView.context.resolveColorData(item.borderColor)
                                    ?: titleTextView.context.resolveColorData(colorData),
                                strokeWidth = getDimenPixels(R.dimen.dimen_point_five, titleTextView.context),
                            )
                        } ?: run {
                            item.containerViewData?.let {
                                root.applyBackgroundConfig(it)
                            } ?: run {
                                // Clearing the background here stops a recycled row from keeping
                                // an earlier item's fill.
                                root.background = null
                            }
                        }
                    }
                }

                // A null subtitleTextViewItemData hides the subtitle through the run block below.
                item.subtitleTextViewItemData?.let { subtitleData ->
                    /*
                        handling subtitle textview here
                    */
                    val subtitleSuffixCTA = item.subtitleTextViewItemData.text?.suffixButton?.text

                    // This follows the same rule as the title: a non-blank suffix CTA is shown
                    // through applySuffixButtonSpan regardless of item.visiblity.
                    if (subtitleSuffixCTA.isNullOrBlank().not()) {
                        subtitleTextView.visibility = View.VISIBLE
                        applySuffixButtonSpan(renderData?.subtitleTextViewItemData, subtitleTextView, subtitleSuffixSpan)
                    } else {
                        // Unlike the title, the subtitle folds the GONE flag and the empty-text
                        // test into a single condition.
                        if (item.visiblity == View.GONE ||
                            (
                                item.subtitleTextViewItemData.text?.text.isNullOrBlank() &&
                                    item.subtitleTextViewItemData.textData?.text.isNullOrBlank()
                                )
                        ) {
                            subtitleTextView.visibility = View.GONE
                        } else {
                            // Inside this block the receiver is subtitleData. Its fallback
                            // ZTextData is built without markdownVersion or isClickable.
                            subtitleData.apply {
                                subtitleTextView.visibility = View.VISIBLE
                                /*
                                Handling showing text view with markdown
                                and other spans supported by ZTextData.
                                 */
                                val data =
                                    textData
                                        ?: ZTextData.create(
                                            type = 13,
                                            textData = text,
                                            textColorAttr = textColorAttr,
                                            colorData = staticColor,
                                            prefixIconCode = drawableLeft?.code.orEmptyString(),
                                            suffixIconCode = drawableRight?.code.orEmptyString(),
                                        )
                                // The subtitle passes only the data and leaves clickability and
                                // markdown version to the helper's defaults.
                                subtitleTextView.setMarkdownTextDataWithDefaults(data)

                                // Resolving color based on text data and resolvedColor.
                                if (data.getTextColor(subtitleTextView.context, Int.MIN_VALUE) == Int.MIN_VALUE) {
                                    // This is the same sentinel rule as the title: the item's
                                    // resolvedColor is applied only when the text data has no
                                    // colour of its own.
                                    if (resolvedColor != Int.MIN_VALUE) {
                                        subtitleTextView.setTextColor(resolvedColor)
                                    }
                                }

                                /*
                                Setting the drawablePadding
                                 */
                                subtitleTextView.compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_micro, subtitleTextView.context)

                                /*
                                Setting the paddings, margins, and width height/of the ztextview.
                                 */
                                if (text?.suffixButton != null) {
                                    // If suffix CTA is present don't add any extra padding or margin
                                    subtitleTextView.setPaddingRelative(
                                        getDimenPixels(R.dimen.dimen_0, subtitleTextView.context),
                                        getDimenPixels(R.dimen.dimen_0, subtitleTextView.context),
                                        getDimenPixels(R.dimen.dimen_0, subtitleTextView.context),
                                        getDimenPixels(R.dimen.dimen_0, subtitleTextView.context),
                                    )
                                    // This branch is reached only when suffixButton exists but its
                                    // text is null or blank. Padding and all four margins are
                                    // forced to dimen_0, while width, height and layoutGravity
                                    // still come from the item.
                                    val params = LinearLayout.LayoutParams(widthType ?: LinearLayout.LayoutParams.WRAP_CONTENT, heightType ?: LinearLayout.LayoutParams.WRAP_CONTENT)
                                    params.bottomMargin = getDimenPixels(R.dimen.dimen_0, subtitleTextView.context)
                                    params.topMargin = getDimenPixels(R.dimen.dimen_0, subtitleTextView.context)
                                    params.marginStart = getDimenPixels(R.dimen.dimen_0, subtitleTextView.context)
                                    params.marginEnd = getDimenPixels(R.dimen.dimen_0, subtitleTextView.context)
                                    params.gravity = layoutConfigData.layoutGravity
                                    subtitleTextView.layoutParams = params
                                } else {
                                    subtitleTextView.setPaddingRelative(
                                        getDimenPixels(layoutConfigData.paddingStart, subtitleTextView.context),
                                        getDimenPixels(layoutConfigData.paddingTop, subtitleTextView.context),
                                        getDimenPixels(layoutConfigData.paddingEnd, subtitleTextView.context),
                                        getDimenPixels(layoutConfigData.paddingBottom, subtitleTextView.context),
                                    )

                                    // Without a suffix button, padding and margins come from the
                                    // subtitle's layoutConfigData, exactly as for the title.
                                    val params = LinearLayout.LayoutParams(widthType ?: LinearLayout.LayoutParams.WRAP_CONTENT, heightType ?: LinearLayout.LayoutParams.WRAP_CONTENT)
                                    params.bottomMargin = getDimenPixels(layoutConfigData.marginBottom, subtitleTextView.context)
                                    params.topMargin = getDimenPixels(layoutConfigData.marginTop, subtitleTextView.context)
                                    params.marginStart = getDimenPixels(layoutConfigData.marginStart, subtitleTextView.context)
                                    params.marginEnd = getDimenPixels(layoutConfigData.marginEnd, subtitleTextView.context)
                                    params.gravity = layoutConfigData.layoutGravity
                                    subtitleTextView.layoutParams = params
                                }

                                /*
                                Setting the text gravity of the ztextview.
                                 */
                                subtitleTextView.gravity = layoutConfigData.gravity

                                /*
                                Setting the letterSpacing of the ztextview.
                                 */
                                subtitleTextView.letterSpacing = (textData?.letterSpacing?.div(10)) ?: 0f
                            }
                        }
                    }
                } ?: run {
                    subtitleTextView.visibility = View.GONE
                }
                // The triangle is laid out only when zTriangleData is present; otherwise it is
                // hidden.
                if (item.zTriangleData != null) {
                    var marginStart = 0
                    var marginEnd = 0
                    startAnchorId = ConstraintLayout.LayoutParams.UNSET
                    endAnchorId = ConstraintLayout.LayoutParams.UNSET
                    // The triangle's offset starts from the title's paddingStart, not the
                    // subtitle's.
                    val paddingStart = getDimenPixels(item.textViewItemData.layoutConfigData.paddingStart, itemView.context)

                    // This lines the arrow's centre up with the padded text start. For example, if
                    // paddingStart resolves to 12 px and the default viewport width is 18 px,
                    // leftMargin is 12 + 18 / 2 = 21 px.
                    val leftMargin = paddingStart + (item.zTriangleData.dimensionInterface?.viewportWidth ?: viewportWidthDefault) / 2

                    arrowTriangle.visibility = View.VISIBLE
                    // The colour resolved from zTriangleData is used when available; otherwise the
                    // sushi_red_100 resource is used.
                    arrowTriangle.setColor(arrowTriangle.context.resolveColorData(item.zTriangleData.color) ?: ResourceHelper.getColor(R.color.sushi_red_100))

                    when (item.zTriangleData.alignment) {
                        // With LEFT and no layoutConfigData, the start margin in the example above
                        // is 21 + stepperHalfWidth, measured from root's start edge.
                        ZTriangleAlignment.LEFT -> {
                            // startAnchorId and endAnchorId are reset to UNSET at the start of
                            // each triangle bind, so only the current alignment's anchors apply.
                            startAnchorId = R.id.root
                            marginStart = leftMargin + (item.zTriangleData.layoutConfigData?.marginStart ?: stepperHalfWidth)
                        }
                        // RIGHT mirrors LEFT from root's end edge, using the layoutConfigData end
                        // margin or stepperHalfWidth.
                        ZTriangleAlignment.RIGHT -> {
                            endAnchorId = R.id.root
                            marginEnd = leftMargin + (item.zTriangleData.layoutConfigData?.marginEnd ?: stepperHalfWidth)
                        }
                        // CENTRE constrains both sides to root, so ConstraintLayout centres the
                        // arrow between them. The start margin shifts it, and marginEnd stays 0.
                        ZTriangleAlignment.CENTRE -> {
                            startAnchorId = R.id.root
                            marginStart = leftMargin + (item.zTriangleData.layoutConfigData?.marginStart ?: stepperHalfWidth)
                            endAnchorId = R.id.root
                        }
                        else -> {
                            // With no alignment the anchors stay UNSET, and the same
                            // offset is applied on both sides.
                            marginStart = leftMargin
                            // With no alignment, the margins are applied even though no anchor is
                            // set.
                            marginEnd = leftMargin
                        }
                    }

                    // set margins
                    arrowTriangle.setMarginsWithDefaults(start = marginStart, end = marginEnd)

                    // This cast requires the arrow's parent to be a ConstraintLayout; any other
                    // parent throws ClassCastException here.
                    val params = arrowTriangle.layoutParams as ConstraintLayout.LayoutParams
                    params.width = item.zTriangleData.dimensionInterface?.viewportWidth ?: viewportWidthDefault
                    params.height = item.zTriangleData.dimensionInterface?.viewportHeight ?: viewportHeightDefault
                    // Writing UNSET removes any anchor left by a previous bind with a different
                    // alignment.
                    params.endToEnd = endAnchorId
                    params.startToStart = startAnchorId

                    arrowTriangle.layoutParams = params
                } else {
                    // Only visibility is reset; the previous margins and params stay on the hidden
                    // view.
                    arrowTriangle.visibility = View.GONE
                }
            }
        }
    }

    /**
     * These span fields are declared after init, but they are initialized before construction
     * ends, so they exist by the time setData can be called. This span reports the subtitle's
     * TextData.
     */
    private val subtitleSuffixSpan =
        object : ClickableSpan() {
            // occurs on click
            override fun onClick(widget: View) {
                listener?.onSuffixButtonClicked(renderData?.subtitleTextViewItemData?.text)
            }

            // The default ClickableSpan underline is switched off, so only the DashedUnderlineSpan
            // draws a line under the CTA.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

    /**
     * This is the title's counterpart, reporting textViewItemData's TextData to
     * onSuffixButtonClicked.
     */
    private val titleSuffixSpan =
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener?.onSuffixButtonClicked(renderData?.textViewItemData?.text)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

    /**
     * Callers implement this to receive whole-text taps, with the tapped view and the bound item,
     * and suffix CTA taps, with the matching TextData.
     */
    interface ZTextViewInteractionListener {
        fun onTextClicked(view: View, itemData: ZTextViewItemRendererData?)

        fun onSuffixButtonClicked(textData: TextData?)
    }

    companion object {
        const val NONE_VALUE = 0
        /**
         * The helper lives in the companion, so it cannot see the holder's listener. The caller
         * passes the ClickableSpan that carries that link, and the view is expected to be VISIBLE
         * before the call.
         */
        private fun applySuffixButtonSpan(
            renderData: ZTextViewItemData?,
            textView: ZTextView,
            clickableSpan: ClickableSpan,
        ) {
            val context = textView.context
            val resources = textView.resources

            // Setup spannable attributes
            val fontStyle = renderData?.text?.font?.buildTextStyle()
            // Null font styles fall back to text type 13, both for the CTA paint size and for the
            // view's own type.
            val suffixBtnfontStyle = renderData?.text?.suffixButton?.font?.buildTextStyle()
            val suffixBtnPaint =
                Paint().apply {
                    // The CTA paint uses the theme's themeColor500 and the okra_semibold font. It
                    // is handed to the dashed underline config as its textPaint.
                    color = ThemeUtils.resolveThemeColor(R.attr.themeColor500, context)
                    textSize =
                        ZTextView.resolveDimensionPixelOffset(
                            textSizeIndex = suffixBtnfontStyle ?: 13,
                            resources = resources,
                        ).toFloat()
                    typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.okra_semibold)
                }

            // setting title style
            textView.setTextViewType(fontStyle ?: 13)
            val fullText = renderData?.text?.text
            val suffixBtnText = renderData?.text?.suffixButton?.text

            // Clear existing text
            val text = null
            // The old text is dropped first; one of the two setText calls below always supplies
            // the new text.
            textView.text = text

            val underlineData = renderData?.text?.suffixButton?.underlineData

            // Each dimension falls back to 0f when resources are unavailable. The y offset and
            // stroke width use underlineData's resources when given.
            val underlineConfig =
                DashedUnderlineConfig(
                    color = ThemeUtils.resolveThemeColor(R.attr.themeColor500, context),
                    dashLength = context.resources?.getDimension(R.dimen.sushi_spacing_between_small) ?: 0f,
                    mOffsetY =
                        context.resources?.getDimension(
                            underlineData?.yOffset ?: R.dimen.sushi_spacing_between,
                        ) ?: 0f,
                    strokeWidth =
                        context.resources?.getDimension(
                            underlineData?.strokeSize ?: R.dimen.border_stroke_width,
                        ) ?: 0f,
                    dashGap = getDashedUnderlineSpacing(context, underlineData),
                    textPaint = suffixBtnPaint,
                )

            val underlineSpan = DashedUnderlineSpan("", underlineConfig)

            // setting underline
            if (suffixBtnText.isNullOrEmpty() || fullText == null || !fullText.contains(suffixBtnText) || textView.visibility != View.VISIBLE) {
                textView.movementMethod = null
                textView.text = fullText
                return
            }

            // Create a SpannableStringBuilder from the full text
            val startIndex = fullText.indexOf(suffixBtnText)
            val endIndex = startIndex + suffixBtnText.length
            val spannableString = SpannableStringBuilder(fullText).apply {
                setSpan(
                    clickableSpan,
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                // This scans the new builder so that at most one DashedUnderlineSpan ends up on
                // the text.
                val spans = getSpans(0, this.length, Any::class.java)
                val containsDashedSpan = spans.any { it is DashedUnderlineSpan }
                if (!containsDashedSpan) {
                    setSpan(
                        underlineSpan,
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
                // Because the spans are EXCLUSIVE_EXCLUSIVE, this trailing space is neither
                // clickable nor underlined.
                append(" ")
            }
            // BufferType.SPANNABLE keeps the spans editable inside the view.
            textView.setText(spannableString, TextView.BufferType.SPANNABLE)
            // The alignment string from the text data is turned into textAlignment.
            textView.textAlignment = getGravityFromString(renderData?.text?.alignment)
            // LinkMovementMethod is what sends taps on the ClickableSpan to its onClick.
            textView.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight hides the selection colour that would otherwise flash on the
            // CTA when tapped.
            textView.highlightColor = Color.TRANSPARENT
            // This replaces all padding: start, top and end become 0, and only a nano bottom
            // padding remains.
            textView.setPaddingRelative(0, 0, 0, getDimenPixels(R.dimen.sushi_spacing_nano, context))
        }
    }
}
