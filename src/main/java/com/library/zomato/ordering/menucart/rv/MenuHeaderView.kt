/*
 * Renders a menu section header with a title, two subtitles, an optional right button and an
 * optional link-style subtitle. The constructor inflates the layout, caches the child views and
 * records the title's initial colors. setData then rebinds every part on each call and hides the
 * button and the link when their data is absent. Clicks go to the optional HeaderActionListener
 * passed at construction.
 */
package com.library.zomato.ordering.menucart.rv

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setTextOrHide
import com.zomato.ui.lib.atom.ZLinkButton

class MenuHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: HeaderActionListener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<MenuHeaderData> {

    /**
     * Receives clicks from the listeners set in setData: the right button's click action and the
     * link subtitle's text.
     */
    interface HeaderActionListener {
        fun onRightButtonClicked(data: ActionItemData?)
        fun onLinkButtonClick(text: String?)
    }

    val title: ZTextView
    val subtitle: ZTextView
    val subtitle2: ZTextView
    val rightButton: ZButton
    private val linkSubtitleButton: ZLinkButton
    private val defaultTitleColors: ColorStateList

    init {
        val view = inflate(context, R.layout.layout_menu_header, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        title = view.findViewById(R.id.title)
        // This is read right after inflation, before setData changes anything, so it holds the
        // layout's own title colors for the fallback in setData.
        defaultTitleColors = title.textColors
        subtitle = view.findViewById(R.id.subtitle)
        subtitle2 = view.findViewById(R.id.subtitle2)
        linkSubtitleButton = view.findViewById(R.id.link_subtitle)
        view.findViewById<LinearLayout>(R.id.header)
        rightButton = view.findViewById(R.id.right_button)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun setData(data: MenuHeaderData?) {
        setTextOrHide(title, data?.title)
        // Uses the resolved color, or the layout's default title color when none resolves.
        resolveColorData(context, data?.sectionHeaderColorConfig?.titleTextColor)?.let {
            title.setTextColor(it)
        } ?: title.setTextColor(defaultTitleColors)
        // Both subtitles are rebuilt on every call, each with a fixed grey color resource.
        subtitle.bindTextDataWithDefaults(ZTextData.create(14, data?.subtitle, colorResId = R.color.sushi_grey_600))
        subtitle2.bindTextDataWithDefaults(ZTextData.create(22, data?.subtitle2, colorResId = R.color.sushi_grey_700))
        data?.rightButton?.let {
            rightButton.setButtonData(it)
            // The listener gets the button's clickAction, and nothing is sent when that action or
            // the listener is null.
            rightButton.setOnClickListener { _ ->
                it.clickAction?.let { action -> listener?.onRightButtonClicked(action) }
            }
            rightButton.visibility = View.VISIBLE
        } ?: run { rightButton.visibility = View.GONE }

        data?.linkSubtitle?.let { subtitle->
            linkSubtitleButton.visibility = View.VISIBLE
            // With null text, the link keeps whatever text it showed before.
            subtitle.text?.let {
                linkSubtitleButton.setLinkText(it)
            }
            // Falls back to 22 when the font is null or builds no style.
            linkSubtitleButton.setTextViewType(subtitle.font?.buildTextStyle() ?: 22)
            // The text and the underline share one color, set only when it resolves; otherwise the
            // earlier colors stay.
            subtitle.color?.let { color ->
                resolveColorData(linkSubtitleButton.context, color)?.let {
                    linkSubtitleButton.setLinkColor(it)
                    linkSubtitleButton.setLinkUnderlineColor(it)
                }
            }
            // Sends the link text at click time, with no call when the text or the listener is
            // null.
            linkSubtitleButton.setOnClickListener {
                subtitle.text?.let { text -> listener?.onLinkButtonClick(text) }
            }
        } ?: run { linkSubtitleButton.visibility = View.GONE }
    }}
