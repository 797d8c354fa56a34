/*
 * Holds one expandable payment option as a Serializable value: display text, colours and input
 * rules fixed at construction, plus var fields for expansion, typed input, error display and
 * clipping that callers change later.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import java.io.Serializable

/**
 * Only id, status, imageUrl, title, type and paymentCategory lack defaults. The generated equals
 * and hashCode include the var fields, so changing one changes equality. Java serialization also
 * needs a non-null marginConfigLayoutData to be Serializable itself.
 */
data class ExpandablePaymentOption(
    val id: Long,
    val submitText: String? = null,
    val expandableDescription: String? = null,
    val expandableSubtitle: String? = null,
    val expandableSubtitleColor: String? = null,
    val regex: String? = null,
    val descriptionImage: String? = null,
    var showErrorMessage: Boolean = false,
    val errorMessage: String? = null,
    val countryFlag: String? = null,
    val countryCode: String? = null,
    val action: String? = null,
    val inputDigits: String? = null,
    val status: Boolean,
    val imageUrl: String?,
    val title: String?,
    val type: String?,
    val paymentCategory: String?,
    var showExpanded: Boolean = false,
    val showCountryFlag: Boolean = false,
    var inputText: String? = null,
    val inputHint: String? = null,
    val parentDescription: String? = null,
    val parentSubtitleColor: String? = null,
    val parentSubtitle: String? = null,
    val parentDescriptionColor: String? = null,
    val showRefreshLoader: Boolean? = null,
    val sectionTitle: String? = null,
    var shouldShowDivider: Boolean = false,
    var shouldClipTopBottom: Boolean = false,
    var shouldClipBottom: Boolean = false,
    var shouldClipTop: Boolean = false,
    var noClip: Boolean = false,
    var cornerRadius: Float? = null,
    var strokeWidth: Int? = null,
    val marginConfigLayoutData: LayoutConfigData? = null,
) : Serializable
