package com.zomato.ui.common.views

import androidx.compose.foundation.layout.PaddingModifier
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.s
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.InspectableValueKt
import androidx.compose.ui.unit.Dp

import com.application.zomato.R
import com.google.android.play.core.assetpacks.h1
import com.library.zomato.ordering.utils.ResourceUtils

@Composable
fun ZCSeparator(
    leftIntented: Boolean = false,
    rightIntented: Boolean = false,
    separatorColor: Color = ResourceUtils.resolveColor(R.color.z_color_separator),
    paddingTop: Dp = h1.l(R.dimen.sushi_spacing_femto),
    paddingBottom: Dp = h1.l(R.dimen.sushi_spacing_femto)
) {
    // Both indented sides share this side padding, and an unindented side falls back to the femto
    // spacing, the same default as top and bottom.
    val paddingStart = h1.l(R.dimen.nitro_side_padding)
    val paddingStart1 = if (leftIntented) paddingStart else h1.l(R.dimen.sushi_spacing_femto)
    // Reuses the start value so a right indent is always as wide as a left one.
    val paddingEnd = if (rightIntented) paddingStart else h1.l(R.dimen.sushi_spacing_femto)

    s.a(
        modifier = SizeKt.i(Modifier).then(
            PaddingModifier(paddingStart1, paddingTop, paddingEnd, paddingBottom, true, InspectableValueKt.a)
        ),
        thickness = h1.l(R.dimen.sushi_spacing_pico),
        color = separatorColor
    )
}
