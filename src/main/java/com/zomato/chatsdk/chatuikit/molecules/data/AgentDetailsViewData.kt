/*
 * Bundles the nullable display fields for an agent header, including two buttons, a Lottie URL and
 * a message count. It is Serializable, so every field's runtime type must be serializable too.
 */
package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class AgentDetailsViewData(
    val agentImage: ImageData?,
    val agentName: TextData?,
    val agentSubtitle: TextData?,
    val leftButton: ButtonData?,
    val rightButton: ButtonData?,
    val lottieUrl: String?,
    val messageCount: MessageCountData?
) : Serializable
