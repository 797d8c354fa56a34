/*
 * Row model for one preference category in a universal recycler list. It holds a title, an
 * optional subtitle, a header toggle, the category's item toggles, and optional separators above
 * and below.
 */
package com.application.zomato.notification.data

import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Everything except the two titles is a var, so the toggles, items and separators can be changed
 * in place after the row is built.
 */
data class NotificationPrefsCategoryData(
    override val titleData: TextData? = null,
    override val subtitleData: TextData? = null,
    var headerToggle: ToggleData? = null,
    var toggleItems: List<NotificationToggleItem>?=null,
    var bottomSeparator: SnippetConfigSeparator?=null,
    var topSeparator: SnippetConfigSeparator?=null
) : UniversalRvData, BgColorHolder
