/*
 * Serializable payload that travels through fragment arguments; the title is required, while the
 * message and buttons may be null.
 */
package com.zomato.chatsdk.activities

import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ActionInputBottomSheetType1Data(
    val title: TextData,
    val message: TextData?,
    val actionableButtons: List<ActionableButton>?,
) : Serializable
