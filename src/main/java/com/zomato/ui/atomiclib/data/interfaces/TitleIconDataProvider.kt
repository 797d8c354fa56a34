package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.IconData

/** Data with a title (see [TitleDataProvider]) and an icon beside it (BlockRatingItemData). */
interface TitleIconDataProvider : TitleDataProvider {
    val iconData: IconData?
}
