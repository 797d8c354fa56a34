package com.zomato.ui.lib.molecules.toolbar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Action bar view: a left (navigation) icon, a title with an optional subtitle, an optional centre
 * icon and, by [ZToolbarType], one or two icon actions or a text action on the right. Built in
 * code; the background layer behind it can fade in with scrolling.
 */
class ZToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class ZToolbarType {
        SINGLE_TITLE_NO_ACTION,
        SINGLE_TITLE_ICON_ACTION,
        SINGLE_TITLE_DUAL_ICON_ACTION,
        SINGLE_TITLE_TEXT_ACTION
    }

    constructor(context: Context, type: ZToolbarType) : this(context) {
        setToolBarType(type)
    }

    private val iconSize = resources.getDimensionPixelSize(R.dimen.size_48)

    /** Solid layer behind the content; hidden until a custom background colour is set. */
    val toolbarBackground: View = View(context).apply { visibility = View.GONE }

    @JvmField val leftIconSet: ZIconFontTextView = newIcon()
    val leftIcon: ZIconFontTextView get() = leftIconSet
    val leftIcon1: ZIconFontTextView get() = leftIconSet

    private val titleView: ZTextView = ZTextView(context).apply {
        setTextViewType(44)
        maxLines = 1
    }
    private val subtitleView: ZTextView = ZTextView(context).apply {
        setTextViewType(22)
        maxLines = 1
        visibility = View.GONE
    }

    /** Holds the title and subtitle. */
    val subtitleContainer: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        addView(titleView)
        addView(subtitleView)
    }

    /** The left icon and the title block. */
    val headerContainer: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    @JvmField val centerIconSet: ZIconFontTextView = newIcon().apply { visibility = View.GONE }

    val firstActionView: ZIconFontTextView = newIcon()
    val secondActionView: ZIconFontTextView = newIcon()
    val secondActionIconView: ZIconFontTextView get() = secondActionView
    @JvmField val rightIconSet: ZIconFontTextView = secondActionView
    val rightIcon1: ZIconFontTextView get() = secondActionView

    /** The text action. */
    @JvmField val rightActionView: ZTextView = ZTextView(context).apply {
        setTextViewType(23)
        gravity = Gravity.CENTER
        visibility = View.GONE
    }

    val actionsContainer: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL or Gravity.END
        addView(firstActionView)
        addView(secondActionView)
        addView(rightActionView)
    }

    // Callers use both the property and the set...() form; the property setter keeps a JVM name
    // apart from the function.
    var isLeftIconVisible: Boolean = false
        @JvmName("setLeftIconVisibleValue") set(value) {
            field = value
            leftIconSet.visibility = if (value) View.VISIBLE else View.GONE
        }

    /** Background colour of the bar itself. */
    var customToolbarColor: Int = Color.TRANSPARENT
        @JvmName("setCustomToolbarColorValue") set(value) {
            field = value
            setBackgroundColor(value)
        }

    /** Colour of every icon. */
    var toolbarIconsColor: Int = Color.BLACK
        @JvmName("setToolbarIconsColorValue") set(value) {
            field = value
            listOf(leftIconSet, centerIconSet, firstActionView, secondActionView).forEach { it.setTextColor(value) }
        }

    init {
        // The action bar adds a custom view without layout params as wrap_content; the bar spans its width.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        headerContainer.addView(leftIconSet)
        headerContainer.addView(subtitleContainer, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(toolbarBackground, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(headerContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(centerIconSet, LayoutParams(iconSize, iconSize, Gravity.CENTER))
        addView(actionsContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
        isLeftIconVisible = false
        setToolBarType(ZToolbarType.SINGLE_TITLE_NO_ACTION)
    }

    private fun newIcon(): ZIconFontTextView = ZIconFontTextView(context).apply {
        layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
        gravity = Gravity.CENTER
    }

    fun setLeftIconVisible(visible: Boolean) {
        isLeftIconVisible = visible
    }

    fun setCustomToolbarColor(color: Int) {
        customToolbarColor = color
    }

    fun setToolbarIconsColor(color: Int) {
        toolbarIconsColor = color
    }

    /** Shows the right-side views the type has: none, one icon, two icons or a text action. */
    fun setToolBarType(type: ZToolbarType) {
        firstActionView.visibility =
            if (type == ZToolbarType.SINGLE_TITLE_DUAL_ICON_ACTION) View.VISIBLE else View.GONE
        secondActionView.visibility = when (type) {
            ZToolbarType.SINGLE_TITLE_ICON_ACTION, ZToolbarType.SINGLE_TITLE_DUAL_ICON_ACTION -> View.VISIBLE
            else -> View.GONE
        }
        rightActionView.visibility =
            if (type == ZToolbarType.SINGLE_TITLE_TEXT_ACTION) View.VISIBLE else View.GONE
    }

    fun setTitleString(title: String?) {
        titleView.text = title
    }

    /** An empty subtitle hides it. */
    fun setSubtitleString(subtitle: String?) {
        subtitleView.text = subtitle
        subtitleView.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setSubtitleStringColor(color: Int) {
        subtitleView.setTextColor(color)
    }

    fun setToolbarTextColor(color: Int) {
        titleView.setTextColor(color)
        rightActionView.setTextColor(color)
    }

    /** With the indent, the title starts one page-side spacing in from the left icon. */
    fun setTitleLeftIndent(indent: Boolean) {
        val start = if (indent) resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side) else 0
        subtitleContainer.setPaddingRelative(start, 0, subtitleContainer.paddingEnd, 0)
    }

    /** 0 is the back arrow; any other type is the cross. */
    fun setLeftIconType(type: Int) {
        leftIconSet.setText(if (type == 0) R.string.icon_font_back else R.string.icon_font_cross)
    }

    fun setOnLeftIconClickListener(listener: View.OnClickListener?) {
        leftIconSet.setOnClickListener(listener)
    }

    fun setLeftIconColor(color: Int) {
        leftIconSet.setTextColor(color)
    }

    fun setLeftIconAlpha(alpha: Float) {
        leftIconSet.alpha = alpha
    }

    fun setFirstActionIconFontSource(icon: String?) {
        firstActionView.text = icon
    }

    fun setSecondActionIconFontSource(icon: String?) {
        secondActionView.text = icon
    }

    fun setFirstIconVisibility(visible: Boolean) {
        firstActionView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSecondActionVisibility(visibility: Int) {
        secondActionView.visibility = visibility
    }

    fun setOnFirstActionClickListener(listener: View.OnClickListener?) {
        firstActionView.setOnClickListener(listener)
    }

    fun setOnSecondActionClickListener(listener: View.OnClickListener?) {
        secondActionView.setOnClickListener(listener)
    }

    fun setFirstActionAlpha(alpha: Float) {
        firstActionView.alpha = alpha
    }

    fun setSecondActionAlpha(alpha: Float) {
        secondActionView.alpha = alpha
    }

    fun setActionString(action: String?) {
        rightActionView.text = action
    }

    fun setActionStringClickListener(listener: View.OnClickListener?) {
        rightActionView.setOnClickListener(listener)
    }

    fun setActionStringColor(color: Int) {
        rightActionView.setTextColor(color)
    }

    /** Gives every tappable icon and the text action the [drawableRes] touch feedback. */
    fun setCustomFeedbackForActions(drawableRes: Int) {
        listOf<View>(leftIconSet, firstActionView, secondActionView, rightActionView)
            .forEach { it.setBackgroundResource(drawableRes) }
    }

    /** Colour of the background layer, shown from now on. */
    fun setCustomBackgroundColor(color: Int) {
        toolbarBackground.setBackgroundColor(color)
        toolbarBackground.visibility = View.VISIBLE
    }

    fun setBackgroundAlpha(alpha: Float) {
        toolbarBackground.alpha = alpha
    }

    fun setTitleAlpha(alpha: Float) {
        subtitleContainer.alpha = alpha
    }

    /** Fades the background layer and the title in by [ratio], 0 (hidden) to 1 (shown). */
    fun setUpNewObservableToolbar(ratio: Float) {
        setBackgroundAlpha(ratio)
        setTitleAlpha(ratio)
    }
}
