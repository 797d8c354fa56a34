/*
 * Gson decodes a category object into this record, matching JSON keys by serialized name and
 * leaving any absent key null.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Level accepts any JSON type, but mScore must be an integral number for Gson to read it as an
 * Int.
 */
data class Category(

    @SerializedName("id") @Expose val id : Int?= null,
    @SerializedName("level") @Expose val level : Any?= null,
    @SerializedName("m_score") @Expose val mScore : Int?= null,
    @SerializedName("name") @Expose val name : String?= null,
    @SerializedName("parent_id") @Expose val parentId : Int?= null


) : Serializable
