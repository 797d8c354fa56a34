/*
 * Turns one onboarding section object into a TypeData that keeps the section's type string and a
 * typed payload. Because of the class annotation, Gson calls TypeDataAdapter whenever it
 * deserializes a TypeData; the adapter reads the type key, maps it to one wrapper class, and hands
 * the whole object's JSON text to ZomatoNetworkHelper.getStoredObject with that class. Each
 * wrapper's field reads the key named like its type, so a section such as
 * {"type":"edition_slider","edition_slider":{...}} is expected to become an EditionSliderData.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.library.zomato.commonskit.ZomatoNetworkHelper
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(TypeData.TypeDataAdapter::class)
data class TypeData (
    val sectionType: String?,
    val data: EditionOnboardingAPIData?
) : Serializable {
    companion object
    /**
     * Marker shared by every payload wrapper; the nullable cast after parsing relies on each
     * mapped class implementing it, and its Serializable supertype matches that of TypeData.
     */
    interface EditionOnboardingAPIData: Serializable

    class TypeDataAdapter : JsonDeserializer<TypeData?> {
        override fun deserialize(
            json: JsonElement?,
            type: Type?,
            context: JsonDeserializationContext?
        ): TypeData {
            // A Kotlin null element yields a TypeData whose type and payload are both null.
            val jsonObject = json?.asJsonObject ?: return TypeData(null, null)
            // A missing type key becomes an empty string, which matches no branch below, so the
            // result carries that string and null data.
            val typeAsString = jsonObject.get("type")?.asString ?: ""
            var data : EditionOnboardingAPIData?
            var dataClass: Class<*>? = null
            // Each type string selects the wrapper whose field reads the key of the same name;
            // both transaction_snippet and edition_transaction_snippet select
            // EditionDashboardTransactionData, matching its alternate key, and an unlisted type
            // leaves dataClass null.
            when(typeAsString) {
                "faq_popup_button" -> dataClass = ButtonFAQData::class.java
                "image_snippet_type_1" -> dataClass = ImageSnippetType1Model::class.java
                "edition_button" -> dataClass = ButtonSubmitData::class.java
                "edition_card_display" -> dataClass = EditionCardDisplayData::class.java
                "edition_image_text_carousel_snippet_type_1" -> dataClass = ImageTextCarouselType1Data::class.java
                "edition_image_text_carousel_snippet_type_2" -> dataClass = ImageTextCarouselType2Data::class.java
                "edition_image_text_carousel_snippet_type_3" -> dataClass = ImageTextCarouselType3Data::class.java
                "edition_cashback_slider" -> dataClass = EditionCashbackSliderSnippetData::class.java
                "edition_container_snippet" -> dataClass = EditionContainerSnippetData::class.java
                "edition_earnings_value" -> dataClass = EditionEarningsValueModel::class.java
                "edition_horizontal_list" -> dataClass = EditionHorizontalListData::class.java
                "edition_image_text_vertical_type_1" -> dataClass = EditionImageTextVerticalType1Data::class.java
                "edition_image_text_vertical_type_2" -> dataClass = EditionImageTextVerticalType2DataOnboarding::class.java
                "edition_image_text_vertical_type_3" -> dataClass = EditionImageTextVerticalType3Data::class.java
                "image_text_snippet_type_2" -> dataClass = ImageTextType3Data::class.java
                "image_text_snippet_type_3" -> dataClass = EditionBenefitHorizontalData::class.java
                "image_text_snippet_type_12" -> dataClass = ImageTextType12Data::class.java
                "image_text_snippet_type_31" -> dataClass = ImageTextType31Data::class.java
                "image_text_snippet_type_43" -> dataClass = ImageTextSnippetType43::class.java
                "text_snippet_type_1" -> dataClass = TextSnippetData::class.java
                "v2_image_text_snippet_type_59" -> dataClass = ImageTextSnippetType59DataOnboarding::class.java
                "v2_image_text_snippet_type_73" -> dataClass = ImageTextType73ModelOnboarding::class.java
                "edition_image_text_snippet_type_1" -> dataClass = EditionImageTextType1Data::class.java
                "edition_image_text_snippet_type_2" -> dataClass = EditionImageTextType2Data::class.java
                "edition_fee_snippet" -> dataClass = EditionFeeSnippetData::class.java
                "edition_slider" -> dataClass = EditionSliderData::class.java
                "transaction_snippet" -> dataClass = EditionDashboardTransactionData::class.java
                "edition_transaction_snippet" -> dataClass = EditionDashboardTransactionData::class.java
                "edition_gradient_text_snippet" -> dataClass = EditionGradientTextData::class.java
            }
            // The whole object, type key included, is turned back into text and handed with the
            // chosen class to getStoredObject, so the wrapper finds its payload key beside type;
            // the nullable cast lets a null result through.
            data = if (dataClass != null) {
                ZomatoNetworkHelper.getStoredObject(dataClass, jsonObject.toString()) as EditionOnboardingAPIData?
            } else {
                null
            }
            // The raw type string is kept even when no class matched, so callers can tell an
            // unknown section (type set, data null) from a null element (both null).
            return TypeData(typeAsString, data)
        }
    }
}
