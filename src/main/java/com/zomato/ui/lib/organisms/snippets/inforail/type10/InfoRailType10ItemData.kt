package com.zomato.ui.lib.organisms.snippets.inforail.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3RendererData
import java.io.Serializable

/** One tab of the type 10 info rail; [data] holds the type 3 rail shown under the tab. */
class InfoRailType10ItemData(
    @SerializedName("data") @Expose var data: TabData? = null
) : BaseSnippetData(), UniversalRvData {

    /**
     * The tab's rail as sent ([visibleCards], [items]); the curator builds [data], the renderer
     * data of the rail, from them.
     */
    class TabData(
        @SerializedName("visible_cards") @Expose val visibleCards: Float? = null,
        @SerializedName("items") @Expose val items: List<InfoRailType3>? = null,
        var data: InfoRailType3RendererData? = null
    ) : Serializable
}
