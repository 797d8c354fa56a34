package com.library.zomato.ordering.data.tableBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * open_tabular_bottom_sheet: a bottom sheet with a header, a table (column titles with relative
 * widths, then rows of cells) and a bottom button.
 */
data class TabularBottomSheetData(
    @SerializedName("header") @Expose val header: Header? = null,
    @SerializedName("columns") @Expose val tableColumnData: List<ColumnData>? = null,
    @SerializedName("rows") @Expose val tableRowData: List<RowData>? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null
) : ActionData {

    data class Header(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitle: TextData? = null
    ) : Serializable

    /** One column; weight is its share of the width (0.5 when absent). */
    data class ColumnData(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("weight") @Expose val weight: Float? = null
    ) : Serializable

    data class RowData(
        @SerializedName("items") @Expose val items: List<CellData>? = null
    ) : Serializable

    data class CellData(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
        @SerializedName("tag") @Expose val tag: TagData? = null
    ) : Serializable
}
