/*
 * A tappable frame that shows one icon-font glyph and, optionally, a highlight that is either a
 * tag or a small dot. The init block inflates the layout, finds the three child views and styles
 * them once. setData then stores the data, sets the glyph and its color, and picks which highlight
 * to show from the highlight type string. A click on the frame reaches the listener only after
 * setData has stored data that has a click action; before that, or with no listener, a click does
 * nothing.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground

/**
 * The listener is fixed at construction; the shorter JvmOverloads constructors used for XML
 * inflation leave it null, so such instances never report clicks.
 */
class ButtonFontWithCountBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val listener: ActionItemListener? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    private val iconFontView: ZIconFontTextView

    private val tagView: ZTag
    private val dotView: View

    private var data: ZButtonFontWithBadgeCountData? = null

    /**
     * Compared with highlightType in setData; any value other than these two shows neither the tag
     * nor the dot.
     */
    private val dotHighlightType = "dot"

    private val tagHighlightType = "tag"

    /**
     * When this lookup yields null, setData gives the tag zero horizontal padding.
     */
    private val horizontalPadding = resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

    init {
        // attachToRoot is true, so the inflated views become children of this frame, which the
        // findViewById calls below depend on.
        LayoutInflater.from(context)
            .inflate(R.layout.layout_button_font_with_count_badge, this, true)

        ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        iconFontView = findViewById(R.id.icon_font)
        tagView = findViewById(R.id.icon_tag)
        dotView = findViewById(R.id.notification_dot)

        // The text size is applied in raw pixels from the dimension, falling back to 0f if
        // resources are null.
        iconFontView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources?.getDimension(R.dimen.notification_badge_number) ?: 0f)
        iconFontView.background = null
        // Data is read at click time, so the action sent is the one from the latest setData call.
        setOnClickListener { _ ->
            data?.clickAction?.let {
                listener?.onItemAction(it)
            }
        }

        // Inside with, this is the base spacing as a float and fills all eight radii, an x and a y
        // for each corner, so the dot and the tag get the same corner radius, the theme color fill
        // and a white stroke of nano spacing width.
        with(resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_base)?.toFloat() ?: 0f) {
            dotView.setStrokedRoundedBackground(
                ThemeUtils.resolveThemeColor(
                    R.attr.themeColor500,
                    context
                ), floatArrayOf(
                    this,
                    this,
                    this,
                    this,
                    this,
                    this,
                    this,
                    this
                ), resources?.getColor(R.color.sushi_white) ?: 0, resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_nano) ?: 0
            )
            tagView.setStrokedRoundedBackground(
                ThemeUtils.resolveThemeColor(
                    R.attr.themeColor500,
                    context
                ), floatArrayOf(
                    this,
                    this,
                    this,
                    this,
                    this,
                    this,
                    this,
                    this
                ), resources?.getColor(R.color.sushi_white) ?: 0, resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_nano) ?: 0
            )
        }
    }

    /**
     * The icon view is made visible on every bind; its text is the icon code, which may be null.
     */
    fun setData(zButtonFontWithBadgeCount: ZButtonFontWithBadgeCountData) {
        data = zButtonFontWithBadgeCount
        iconFontView.visibility = View.VISIBLE
        iconFontView.text = zButtonFontWithBadgeCount.iconData?.code
        // The text color changes only when a color is given and it resolves; otherwise the
        // previous color stays.
        zButtonFontWithBadgeCount.color?.let { color ->
            context?.resolveColorData(color)?.let {
                iconFontView.setTextColor(it)
            }
        }
        zButtonFontWithBadgeCount.actionItemHighlightData?.run {

            if (highlightType == tagHighlightType) {
                tagView.bindTagData(tag, 0, 0, R.color.sushi_white)
                // setPadding replaces all four paddings, so any vertical padding from binding is
                // set to 0.
                tagView.setPadding(horizontalPadding ?: 0, 0, horizontalPadding ?: 0, 0)
            } else if (highlightType == dotHighlightType) {
                dotView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Receives the click action of the bound data when the frame is tapped.
     */
    interface ActionItemListener {
        fun onItemAction(data: ActionItemData)
    }
}
