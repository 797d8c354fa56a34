/*
 * Wraps the user action buttons read from the JSON data key.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Null when that key is absent.
 */
data class UserActionButtonDataWrapper(@SerializedName("data") @Expose val userActionsData: List<UserActionButton>? = null) {
    override fun toString(): String {
        return "UserActionButtonDataWrapper(userActionsData=$userActionsData)"
    }
}
