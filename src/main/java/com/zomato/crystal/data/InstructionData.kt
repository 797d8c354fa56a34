/*
 * Holds one instruction's text, its postback params and an identifier, with equality that ignores
 * the case of the text.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InstructionData(
        @SerializedName("text")
        @Expose
        var instruction:String?=null,

        @SerializedName("postback_params")
        @Expose
        val postbackParams:String?=null,

        val identifier: String?=null

) : Serializable {

    /**
     * Only the instruction text is compared case-insensitively, and Kotlin's nullable equals
     * treats two null texts as equal. So "Extra Spicy" and "extra spicy" are equal when their
     * params and identifiers match.
     */
    override fun equals(other: Any?): Boolean {

        if(this === other) return true

        if(javaClass != other?.javaClass) return false

        other as InstructionData

        if(!instruction.equals(other.instruction, true)) return false

        if(postbackParams != other.postbackParams) return false

        if(identifier != other.identifier) return  false

        return true
    }


    override fun hashCode(): Int {
        // Lowercasing before hashing keeps equal objects hashing alike.
        var result = instruction?.lowercase()?.hashCode() ?: 0
        result = 31 * result + (postbackParams?.hashCode() ?: 0)
        result = 31 * result + (identifier?.hashCode() ?: 0)
        return result
    }
}
