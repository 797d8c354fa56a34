/*
 * Binds an expandable menu category header row. It gives the base header class its title,
 * subtitle, link button, prefix icon and expand icon views, and sends expand/collapse and
 * first-view events to an optional listener. Both callbacks cast the bound data to
 * MenuExpandableCategoryHeaderData, so any other BaseExpandableHeaderData subtype throws
 * ClassCastException. Each event carries the holder's adapterPosition at the moment it fires.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.ImageView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableCategoryHeaderData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.atom.ZLinkButton

class CategoryHeaderViewHolder(itemView: View, private val listener: CategoryHeaderListener?) : ExpandableHeaderViewHolder<BaseExpandableHeaderData>(itemView) {

    /**
     * Both callbacks get the category id, the menu id and adapterPosition. That position is
     * RecyclerView.NO_POSITION (-1) when the holder has no current position.
     */
    interface CategoryHeaderListener {
        fun expandOrCollapseMenuCategoryHeader(categoryID: String?, menuId: String?, expand : Boolean, position : Int)
        fun onHeaderVisible(categoryID: String?, menuId: String?, categoryName : String?, position : Int)
    }

    /**
     * Starts as the view found in init. bindExpandIcon can replace it, and getExpandIcon returns
     * whichever view was set last.
     */
    private var expandableIcon: ImageView? = null

    /**
     * The title style and grey colour are set once, when the holder is created, not on each bind.
     */
    init {
        getTitleView()?.apply {
            setTextViewType(24)
            setTextColor(ResourceHelper.getColor(R.color.sushi_grey_600))
        }
        expandableIcon = itemView.findViewById(R.id.expandable_icon_2)
    }

    /**
     * The new expanded state goes straight to the listener. Nothing in this method changes the row
     * itself.
     */
    override fun onExpandedChanged(data: BaseExpandableHeaderData, isExpanded: Boolean) {
        val categoryData = data as MenuExpandableCategoryHeaderData

        listener?.expandOrCollapseMenuCategoryHeader(
            categoryData.id,
            categoryData.menuId,
            isExpanded,
            adapterPosition
        )
    }

    override fun getExpandIcon(): ImageView? {
        return expandableIcon
    }

    /**
     * These getters look up the view by id on each call instead of caching it. A null result means
     * the inflated layout has no view with that id.
     */
    override fun getLinkButton(): ZLinkButton? {
        return itemView?.findViewById(R.id.link_subtitle)
    }

    override fun getPrefixIcon(): ZIconFontTextView? {
        return itemView?.findViewById(R.id.category_title_prefix_icon)
    }

    override fun getSubtitleView(): ZTextView? {
        return itemView?.findViewById(R.id.subtitle)
    }


    override fun getSubtitle2View(): ZTextView? {
        return itemView?.findViewById(R.id.subtitle2)
    }

    override fun getTitleView(): ZTextView? {
        return itemView?.findViewById(R.id.title)
    }


    override fun trackView(data: BaseExpandableHeaderData) {
        // isTracked is set on the data object, not on the holder, so the flag stays with the data
        // when it is bound to another holder.
        val categoryData = data as MenuExpandableCategoryHeaderData
        categoryData.isTracked = true

        listener?.onHeaderVisible(
            categoryData.id,
            categoryData.menuId,
            categoryData.title,
            adapterPosition
        )
    }

    override fun onHeaderBound(data: BaseExpandableHeaderData) {
    }



    /**
     * Replaces the cached icon, so later getExpandIcon calls return the view passed in here.
     */
    override fun bindExpandIcon(icon: ImageView) {
        expandableIcon = icon
    }
}
