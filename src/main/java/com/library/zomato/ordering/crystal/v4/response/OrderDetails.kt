/*
 * Gson model that adds title, phone and button fields to CrystalOperations. Each field maps to the
 * JSON key of the same name and stays null when that key is absent.
 */
package com.library.zomato.ordering.crystal.v4.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.crystal.data.CrystalTextButton
import com.zomato.ui.lib.organisms.snippets.crystal.data.CrystalOperations

class OrderDetails: CrystalOperations() {

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("phone")
    @Expose
    var phone: String? = null

    @SerializedName("button")
    @Expose
    var button: CrystalTextButton? = null

}
