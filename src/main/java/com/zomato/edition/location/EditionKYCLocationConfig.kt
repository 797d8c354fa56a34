/*
 * Holds the content of the KYC location sheet. It is Serializable so it can travel in fragment
 * arguments, and only the image is optional.
 */
package com.zomato.edition.location

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

data class EditionKYCLocationConfig(
    val messageData: ZTextData,
    val buttonData: ButtonData,
    val imageData: ImageData? = null
) : Serializable
