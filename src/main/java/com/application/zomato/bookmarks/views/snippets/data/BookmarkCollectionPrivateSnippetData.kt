/*
 * Holds a selectable snippet's title, subtitle and key, with an isSelected flag that starts false
 * and can be changed in place.
 */
package com.application.zomato.bookmarks.views.snippets.data

import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class BookmarkCollectionPrivateSnippetData(
    val title: ZTextData?,
    val subtitle: ZTextData?,
    var isSelected: Boolean = false,
    val key: String?
) : UniversalRvData
