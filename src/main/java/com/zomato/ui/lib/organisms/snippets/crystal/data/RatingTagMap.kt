/*
 * Holds, for each star rating from 1 to 5, a list of integers that Gson reads from the JSON keys
 * "1" through "5".
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every list is nullable because a key missing from the JSON leaves its property null, so callers
 * must null-check before using a rating's list.
 */
data class RatingTagMap(
        @Expose
        @SerializedName("1")
        val tag1Map: ArrayList<Int>?,
        @Expose
        @SerializedName("2")
        val tag2Map: ArrayList<Int>?,
        @Expose
        @SerializedName("3")
        val tag3Map: ArrayList<Int>?,
        @Expose
        @SerializedName("4")
        val tag4Map: ArrayList<Int>?,
        @Expose
        @SerializedName("5")
        val tag5Map: ArrayList<Int>?) : Serializable
