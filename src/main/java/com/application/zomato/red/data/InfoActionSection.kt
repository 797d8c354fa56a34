/*
 * Describes a section with a heading, a subheading, bottom text and an action button, and types it
 * as a Sections subclass.
 */
package com.application.zomato.red.data

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All four parameters are nullable with no defaults, so Kotlin callers must pass each one
 * explicitly.
 */
data class InfoActionSection(
    @SerializedName("heading")
    @Expose
    val heading: String?,
    @SerializedName("subheading")
    @Expose
    val subheading: String?,
    @SerializedName("bottom_text")
    @Expose
    val bottomText: String?,
    @SerializedName("action_button")
    @Expose
    val actionButton: ActionButton?
) : Sections()
