package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable
import payments.zomato.paymentkit.tokenisation.ButtonData

/**
 * What AlertBoxFragment shows: an icon (glyph and hex colour), title, message as subtitle and up
 * to two buttons. It travels in the fragment's arguments, hence Serializable.
 */
class AlertBoxData(
    val iconResource: String? = null,
    val iconColor: String? = null,
    val title: String? = null,
    message: String? = null,
    positiveButton: ButtonData? = null,
    negativeButton: ButtonData? = null,
    val dismissOnAction: Boolean? = null,
    val shouldCancelOnTouchOutside: Boolean? = null
) : Serializable {
    val subtitle: String? = message
    val positiveButtonData: ButtonData? = positiveButton
    val negativeButtonData: ButtonData? = negativeButton
}
