/*
 * Renders one icon-font glyph string as Compose text. The resource-based overload reads a
 * dimension resource and a color resource during composition. It builds a style with
 * colorTextStyle and hands off to the style-and-color overload. That overload passes everything
 * straight to a Material 3 Text.
 */
package com.zomato.ui.common.views.sushi

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.application.zomato.R
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp
import com.zomato.ui.common.colorTextStyle

@Composable
public fun ZCIconText(
    iconText: String,
    modifier: Modifier = Modifier,
    @DimenRes textSizeRes: Int = R.dimen.iconfont_size_medium,
    @ColorRes colorRes: Int = R.color.z_color_grey
) {
    // The icon font size is a dimension resource converted to sp with the current density
    val fontSize = with(LocalDensity.current) { dimensionResource(textSizeRes).toSp() }
    // Both resources are read during composition, so different resource IDs take effect on the
    // next recomposition.
    ZCIconText(iconText, modifier, colorTextStyle(fontSize), colorResource(colorRes))
}

@Composable
public fun ZCIconText(
    iconText: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle,
    textColor: Color
) {
    Text(
        text = iconText,
        modifier = modifier,
        color = textColor,
        style = textStyle
    )
}

/**
 * The preview calls the explicit-style overload with a 14 dp box and 14 sp text, so it needs no
 * resource lookup.
 */
@Composable
private fun ZCIconTextPreview() {
    ZCIconText(
        "\ue93f",
        Modifier.size(14.dp),
        colorTextStyle(14.sp),
        Color.Black
    )
}
