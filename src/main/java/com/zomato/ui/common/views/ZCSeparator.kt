/*
 * Draws a full-width horizontal divider whose start and end insets each switch between the side
 * padding and a minimal spacing. Vertical padding and color are set by the caller.
 */
package com.zomato.ui.common.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

import com.application.zomato.R

/**
 * The default color and vertical paddings are read from resources at each call, so callers may
 * override any of them one by one.
 */
@Composable
fun ZCSeparator(
    leftIntented: Boolean = false,
    rightIntented: Boolean = false,
    separatorColor: Color = colorResource(R.color.z_color_separator),
    paddingTop: Dp = dimensionResource(R.dimen.sushi_spacing_femto),
    paddingBottom: Dp = dimensionResource(R.dimen.sushi_spacing_femto)
) {
    val paddingStart = dimensionResource(R.dimen.nitro_side_padding)
    // Both insets reuse the side padding value. For example, leftIntented true with rightIntented
    // false indents only the start and leaves the end at the femto spacing.
    val paddingStart1 = if (leftIntented) paddingStart else dimensionResource(R.dimen.sushi_spacing_femto)
    val paddingEnd = if (rightIntented) paddingStart else dimensionResource(R.dimen.sushi_spacing_femto)

    // Width is filled before padding is applied, so the insets shorten the drawn line within the
    // full width. Thickness comes from the pico dimension.
    Divider(
        modifier = Modifier.fillMaxWidth().then(
            Modifier.padding(paddingStart1, paddingTop, paddingEnd, paddingBottom)
        ),
        thickness = dimensionResource(R.dimen.sushi_spacing_pico),
        color = separatorColor
    )
}
