package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40

/**
 * Keeps the generic type V2ImageTextSnippetDataType40 at runtime, so Gson can parse type 40
 * payloads.
 */
class V2ImageTextSnippetDataType40TypeToken :
        TypeToken<V2ImageTextSnippetDataType40>()
