/*
 * Serializable pair of a title and an animation image for the following screen, with no Gson
 * annotations.
 */
package payments.zomato.upibind.flows.onboarding.fragments.select_bank.data

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class NextScreenData(
    val nextScreenTitle: TextData?,
    val nextScreenAnimation: ImageData?
):Serializable
