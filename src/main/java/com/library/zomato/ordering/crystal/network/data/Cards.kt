/*
 * Gson-mapped container that pairs a section title with its list of Card entries, built on
 * CrystalOperations.
 */
package com.library.zomato.ordering.crystal.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.crystal.data.CrystalOperations
import java.util.ArrayList

class Cards : CrystalOperations() {

	@Expose
	@SerializedName("title")
	var title: String? = null

	@Expose
	@SerializedName("cards")
	var cards: ArrayList<Card>? = null
}
