/*
 * Renders one AeroBarData as a pill-shaped card with an image or Lottie animation, a title, one or
 * two subtitle lines, an optional star rating bar, a compound action button and a right action
 * icon. onItemSelected binds everything, keeps the item in `data`, and routes clicks to the item's
 * own aeroBarClickListener. Touches on the card and on its action views all go to one
 * AeroBarInteractionView, whose swipe questions are answered by the parent handler, except swipe
 * movement, which is answered by the wrapper handler. onSizeChanged builds the outline path, and
 * both drawing passes depend on it: onDraw fills it as a shadowed background and clips to it, and
 * onDrawForeground strokes it.
 */
package com.zomato.ui.android.aerobar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.snippets.FeedbackRatingData
import com.zomato.ui.atomiclib.utils.buildSymbolTextWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackground
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Implements AeroBarSelectionListener only through onItemSelected, which a caller uses to push
 * each item into this view.
 */
class AeroBarView3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), AeroBarSelectionListener {
    /**
     * Fixed pixel height that is reapplied to the rating bar whenever it is shown or
     * adjustRatingHeight runs.
     */
    private val ratingHeight: Int =
        ResourceHelper.getDimensionPixelOffset(R.dimen.size_20)

    /**
     * Reported to the touch handler as its item count; it stays 0 unless something outside this
     * class sets it.
     */
    internal var sideOffset: Int = 0
    /**
     * The renamed JVM setter avoids a clash with the explicit
     * setMultiCardAeroBarParentChildInteraction function below, which would otherwise compile to
     * the same JVM signature.
     */
    @set:JvmName("assignMultiCardAeroBarParentChildInteraction")
    var multiCardAeroBarParentChildInteraction: AeroBarEventHandler? = null
    /**
     * Consulted only for onSwipeMove; when it is null, the move callback answers false.
     */
    private var aeroBarWrapperInteraction: AeroBarEventHandler? = null
    /**
     * Last item bound by onItemSelected; it is null until the first bind and is what the swipe
     * begin and complete callbacks report.
     */
    internal var data: AeroBarData? = null

    /**
     * Every answer is delegated, and a missing parent handler makes each capability check false
     * and the swipe distance 0.
     */
    internal val touchHandler = AeroBarInteractionView(this,
        object : AeroBarSwipeInteraction {
            override fun getItemCount(): Int {
                return sideOffset
            }

            override fun canSwipeLeft(): Boolean {
                return multiCardAeroBarParentChildInteraction?.canSwipeLeft() == true
            }

            // Ignores the argument and reports this view's stored item instead.
            override fun onSwipeBegin(data: AeroBarData?) {
                multiCardAeroBarParentChildInteraction?.let {
                    it.onSwipeBegin(this@AeroBarView3.data)
                }
            }

            override fun canSwipeRight(): Boolean {
                return multiCardAeroBarParentChildInteraction?.canSwipeRight() == true
            }

            override fun getSwipeDistance(): Float {
                return multiCardAeroBarParentChildInteraction?.getSwipeDistance() ?: 0F
            }

            override fun onSwipeMove(otherTranslation: Float): Boolean {
                return aeroBarWrapperInteraction?.onSwipeMove(otherTranslation) == true
            }

            // Completion goes through notifyInteraction, so the parent again receives the stored
            // item, not the argument.
            override fun onSwipeComplete(data: AeroBarData?) {
                notifyInteraction()
            }

            override fun isSwipeEnabled(): Boolean {
                return multiCardAeroBarParentChildInteraction?.isSwipeEnabled() == true
            }


        })
    private var titleView: TextView
    private var subtext1View: ZTextView
    internal var subtextDivider: View

    internal var subtext2View: ZTextView

    private var imageView: ZCircularImageView

    private var rightActionIcon: ZIconFontTextView

    private val rightIconContainer: FrameLayout

    private var lottieView: ZLottieAnimationView

    private val ratingBar: FeedbackRatingBar

    private val compoundActionContainer: LinearLayout
    private val compoundActionTitleView: ZTextView
    private val compoundActionSubtitleView: ZTextView
    private val imageRadiusContainer: FrameLayout

