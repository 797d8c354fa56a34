/*
 * Holds a rail's snippets. Gson reads snippetData from the "snippets" key. The snippets list,
 * which the view flattens into adapter items, has no JSON mapping and starts null.
 * layoutConfigData defaults to a new LayoutConfigData.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class ZInfoRailType13Data(
    @SerializedName("snippets") @Expose val snippetData: List<SnippetResponseData>? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var snippets: List<UniversalRvData>? = null
) : BaseSnippetData(), UniversalRvData, HasLayoutConfig
