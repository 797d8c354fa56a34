/*
 * Binds one cart header row in a RecyclerView: bind stores the CartHeaderData in headerData, then
 * fills the title, icons, images, subtitles, buttons, checkbox, background, accessibility text and
 * separator, hiding each view whose data is absent. Taps on the row, the buttons and the subtitle
 * all pass through handleClick, which either flips the checkbox for toggle actions or forwards the
 * action to CartHeaderActionListener. A subtitle suffix can become an inline clickable span, and a
 * flag shared between the span and the subtitle's click listener stops one tap from dispatching
 * twice. The checkbox Lottie listener registered in init reads headerData only when each event
 * fires, and marks that data as animated once the animation ends or is cancelled.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.animation.Animator
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.utils.CommonUtils3
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import com.zomato.ui.atomiclib.utils.DashedUnderlineSpan
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDashedUnderlineSpacing
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getSizeOrdinal
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.getButtonTextSize
import com.zomato.ui.atomiclib.utils.setButtonPriceTextWithDefaults
import com.zomato.ui.atomiclib.utils.setCornerRadiiOutline
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.data.action.OtofToggleData
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * Holder for one cart header row; actionListener may be null, and every call on it is null-safe,
 * so clicks and animation callbacks then only change local view state.
 */
class CartHeaderViewHolder(
    itemView: View,
    val actionListener: CartHeaderActionListener?
) : RecyclerView.ViewHolder(itemView) {
    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    val subtitle2View: ZTextView = itemView.findViewById(R.id.subtitle2)
    val leftIconView: ZIconFontTextView = itemView.findViewById(R.id.iconfont)
    val imageView: ImageView = itemView.findViewById(R.id.image)
    val rightImageView: ImageView = itemView.findViewById(R.id.right_image)
    val rightButton: ZButton = itemView.findViewById(R.id.button)
    val bottomButton: ZButton = itemView.findViewById(R.id.bottom_button)
    val checkBox: ZCheckBox = itemView.findViewById(R.id.checkbox)
    val checkboxAnimationView : ZLottieAnimationView = itemView.findViewById(R.id.checkbox_lottie)
    /**
     * The data last passed to bind, read later by the span click and the animation callbacks so
     * that they act on the current row and not on the row this holder showed when the listener was
     * created.
     */
    var headerData: CartHeaderData? = null
    /**
     * True from the moment the suffix span handles a tap until the subtitle's own click listener
     * consumes it; bind resets it so that a stale value cannot swallow the first click on a
     * recycled row.
     */
    private var subtitle1SpanClicked = false
    val subtitle1IconView: ZIconFontTextView = itemView.findViewById(R.id.subtitle1_icon)
    val separatorView: ZSeparator = itemView.findViewById(R.id.separator)

    /**
     * A single span instance is reused on every bind; it reads headerData at click time, so it
     * always dispatches the suffix action of the row currently bound.
     */
    val subtitle1Span: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            subtitle1SpanClicked = true
            actionListener?.onItemAction(headerData?.subtitle1SuffixButton?.clickAction)

        }

        // Turns off the default link underline so that only the dashed underline added in bind
        // marks the suffix text.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * Registered once for the life of the holder rather than in bind, so rebinding never stacks
     * duplicate listeners on the animation view.
     */
    init {
        checkboxAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                try {
                    // Once the current data has been marked animated, a replay started by a later
                    // bind is cancelled at once; the cancel callback then runs
                    // finishCheckboxAnimation, which hides the view again.
                    if (headerData?.checkboxData?.isCheckboxAnimated == true)
                        animator.cancel()
                } catch (e: Exception) {
                   // ignore
                }
            }

            override fun onAnimationEnd(animator: Animator) {
                finishCheckboxAnimation()
            }

            override fun onAnimationCancel(animator: Animator) {
               finishCheckboxAnimation()
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
    }

    /**
     * Shared end step for both a finished and a cancelled animation: it hides the Lottie view,
     * records on the data that the animation has run, and notifies the listener. Any exception is
     * swallowed so that an animation callback cannot crash the list.
     */
    private fun finishCheckboxAnimation()
    {
        try {
            checkboxAnimationView.visibility = View.GONE
            headerData?.checkboxData?.isCheckboxAnimated = true
            actionListener?.onAnimationDone()
        }catch (e: Exception){
           // ignore
        }
    }

    /**
     * Every view is either filled or hidden on each call, because holders are recycled and would
     * otherwise keep state from an earlier row.
     */
    fun bind(cartHeaderData: CartHeaderData) {
        headerData = cartHeaderData
        subtitle1SpanClicked = false
        val serverData = cartHeaderData.cartHeaderServerData
        // The server title takes priority over the plain title; its text is parsed as markdown
        // before it is bound.
        if (serverData?.title?.text?.isNotEmpty() == true) {
            val lines = cartHeaderData.cartHeaderServerData?.title?.text ?: ""
            setMarkdownTextDataWithDefaults(
                titleView,
                // The parsed markdown replaces the text; the alignment comes from the layout.
                ZTextData.createWithText(
                    MarkdownParser.parseWithContext(
                        lines,
                        false,
                        itemView.context
                    ),
                    ZTextData.create(23, maxLines = cartHeaderData.titleMaxLines ?: Int.MIN_VALUE)
                )
            )
        } else if (cartHeaderData.title != null) {
            titleView.visibility = View.VISIBLE
            bindTextDataWithDefaults(titleView, cartHeaderData.title)
        } else {
            titleView.visibility = View.GONE
        }

        // The left icon's size is read as dip, with a default of 16 when the data gives no size.
        cartHeaderData.leftIcon?.apply {
            leftIconView.visibility = View.VISIBLE
            setIconDataSimple(leftIconView, cartHeaderData.leftIcon)
            leftIconView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size?.toFloat() ?: 16.0f)
        } ?: run {
            leftIconView.visibility = View.GONE
        }

        loadZImageAndToggleVisibility(imageView, cartHeaderData.image, null)

        // A subtitle whose text is null or empty is treated exactly like a missing subtitle.
        val subtitle1Data = cartHeaderData.subtitle1?.let { if (!it.text.isNullOrEmpty()) it else null }
        if (subtitle1Data != null) {
            subtitleView.visibility = View.VISIBLE
            // With an end icon, the text and the icon glyph are built into one styled string,
            // using the subtitle's text colour and its own icon colour.
            if (subtitle1Data.iconEndCode.isNotEmpty()) {
                val context = itemView.context
                subtitleView.setTextColor(subtitle1Data.getTextColor(context))
                val iconTextData = ViewStyleUtils.buildIconTextSimple(
                    context,
                    subtitle1Data.iconEndCode,
                    subtitle1Data.text,
                    getDimenPixels(R.dimen.sushi_textsize_200, context),
                    subtitle1Data.getTextColor(context),
                    false,
                    subtitle1Data.getIconEndColor(context)
                )
                subtitleView.text = iconTextData
                // When the subtitle has no type, the view is hidden even though its text has just
                // been set.
                subtitle1Data.type?.let {
                    subtitleView.setTextViewType(it)
                } ?: run {
                    subtitleView.visibility = View.GONE
                }
            }
            else{
                bindTextDataWithDefaults(subtitleView, cartHeaderData.subtitle1)
            }
        }
        else {
            subtitleView.visibility = View.GONE
        }

        // Makes the suffix button's text inside the subtitle clickable and styles it
        val suffixButtonData = cartHeaderData.subtitle1SuffixButton
        val actionString = suffixButtonData?.text?.orEmpty().orEmpty()
        // The span is added only when the subtitle is visible, the suffix button has a click
        // action, and its non-empty text appears in the subtitle. For example, with the subtitle
        // "Free delivery. Know more" and the suffix "Know more", startIndex is 15 and the span
        // covers indices 15 to 24. Only the first occurrence is styled.
        if (suffixButtonData != null && suffixButtonData.clickAction != null && actionString.isNotEmpty() && subtitleView.text.contains(actionString) && subtitleView.visibility == View.VISIBLE) {
            val ctx = itemView.context
            val startIndex = subtitleView.text.indexOf(actionString)

            // Copying the view's current text into a builder keeps any spans it already carries,
            // which the dashed-underline check below relies on.
            val spannableString = SpannableStringBuilder(subtitleView.text)
            // The colour is resolved first from the suffix button and then from subtitle1; if both
            // are null, no colour span is added and the text keeps its existing colour.
            val textColorInt = (resolveColorData(ctx, suffixButtonData.color)
                ?: cartHeaderData.subtitle1?.getTextColor(ctx))

            spannableString.setSpan(
                subtitle1Span,
                startIndex,
                startIndex + actionString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            textColorInt?.let {
                spannableString.setSpan(
                    ForegroundColorSpan(it),
                    startIndex,
                    startIndex + actionString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // If the bound text already carries a dashed underline, a second one is not layered on
            // top of it.
            val hasDashedUnderline =
                spannableString.getSpans(0, spannableString.length, Any::class.java)
                    .any { it is DashedUnderlineSpan }
            if (!hasDashedUnderline) {
                val underlineData = suffixButtonData.underlineData
                // With no underline colour in the data, the transparent colour resource is used.
                val underlineColor = resolveColorData(ctx, underlineData?.color)
                    ?: ResourceHelper.getColor(R.color.color_transparent)

                val segmentLength =
                    ctx.resources?.getDimension(R.dimen.sushi_spacing_between_small) ?: 0f
                // yOffset and strokeSize from the underline data are used as dimension resource
                // ids, not as raw sizes; when they are absent, the default dimens are used.
                val bottomOffset =
                    ctx.resources?.getDimension(
                        underlineData?.yOffset ?: R.dimen.sushi_spacing_between
                    ) ?: 0f
                val strokeWidth =
                    ctx.resources?.getDimension(
                        underlineData?.strokeSize ?: R.dimen.border_stroke_width
                    ) ?: 0f
                val segmentGap = getDashedUnderlineSpacing(ctx, underlineData)

                val config = DashedUnderlineConfig(
                    color = underlineColor,
                    dashLength = segmentLength,
                    mOffsetY = bottomOffset,
                    strokeWidth = strokeWidth,
                    dashGap = segmentGap
                )
                spannableString.setSpan(
                    DashedUnderlineSpan("", config),
                    startIndex,
                    startIndex + actionString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // LinkMovementMethod is what routes taps to the ClickableSpan, and the transparent
            // highlight hides the selection tint on the span after a tap.
            subtitleView.setText(spannableString, TextView.BufferType.SPANNABLE)
            subtitleView.movementMethod = LinkMovementMethod.getInstance()
            subtitleView.highlightColor = Color.TRANSPARENT
            // A tap on the span first runs the span's onClick, which sets the flag; this listener
            // then only clears the flag. A tap anywhere else on the subtitle reaches handleClick
            // with the same suffix action, so the whole subtitle acts on it.
            subtitleView.setOnClickListener {
                if (subtitle1SpanClicked) {
                    subtitle1SpanClicked = false
                } else {
                    handleClick(cartHeaderData.subtitle1SuffixButton?.clickAction)
                }
            }
        } else {
            // Clearing the movement method stops a recycled view from keeping the link handling it
            // was given for an earlier row.
            subtitleView.movementMethod = null
            subtitleView.isClickable = false
        }

        if (cartHeaderData.subtitle2 != null) {
            subtitle2View.visibility = View.VISIBLE
            bindTextDataWithDefaults(subtitle2View, cartHeaderData.subtitle2)
        } else {
            subtitle2View.visibility = View.GONE
        }
        // The button's listener captures rightButtonData from this bind, so a tap always uses the
        // action of the row it was bound for.
        val rightButtonData = cartHeaderData.rightButton
        if (rightButtonData != null) {
            rightButton.visibility = View.VISIBLE
            rightButton.setButtonData(rightButtonData)
            rightButton.setOnClickListener {
                handleClick(rightButtonData.clickAction)
            }
        } else {
            rightButton.visibility = View.GONE
        }
        // Underline-type bottom buttons, and buttons of a suffix-icon type that actually have an
        // icon code, first have their text width checked against the space left in the row.
        if ((cartHeaderData.bottomButton?.type == "underline" || cartHeaderData.bottomButton?.type == "underlined") || (!cartHeaderData.bottomButton?.suffixIcon?.code.isNullOrEmpty() && cartHeaderData.bottomButton?.type in ZButton.SUFFIX_ICON_BUTTON_TYPES)) {
            val text =
                if (cartHeaderData.bottomButton?.text.isNullOrEmpty()) "" else cartHeaderData.bottomButton?.text.orEmpty()
            val textWidth = bottomButton.paint.measureText(text)
            // The available width is the screen width minus fixed margins. For example, a 1080 px
            // screen with 300 px of subtracted dimens leaves 780 px, so an 800 px label takes the
            // custom path below.
            val viewWidth =
                ViewUtils.getScreenWidth() - ResourceHelper.getDimensionPixelSize(R.dimen.size_77) - ResourceHelper.getDimensionPixelSize(
                    R.dimen.sushi_spacing_page_side
                ) * 2 - ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro) - ResourceHelper.getDimensionPixelSize(
                    R.dimen.dimen_16
                )
            val isEnoughSpace = !(textWidth > viewWidth)
            // Only a label that fits and has no suffix icon uses the standard button binding;
            // otherwise the label is drawn as price-style text with a suffix icon, defaulting to
            // the small left triangle icon.
            if (isEnoughSpace && cartHeaderData.bottomButton?.suffixIcon?.code.isNullOrEmpty()) {
                ZButton.setButtonData(bottomButton, cartHeaderData.bottomButton)
            } else {
                bottomButton.visibility = View.VISIBLE
                // The same resolved colour, with grey 700 as the fallback, is used for both the
                // text and the button colour.
                val colorInt = resolveColorData(
                    itemView.context,
                    cartHeaderData.bottomButton?.color
                ) ?: ResourceHelper.getColor(R.color.sushi_grey_700)
                setButtonPriceTextWithDefaults(
                    bottomButton,
                    text,
                    colorInt,
                    cartHeaderData.bottomButton?.suffixIcon?.code
                        ?: ResourceHelper.getString(R.string.icon_font_left_triangle_small),
                    null,
                    bottomButton.getButtonTextSize(
                        getSizeOrdinal(cartHeaderData.bottomButton?.size)
                    ),
                    false
                )
                bottomButton.setButtonColor(colorInt)
            }
        } else {
            ZButton.setButtonData(bottomButton, cartHeaderData.bottomButton)
        }
        // Without a click action the button is marked not clickable, but no listener is removed
        // here.
        if (cartHeaderData.bottomButton?.clickAction != null) {
            bottomButton.setOnClickListener {
                handleClick(cartHeaderData.bottomButton?.clickAction)
            }
        } else {
            bottomButton.isClickable = false
        }

        loadZImageAndToggleVisibility(rightImageView, cartHeaderData.rightImage, null)
        // The old listener is detached before the checked state is set below, so that restoring
        // state on a recycled view does not report a change to the listener.
        checkBox.setOnCheckedChangeListener(null)
        val checkboxData = cartHeaderData.checkboxData
        if (checkboxData != null) {
            // Rows with a checkbox get a ripple background; rows without one get the solid colour
            // from bgColor, defaulting to white.
            itemView.background = ResourceHelper.getDrawable(R.drawable.universal_ripple_effect)
            checkBox.visibility = View.VISIBLE
            val checkedColor = checkboxData.color?.let { resolveColorData(itemView.context, it) } ?:
                    itemView.context.resources.getColor(R.color.sushi_green_500)
            val myColors = intArrayOf(checkedColor)
            // A single empty state set matches every state, so the checkbox is tinted with the
            // same colour whether it is checked or not.
            val states = arrayOf(intArrayOf())
            val colorStateList = ColorStateList(states, myColors)
            checkBox.buttonTintList = colorStateList
            // The animation plays only when the data asks for it, a listener exists and allows it,
            // and a non-empty URL is given; in every other case the Lottie view is hidden.
            if(checkboxData.shouldAnimateCheckbox == true) {
                if (actionListener != null && actionListener.isAnimationAllowed()) {
                    val url = checkboxData.animationData?.url
                    if (!url.isNullOrEmpty()) {
                        checkboxAnimationView.visibility = View.VISIBLE
                        // A repeatCount of 0, which is also the default, plays the animation once
                        // with no repeats.
                        checkboxAnimationView.repeatCount = checkboxData.animationData?.repeatCount ?: 0
                        checkboxAnimationView.setAnimationFromUrl(checkboxData.animationData?.url)
                        checkboxAnimationView.playAnimation()
                    } else {
                        checkboxAnimationView.visibility = View.GONE
                    }
                } else {
                    checkboxAnimationView.visibility = View.GONE
                }
            }
            else {
                checkboxAnimationView.visibility = View.GONE
            }
            checkBox.setCheckBoxData(
                ZCheckboxData.createFromCheckBoxData(checkboxData)
            )
            // Fires for both checking and unchecking, and always passes the same clickActionData;
            // the new state is not passed on.
            checkBox.setOnCheckedChangeListener { _, _ ->
                actionListener?.onCheckboxStateChanged(checkboxData.clickActionData)
            }
        } else {

            checkBox.visibility = View.GONE
            checkboxAnimationView.visibility = View.GONE
            val bgColor = resolveColorData(itemView.context, cartHeaderData.bgColor)
                ?: ResourceHelper.getColor(R.color.sushi_white)
            itemView.setBackgroundColor(bgColor)
        }
        setIconDataSimple(subtitle1IconView, cartHeaderData.subtitle1Icon)
        // A tap on any part of the row not handled by a child view sends the row's own clickAction
        // through handleClick.
        itemView.setOnClickListener {
            handleClick(cartHeaderData.clickAction)
        }

        // The accessibility text is formatted from cartHeaderData.title only, not from the server
        // title that the markdown path shows, and the same text is applied to the row and to
        // several child views.
        val contentDescription = ResourceHelper.getFormattedString(
            R.string.accessibility_menu_location_snippet,
            cartHeaderData.title?.text ?: ""
        )
        itemView.contentDescription = contentDescription
        CommonUtils3.setContentDescriptionText(rightButton, contentDescription)
        CommonUtils3.setContentDescriptionText(titleView, contentDescription)
        CommonUtils3.setContentDescriptionText(leftIconView, contentDescription)
        CommonUtils3.setContentDescriptionText(subtitleView, contentDescription)
        CommonUtils3.setContentDescriptionText(subtitle2View, contentDescription)
        separatorView.visibility =
            if (cartHeaderData.hideSeparator) View.GONE else View.VISIBLE
        setCornerRadiiOutline(itemView, cartHeaderData)
    }

    /**
     * Toggle actions flip the checkbox instead of being forwarded; the flip then reaches the
     * listener through the checked-change listener set in bind. When the row has no checkbox data,
     * no such listener is attached, so the flip is not reported.
     */
    fun handleClick(actionData: ActionItemData?) {
        if (actionData?.actionData is OtofToggleData) {
            checkBox.isChecked = !checkBox.isChecked
        } else {
            actionListener?.onItemAction(actionData)
        }
    }

    companion object {
        const val NO_FLAG = 0
    }

    /**
     * The host implements this to receive item actions and checkbox changes, to decide whether
     * checkbox animations may play (isAnimationAllowed is asked on each bind), and to learn when
     * an animation has ended or been cancelled.
     */
    interface CartHeaderActionListener {
        fun onItemAction(actionItem: ActionItemData?)
        fun onCheckboxStateChanged(actionData: ActionItemData?)
        fun isAnimationAllowed(): Boolean
        fun onAnimationDone()
    }

}
