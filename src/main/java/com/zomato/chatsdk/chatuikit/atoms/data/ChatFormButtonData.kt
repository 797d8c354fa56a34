/*
 * Describes a form button: its text with color and font, optional icons on either side, background
 * and border colors, and an untyped action. Only text, color and font have no default, so they
 * must always be passed, even as null.
 */
package com.zomato.chatsdk.chatuikit.atoms.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ChatFormButtonData(
    val prefixIcon: IconData? = null,
    val text: String?,
    val color: ColorData?,
    val font: com.zomato.ui.atomiclib.data.text.TextSizeData?,
    val suffixIcon: IconData? = null,
    val bgColorData: ColorData? = null,
    val borderColorData: ColorData? = null,
    val action: Any? = null
) : UniversalRvData
