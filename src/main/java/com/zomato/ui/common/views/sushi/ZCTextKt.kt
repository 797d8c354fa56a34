/*
 * Draws text through Material 3 Text, with a style chosen by a numeric type passed to zTextStyle.
 * The ZTextData overload works out the color, trims the text with its prefix and suffix when
 * asked, and then passes a plain string, type and Color to the public string overload. The private
 * resource-ID and TextData overloads also end up in that string overload. There the color comes
 * from an explicit Color first, then a color resource, then sushi_grey_900.
 */
package com.zomato.ui.common.views.sushi

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

import com.application.zomato.R
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getTrimmedText
import com.zomato.ui.common.zTextStyle

@Composable
public fun ZCText(
    textData: ZTextData,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Keyed on textData, so the color is read again only when a different textData arrives; the
    // grey value is passed to getTextColor as its default.
    val textColor = remember(textData) {
        textData.getTextColor(context, context.resources.getColor(R.color.sushi_grey_900))
    }

    // A trim length of zero means the text is shown untrimmed
    val trimLength = textData.trimLength?.takeIf { it.toInt() != 0 }
    val text = if (trimLength != null) {
        getTrimmedText(
            trimLength.toInt(),
            textData.text.toString(),
            textData.prefixText.toString(),
            textData.suffixText.toString()
        )
    } else {
        textData.text.toString()
    }

    // A null type falls back to 13, the same default the other overloads use.
    val type = textData.type ?: 13

    ZCText(text = text, modifier = modifier, type = type, color = Color(textColor))
}

@Composable
public fun ZCText(
    text: String,
    modifier: Modifier = Modifier,
    type: Int = 13,
    @ColorRes colorRes: Int? = null,
    color: Color? = null
) {
    val textStyle = zTextStyle(type)
    val textColor = color ?: colorResource(colorRes ?: R.color.sushi_grey_900)
    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        style = textStyle
    )
}

@Composable
private fun ZCText(
    @StringRes textRes: Int,
    modifier: Modifier = Modifier,
    type: Int = 13
) {
    ZCText(text = stringResource(textRes), modifier = modifier, type = type)
}

@Composable
private fun ZCText(
    textData: TextData,
    modifier: Modifier = Modifier,
    type: Int = 13,
    @ColorRes colorRes: Int = R.color.sushi_grey_900
) {
    // A null text emits nothing at all rather than an empty Text.
    if (textData.text != null) {
        ZCText(text = textData.text ?: "", modifier = modifier, type = type, colorRes = colorRes)
    }
}
