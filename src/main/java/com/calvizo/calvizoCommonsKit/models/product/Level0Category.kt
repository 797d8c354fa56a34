/*
 * Gson maps one JSON category object onto these five nullable properties by serialized name, and
 * missing keys stay null.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Level and mScore are typed Any, so Gson yields a Double for a number, a String for text, or a
 * map for an object.
 */
data class Level0Category (

    @SerializedName("id") @Expose val id : Int?= null,
    @SerializedName("level") @Expose val level : Any?= null,
    @SerializedName("m_score") @Expose val mScore : Any?= null,
    @SerializedName("name") @Expose val name : String?= null,
    @SerializedName("parent_id") @Expose val parentId : Int?= null


) : Serializable