    /**
     * Created on first draw; a white fill with a 16 px blur shadow at zero offset, so the shadow
     * spreads evenly around the pill.
     */
    private val shadowPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            val radius = 16f
            setShadowLayer(
                radius, 0f, 0f,
                ContextCompat.getColor(
                    context,
                    com.appsflyer.R.color.secondary_text_disabled_material_light
                )
            )
            color = ContextCompat.getColor(context, R.color.sushi_white)
        }
    }

    /**
     * Stroke whose width comes from a dimension resource, drawn over the children as the card
     * border.
     */
    private val strokePaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = context.resources.getDimensionPixelSize(R.dimen.point_one_dp).toFloat()
            color = ContextCompat.getColor(context, R.color.sushi_indigo_100)
        }
    }

    /**
     * Both objects are reused on every size change; the path stays empty until the first layout,
     * so nothing is drawn before then.
     */
    private val outlinePath: Path = Path()
    private val bounds: RectF = RectF()

    init {
        // A ViewGroup skips onDraw by default, so without this call neither the shadow background
        // nor the clip would be applied.
        setWillNotDraw(false)

        // Inflates the layout as children of this view; every lookup below depends on those ids
        // being present in that layout.
        inflate(context, R.layout.layout_aerobar_item_v2, this)
        titleView = findViewById(R.id.tv_title_aerobar)
        subtext1View = findViewById(R.id.tv_subtext1_aerobar)
        subtextDivider = findViewById(R.id.subtextdivider)

        subtext2View = findViewById(R.id.tv_subtext2_aerobar)
        imageView = findViewById(R.id.iv_aerobar)
        rightActionIcon = findViewById(R.id.icon_right_action_aerobar)
        rightIconContainer = findViewById(R.id.right_icon_container)
        lottieView = findViewById(R.id.animatedImage)
        ratingBar = findViewById(R.id.ratingBar)
        compoundActionContainer = findViewById(R.id.compound_action_container)
        compoundActionTitleView = findViewById(R.id.compound_action_title)
        compoundActionSubtitleView = findViewById(R.id.compound_action_subtitle)
        imageRadiusContainer = findViewById(R.id.imageRadiusContainer)
        // Lets the children draw into the padding and outside their own bounds, so they are
        // limited only by the pill clip set in onDraw.
        clipToPadding = false
        clipChildren = false

        // Starts with zero stars; onItemSelected resets the rating to 0 again on each bind.
        ratingBar.setData(
            FeedbackRatingData(
                0,
                starSize = R.dimen.sushi_spacing_macro,
                colorRes = R.color.sushi_yellow_500
            )
        )
        // The same handler sits on the root and on three tappable children, so a swipe that starts
        // on a button still drags the card.
        this@AeroBarView3.setOnTouchListener(touchHandler)
        compoundActionContainer.setOnTouchListener(touchHandler)
        rightIconContainer.setOnTouchListener(touchHandler)
        rightActionIcon.setOnTouchListener(touchHandler)
    }

    /**
     * Target translationX for snapping. With distance 100: if swipe is enabled and the card can
     * swipe right, the target is +100 when the handler's translationX is positive and -100
     * otherwise; if it can only swipe right, -100; if it only has swipe enabled, +100; with
     * neither, or with no handler, 0.
     */
    private val thresholdValue: Float?
        get() {
            return when {
                multiCardAeroBarParentChildInteraction?.isSwipeEnabled() == true && multiCardAeroBarParentChildInteraction?.canSwipeRight() == true -> {
                    if (touchHandler.translationX > 0) {
                        multiCardAeroBarParentChildInteraction?.getSwipeDistance()
                    } else {
                        -(multiCardAeroBarParentChildInteraction?.getSwipeDistance() ?: 0f)
                    }
                }

                multiCardAeroBarParentChildInteraction?.canSwipeRight() == true -> -(multiCardAeroBarParentChildInteraction?.getSwipeDistance()
                    ?: 0f)

                multiCardAeroBarParentChildInteraction?.isSwipeEnabled() == true -> multiCardAeroBarParentChildInteraction?.getSwipeDistance()
                else -> 0f
            }
        }

    companion object {

        /**
         * Adds prefix and suffix icon glyphs to the text already shown in tv, so it must run after
         * that text is set. It does nothing when neither icon has a code or when context is null.
         */
        fun applyIconText(
            context: Context?,
            baseTextData: TextData?,
            textData: ZTextData?,
            tv: ZTextView?
        ) {
            if (baseTextData?.prefixIcon?.code.isNullOrEmpty() && baseTextData?.suffixIcon?.code.isNullOrEmpty()) {
                return
            }
            context ?: return
            // With no prepared ZTextData, one is built from the base data with type 21; its
            // colours, size and icon codes drive the rebuild.
            val localTextData = textData ?: ZTextData.create(21, baseTextData)

            // With a prefix icon there are two colours, prefix then suffix; otherwise there is one
            // colour for the suffix. Each colour falls back to the text colour when it does not
            // resolve.
            val startEndColorInt = if (baseTextData?.prefixIcon != null) {
                intArrayOf(
                    resolveColorData(context, baseTextData.prefixIcon?.color) ?: localTextData.getTextColor(context),
                    resolveColorData(context, baseTextData.suffixIcon?.color) ?: localTextData.getTextColor(context)
                )
            } else {
                intArrayOf(
                    resolveColorData(context, baseTextData?.suffixIcon?.color)
                        ?: localTextData.getTextColor(context)
                )
            }

            tv?.let {
                // The icon codes come from localTextData rather than from baseTextData directly,
                // and both icon sizes are fixed at 30.
                it.text = buildSymbolTextWithDefaults(
                    context = context,
                    text = it.text,
                    textColor = localTextData.getTextColor(context),
                    suffixIcon = localTextData.iconEndCode,
                    prefixIcon = localTextData.iconStartCode,
                    textSize = ResourceHelper.getDimensionPixelOffset(
                        ZTextView.getTextSizeDimen(localTextData.type)
                    ).toFloat(),
                    iconColors = startEndColorInt.toList(),
                    iconSizes = floatArrayOf(30f, 30f)
                )
            }
        }
    }

    /**
     * Sends the stored item to the parent's onSwipeComplete; it does nothing when no parent
     * handler is set.
     */
    fun notifyInteraction() {
        multiCardAeroBarParentChildInteraction?.onSwipeComplete(data)
    }

    /**
     * Restores the fixed rating height only while the rating is visible and its animation has not
     * played; requestLayout makes the new height take effect.
     */
    fun adjustRatingHeight(data: AeroBarData?) {
        if (data?.isRatingSnippetVisible == true &&
            !data.isRatingAnimationPlayed
        ) {
            ratingBar.layoutParams?.height = ratingHeight
            ratingBar.requestLayout()
        }
    }

    /**
     * Sets the handler's translationX and snapping flag at once, then animates this view to the
     * same target over 150 ms. setListener(null) removes any listener left from an earlier
     * animation on this view.
     */
    fun animateToThreshold() {
        thresholdValue?.let { alignToThreshold ->
            touchHandler.apply {
                translationX = alignToThreshold
                isSnapping = true
            }
            animate()
                .translationX(alignToThreshold)
                .setDuration(150L)
                .setListener(null)
        }
    }

    /**
     * The shadow fill paints the background under the children. The clip is not restored
     * afterwards, so it stays in effect while the children draw and trims them to the pill.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawPath(outlinePath, shadowPaint)
        canvas?.clipPath(outlinePath)
    }

    /**
     * Runs after the children are drawn, so the border sits above the content.
     */
    override fun onDrawForeground(canvas: Canvas?) {
        super.onDrawForeground(canvas)
        canvas?.drawPath(outlinePath, strokePaint)
    }

    // Builds the pill shaped outline used for the background, the clip and the stroke
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        // The radius is half the height. For 300×56 the radius is 28, the straight top and bottom
        // edges run from x=28 to x=272, and the sides curve out to (0,28) and (300,28). Each
        // corner is a cubic whose control points both sit on the bounding corner, which
        // approximates a round end.
        val radius = (bounds.bottom - bounds.top) / 2f
        outlinePath.reset()
        outlinePath.moveTo(bounds.left, radius)
        outlinePath.cubicTo(bounds.left, bounds.top, bounds.left, bounds.top, radius, bounds.top)
        outlinePath.lineTo(bounds.right - radius, bounds.top)
        outlinePath.cubicTo(
            bounds.right,
            bounds.top,
            bounds.right,
            bounds.top,
            bounds.right,
            radius
        )
        outlinePath.cubicTo(
            bounds.right,
            bounds.bottom,
            bounds.right,
            bounds.bottom,
            bounds.right - bounds.left - radius,
            bounds.bottom
        )
        outlinePath.lineTo(radius, bounds.bottom)
        outlinePath.cubicTo(
            bounds.left,
            bounds.bottom,
            bounds.left,
            bounds.bottom,
            bounds.left,
            radius
        )
        outlinePath.close()
    }

    /**
     * Rebinds the whole card from one item and stores it in `data` first, so that swipe callbacks
     * and the rating listener refer to the current item.
     */
    override fun onItemSelected(data: AeroBarData) {
        this@AeroBarView3.data = data

        // The description is cleared when the item has none, so text from a previously bound item
        // does not remain.
        data.contentDescription?.let {
            this.contentDescription = it
        } ?: run {
            this.contentDescription = null
        }
        val listener = data.aeroBarClickListener

        // A visible rating starts from 0 stars and gets a new listener bound to this item and its
        // click listener.
        if (data.isRatingSnippetVisible) {
            ratingBar.updateRating(0)
            ratingBar.setOnRatingChangeListener(RatingChangeListener(listener, data))
            ratingBar.layoutParams?.height = ratingHeight
            ratingBar.requestLayout()
            ratingBar.visibility = View.VISIBLE
        } else {
            ratingBar.visibility = View.GONE
        }

        // The compound action is hidden, and its click listener removed, only when the title, the
        // subtitle and leftActionText are all empty.
        if (data.compoundBtnActionTitleData?.text.isNullOrEmpty()
            && data.compoundBtnActionSubtitleData?.text.isNullOrEmpty()
            && data.leftActionText.isNullOrEmpty()
        ) {
            compoundActionContainer.visibility = View.GONE
            compoundActionContainer.setOnClickListener(null)
        } else {
            compoundActionContainer.visibility = View.VISIBLE

            // The default minimum width drops to 0 as soon as either a custom background colour or
            // a custom border colour resolves.
            var minWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.size_90)

            var bgOverlay = 0
            var bdOverlay = 0

            // When the item's colour is absent or does not resolve, the theme colour is used
            // instead.
            data.compoundBtnActionBgColor?.let { resolveColorData(context, it) }?.let {
                bgOverlay = it
                minWidth = 0
            } ?: run {
                bgOverlay = ResourceHelper.getStyledColor(R.attr.themeColor500)
            }

            data.compoundBtnActionBorderColor?.let { resolveColorData(context, it) }?.let {
                bdOverlay = it
                minWidth = 0
            } ?: run {
                bdOverlay = ResourceHelper.getStyledColor(R.attr.themeColor500)
            }

            // Only the case with leftActionText alone gets a zero minimum width; any title or
            // subtitle text uses minWidth.
            if (data.compoundBtnActionTitleData?.text.isNullOrEmpty()
                && data.compoundBtnActionSubtitleData?.text.isNullOrEmpty()
            ) {
                if (!data.leftActionText.isNullOrEmpty()) {
                    compoundActionContainer.minimumWidth = 0
                } else {
                    compoundActionContainer.minimumWidth = minWidth
                }
            } else {
                compoundActionContainer.minimumWidth = minWidth
            }

            // A bubble background with the chosen fill and border; the leftActionText-only case
            // replaces it with plain white below.
            ViewUtils.setBubbleBackground(
                ResourceHelper.getDimension(R.dimen.sushi_spacing_macro),
                bgOverlay,
                bdOverlay,
                compoundActionContainer
            )

            compoundActionTitleView.setMarkdownTextDataWithDefaults(
                ZTextData.create(12, data.compoundBtnActionTitleData)
            )

            compoundActionSubtitleView.setMarkdownTextDataWithDefaults(
                ZTextData.create(33, data.compoundBtnActionSubtitleData)
            )

            // The minimum height is raised only for a title with no subtitle.
            if (data.compoundBtnActionSubtitleData?.text.isNullOrEmpty() &&
                !data.compoundBtnActionTitleData?.text.isNullOrEmpty()
            ) {
                compoundActionContainer.minimumHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.size_37)
            }

            // With only leftActionText, the title shows it in uppercase red and a click calls
            // onViewClicked; every other visible case calls onOpened.
            if (data.compoundBtnActionTitleData?.text.isNullOrEmpty() &&
                data.compoundBtnActionSubtitleData?.text.isNullOrEmpty()
            ) {
                if (!data.leftActionText.isNullOrEmpty()) {
                    compoundActionContainer.setBackgroundResource(R.color.sushi_white)
                    compoundActionTitleView.setMarkdownTextDataWithDefaults(
                        ZTextData.create(
                            11,
                            text = data.leftActionText.uppercase(Locale.getDefault()),
                            textColor = R.color.sushi_red_500
                        )
                    )

                    compoundActionContainer.setOnClickListener {
                        listener?.onViewClicked(data)
                    }
                } else {
                    compoundActionContainer.setOnClickListener {
                        listener?.onOpened(data)
                    }
                }
            } else {
                compoundActionContainer.setOnClickListener {
                    listener?.onOpened(data)
                }
            }
        }

        // Image source priority is URL first, then resource id; if neither is set, the image is
        // hidden.
        if (!TextUtils.isEmpty(data.imageUrl)) {
            imageView.visibility = View.VISIBLE

            imageView.loadImageAndToggleVisibilityDefault(
                ImageData(data.imageUrl),
                1.0f
            )
        } else if (data.imageResourceId != 0) {
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(data.imageResourceId)
        } else {
            imageView.visibility = View.GONE
        }

        // A visible image gets a white circular background whose radius is half of size_40, with a
        // grey border.
        if (imageView.visibility == VISIBLE) {
            setRectBackground(
                imageView,
                ResourceHelper.getColor(R.color.sushi_color_white),
                (ResourceHelper.getDimensionPixelOffset(R.dimen.size_40) / 2).toFloat(),
                ResourceHelper.getColor(R.color.sushi_grey_600),
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                null,
                null
            )
        }

        // A Lottie URL takes precedence and hides the image view even if an image was just loaded
        // into it.
        if (!TextUtils.isEmpty(data.lottieUrl)) {
            imageView.visibility = View.GONE
            lottieView.visibility = View.VISIBLE
            lottieView.setAnimationFromUrl(data.lottieUrl)
        } else {
            lottieView.visibility = View.GONE
        }

        // Structured subtitle text is preferred over the plain subtitle string; both are shown in
        // black.
        if (!data.subtitle1TextData?.text.isNullOrEmpty()) {
            subtext1View.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    22,
                    data.subtitle1TextData,
                    textColor = R.color.sushi_color_black
                )
            )
        } else if (!data.subtitle.isNullOrEmpty()) {
            subtext1View.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    22,
                    text = data.subtitle,
                    textColor = R.color.sushi_color_black
                )
            )
        } else {
            subtext1View.visibility = View.GONE
        }

        // Adjust the bottom margin on the basis of the availability of the text data
        when {
            // The small femto bottom margin applies only when leftActionText is the sole content;
            // every other case uses dimen_10.
            data.compoundBtnActionTitleData?.text.isNullOrEmpty() && data.compoundBtnActionSubtitleData?.text.isNullOrEmpty() -> {
                if (!data.leftActionText.isNullOrEmpty()) {
                    compoundActionContainer.setMarginsFromDimensWithDefaults(bottom = R.dimen.sushi_spacing_femto)
                } else {
                    compoundActionContainer.setMarginsFromDimensWithDefaults(
                        bottom = R.dimen.dimen_10
                    )
                }
            }

            else -> {
                compoundActionContainer.setMarginsFromDimensWithDefaults(
                    bottom = R.dimen.dimen_10
                )
            }
        }

        // The divider appears only when the first subtitle line also has text, so it always sits
        // between two lines.
        if (!data.subtitleTextData?.text.isNullOrEmpty()) {
            if (!data.subtitle1TextData?.text.isNullOrEmpty() || !data.subtitle.isNullOrEmpty()) {
                subtextDivider.visibility = View.VISIBLE
            } else {
                subtextDivider.visibility = View.GONE
            }
            subtext2View.visibility = View.VISIBLE

            val textData = ZTextData.create(
                22,
                data.subtitleTextData,
                textColor = R.color.sushi_black
            )

            subtext2View.setMarkdownTextDataWithDefaults(textData)

            // Drawables left by an earlier bind are cleared, because icons are embedded into the
            // text by applyIconText. That call reads the text just set, so it must run after the
            // text is assigned.
            subtext2View.setTextDrawableEnd(null)
            subtext2View.setTextDrawableStart(null)

            applyIconText(
                context = context,
                baseTextData = data.subtitleTextData,
                textData = textData,
                tv = subtext2View
            )

        } else {
            subtextDivider.visibility = View.GONE
            subtext2View.visibility = View.GONE
        }

        // The title is written only when the view is a ZTextView at runtime; a null title leaves
        // the previous text in place.
        if (data.title != null && titleView is ZTextView) {
            (titleView as ZTextView).setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    43,
                    text = data.title.orEmpty()
                )
            )
        }

        // The icon size comes from the item, with a dimension resource as the fallback.
        rightActionIcon.textSize =
            data.rightIconSize ?: ResourceHelper.getDimension(R.dimen.nitro_between_padding)
        // The right icon is shown only when there is action text and the item allows it. The
        // action text is compared case-insensitively with known icon names: cross, trash and new
        // trash all map to the cross glyph, tick maps to the single tick, a literal "x" maps to
        // cross, and any other text is shown as given.
        if (!TextUtils.isEmpty(data.rightActionText)) {
            if (data.canShowRightIconAction()) {
                rightActionIcon.visibility = View.VISIBLE
                rightActionIcon.contentDescription = data.rightIconTalkBackText
                rightActionIcon.text =
                    data.rightActionText.orEmpty().run {
                        when {
                            equals(ResourceHelper.getString(R.string.iconfont_new_cross), true) ->
                                ResourceHelper.getString(R.string.icon_font_cross)

                            equals(ResourceHelper.getString(R.string.iconfont_trash), true) ->
                                ResourceHelper.getString(R.string.icon_font_cross)

                            equals(ResourceHelper.getString(R.string.iconfont_new_trash), true) ->
                                ResourceHelper.getString(R.string.icon_font_cross)

                            equals(ResourceHelper.getString(R.string.iconfont_new_tick), true) ->
                                ResourceHelper.getString(R.string.icon_font_single_tick)

                            equals("x", true) -> ResourceHelper.getString(R.string.icon_font_cross)
                            else -> this
                        }
                    }
                rightActionIcon.contentDescription = data.rightActionTackbackText

                // Both the container and the icon report onCrossClicked, so a tap on either area
                // dismisses through the same callback.
                rightIconContainer.setOnClickListener {
                    listener?.onCrossClicked(data)
                }

                rightActionIcon.setOnClickListener {
                    listener?.onCrossClicked(data)
                }
            } else {
                rightActionIcon.visibility = View.GONE
            }
        } else {
            rightActionIcon.visibility = View.GONE
        }

        // Taps on the card body that no child consumes report onBodyClicked for this item.
        this.setOnClickListener {
            listener?.onBodyClicked(data)
        }
        // The image frame is hidden only when there is no Lottie, no resource, no URL and no
        // progress to show.
        if (TextUtils.isEmpty(data.lottieUrl) && data.imageResourceId == 0 &&
            TextUtils.isEmpty(data.imageUrl) && !data.isShowProgress
        ) {

            imageRadiusContainer.visibility = GONE
        } else {
            imageRadiusContainer.visibility = VISIBLE
        }
    }

    fun setAeroBarWrapperInteraction(interaction: AeroBarEventHandler?) {
        this.aeroBarWrapperInteraction = interaction
    }

    fun setMultiCardAeroBarParentChildInteraction(interaction: AeroBarEventHandler?) {
        this.multiCardAeroBarParentChildInteraction = interaction
    }

    fun setInteraction(aeroBarViewWeakReference: WeakReference<AeroBarView>) {

    }

    /**
     * A Boolean overload mapping true to VISIBLE and false to GONE, so the hidden card takes no
     * layout space.
     */
    fun setVisibility(isVisible: Boolean) {
        visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }


    /**
     * Bound to one item. When the listener is null, a rating change does nothing at all, including
     * the tracking calls.
     */
    class RatingChangeListener(
        private val listener: AeroBarListener?,
        private val data: AeroBarData
    ) : FeedbackRatingBar.OnRatingChangeListener {
        override fun onRatingChanged(rating: Int) {
            listener?.let {
                // Reports the rating first, then records a rating click with the rating as text,
                // then records a body click.
                listener.onRated(data, rating)
                AeroBarTracker.trackAeroBarClick(
                    data,
                    "rating snippet",
                    rating.toString()
                )
                AeroBarTracker.trackBodyClick(data)
            }
        }
    }
}
