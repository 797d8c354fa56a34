/*
 * Gson decodes this record by serialized name into the same five nullable fields as the other
 * category records, with null for absent keys.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data class equality compares all five fields, so two decoded copies with the same values are
 * equal.
 */
data class Level1Category (

    @SerializedName("id") @Expose val id : Int?= null,
    @SerializedName("level") @Expose val level : Any?= null,
    @SerializedName("m_score") @Expose val mScore : Any?= null,
    @SerializedName("name") @Expose val name : String?= null,
    @SerializedName("parent_id") @Expose val parentId : Int?= null


) : Serializable
