/*
 * Preview of a list item with a title and description, extra spacing above and below, both
 * separators shown, and black and gray colour arguments.
 */
package com.zomato.ui.common.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource

import com.application.zomato.R
import com.zomato.ui.common.views.data.ZCListItemData

@Composable
fun ZCListItemPreview() {
    renderZCListItem(data = ZCListItemData("Title", "Description", dimensionResource(R.dimen.sushi_spacing_extra), dimensionResource(R.dimen.sushi_spacing_extra), true, true, Color.Black, Color.Gray))
}
