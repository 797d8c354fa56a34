/*
 * Gson model for an instruction call's reply. It holds a nested InstructionResponse, status and
 * message strings, and a top-level success action list. Every field is nullable and defaults to
 * null when the JSON omits it.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class InstructionCommonResponse(

        @SerializedName("response")
        @Expose
        val instructionResponse: InstructionResponse?=null,

        @SerializedName("status")
        @Expose
        val status: String?=null,

        @SerializedName("message")
        @Expose
        val message: String?=null,

        @SerializedName("success_action_list")
        @Expose
        val successActionList: List<ActionItemData>?=null

) : Serializable
