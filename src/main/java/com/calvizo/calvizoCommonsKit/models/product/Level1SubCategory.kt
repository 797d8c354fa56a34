/*
 * Gson-mapped category record; every field is nullable and stays null when its JSON key is absent.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Level1SubCategory(
    @Expose
    @SerializedName("id")
    val id: Int? = null,
    @Expose
    @SerializedName("level")
    val level: Any? = null,
    @Expose
    @SerializedName("m_score")
    val mScore: Any? = null,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("parent_id")
    val parentId: Int? = null
) : Serializable
