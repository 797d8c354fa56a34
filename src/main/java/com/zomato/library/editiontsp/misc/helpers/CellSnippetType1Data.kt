/*
 * Gson model for a cell snippet list together with its layout config, which the generic list
 * deserializer holds as an APIData entry.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.cell.CellData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * The list is read from either cell_snippet_type_1 or z_cell_snippet_type_2, so one field serves
 * both keys. If both keys appear, Gson keeps the last one it reads.
 */
data class CellSnippetType1Data(
    @SerializedName(value = "cell_snippet_type_1", alternate = ["z_cell_snippet_type_2"])
    @Expose
    val cellList: SnippetItemListResponse<CellData>?,
    @SerializedName("layout_config")
    @Expose
    val layoutConfig: LayoutData?,
) : EditionGenericListDeserializer.TypeData.APIData
