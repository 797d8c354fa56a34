/*
 * Bundles the inputs of an instruction bottom sheet: title, sheet type, list rows, optional bottom
 * text, tab id, cash flag, source and res id.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * bottomSheetType is the only non-null field with no default. title and dataList are nullable but
 * must still be passed, and isCashOrder falls back to false.
 */
class InstructionsDataWrapper(
    val title:String?,

    @SerializedName("type")
    @Expose
    val bottomSheetType:InstructionBottomSheetType,

    val dataList:List<UniversalRvData>?,

    val bottomText: TextData?=null,

    @SerializedName("tab_id")
    @Expose
    val tabId:String?=null,

    @SerializedName("is_cash_order")
    @Expose
    val isCashOrder:Boolean = false,

    @SerializedName("source")
    @Expose
    val source: InstructionsDataSource? = null,

    @SerializedName("res_id")
    @Expose
    val resId: Int? = null

):Serializable
