/*
 * Menu category header row built on ExpandableHeaderViewHolder. Its overrides give the base class
 * its views and forward expand, view-tracking and bind events to the optional HeaderCommunicator.
 * Each override casts the data to MenuExpandableHeaderData, so binding any other
 * BaseExpandableHeaderData subtype throws ClassCastException.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.ImageView
import com.application.zomato.R
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableHeaderData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.atom.ZLinkButton

class MenuExpandableHeaderViewHolder(itemView: View,
                                     private val communicator: HeaderCommunicator?)
    : ExpandableHeaderViewHolder<BaseExpandableHeaderData>(itemView) {

    interface HeaderCommunicator {
        fun expandOrCollapseMenuHeader(id: String?, isExpand: Boolean, position: Int, data: ZMenuCategory?)
        fun onHeaderVisible(id: String?, prefix: String?, title: String?, position: Int)
        fun onLinkButtonClick(id: String?)
    }

    /**
     * Starts as the view found by id, but bindExpandIcon replaces it, and getExpandIcon returns
     * whichever is current.
     */
    private var expandableIcon: ImageView? = itemView.findViewById(R.id.expandable_icon_2)

    override fun onExpandedChanged(data: BaseExpandableHeaderData, isExpand: Boolean) {
        val menuHeaderData = data as MenuExpandableHeaderData
        // adapterPosition is -1 while the holder has no adapter position, so 0 is reported
        // instead. The category argument is always null here.
        communicator?.expandOrCollapseMenuHeader(menuHeaderData.id, isExpand, if (adapterPosition == -1) 0 else adapterPosition, null)
    }

    override fun getExpandIcon(): ImageView? = expandableIcon

    /**
     * These getters look the view up by id on every call instead of caching it.
     */
    override fun getLinkButton(): ZLinkButton? = itemView.findViewById(R.id.link_subtitle)

    override fun getPrefixIcon(): ZIconFontTextView? = itemView.findViewById(R.id.category_title_prefix_icon)

    override fun getSubtitleView(): ZTextView? = itemView.findViewById(R.id.subtitle)

    override fun getSubtitle2View(): ZTextView? = itemView.findViewById(R.id.subtitle2)

    override fun getTitleView(): ZTextView? = itemView.findViewById(R.id.title)

    override fun trackView(data: BaseExpandableHeaderData) {
        val menuHeaderData = data as MenuExpandableHeaderData
        // Marked as tracked before the callback fires. A null id is sent as an empty string, and
        // the prefix is always empty.
        menuHeaderData.isTracked = true
        communicator?.onHeaderVisible(menuHeaderData.id ?: "", "", menuHeaderData.title, adapterPosition)
    }

    override fun onHeaderBound(data: BaseExpandableHeaderData) {
        // On every bind, the id, which may be null, is passed to onLinkButtonClick.
        val menuHeaderData = data as MenuExpandableHeaderData?
        communicator?.onLinkButtonClick(menuHeaderData?.id)
    }

    override fun bindExpandIcon(expandIcon: ImageView) {
        this.expandableIcon = expandIcon
    }
}
