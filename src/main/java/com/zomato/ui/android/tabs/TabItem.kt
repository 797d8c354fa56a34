package com.zomato.ui.android.tabs

/**
 * One tab of a pager: the title shown on the tab. Pager adapters read [title] when they build the
 * tab, so a count change written here shows on the next rebuild. The two optional strings are
 * kept as given (callers pass "" or null).
 */
class TabItem @JvmOverloads constructor(
    @JvmField var title: String?,
    @JvmField val subtitle: String? = null,
    @JvmField val imageUrl: String? = null
)
