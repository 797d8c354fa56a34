/*
 * Defines the app's Compose theme and text styles. ZomatoTheme is MaterialTheme with a white
 * background and default typography, while zTextStyle and colorTextStyle build TextStyles from
 * bundled font resources.
 */
package com.zomato.ui.common

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView

@Composable
fun ZomatoTheme(
    content: @Composable () -> Unit
) {

    // MaterialTheme.colorScheme here is the scheme of any enclosing theme, or the default light
    // scheme when there is none, and only its background is replaced.
    MaterialTheme(
        colorScheme = MaterialTheme.colorScheme.copy(background = Color.White),
        typography = Typography(),
        content = content
    )
}


private val iconFontFamily: FontFamily = FontFamily(Font(R.font.wasabicons))

@Composable
internal fun colorTextStyle(fontSize: TextUnit): TextStyle {
    val trace = TextStyle(
        fontFamily = iconFontFamily,
        fontWeight = FontWeight.Black,
        fontSize = fontSize,
    )
    return trace
}

/**
 * One family holds eight Okra weights, so the FontWeight in a TextStyle selects which font file is
 * drawn.
 */
private val okraFontFamily: FontFamily =
    FontFamily(
        Font(R.font.okra_thin, FontWeight.Thin),
        Font(R.font.okra_extralight, FontWeight.ExtraLight),
        Font(R.font.okra_light, FontWeight.Light),
        Font(R.font.okra_regular, FontWeight.Normal),
        Font(R.font.okra_medium, FontWeight.Medium),
        Font(R.font.okra_semibold, FontWeight.SemiBold),
        Font(R.font.okra_bold, FontWeight.Bold),
        Font(R.font.okra_extrabold, FontWeight.ExtraBold)
    )

@Composable
fun zTextStyle(sizeKey: Int): TextStyle {
    // The tens digit of the key selects the weight: 100 for 0x, 200 for 1x, ...
    val weightSet = (sizeKey / 10 + 3) * 100
    // Example: sizeKey 25 gives 25 / 10 = 2, and (2 + 3) * 100 = 500, which is Medium. FontWeight
    // accepts only 1 to 1000, so keys of 80 and above throw.
    val weight = FontWeight(weightSet)
    // The mapped dimension's dp number is reused as sp, so a 14dp resource gives 14sp text.
    val trace = TextStyle(
        fontFamily = okraFontFamily,
        fontWeight = weight,
        fontSize = dimensionResource(ZTextView.TextSizeMapper.getTextSizeDimen(sizeKey)).value.sp,
    )
    return trace

}
