/*
 * Holds the payload for the type 8 multiline text snippet. Gson fills a top and a bottom container
 * from the "top_container" and "bottom_container" keys, and both reuse the type 7 container
 * classes. It also carries spacing and layout settings for the list.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

import java.io.Serializable

/**
 * spacingConfiguration and layoutConfigData are mutable to meet their interfaces. layoutConfigData
 * starts as a default instance rather than null.
 */
data class MultilineTextSnippetDataType8(

  @SerializedName("top_container") @Expose val topContainer: MultilineType7TopContainer? = null,
  @SerializedName("bottom_container") @Expose val bottomContainer: MultilineType7BottomContainer? = null,
  override var spacingConfiguration: SpacingConfiguration? = null,
  override var layoutConfigData: LayoutConfigData = LayoutConfigData()

) : Serializable, UniversalRvData, DecorationMarker, SpacingConfigurationHolder, HasLayoutConfig
