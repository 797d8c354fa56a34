/*
 * Serializable banner content: the text lines to stack, an optional action button and an optional
 * background color, which the snippet replaces with a default when it is null.
 */
package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BottomActionBannerData(
    val labels: List<TextData>,
    val actionableButton: ActionableButton?,
    val backgroundColor: ColorData? = null
) : Serializable
