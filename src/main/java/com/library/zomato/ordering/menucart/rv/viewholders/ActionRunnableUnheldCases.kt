// Kinds 23 to 25 of ActionRunnable: deferred layout passes of three ui-lib snippets. Nothing in the
// source builds an ActionRunnable with these kinds, and the ui-lib snippets hold no such members, so
// these cases stay outside the build. ActionRunnable does not call this function; the cases' lines
// stand here as they stood in its when (between kinds 22 and 26).
package com.library.zomato.ordering.menucart.rv.viewholders

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ZV2ImageTextSnippetType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44

internal fun ActionRunnable.runUnheldKind() {
        when (kind) {
            23 -> ZV2ImageTextSnippetType19.adjustBottomImageMargin(target as ZV2ImageTextSnippetType19)
            24 -> ZV2ImageTextSnippetType32.adjustTag2Padding(target as ZV2ImageTextSnippetType32)
            25 -> ZV2ImageTextSnippetType44.runDeferredSetup(target as ZV2ImageTextSnippetType44)
        }
}
