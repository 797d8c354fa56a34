/*
 * Holds a nullable message count with an optional color and background color. AgentDetailsViewData
 * carries one.
 */
package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

class MessageCountData(
    val count: Int?,
    val color: ColorData?,
    val bgColor: ColorData?
): Serializable
