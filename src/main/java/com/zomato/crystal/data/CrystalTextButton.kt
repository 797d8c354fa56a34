/*
 * Adds a color, title and deeplink, read from JSON, to CrystalOperations.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.crystal.data.CrystalOperations

/**
 * All three fields are mutable and stay null when their keys are absent.
 */
class CrystalTextButton : CrystalOperations(){
    @Expose
    @SerializedName("color")
    var color: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("deeplink")
    var deeplink: String? = null

}
