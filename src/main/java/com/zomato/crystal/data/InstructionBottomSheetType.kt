/*
 * Names the instruction bottom sheet and field kinds, and each constant keeps its raw string in
 * value.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class InstructionBottomSheetType(val value: String) {
    @SerializedName("DELIVERY")
    @Expose
    DELIVERY_INSTRUCTION_BOTTOM_SHEET("DELIVERY"),
    @SerializedName("cooking_instruction_bottom_sheet")
    @Expose
    COOKING_INSTRUCTION_BOTTOM_SHEET("cooking_instruction_bottom_sheet"),
    @SerializedName("delivery_instruction_text_field_identifier")
    @Expose
    DELIVERY_INSTRUCTION_TEXT_FIELD_IDENTIFIER("delivery_instruction_text_field_identifier")
}
