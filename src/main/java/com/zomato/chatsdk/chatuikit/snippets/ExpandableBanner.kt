/*
 * A banner with a title and subtitle header that can be tapped to expand or collapse a markdown
 * body beneath it, but only when it has expandedContent. setData binds the texts, the colors and
 * the starting state, and it stores the data. A tap on the banner runs toggleContent, which reads
 * that stored data and the body's current visibility. From these it picks the tracking event, the
 * icon rotation and the height animation. getTrackingMetaData reads the text the views show at
 * that moment, so events carry whatever setData last bound.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.ExpandableBannerViewData
import com.zomato.chatsdk.chatuikit.helpers.rotateView
import com.zomato.chatsdk.chatuikit.helpers.linkifyText
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.lib.utils.animateHeightCollapse
import com.zomato.ui.lib.utils.animateHeightExpand

class ExpandableBanner @JvmOverloads constructor(
    ctx: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(ctx, attributes, defStyleAttr, defStyleRes) {

    private val bottomSeparator: ZSeparator
    private val expandIcon: ZIconFontTextView
    private val expandedContent: ZTextView
    private val expandedView: LinearLayout
    private val headerSubtitle: ZTextView
    private val headerTitle: ZTextView

    private val middleSeparator: ZSeparator

    private val topSeparator: ZSeparator
    /**
     * Assigned by setData. toggleContent reads expandedContent and isExpanded from it, and while
     * it is null a tap does nothing.
     */
    private var viewData: ExpandableBannerViewData? = null

    companion object {
        internal fun toggleContent(banner: ExpandableBanner) {
            // Without expanded content there is no body to show, so the tap is ignored and no
            // event is tracked.
            if (banner.viewData?.expandedContent != null) {
                // The event name reflects the state before the animation: a visible body means
                // this tap collapses it.
                ChatUiKit.provider.trackEvent(
                    if (banner.expandedView.visibility == View.VISIBLE) "EXPANDABLE_BANNER_COLLAPSING" else "EXPANDABLE_BANNER_EXPANDING",
                    banner.getTrackingMetaData()
                )
                // The icon's start angle depends on whether the banner was initially shown expanded
                if (banner.expandedView.visibility == View.VISIBLE) {

                    // setData draws the glyph for the initial state at 0°, so every rotation is
                    // relative to that glyph. If the banner started expanded, collapsing turns the
                    // icon 0→180 and expanding turns it back 180→0. If it started collapsed,
                    // expanding turns it 0→-180 and collapsing turns it back -180→0.
                    if (banner.viewData?.isExpanded == true) {
                        rotateView(banner.expandIcon, 0f, 180f)
                    } else {
                        rotateView(banner.expandIcon, -180f, 0f)
                    }
                    banner.expandedView.animateHeightCollapse {}
                } else {
                    if (banner.viewData?.isExpanded == true) {
                        rotateView(banner.expandIcon, 180f, 0f)
                    } else {
                        rotateView(banner.expandIcon, 0f, -180f)
                    }
                    banner.expandedView.animateHeightExpand {}
                }
            }
        }
    }

    init {
        View.inflate(context, R.layout.chat_expandable_banner, this)

        headerTitle = findViewById(R.id.header_title)
        headerSubtitle = findViewById(R.id.header_subtitle)
        expandIcon = findViewById(R.id.expandable_icon)
        expandedView = findViewById(R.id.expanded_view)
        expandedContent = findViewById(R.id.expanded_content)
        topSeparator = findViewById(R.id.top_separator)
        middleSeparator = findViewById(R.id.middle_separator)
        bottomSeparator = findViewById(R.id.bottom_separator)

        orientation = VERTICAL

        // The whole banner is the tap target, not only the icon.
        setOnClickListener { toggleContent(this) }
    }

    private fun setExpandedContent(data: TextData?) {
        val textData = ZTextData.create(
            textData = data,
            type = 12
        )

        // Markdown is bound first, and links are made clickable afterwards in the same resolved
        // text color, so the links match the body.
        expandedContent.setMarkdownTextDataWithDefaults(
            data = textData
        )

        expandedContent.linkifyText(textData.getTextColor(context))
    }

    /**
     * Values come from the views' current text, not from viewData, so they match what the user saw
     * at the time of the event.
     */
    fun getTrackingMetaData(): HashMap<String, String> {
        return HashMap<String, String>().apply {
            put("title", headerTitle.text.toString())
            put("subtitle", headerSubtitle.text.toString())
            put("content", expandedContent.text.toString())
        }
    }

    fun setData(data: ExpandableBannerViewData) {
        viewData = data

        headerTitle.bindTextDataWithDefaults(
            ZTextData.create(
                textData = data.headerTitle,
                type = 24,
                defaultTextColor = R.color.sushi_black
            )
        )

        headerSubtitle.bindTextDataWithDefaults(
            ZTextData.create(
                textData = data.headerSubtitle,
                type = 13,
                defaultTextColor = R.color.sushi_grey_600
            )
        )

        // The icon glyph and the body's visibility both follow isExpanded, and null counts as
        // collapsed. For example, isExpanded = null gives glyph E900 with the body gone.
        if (data.expandedContent != null) {
            expandIcon.visibility = VISIBLE

            val iconData = IconData(
                code = if (data.isExpanded == true) "E901" else "E900",
                color = ColorData("black", null)
            )
            expandIcon.setIconDataSimple(
                ZIconData.create(iconData)
            )

            expandedView.visibility = if (data.isExpanded == true) VISIBLE else GONE
            setExpandedContent(data.expandedContent)
        } else {
            // Without body content, both the icon and the body are hidden, and toggleContent
            // ignores taps.
            expandIcon.visibility = GONE
            expandedView.visibility = GONE
        }

        // Each color falls back to a resource color when resolveColor returns null. All three
        // separators share borderColor and the same fallback.
        setBackgroundColor(
            ChatUiKit.resolveColor(data.bgColor)
                ?: ChatUiKit.getColor(R.color.sushi_blue_050)
        )

        topSeparator.setSeparatorColor(
            ChatUiKit.resolveColor(data.borderColor)
                ?: ChatUiKit.getColor(R.color.sushi_blue_200)
        )

        middleSeparator.setSeparatorColor(
            ChatUiKit.resolveColor(data.borderColor)
                ?: ChatUiKit.getColor(R.color.sushi_blue_200)
        )

        bottomSeparator.setSeparatorColor(
            ChatUiKit.resolveColor(data.borderColor)
                ?: ChatUiKit.getColor(R.color.sushi_blue_200)
        )
    }
}
