/*
 * Serializable Gson model of a subcategory whose parent_id refers to another subcategory by id.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * level and m_score are typed Any?, so the JSON value sets their runtime type; with Gson's
 * defaults a number arrives as Double.
 */
data class Subcategory(
    @SerializedName("id")
    @Expose
    val id: Int? = null,
    @SerializedName("level")
    @Expose
    val level: Any? = null,
    @SerializedName("m_score")
    @Expose
    val mScore: Any? = null,
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("parent_id")
    @Expose
    val parentId: Int? = null
) : Serializable
