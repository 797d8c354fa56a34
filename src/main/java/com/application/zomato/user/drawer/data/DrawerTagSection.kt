/*
 * A single drawer row with an optional icon, title, tag, click action and rating snippet; it is
 * built for each item-less menu section that has a title, and for the update-app row.
 */
package com.application.zomato.user.drawer.data

import com.library.zomato.ordering.views.actionBar.DrawerSectionData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

data class DrawerTagSection(
    val icon: IconData?,
    val title: TextData?,
    val tagData: TagData?,
    val clickAction: ActionItemData?,
    val ratingSnippetItemData: RatingSnippetItemData?
) : DrawerSectionData
