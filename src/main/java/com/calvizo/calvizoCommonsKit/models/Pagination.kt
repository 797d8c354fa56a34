/*
 * Wraps the JSON next_url value. Unlike its sibling models it has no default, so Kotlin callers
 * must pass it explicitly, even as null.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Pagination(
         @Expose
         @SerializedName("next_url")
         val nextUrl:String?
    ):Serializable
