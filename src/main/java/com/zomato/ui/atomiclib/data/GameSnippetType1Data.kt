package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A board game snippet: title/subtitle over a background colour, the boards, the catalogue of
 * assets (initial/intermediate/final images per catalogue id) and the asset that walks along its
 * animation path.
 */
class GameSnippetType1Data(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("game_boards") @Expose val gameBoards: List<GameBoardItem>? = null,
    @SerializedName("asset_catalogue") @Expose val assetCatalogue: List<AnimationPathItem>? = null,
    @SerializedName("animating_asset") @Expose val animatingAsset: AnimationPathItem? = null
) : BaseSnippetData(), UniversalRvData
