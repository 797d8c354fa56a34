/*
 * Describes the retry-payment screen: a list of payment-method sections plus title, heading,
 * footer button, image, background color, sheet height and a backup failure message. Every
 * property is nullable with no default, so a missing key yields null.
 */
package payments.zomato.paymentkit.paymentmethods.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem

data class RetryPaymentResponse(
    @SerializedName("retry_payment_methods") @Expose val paymentMethods: List<SectionDataItem>?,
    @SerializedName("footer_button") @Expose val footerButtonData: ButtonData?,
    @SerializedName("left_image") @Expose val leftImageData: ImageData?,
    @SerializedName("bg_color") @Expose val bgColorData: ColorData?,
    @SerializedName("page_title") @Expose val title: String?,
    @SerializedName("payment_methods_heading") @Expose val subtitle: String?,
    @SerializedName("select_payment_method_text") @Expose val selectMethodText: String?,
    @SerializedName("select_payment_method_image") @Expose val selectMethodImage: String?,
    @SerializedName("bottom_sheet_height") @Expose val bottomSheetHeight: Double?,
    @SerializedName("backup_failure_message") @Expose val backupFailureMessage: String?
) : Serializable
