/*
 * Maps a server DineTimelineItem into the row data a ZDineTimelineHeader draws. create wraps each
 * text in ZTextData with a fixed style number, turns the image into ZImageData and each user into
 * a ZDineUserItem, and copies the click action as it came. The calling page only chooses
 * isCardView.
 */
package com.library.zomato.ordering.dine.commons.snippets.timelineHeader

import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItem
import com.library.zomato.ordering.dine.history.DineTimelineItem
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A dine-in visit card (ZDineTimelineHeader). isCardView true draws it as a tappable card (the
 * timeline); false draws it flat (the top of the order details page).
 */
class ZDineTimelineHeaderData(
    val isCardView: Boolean? = null,
    val image: ZImageData? = null,
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val subtitle2: ZTextData? = null,
    val subtitle3: ZTextData? = null,
    val verticalSubtitles: VerticalSubtitles? = null,
    val userData: List<ZDineUserItem>? = null,
    val userSubtitle: ZTextData? = null,
    val clickAction: ActionItemData? = null
) : UniversalRvData {

    /**
     * Mirrors DineTimelineItem.VerticalSubtitles once its texts are wrapped in ZTextData.
     */
    class VerticalSubtitles(
        val title: ZTextData? = null,
        val subtitle1: ZTextData? = null,
        val subtitle2: ZTextData? = null
    )

    companion object {
        /**
         * The first argument of ZTextData.create is 24 for the title, 12 for the vertical title
         * and the user subtitle, and 22 for every other text. A null users list stays null rather
         * than becoming empty.
         */
        fun create(item: DineTimelineItem, isCardView: Boolean) = ZDineTimelineHeaderData(
            isCardView = isCardView,
            image = ZImageData.create(item.image),
            title = ZTextData.create(24, item.title),
            subtitle = ZTextData.create(22, item.subtitle),
            subtitle2 = ZTextData.create(22, item.subtitle2),
            subtitle3 = ZTextData.create(22, item.subtitle3),
            verticalSubtitles = item.verticalSubtitles?.let {
                // Built only when the server sent vertical_subtitles; otherwise the field stays
                // null.
                VerticalSubtitles(
                    title = ZTextData.create(12, it.title),
                    subtitle1 = ZTextData.create(22, it.subtitle1),
                    subtitle2 = ZTextData.create(22, it.subtitle2)
                )
            },
            userData = item.users?.map { ZDineUserItem.fromDineUserItem(it, null) },
            userSubtitle = ZTextData.create(12, item.usersSubtitle),
            clickAction = item.clickAction
        )

        /** The same card, for the order details page. */
        fun fromDineTimelineItem(item: DineTimelineItem, isCardView: Boolean) = create(item, isCardView)
    }
}
