/*
 * Verification screen content made of a title, a subtitle and an image, all nullable. It extends
 * BaseTrackingData, and the generated equals and hashCode cover only these three constructor
 * properties.
 */
package payments.zomato.upibind.flows.onboarding.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class VerificationScreenData(
    @SerializedName("title")
    @Expose
    val title: TextData?,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData?,

    @SerializedName("image")
    @Expose
    val image: ImageData?
) : BaseTrackingData()
