/*
 * Shows the same three-row rating breakdown as the animated variant but through RatingContainer,
 * so each bar is drawn at its final fill straight away.
 */
package com.zomato.ui.common.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zomato.ui.atomiclib.data.text.TextData

@Composable
fun ZCustomRatingBar() {
    val trackColor = Color(0xFFD6D6D6)
    // RatingRow's default animatedProgress of 1 applies here, so ratings 45, 40 and 25 fill 0.45,
    // 0.40 and 0.25 of each bar's width.
    RatingContainer(
        Modifier.padding(12.dp).fillMaxWidth().wrapContentHeight(),
        listOf(
            RatingData(toGreyZTextData(TextData("Taste")), 45, Color(0xFF318616), trackColor, toGreyZTextData(TextData("4.5"))),
            RatingData(toGreyZTextData(TextData("Portion size")), 40, Color(0xFF24963F), trackColor, toGreyZTextData(TextData("4.5"))),
            RatingData(toGreyZTextData(TextData("Packaging")), 25, Color(0xFFE9B501), trackColor, toGreyZTextData(TextData("4.5"))),
        ),
    )
}
