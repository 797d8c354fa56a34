/*
 * Preview of a title-only list item: the empty description gives the title macro bottom padding,
 * with extra spacing, both separators, and one more string argument.
 */
package com.zomato.ui.common.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource

import com.application.zomato.R
import com.zomato.ui.common.views.data.ZCListItemData

@Composable
fun ZCListItemTitlePreview() {
    renderZCListItem(data = ZCListItemData("Title", "", dimensionResource(R.dimen.sushi_spacing_extra), dimensionResource(R.dimen.sushi_spacing_extra), true, true, Color.Black, Color.Gray, "\ue900"))
}
