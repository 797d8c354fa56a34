/*
 * Holds one decoded wallet response entry: its type, an optional layout and snippet config, and a
 * payload whose class depends on the snippet type.
 */
package payments.zomato.wallet.commons.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import java.io.Serializable

/**
 * Gson hands parsing of this class to ZWalletJsonDeserializer, which fills snippetData; the key
 * constants below are read by that deserializer.
 */
@JsonAdapter(ZWalletJsonDeserializer::class)
class ZWalletResponseData(
        @SerializedName(TYPE_KEY)
        @Expose
        val type: String?,

        @SerializedName(LAYOUT_CONFIG_KEY)
        @Expose
        val layoutData: LayoutData?,

        @SerializedName(SNIPPET_CONFIG_KEY)
        @Expose
        var snippetConfig: SnippetConfig? = null,

        val snippetData: Any?
) : Serializable {
    companion object {
        const val TYPE_KEY = "type"
        const val LAYOUT_CONFIG_KEY = "layout_config"
        const val SNIPPET_CONFIG_KEY = "snippet_config"
    }
}
