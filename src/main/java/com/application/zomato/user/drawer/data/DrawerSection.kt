/*
 * Pairs an optional section type string with its DrawerSectionData payload as a snippet item; both
 * values default to null.
 */
package com.application.zomato.user.drawer.data

import com.library.zomato.ordering.views.actionBar.DrawerSectionData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

data class DrawerSection(
    val type: String? = null,
    val data: DrawerSectionData? = null
) : BaseSnippetData()
