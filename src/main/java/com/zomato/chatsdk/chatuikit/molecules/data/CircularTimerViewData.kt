/*
 * Describes a circular timer driven by totalTime and remainingTime. Its optional colors, including
 * separate end-state track and background colors, default to null, as does the middle time text.
 */
package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class CircularTimerViewData(
    val middleHeaderText: TextData?,
    val middleTimeText: TextData? = null,
    val totalTime: Int,
    val remainingTime: Int,
    val trackColor:ColorData? = null,
    val indicatorColor:ColorData? = null,
    val bgColor:ColorData? = null,
    val endTrackColor: ColorData? = null,
    val endBgColor: ColorData? = null
): Serializable
