/*
 * Holds the state of one instruction input row, which can be shown as a recycler item.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import java.io.Serializable

/**
 * This is a plain class, so equality is by identity. instructionText, shouldBeFocusedAtStart and
 * maxTextLength are vars, so they can be changed in place after construction, and instructionText
 * starts as an empty string.
 */
class AddInstructionData(
    val identifier: String,
    val image: ImageData? = null,
    val title: TextData?,
    val subtitle1: TextData?,
    val placeholder: String?,
    var instructionText: String? = "",
    val isInactive: Boolean,
    val postbackParams: String?,
    var shouldBeFocusedAtStart: Boolean = false,
    var maxTextLength: Int? = null
) : UniversalRvData, DecorationMarker, Serializable
