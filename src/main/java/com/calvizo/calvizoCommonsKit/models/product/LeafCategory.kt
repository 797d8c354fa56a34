/*
 * Gson decodes a leaf category into this record by serialized name, and keys missing from the JSON
 * leave their property null.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Level is typed String, so Gson turns a numeric level into text, while mScore, typed Any, keeps
 * whatever JSON type arrives.
 */
data class LeafCategory (

    @SerializedName("id") @Expose val id : Int?= null,
    @SerializedName("level") @Expose val level : String?= null,
    @SerializedName("m_score") @Expose val mScore : Any?= null,
    @SerializedName("name") @Expose val name : String?= null,
    @SerializedName("parent_id") @Expose val parentId : Int?= null


) : Serializable
