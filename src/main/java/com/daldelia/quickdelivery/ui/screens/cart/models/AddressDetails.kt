/*
 * Holds one delivery address parsed by Gson, whose JSON keys equal the property names. Each field
 * has @Expose, so Gson keeps it even when set to drop unexposed fields.
 */
package com.daldelia.quickdelivery.ui.screens.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so keys missing from the JSON stay null.
 * Serializable lets Java serialization carry the whole object.
 */
data class AddressDetails(

	@Expose
	@SerializedName("city")
	val city: String? = null,

	@Expose
	@SerializedName("name")
	val name: String? = null,

	@Expose
	@SerializedName("title")
	val title: String? = null,

	@Expose
	@SerializedName("pincode")
	val pincode: String? = null,

	@Expose
	@SerializedName("line1")
	val line1: String? = null,

	@Expose
	@SerializedName("line2")
	val line2: String? = null,

	@Expose
	@SerializedName("longitude")
	val longitude: Double? = null,

	@Expose
	@SerializedName("latitude")
	val latitude: Double? = null,

	@Expose
	@SerializedName("landmark")
	val landmark: String? = null,

	@Expose
	@SerializedName("label")
	val label: String? = null,

	@Expose
	@SerializedName("id")
	val id: Long? = null
) : Serializable
