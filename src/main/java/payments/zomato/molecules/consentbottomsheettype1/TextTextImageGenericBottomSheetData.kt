/*
 * Serializable payload holding the nullable title, subtitle and image string for
 * TitleImageGenericBottomSheet.
 */
package payments.zomato.molecules.consentbottomsheettype1

import java.io.Serializable

data class TextTextImageGenericBottomSheetData (
    var title: String?,
    var subtitle: String?,
    var image: String?
): Serializable
