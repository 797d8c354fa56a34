/*
 * Describes a text input snippet with a form key and a value that starts null; by default it has a
 * max length of 60 and a warning length of 50.
 */
package com.application.zomato.bookmarks.views.snippets.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class BookmarkCollectionTextInputSnippetData(
        val title: ZTextData?,
        val field: ZTextData?,
        val hint: TextData?,
        val key: String?,
        var maxLength: Int = 60,
        var warningLength: Int = 50,
        var errorMessage: ZTextData? = null,
        var value: String? = null
) : UniversalRvData
