/*
 * Supplies Gson the V3ImageTextSnippetDataType32 class, which HorizontalHybridData selects for
 * TYPE_V3_SNIPPET_32 entries.
 */
package com.zomato.ui.lib.data.media

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.V3ImageTextSnippetDataType32

class V3ImageTextSnippetType32TypeToken :
    TypeToken<V3ImageTextSnippetDataType32>(){}
