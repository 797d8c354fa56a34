/*
 * Gson-mapped, Java-serializable payload carried behind a know-more button: an image URL, a title
 * and a list of detail strings, every field nullable.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ActionData(
    @SerializedName("img_url")
    @Expose
    val imgUrl: String?,
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("details")
    @Expose
    val details: List<String?>?
) : Serializable
