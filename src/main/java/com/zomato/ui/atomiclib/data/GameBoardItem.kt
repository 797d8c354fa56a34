/*
 * Describes a game board by an id, an AnimationPathItem background and a list of AssetPosition
 * entries, all nullable and filled from JSON by Gson.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A missing assets_position key leaves assetPosition null, not an empty list.
 */
data class GameBoardItem(
    @SerializedName("game_board_id") @Expose val gameBoardId: String? = null,
    @SerializedName("background") @Expose val background: AnimationPathItem? = null,
    @SerializedName("assets_position") @Expose val assetPosition: List<AssetPosition>? = null
): Serializable
