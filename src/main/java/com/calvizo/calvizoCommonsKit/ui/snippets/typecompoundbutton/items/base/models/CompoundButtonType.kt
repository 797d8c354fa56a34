package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models

import com.google.gson.annotations.SerializedName

/**
 * How a compound button behaves when tapped.
 */
enum class CompoundButtonType {
    @SerializedName("radio_button")
    RADIO_BUTTON
}
