/*
 * Holds a list name and timestamp, Gson-exposed and Java-serializable.
 */
package com.zomato.crystal.util

import com.google.gson.annotations.Expose
import java.io.Serializable

data class LastModifiedListDTO(
    @Expose
    val listName: String?,
    @Expose
    val timestamp: Long?
) : Serializable
