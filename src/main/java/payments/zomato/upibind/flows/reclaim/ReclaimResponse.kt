/*
 * Gson-mapped reply to a reclaim request. It echoes the device ID and flow type alongside the
 * status, display text, image and auto-dismiss settings.
 */
package payments.zomato.upibind.flows.reclaim

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AutoDismissData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * All fields are nullable but have no defaults, so Kotlin callers must pass each one explicitly,
 * even if only as null.
 */
data class ReclaimResponse(
    @SerializedName("device_id") @Expose val deviceId: String?,
    @SerializedName("status") @Expose val status: String?,
    @SerializedName("flow_type") @Expose val flowType: String?,
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("subtitle") @Expose val subtitle: TextData?,
    @SerializedName("image") @Expose val image: ImageData?,
    @SerializedName("auto_dismiss_data") @Expose val autoDismissData: AutoDismissData?
) : Serializable
