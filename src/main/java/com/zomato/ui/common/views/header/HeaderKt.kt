/*
 * Renders a page header as text in zTextStyle(17), inset by the macro spacing on the start, end
 * and bottom sides.
 */
package com.zomato.ui.common.views.header

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.application.zomato.R
import androidx.compose.ui.res.dimensionResource
import com.zomato.ui.common.zTextStyle

@Composable
fun PageTextHeader(headerTitle: String) {
    // Start and end use the same macro spacing, so the title sits evenly inset from both sides.
    Text(
        text = headerTitle,
        // The top padding is left at its default.
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.sushi_spacing_macro),
            end = dimensionResource(R.dimen.sushi_spacing_macro),
            bottom = dimensionResource(R.dimen.sushi_spacing_macro)
        ),
        style = zTextStyle(17)
    )
}
