/*
 * Holds the server response for the pay-info page: header image and texts, converted and entered
 * amount labels, the input box, footer, loaders, a bottom snippet and a redirection action. Gson
 * fills each property from the JSON key named in its SerializedName, producing one read-only data
 * class instance per response. The editable flags, note regex and character limit, and min and max
 * amounts describe what the user may change and within which bounds, while initialAmount supplies
 * a starting value. Tracking data comes from the BaseTrackingData superclass.
 */
package payments.zomato.upibind.flows.manage.fragments.pay_info_page.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import payments.zomato.upibind.generic.commondata.UpiFooterData

/**
 * Every property carries Expose, so each one is still read if the Gson instance skips fields
 * without that annotation. The key converted_amount_text feeds convertedAmountPrefix, so renaming
 * the property must keep that key string. The defaults (false for both editable flags, null for
 * the note rules, initial amount and redirection) apply when the class is built from Kotlin code.
 * Nearly every type is nullable, so readers must handle any key being absent, such as a missing
 * minEnterAmount or maxEnterAmount.
 */
data class PayInfoPageResponseContainer(@SerializedName("status") @Expose val status: String?,
                                        @SerializedName("flow_type") @Expose val flowType: String?,
                                        @SerializedName("top_image") @Expose val topImage: ImageData?,
                                        @SerializedName("title") @Expose val title: TextData?,
                                        @SerializedName("subtitle") @Expose val subtitle: TextData?,
                                        @SerializedName("subtitle1") @Expose val subtitle1: TextData?,
                                        @SerializedName("subtitle2") @Expose val subtitle2: TextData?,
                                        @SerializedName("converted_amount_title") @Expose val convertedAmountTitle: TextData?,
                                        @SerializedName("converted_amount_text") @Expose val convertedAmountPrefix: TextData?,
                                        @SerializedName("amount_title") @Expose val amountTitle: TextData?,
                                        @SerializedName("box") @Expose val box: InputTextData?,
                                        @SerializedName("footer") @Expose val footer: UpiFooterData?,
                                        @SerializedName("amount_field_editable") @Expose val amount_field_editable: Boolean = false,
                                        @SerializedName("note_field_editable") @Expose val note_field_editable: Boolean = false,
                                        @SerializedName("note_validation_regex") @Expose val noteValidationRegex: String? = null,
                                        @SerializedName("note_char_limit") @Expose val noteCharLimit: Int? = null,
                                        @SerializedName("min_enter_amount") @Expose val minEnterAmount: Double?,
                                        @SerializedName("max_enter_amount") @Expose val maxEnterAmount: Double?,
                                        @SerializedName("loader") @Expose val loaderInfo: LoaderInfoData?,
                                        @SerializedName("amount_loader") @Expose val amountLoaderInfo: LoaderInfoData?,
                                        @SerializedName("bottom_snippet") @Expose val bottomSnippet: BottomSnippetData?,
                                        @SerializedName("initial_amount") @Expose val initialAmount: Double? = null,
                                        @SerializedName("redirection_action") @Expose val redirectionAction: ActionItemData? = null) : BaseTrackingData()
