/*
 * Turns a form field JSON object into a FormField. It reads type, id, icon and is_hidden, then
 * uses the type string to pick a Gson type token and parses the payload stored under a key with
 * the same name as the type. When an id is present and the payload is FormFieldData, the id is
 * copied into the payload so the wrapper and the payload carry the same value.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.lib.data.textfield.FormField.Companion.ICON
import com.zomato.ui.lib.data.textfield.FormField.Companion.ID
import com.zomato.ui.lib.data.textfield.FormField.Companion.IS_HIDDEN
import com.zomato.ui.lib.data.textfield.FormField.Companion.TYPE_KEY
import java.lang.reflect.Type

class FormFieldDeserializer : JsonDeserializer<Any> {

    /**
     * A null json gives a FormField with every property null; a non-object json throws, because
     * asJsonObject is called on it.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        val jsonObject = json?.asJsonObject
        val typeJson = jsonObject?.get(TYPE_KEY)
        val idJson = jsonObject?.get(ID)
        val iconModel = jsonObject?.get(ICON)?.let {
            ResourceHelper.logger
                ?.getGson()
                ?.fromJson(it, IconData::class.java)
        }
        val isHiddenJson = jsonObject?.get(IS_HIDDEN)

        // Example: {"type":"textbox","textbox":{...}} parses the inner object as TextFieldData. An
        // unknown type or a missing payload key leaves the payload null.
        val parseTwo: Any? =
            json?.asJsonObject?.let { data ->
                typeJson?.asString?.let { type2 ->
                    val type = when (type2) {
                        "textbox" -> TextBoxTypeToken().type

                        "checkbox_layout" -> CheckBoxTypeToken().type

                        "textfield" -> TextFieldTypeToken().type

                        "phone_number" -> PhoneNumberTypeToken().type

                        "dropdown" -> DropdownTypeToken().type

                        "label" -> TextDataTypeToken().type

                        "radio_button_layout" -> RadioButtonLayoutTypeToken().type

                        else -> null
                    }
                    type?.let {
                        ResourceHelper.logger
                            ?.getGson()
                            ?.fromJson<Any>(data.get(type2), it)
                    }
                }
            }

        /*
            If there is an id json object in the FormField,
            do the following->
            1.) set id on the parse when parsed is instance of FormFieldData if any
            2.) create the formField with this id , and hence preserve this id in the formField as well
        */
        (if (parseTwo is FormFieldData && idJson != null) {
            // Mutates the payload in place, so the outer JSON id replaces any id that was parsed
            // inside the payload.
            parseTwo.apply {
                id = idJson.asString
            }
        } else {
            null
        })


        return FormField(
            type = typeJson?.asString,
            id = idJson?.asString,
            iconData = iconModel,
            isHidden = isHiddenJson?.asBoolean,
            formFieldData = parseTwo
        )
    }
}
