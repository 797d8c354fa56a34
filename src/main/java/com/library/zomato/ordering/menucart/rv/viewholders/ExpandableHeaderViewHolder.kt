/*
 * Base view holder for collapsible section headers. Subclasses supply the concrete views through
 * the abstract getters, and bind fills the title, subtitles, link button, prefix icon and expand
 * icon from a BaseExpandableHeaderData, then reports the item through trackView. bindPartial
 * refreshes only text and visibility. updateIconState maps the expanded flag onto the expand
 * icon's checked state. The link and second-subtitle rows show only while the header is expanded.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.login.v2.ActionClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.SnippetClickListener
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableHeaderData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTextOrHide
import com.zomato.ui.lib.atom.ZLinkButton

abstract class ExpandableHeaderViewHolder<T : BaseExpandableHeaderData>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Last bound header; bind and bindPartial overwrite it, and bind stores null as well.
     */
    var data: T? = null
    val clickListener = SnippetClickListener(this, 21)

    companion object {
        const val DEFAULT_VALUE = 0
        @JvmStatic
        fun buildHeaderTitle(data: BaseExpandableHeaderData): String {
            val name = data.name
            val itemCount = data.itemCount
            // Yields an empty string when the name is null or empty or the count is missing;
            // otherwise it appends whatever getNoOfItemsText returns for the count to the name.
            return if (name.isNullOrEmpty() || itemCount == null) ""
            else name + BaseExpandableHeaderData.getNoOfItemsText(itemCount)
        }

        @JvmStatic
        fun <T : BaseExpandableHeaderData> setData(holder: ExpandableHeaderViewHolder<T>, data: T) {
            holder.data = data
        }
    }

    init {
        itemView.setPaddingFromDimens(
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_extra,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_extra
        )
        // Starts the expand icon in the checked (expanded) state until bind sets the real one.
        updateIconState(true)
        // Keeps accessibility services from announcing the header as a list or a list item.
        itemView.accessibilityDelegate = CollectionInfoClearDelegate()
    }

    fun bind(data: T?) {
        this.data = data
        if (data == null) {
            // A null item hides the whole header, and bind makes no other view updates.
            itemView.visibility = View.GONE
        } else {
            getTitleView()?.apply {
                setTextOrHide(this, buildHeaderTitle(data))
                resolveColorData(context, data.sectionHeaderColorConfig?.titleTextColor)?.let { setTextColor(it) }
            }
            getSubtitleView()?.setTextData(
                ZTextData.create(13, data.subtitle, textColor = R.color.sushi_grey_700)
            )
            getSubtitle2View()?.setTextData(
                ZTextData.create(22, data.subtitle2, textColor = R.color.sushi_grey_700)
            )
            getPrefixIcon()?.setIconDataSimple(ZIconData.create(data.titlePrefixIcon))

            (data.linkSubtitle)?.let { textData ->
                getLinkButton()?.let { linkText ->
                    linkText.visibility = View.VISIBLE
                    textData.text?.let { linkText.setLinkText(it) }
                    // Falls back to text view type 22 when the link has no font.
                    linkText.setTextViewType(textData.font?.buildTextStyle() ?: 22)
                    // When the colour is missing or cannot be resolved, the link keeps its current
                    // colour and underline colour.
                    textData.color?.let { resolveColorData(itemView.context, it) }?.apply {
                        linkText.setLinkColor(this)
                        linkText.setLinkUnderlineColor(this)
                    }
                    linkText.setOnClickListener(ActionClickListener(this, 20, data))
                }
            } ?: getLinkButton()?.let { it.visibility = View.GONE }
            getSubtitleView()?.apply {
                visibility = if (data.subtitle?.text?.isNotEmpty() == true) View.VISIBLE else View.GONE
            }
            // Overrides the VISIBLE set above: the link shows only when the header is expanded and
            // a link exists.
            getLinkButton()?.let { it.visibility = if (!data.expanded || data.linkSubtitle == null) View.GONE else View.VISIBLE }
            getSubtitle2View()?.let { it.visibility = if (!data.expanded || data.subtitle2 == null) View.GONE else View.VISIBLE }
            itemView.setOnClickListener(clickListener)
            data.titlePrefixIcon?.let { getPrefixIcon()?.visibility = View.VISIBLE } ?: getPrefixIcon()?.let { it.visibility = View.GONE }
            itemView.visibility = View.VISIBLE
            if (data is MenuExpandableHeaderData) {
                // Menu headers hand their second expand icon view to the subclass for extra setup.
                bindExpandIcon(itemView.findViewById(R.id.expandable_icon_2))
            }
            data.iconTintColor?.let {
                getExpandIcon()?.setColorFilter(ResourceHelper.getColor(it))
            }
            getExpandIcon()?.let {
                it.visibility = if (data.shouldShowExpandIcon) View.VISIBLE else View.GONE
            }
            updateIconState(data.expanded)
        }
        if (data != null) {
            // trackView runs on every bind while isTracked stays false; nothing in this class sets
            // it.
            if (!data.isTracked) {
                trackView(data)
            }
        }
    }

    /**
     * Lighter refresh for a header that is already bound: it updates the title, the subtitle and
     * the visibility of the expanded-only rows, and leaves icons, click listeners and tracking
     * untouched.
     */
    fun bindPartial(data: T) {
        this.data = data
        setTextOrHide(getTitleView(), buildHeaderTitle(data))
        getSubtitleView()?.setTextData(
            ZTextData.create(13, data.subtitle, textColor = R.color.sushi_grey_700)
        )
        getSubtitleView()?.apply { visibility = if (data.subtitle?.text.isNullOrEmpty()) View.GONE else View.VISIBLE }
        getLinkButton()?.let { it.visibility = if (data.expanded && data.linkSubtitle != null) View.VISIBLE else View.GONE }
        getSubtitle2View()?.let { it.visibility = if (data.expanded && data.subtitle2 != null) View.VISIBLE else View.GONE }
    }

    abstract fun onExpandedChanged(data: BaseExpandableHeaderData, expanded: Boolean)

    fun updateIconState(expanded: Boolean) {
        // A negative state_checked in a state set means "not checked", so expanded gives
        // [state_checked] and collapsed gives [-state_checked]; merge=true keeps the view's other
        // drawable states.
        getExpandIcon()?.setImageState(intArrayOf((if (expanded) 1 else -1) * android.R.attr.state_checked), true)
    }

    abstract fun getPrefixIcon(): ZIconFontTextView?

    abstract fun getLinkButton(): ZLinkButton?

    abstract fun onHeaderBound(data: T)
    abstract fun bindExpandIcon(view: ImageView)
    abstract fun getExpandIcon(): ImageView?
    abstract fun getTitleView(): ZTextView?
    abstract fun getSubtitleView(): ZTextView?
    abstract fun getSubtitle2View(): ZTextView?
    abstract fun trackView(data: T)
}
