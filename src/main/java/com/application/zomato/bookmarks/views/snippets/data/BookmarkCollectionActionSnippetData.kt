/*
 * Holds the title, image and action of one row in the bookmark collection list, as an item for the
 * universal recycler view.
 */
package com.application.zomato.bookmarks.views.snippets.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class BookmarkCollectionActionSnippetData(
    val title: ZTextData?,
    val imageData: ImageData?,
    val actionItemData: ActionItemData?
) : UniversalRvData
