/*
 * Supplies Gson the V3ImageTextSnippetDataType12 class, which HorizontalHybridData selects for
 * TYPE_V3_SNIPPET_12 entries.
 */
package com.zomato.ui.lib.data.media

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.V3ImageTextSnippetDataType12

class V3ImageTextSnippetType12TypeToken :
    TypeToken<V3ImageTextSnippetDataType12>(){}
