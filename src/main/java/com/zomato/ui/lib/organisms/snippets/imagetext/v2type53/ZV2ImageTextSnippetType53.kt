/*
 * Binds a V2ImageTextSnippetDataType53 into an inflated layout. It shows a title, three subtitles,
 * a right-side image or Lottie animation, a button, a timer tag on the left or the right, and a
 * background made of a gradient or rectangle, an image and an animation. setData does all binding
 * in one pass over view references that init looks up once. setData stores the data in
 * snippetData, which onTick and bindTimerTag read later. It also drops any old timer subscription
 * before bindTimerTag may get a GlobalTimer and subscribe. After that, onShow and onHide add and
 * remove the subscription, and onTick rewrites the tag text on each tick.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type53

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import android.util.TypedValue

import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.buildSymbolText
import com.zomato.ui.atomiclib.utils.buildSymbolTextWithDefaults
import com.zomato.ui.atomiclib.utils.disableParentClipping
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.disableParentClipping
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.parseMarkdownText
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setCornerRadiiOutline
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.setGradientOrColorBackground
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setMarkdownTextData
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setRepeatedSymbolText
import com.zomato.ui.atomiclib.utils.setRoundOutlineLeft
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextType21ClickListener
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.GlobalTimer
import com.zomato.ui.lib.utils.setGuideImage

import java.text.DecimalFormat

class ZV2ImageTextSnippetType53 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: SnippetClickListener? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataSetter<V2ImageTextSnippetDataType53>, GlobalTimer.TimerListener, ActionListener {

    /**
     * Assigned before the null check in setData, so binding null clears it. onTick uses it to pick
     * which tag to update, and bindTimerTag uses it to build the timer's snippet id.
     */
    var snippetData: V2ImageTextSnippetDataType53? = null
    /**
     * The timer this view is subscribed to, if any. setData unsubscribes from it and nulls it on
     * every bind, and bindTimerTag may set it again.
     */
    var timer: GlobalTimer? = null
    private val spacingBase = getDimenPixels(R.dimen.sushi_spacing_base, context)
    private val spacingMicro = getDimenPixels(R.dimen.sushi_spacing_micro, context)
    private val size20 = getDimenPixels(R.dimen.size_20, context)
    private val size24 = getDimenPixels(R.dimen.size_24, context)
    private val size28 = getDimenPixels(R.dimen.size_28, context)
    private val spacingFemto = getDimenPixels(R.dimen.sushi_spacing_femto, context)
    /**
     * One third of the screen width after removing a base spacing on each side, using integer
     * division. For example, a 1080px screen with a 48px spacingBase gives (1080 - 96) / 3 = 328.
     * It sets the image width when the image data has no explicit height.
     */
    private val contentWidth = (context.getScreenWidthPx() - (spacingBase * 2)) / 3
    /**
     * Reused across binds. It is cloned from rootLayout on each bind, so it always starts from the
     * current constraints rather than from the previous bind's edits.
     */
    private val constraintSet = ConstraintSet()
    /**
     * A fallback used when imageData.aspectRatio is null, which makes the image square.
     */
    private val defaultAspectRatio = 1f

    private val bgImageView: ZRoundedImageView
    private val bgLottieView: ZLottieAnimationView
    private val buttonTextView: ZTextView
    private val imageView: ZRoundedImageView
    private val leftContainer: LinearLayout
    private val leftTagView: ZImageTagView
    val lottieView: ZLottieAnimationView
    private val rightTagView: ZImageTagView
    private val subtitleView: ZTextView
    private val subtitle2View: ZTextView
    private val tagTriangleView: View
    private val titleView: ZTextView
    private val titleLeftImageView: ZRoundedImageView
    private val subtitleContainer: FrameLayout
    private val subtitle3View: ZTextView
    private val tiltedView: View
    private val rootLayout: ConstraintLayout

    init {

        // Inflation must come first: every view field below is a val that can only be assigned
        // from the inflated hierarchy.
        inflate(ctx, R.layout.layout_v2_image_text_snippet_type_53, this)
        bgImageView = findViewById(R.id.bgImage)
        bgLottieView = findViewById(R.id.bgLottieView)
        buttonTextView = findViewById(R.id.buttontext)
        imageView = findViewById(R.id.image)
        leftContainer = findViewById(R.id.leftContainer)
        leftTagView = findViewById(R.id.leftTag)
        lottieView = findViewById(R.id.lottieView)
        rightTagView = findViewById(R.id.rightTag)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        tagTriangleView = findViewById(R.id.tag_triangle_view)
        titleView = findViewById(R.id.title)
        titleLeftImageView = findViewById(R.id.title_left_image)
        subtitleContainer = findViewById(R.id.subtitle_container)
        subtitle3View = findViewById(R.id.subtitle3)
        tiltedView = findViewById(R.id.tiltedView)
        rootLayout = findViewById(R.id.root)

        // Full width, with height following content.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // A click anywhere on the snippet is handled by ImageTextType21ClickListener, which
        // receives this view.
        setOnClickListener(ImageTextType21ClickListener(this, 16))

        // Clipping is turned off on the root, on the tilted view and on this frame. This lets the
        // tilted background and children draw past their own bounds and padding.
        disableParentClipping(rootLayout)
        disableParentClipping(tiltedView)
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Each section of the data either fills its views or hides them. Views are recycled, so every
     * branch must reset what an earlier bind may have shown. Null data only clears snippetData and
     * leaves the views as they were.
     */
    override fun setData(data: V2ImageTextSnippetDataType53?) {
        snippetData = data
        data ?: return
        // A non-null tiltedBgColor turns on the tilted backdrop. It takes the data's corner
        // radius, or size18 when there is none, and wider outer margins so the tilt stays visible
        // around the card. Otherwise the margins shrink to femto spacing on all sides.
        val isTilted = data.tiltedBgColor != null
        if (isTilted) {
            tiltedView.visibility = View.VISIBLE
            setOutlineWithRadius(data.cornerRadius?.toPixels() ?: getDimenPixels(R.dimen.size18, context), 0, tiltedView)
            setMargins(size24, size28, size24, size20)
        } else {
            tiltedView.visibility = View.GONE
            setMargins(spacingFemto, spacingFemto, spacingFemto, spacingFemto)
        }
        // The prefix image is sized and then loaded. The load hides the view when the title has no
        // prefix image.
        titleLeftImageView.setGuideImage(data.titleData?.prefixImage, R.dimen.size_24, R.dimen.size_22)
        loadImageAndToggleVisibility(titleLeftImageView, data.titleData?.prefixImage, null)
        with(titleView) {
            // The font's style is used only when the font exists and has a non-empty weight;
            // otherwise the title falls back to 31. This value only sets the upper bound for
            // auto-sizing below.
            val textSize = if (!data.titleData?.font?.weight.isNullOrEmpty() && data.titleData?.font != null)
                data.titleData!!.font!!.buildTextStyle()
            else {
                31
            }
            // Auto-sizing is switched off before new text is set. This stops the previous bind's
            // auto-size config from resizing the text while it changes.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
            val textData = ZTextData.create(
                31,
                data.titleData,
                defaultTextColor = R.color.sushi_white,
                maxLines = 1
            )
            setMarkdownTextData(textData)

            // A null or false shouldNotAdjustFontSize turns uniform auto-sizing back on. It ranges
            // from the size resolved for 30 up to the title size above, in 1px steps, so the
            // one-line title shrinks instead of ellipsizing.
            if (data.titleData?.shouldNotAdjustFontSize != true) {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    this,
                    ZTextView.resolveDimensionPixelOffset(30, context.resources),
                    context.resources.getDimensionPixelOffset(ZTextView.getTextSizeDimen(textSize)),
                    1, TypedValue.COMPLEX_UNIT_PX
                )
            }
            requestLayout()
        }

        // The subtitle container and text are shown only when subtitleData exists; otherwise both
        // are hidden in the run branch.
        data.subtitleData?.let {
            // With gradient colours, the subtitle becomes a left-to-right gradient pill with a
            // rounded outline, padding and margins. Without them, padding and margins fall back to
            // femto spacing, so no pill spacing from an earlier bind remains.
            if (data.subtitle1GradientColorData != null) {
                subtitleContainer.setGradientOrColorBackground(
                    data.subtitle1GradientColorData,
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                )
                setOutlineWithRadius(spacingBase, spacingFemto, subtitleContainer)
                subtitleContainer.setPadding(spacingBase, spacingMicro, spacingBase, spacingMicro)
                subtitleContainer.setMargins(spacingFemto, getDimenPixels(R.dimen.size_12, context), spacingFemto, getDimenPixels(R.dimen.sushi_spacing_macro, context))
            } else {
                subtitleContainer.setPadding(spacingFemto, spacingFemto, spacingFemto, spacingFemto)
                subtitleContainer.setMargins(spacingFemto, spacingFemto, spacingFemto, spacingFemto)
            }
            subtitleContainer.visibility = View.VISIBLE
            subtitleView.visibility = View.VISIBLE
            // Text with no icons goes through markdown and auto-sizing. Text with either icon is
            // drawn as symbol text with a fixed size, and is not auto-sized.
            if (it.prefixIcon == null && it.suffixIcon == null) {
                val textData = ZTextData.create(
                    48,
                    data.subtitleData,
                    defaultTextColor = R.color.sushi_white,
                    maxLines = 2
                )

                subtitleView.setMarkdownTextData(textData)
                // The upper auto-size bound comes from the font when it has a weight, else 48. The
                // lower bound is the size resolved for 40.
                val textSize = if (!data.subtitleData?.font?.weight.isNullOrEmpty()) {
                    data.subtitleData?.font?.buildTextStyle()
                        ?: 48
                } else {
                    48
                }
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    subtitleView,
                    ZTextView.resolveDimensionPixelOffset(40, context.resources),
                    context.resources.getDimensionPixelOffset(ZTextView.getTextSizeDimen(textSize)),
                    1, TypedValue.COMPLEX_UNIT_PX
                )
                requestLayout()
            } else {
                // The symbol comes from the prefix icon when it has a code, else from the suffix icon
                val hasPrefixIcon = !it.prefixIcon?.code.isNullOrBlank()
                // If the prefix icon exists but its code is blank, the suffix code is used. If
                // neither icon has a code, the symbol code is empty.
                val symbolCode = if (hasPrefixIcon) it.prefixIcon?.code.orEmpty() else it.suffixIcon?.code.orEmpty()
                // Size and type come from the font style when present, falling back to 13 and 12.
                // The colour falls back to sushi_black when the data colour does not resolve.
                subtitleView.setRepeatedSymbolText(hasPrefixIcon, symbolCode, it.text.orEmpty(),
                    getDimenPixels(ZTextView.getTextSizeDimen(it.font?.buildTextStyle() ?: 13), context).toFloat(),
                    resolveColorData(context, it.color) ?: ContextCompat.getColor(context, R.color.sushi_black),
                    null, type = it.font?.buildTextStyle() ?: 12)
                // The text is capped at 2 lines unless the data gives maxLines.
                subtitleView.maxLines = it.maxLines ?: 2
            }
        } ?: run {
            subtitleView.visibility = View.GONE
            subtitleContainer.visibility = View.GONE
        }

        // The icon colour comes from the prefix icon's colour, then the suffix icon's. When
        // neither resolves, white is used at the iconColors argument below.
        val iconColor = resolveColorData(subtitle2View.context, data.subtitle2Data?.prefixIcon?.color)
            ?: resolveColorData(subtitle2View.context, data.subtitle2Data?.suffixIcon?.color)
        subtitle2View.compoundDrawablePadding = subtitle2View.resources.getDimensionPixelOffset(R.dimen.size_3)
        // subtitle2 is bound every time, even when subtitle2Data is null. Its visibility is never
        // changed here.
        val textData = parseMarkdownText(subtitle2View.context, data.subtitle2Data?.text, false)
        subtitle2View.text = buildSymbolTextWithDefaults(
            context = subtitle2View.context,
            text = textData,
            textColor = resolveColorData(subtitle2View.context, data.subtitle2Data?.color)
                ?: subtitle2View.resources.getColor(R.color.sushi_white),
            suffixIcon = data.subtitle2Data?.suffixIcon?.code,
            prefixIcon = data.subtitle2Data?.prefixIcon?.code,
            textSize = subtitle2View.textSize,
            iconColors = listOf(
                iconColor ?: ContextCompat.getColor(subtitle2View.context, R.color.sushi_white)
            ),
            iconSizes = floatArrayOf(subtitle2View.resources.getDimension(R.dimen.sushi_textsize_100))
        )

        // The text colour on the view uses the same resolution as the textColor above: the data
        // colour, or else white.
        subtitle2View.setTextColor(resolveColorData(subtitle2View.context, data.subtitle2Data?.color)
            ?: subtitle2View.resources.getColor(R.color.sushi_white))

        // Auto-sizing goes from the size resolved for 20 up to the font's style, or 22 when the
        // font has no weight. Lines are capped at the data's maxLines, or 1.
        val subtitle2TextSize = if (!data.subtitle2Data?.font?.weight.isNullOrEmpty()) {
            data.subtitle2Data?.font?.buildTextStyle() ?: 22
        } else {
            22
        }
        subtitle2View.maxLines = data.subtitle2Data?.maxLines ?: 1
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            subtitle2View,
            ZTextView.resolveDimensionPixelOffset(20, subtitle2View.context.resources),
            subtitle2View.context.resources.getDimensionPixelOffset(ZTextView.getTextSizeDimen(subtitle2TextSize)),
            1, TypedValue.COMPLEX_UNIT_PX
        )
        subtitle2View.requestLayout()

        // subtitle3 gets plain markdown text of type 23, with no visibility handling here.
        subtitle3View.setMarkdownTextData(
            ZTextData.create(
                23,
                data.subtitle3Data
            )
        )
        // An animation URL takes priority over an image URL. If neither is set, both the image and
        // the Lottie view are hidden, but the sizing and constraint steps below still run.
        data.imageData?.let { imageData ->
            when {
                !imageData.animationData?.url.isNullOrEmpty() -> {
                    imageView.visibility = View.GONE
                    lottieView.visibility = View.VISIBLE
                    lottieView.setAnimationFromUrl(imageData.animationData?.url)
                    lottieView.repeatCount = -1
                    lottieView.playAnimation()
                    // post defers the width change until after the view is laid out, so
                    // measuredHeight reflects the real height.
                    lottieView.post {
                        // Width is the measured height scaled by heightRatio, which defaults to 1
                        // (a square). Before measurement the height is 0, so the width is 0 too.
                        val width = lottieView.measuredHeight.toFloat() * (imageData.animationData?.heightRatio ?: 1.0f)
                        // Reassigning layoutParams, rather than only changing the field, asks the
                        // view to lay out again with the new width.
                        val layoutParams = lottieView.layoutParams
                        layoutParams.width = width.toInt()
                        lottieView.layoutParams = layoutParams
                    }
                }
                imageData.url.isNotEmpty() -> {
                    lottieView.visibility = View.GONE
                    loadImageAndToggleVisibility(imageView, data.imageData, null)
                }
                else -> {
                    lottieView.visibility = View.GONE
                    imageView.visibility = View.GONE
                }
            }

            // With an explicit height, the width follows from the aspect ratio: 100px at a ratio
            // of 1.5 gives a 150px width. Otherwise the width is contentWidth and the height
            // follows: 328px at a ratio of 2 gives 164px. The params change in place before the
            // clone below, so the cloned set keeps this size when applied.
            imageView.layoutParams?.let { params ->
                val aspectRatio = imageData.aspectRatio ?: defaultAspectRatio
                if (imageData.height != null) {
                    val height = imageData.height?.toPixels() ?: resources.getDimensionPixelOffset(R.dimen.size_150)
                    params.height = height
                    params.width = (height * aspectRatio).toInt()
                } else {
                    params.height = (contentWidth / aspectRatio).toInt()
                    params.width = contentWidth
                }
            }

            constraintSet.clone(rootLayout)
            // When shouldCenterRightImage is true, the image is pinned to the parent's top and its
            // end sits one base spacing in. Otherwise the top constraint is cleared and the end
            // constraint uses a zero-dimension margin.
            if (data.shouldCenterRightImage == true) {
                constraintSet.connect(imageView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                constraintSet.connect(imageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, imageView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base))

            } else {
                constraintSet.clear(imageView.id, ConstraintSet.TOP)
                constraintSet.connect(imageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END,
                    imageView.context.resources.getDimensionPixelSize(R.dimen.dimen_0))
            }
            constraintSet.applyTo(rootLayout)
        } ?: run {
            lottieView.visibility = View.GONE
            imageView.visibility = View.GONE
        }

        // The text colour and rounded size_4 background are applied only when their colours
        // resolve. Otherwise the button keeps whatever colour and background it already had.
        data.buttonData?.let {
            buttonTextView.visibility = View.VISIBLE
            buttonTextView.setTextViewType(42)
            buttonTextView.text = it.text
            buttonTextView.setTextViewType(42)
            resolveColorData(context, data.buttonData?.color)?.let { color -> buttonTextView.setTextColor(color) }
            val bgColor = resolveColorData(buttonTextView.context, data.buttonData?.bgColor)
            buttonTextView.let { view ->
                bgColor?.let { color ->
                    setSolidBackgroundWithRadius(view.context.resources.getDimension(R.dimen.size_4), color, view)
                }
            }

        } ?: run {
            buttonTextView.visibility = View.GONE
        }

        // Unsubscribe before binding new timers. Without this, a recycled view would keep getting
        // ticks from the previous item's timer.
        timer?.removeSubscriber(this)
        timer = null
        // A left timer takes precedence and hides the right tag and triangle. Otherwise a right
        // timer shows the right tag with the triangle flipped on Y and turned 90°. With neither,
        // both right-side views are hidden. The left tag is hidden whenever there is no left
        // timer.
        data.leftTimer?.let {
            bindTimerTag(it, leftTagView)
            rightTagView.visibility = View.GONE
            tagTriangleView.visibility = View.GONE
        } ?: run {
            data.rightTimer?.let {
                tagTriangleView.rotationY = 180f
                tagTriangleView.rotation = 90f
                bindTimerTag(it, rightTagView)
                // Forced visible after binding, whatever bindTimerTag left it as.
                tagTriangleView.visibility = View.VISIBLE
            } ?: run {
                rightTagView.visibility = View.GONE
                tagTriangleView.visibility = View.GONE
            }
            leftTagView.visibility = View.GONE
        }


        // The gradient path writes the corner radius and border stroke straight into the data's
        // gradient object before using it as the root background. The image also gets a
        // left-rounded outline of the same radius.
        data.gradientColorData?.let { gd ->
            data.cornerRadius?.let { rad ->
                imageView.setRoundOutlineLeft(rad.toPixels().toFloat())
                gd.cornerRadius = rad.toPixels().toFloat()
            }
            data.borderColor?.let {
                gd.strokeColor = it
                gd.strokeWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            }
            rootLayout.setGradientOrColorBackground(gradientColorData = gd, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
        } ?: run {
            // Without a gradient, the root gets a rounded rectangle only when cornerRadius is set.
            // Its colours fall back to the theme colours 050 and 100, with a pico-width stroke.
            // With no radius, the root background is left as it was.
            data.cornerRadius?.let {
                imageView.setRoundOutlineLeft(it.toPixels().toFloat())
                val strokeColor = resolveColorData(context, data.snippetBgColor) ?: ThemeUtils.resolveThemeColor(R.attr.themeColor050,
                    context
                )
                val bgColor = resolveColorData(context, data.borderColor) ?: ThemeUtils.resolveThemeColor(R.attr.themeColor100, context
                )
                rootLayout.setRectBackgroundWithDefaults(strokeColor, it.toPixels().toFloat(), bgColor,
                    resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico))
            }
        }
        // The height can only be derived once the view has been measured, as in a recycled view. A
        // 1000px width at a ratio of 2.5 gives 400px. On a first bind, the width is 0 and the
        // image keeps its layout height.
        if (bgImageView.measuredWidth != 0 && data.bgImageData?.aspectRatio != null) {
            val params = bgImageView.layoutParams
            params.height =
                (bgImageView.measuredWidth.toFloat() / (data.bgImageData?.aspectRatio ?: 1f)).toInt()
            bgImageView.layoutParams = params
        }
        loadImageAndToggleVisibility(bgImageView, data.bgImageData, null)
        leftContainer.setMarginsFromDimens(R.dimen.size_12)
        // The background animation loops with repeatCount -1 unless the data gives a repeat count,
        // and is hidden when there is none.
        data.bgAnimation?.let {
            bgLottieView.visibility = View.VISIBLE
            bgLottieView.repeatCount = it.repeatCount ?: -1
            bgLottieView.setAnimationFromUrl(it.url)
            bgLottieView.playAnimation()
        } ?: run {
            bgLottieView.visibility = View.GONE
        }
        // All four layers get the same corner outline from the data, so they clip to one shape.
        listOf(rootLayout, bgImageView, bgLottieView, lottieView).forEach {
            it.setCornerRadiiOutline(data)
        }
    }

    /**
     * Subscribing only while shown pairs with onHide. Ticks update the tags only while the snippet
     * is on screen and a timer exists.
     */
    override fun onShow() {
        timer?.addSubscriber(this)
    }

    override fun onHide() {
        timer?.removeSubscriber(this)
    }

    /**
     * Shows a tag that no running timer drives: the tag data as given, micro horizontal and pico
     * vertical padding, then visible.
     */
    fun styleTimerTag(timerData: TimerData, viewToBind: ZImageTagView) {
        viewToBind.minimumWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        viewToBind.setTagData(timerData)
        viewToBind.setPadding(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro), resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico), resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro), resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
        setViewAndTriangleVisibility(viewToBind, true)
    }

    /**
     * tickCount is read as milliseconds and endTime as seconds. A null endTime counts as 0, so any
     * non-negative tick takes the countdown branch. The text is written into the shared
     * timerData's tagText before the tag is redrawn.
     */
    override fun onTick(tickCount: Long, timerData: TimerData) {
        // The running timer is shown on the left tag when there is one, else on the right tag
        val viewToBind: ZImageTagView? = when {
            snippetData?.leftTimer != null -> leftTagView
            snippetData?.rightTimer != null -> rightTagView
            else -> null
        }
        if (tickCount >= (timerData.endTime ?: 0L) * 1000) {
            // Hours wrap at 24, so whole days are dropped. A tick of 3,725,000 gives "ENDS IN
            // 01h:02m:05s", and 125,000 gives "ENDS IN 02m:05s".
            val hours = tickCount / 1000 / 3600 % 24
            val minutes = tickCount / 1000 / 60 % 60
            val seconds = tickCount / 1000 % 60
            val decimalFormat = DecimalFormat("00")
            if (hours > 0) {
                timerData.tagText?.text = "ENDS IN " + decimalFormat.format(hours) + "h:" + decimalFormat.format(minutes) + "m:" + decimalFormat.format(seconds) + "s"
            } else {
                timerData.tagText?.text = "ENDS IN " + decimalFormat.format(minutes) + "m:" + decimalFormat.format(seconds) + "s"
            }
            viewToBind?.setTagData(timerData)
            viewToBind?.setPadding(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            )

            viewToBind?.let { setViewAndTriangleVisibility(it, true) }
        } else {
            // This branch runs when the tick is positive but below endTime × 1000. It shows the
            // timer's end text with no minimum width. Zero or negative ticks hide the tag and
            // triangle.
            if (tickCount > 0 && tickCount <= (timerData.endTime ?: 0L) * 1000) {
                timerData.tagText?.text = timerData.timerEndText?.title?.text
                viewToBind?.setTagData(timerData)
                viewToBind?.minimumWidth = Integer.MIN_VALUE
                viewToBind?.setPadding(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro), resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano), resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro), resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano))
                viewToBind?.let { setViewAndTriangleVisibility(it, true) }
            } else {
                viewToBind?.let { setViewAndTriangleVisibility(it, false) }
            }
        }
    }

    /**
     * Left empty, so the tag text changes only through onTick.
     */
    override fun onFinish(timerData: TimerData) {
    }

    /**
     * Only data with a startTime gets a running shared timer. It is keyed by the snippet's
     * identification id, or else the fixed type-53 string. If no timer comes back, the end text is
     * shown statically. Without a startTime, a static tag is shown only when tagText exists;
     * otherwise the tag view is left untouched.
     */
    fun bindTimerTag(timerData: TimerData, viewToBind: ZImageTagView) {
        if (timerData.startTime != null) {
            timer = GlobalTimer.getOrCreateTimer(GlobalTimer.InitModel(
                timerData = timerData,
                timerType = GlobalTimer.getDefaultTimerType(),
                snippetId = snippetData?.let {
                    if(it.identificationData?.id != null){
                        it.identificationData?.id
                    } else {
                        "v2_image_text_snippet_type_53"
                    }
                } ?: "v2_image_text_snippet_type_53"
            ))
            timer?.let {
                it.addSubscriber(this)
                setViewAndTriangleVisibility(viewToBind, true)
            } ?: run {
                timerData.tagText = timerData.timerEndText?.title
                styleTimerTag(timerData, viewToBind)
            }

        } else if (timerData.tagText != null) {
            styleTimerTag(timerData, viewToBind)
        }
    }

    /**
     * The triangle's visibility is decided by rightTagView, not by the view passed in. Showing the
     * left tag while the right tag is gone therefore also hides the triangle. Hiding any tag
     * always hides the triangle.
     */
    fun setViewAndTriangleVisibility(view: View, visible: Boolean) {
        if (visible) {
            view.visibility = View.VISIBLE
            if (rightTagView.visibility == View.VISIBLE) {
                tagTriangleView.visibility = View.VISIBLE
            } else {
                tagTriangleView.visibility = View.GONE
            }
        } else {
            view.visibility = View.GONE
            tagTriangleView.visibility = View.GONE
        }
    }

    /**
     * Lets an owner receive the snippet's data when it is clicked.
     */
    interface SnippetClickListener {
        fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
