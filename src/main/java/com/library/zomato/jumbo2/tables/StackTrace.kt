/*
 * Holds one stack frame's file path, function name and line number. It can be serialized by Java
 * serialization, by Gson through the annotated snake_case names, or by hand into a JSONObject.
 */
package com.library.zomato.jumbo2.tables

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

@Keep
class StackTrace @JvmOverloads constructor(
    @Expose @SerializedName("file_path") val filePath: String = "",
    @Expose @SerializedName("function_name") val functionName: String = "",
    @Expose @SerializedName("line_number") val lineNumber: Int = 0
) : Serializable {
    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject{
        // These keys repeat the @SerializedName values, so both JSON forms match; change them
        // together.
        return JSONObject().apply {
            put("file_path", filePath)
            put("function_name", functionName)
            put("line_number", lineNumber)
        }
    }
}
