package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One instruction of a feature's info (ZFeatureInfo). The API sends each instruction wrapped in an
 * object under "instruction", which Container reads.
 */
class ZInstruction : Serializable {

    class Container : Serializable {
        @Expose
        @SerializedName("instruction")
        var instruction: ZInstruction? = null
    }
}
