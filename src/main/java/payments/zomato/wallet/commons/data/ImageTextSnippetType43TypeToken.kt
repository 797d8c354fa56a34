/*
 * Keeps the full SnippetItemListResponse<ImageTextSnippetDataType43> type for Gson, so
 * image_text_snippet_type_43 items decode into the right class instead of being erased.
 */
package payments.zomato.wallet.commons.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextSnippetType43TypeToken : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType43>>()
