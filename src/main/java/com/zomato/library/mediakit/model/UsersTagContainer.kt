package com.zomato.library.mediakit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Response of the user search (usersearch.json): the matching users, each wrapped in a container.
 */
class UsersTagContainer : Serializable {
    @Expose
    @SerializedName("users")
    val userTagContainers: ArrayList<UserTag.Container>? = null
}
