/*
 * Keeps the full SnippetItemListResponse<V2ImageTextSnippetDataType30> type for Gson, so
 * v2_image_text_snippet_type_30 items decode into the right class instead of being erased.
 */
package payments.zomato.wallet.commons.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class V2ImageTextSnippetType30TypeToken: TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType30>>()
