/*
 * Serializable action payload holding one optional postback_params string, which stays null when
 * the key is absent.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContactPermissionsActionItemData(@SerializedName("postback_params") @Expose val postbackParams: String? = null): Serializable
