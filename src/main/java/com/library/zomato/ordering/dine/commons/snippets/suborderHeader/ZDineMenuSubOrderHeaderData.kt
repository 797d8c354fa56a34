package com.library.zomato.ordering.dine.commons.snippets.suborderHeader

import com.library.zomato.ordering.dine.commons.DineCheckoutCartUserSuborders
import com.library.zomato.ordering.dine.commons.DineSubOrderSection
import com.library.zomato.ordering.dine.commons.DineSuborderHeader
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.PositionAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The collapsible header row of one sub-order (a group of dishes) on the dine cart, table review
 * and order history pages. networkData keeps the section it was built from, so the pages can find
 * the rows that belong to it; position is its place in the list, set when it is bound.
 */
class ZDineMenuSubOrderHeaderData(
    override val id: String?,
    var isExpanded: Boolean,
    val preTitle: TextData? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val subtitle1: TextData? = null,
    val subtitle2: TextData? = null,
    val subtitle3: TextData? = null,
    val subtitle4: TextData? = null,
    val image: ImageData? = null,
    val expandIcon: ZIconData = ZIconData.create(),
    val tag: TagData? = null,
    var bgColor: ColorData? = null,
    val imageContainerSize: Int? = null,
    var layoutConfigData: LayoutConfigData? = null
) : UniversalRvData, Identifiable, PositionAware {

    var networkData: Any? = null

    override var position: Int = 0

    companion object {
        /**
         * A header for sub-order itemId from the server's header data; its expand icon is the
         * header's icon. isTableReview tells which page builds it (true on table review); the row
         * looks the same on every page.
         */
        @Suppress("UNUSED_PARAMETER")
        fun create(
            itemId: String?,
            isExpanded: Boolean,
            headerData: DineSuborderHeader?,
            layoutConfigData: LayoutConfigData?,
            isTableReview: Boolean
        ) = ZDineMenuSubOrderHeaderData(
            id = itemId,
            isExpanded = isExpanded,
            preTitle = headerData?.preTitle,
            title = headerData?.title,
            subtitle = headerData?.subtitle,
            subtitle1 = headerData?.subtitle1,
            subtitle2 = headerData?.subtitle2,
            subtitle3 = headerData?.subtitle3,
            subtitle4 = headerData?.subtitle4,
            image = headerData?.image,
            expandIcon = ZIconData.create(headerData?.icon),
            tag = headerData?.tag,
            layoutConfigData = layoutConfigData
        )

        /** The header of a cart sub-order section; expanded when the section says 1. */
        fun fromSubOrderSection(section: DineSubOrderSection) =
            create(section.id, section.isExpanded == 1, section.headerData, null, false).apply {
                networkData = section
            }

        /** The header of one user's sub-orders on the order history page, on their colour. */
        fun fromDineCheckoutSuborders(suborders: DineCheckoutCartUserSuborders) =
            create(suborders.id, suborders.isExpanded == 1, suborders.header, null, false).apply {
                bgColor = suborders.bgColor
                networkData = suborders
            }
    }
}
