/*
 * Carries the title, subtitle, account details, and the card-number and expiry labels, inputs and
 * image for one screen; as a Serializable, its non-null field values must be serializable too.
 */
package payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class UpiPinInitModel(
    val title: TextData?,
    val subtitle: TextData?,
    val accountDetails: AccountDetailsData?,
    val cardNoLabel: TextData?,
    val cardInputNo: InputTextData?,
    val cardInputNoRightImage: ImageData?,
    val expiryNoLabel: TextData?,
    val expiryInputNo: InputTextData?,
) : Serializable
