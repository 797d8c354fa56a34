/*
 * Gson model carrying the action lists for an instruction call's success and failure outcomes.
 * Both lists are nullable and default to null.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class InstructionResponse(

        @SerializedName("success_action_list")
        @Expose
        val successActionList: List<ActionItemData>?=null,

        @SerializedName("failure_action_list")
        @Expose
        val failureActionList: List<ActionItemData>?=null
) : Serializable
