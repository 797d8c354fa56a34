/*
 * Serializable record of one stack frame, written by Gson under the snake_case keys file_path,
 * function_name and line_number.
 */
package com.zomato.commons.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StackTrace(
    @SerializedName("file_path") @Expose val file_path: String,
    @SerializedName("function_name") @Expose val function_name: String,
    @SerializedName("line_number") @Expose val line_number: Int
): Serializable
