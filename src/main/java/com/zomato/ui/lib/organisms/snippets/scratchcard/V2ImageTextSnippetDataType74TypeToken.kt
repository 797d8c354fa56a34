package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74

/**
 * Keeps the generic type V2ImageTextSnippetDataType74 at runtime, so Gson can parse type 74
 * payloads.
 */
class V2ImageTextSnippetDataType74TypeToken :
        TypeToken<V2ImageTextSnippetDataType74>()
