package com.zomato.ui.common.views.header

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.application.zomato.R
import com.google.android.play.core.assetpacks.h1
import com.library.zomato.ordering.feed.model.action.PaddingUtils
import com.zomato.ui.common.zTextStyle

/**
 * Start, end and bottom share the macro spacing, so changing that dimension moves all three sides
 * of the header together.
 */
@Composable
fun PageTextHeader(headerTitle: String) {
    TextKt.b(
        text = headerTitle,
        // The last argument (2) leaves the top padding at its default.
        modifier = PaddingUtils.padding(
            Modifier,
            h1.l(R.dimen.sushi_spacing_macro),
            0.dp,
            h1.l(R.dimen.sushi_spacing_macro),
            h1.l(R.dimen.sushi_spacing_macro),
            2
        ),
        style = zTextStyle(17)
    )
}
