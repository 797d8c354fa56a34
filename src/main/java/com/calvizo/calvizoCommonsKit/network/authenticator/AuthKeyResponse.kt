package com.calvizo.calvizoCommonsKit.network.authenticator

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Response carrying an auth key.
 */
data class AuthKeyResponse(

	@Expose
	@field:SerializedName("auth_key")
	val auth_key: String? = null,

	@Expose
	@field:SerializedName("success")
	val success: Boolean? = null
): Serializable
