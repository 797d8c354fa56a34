/*
 * Holds one asset's placement as Gson reads it from JSON: catalogue, asset and board ids, an
 * integer centre point, an optional click action and a tag. Every property defaults to null, so a
 * key missing from the JSON leaves that property null.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class AssetPosition(
    @SerializedName("asset_catalogue_id")
    @Expose
    val assetCatalogueId: String? = null,
    @SerializedName("asset_id")
    @Expose
    val assetId: String? = null,
    @SerializedName("game_board_id")
    @Expose
    val gameBoardId: String? = null,
    @SerializedName("centerX")
    @Expose
    val centerX: Int? = null,
    @SerializedName("centerY")
    @Expose
    val centerY: Int? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("tag")
    @Expose
    val tag: TagData? = null) : Serializable{
    /**
     * Writes every property in declaration order, and the nested action and tag print through
     * their own toString.
     */
    override fun toString(): String {
        return "AssetPosition(assetCatalogueId=$assetCatalogueId, assetId=$assetId, gameBoardId=$gameBoardId, centerX=$centerX, centerY=$centerY, clickAction=$clickAction, tag=$tag)"
    }
}
