/*
 * Keeps the full SnippetItemListResponse<ImageTextSnippetDataType30> type for Gson, so
 * image_text_snippet_type_30 items decode into the right class instead of being erased.
 */
package payments.zomato.wallet.commons.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextSnippetType30TypeToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType30>>()
