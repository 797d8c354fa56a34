/*
 * Wraps one form field read from JSON: its type string, id, icon, hidden flag and a payload whose
 * class depends on the type. The JsonAdapter annotation makes Gson build it through
 * FormFieldDeserializer, which reads each part by the key constants below and stores the payload
 * as Any.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import java.io.Serializable

@JsonAdapter(FormFieldDeserializer::class)
class FormField(@Expose
                @SerializedName(TYPE_KEY)
                val type: String?,
                @Expose
                @SerializedName(ID)
                val id: String?,
                @Expose
                @SerializedName(ICON)
                var iconData: IconData?,
                @Expose
                @SerializedName(IS_HIDDEN)
                var isHidden: Boolean?,
                var formFieldData: Any?) : Serializable, UniversalRvData, DecorationMarker {

    /**
     * Key names shared with FormFieldDeserializer, which reads the JSON object with these same
     * constants.
     */
    companion object {
        const val TYPE_KEY = "type"
        const val ID = "id"
        const val ICON = "icon"
        const val IS_HIDDEN = "is_hidden"
    }
}
