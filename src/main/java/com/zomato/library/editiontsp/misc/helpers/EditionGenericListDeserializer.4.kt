package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.data.textbutton.TextButton1Data
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data

/**
 * Each nested model reads one payload key per field, so the key strings must match the payload
 * exactly; a missing key leaves its field null.
 */
class EditionGenericListDeserializer {
    data class TextSnippetDataType4(
        @SerializedName("text_snippet_type_4")
        @Expose
        val snippetData: TextSnippetType4Data?
    ) : TypeData.APIData

    open class TextSnippetData : TypeData.APIData {
        @SerializedName("text_snippet_type_1")
        @Expose
        var titleData: TextSnippetType1Data? = null
            /**
             * Only Gson's reflective field writes can set this from outside.
             */
            private set
    }

    class TabSnippetType6Model(
        @SerializedName("tab_snippet_type_6")
        @Expose
        val snippetData: TabSnippetType6Data?,
        @SerializedName("layout_config")
        @Expose
        val layoutConfig: LayoutData?,
        @SerializedName("snippet_config")
        @Expose
        val snippetConfig: SnippetConfig?
    ) : TypeData.APIData

    data class TimelineSnippetType1Data(
        @SerializedName("timeline_type_1")
        @Expose
        val timelineData: TimelineDataType1?,

        @SerializedName("snippet_config")
        @Expose
        val snippetConfig: SnippetConfig?
    ) : TypeData.APIData

    data class TextButtonTypeData(
        @SerializedName("text_button_snippet_1")
        @Expose
        val textButtonData: TextButton1Data?
    ) : TypeData.APIData

    data class TextSnippetType5Model(
        @SerializedName("text_snippet_type_5")
        @Expose
        val textSnippetType5Data: TextSnippetType5Data?
    ) : TypeData.APIData
}
