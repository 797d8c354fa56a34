/*
 * Card data exposing an optional list of tags, bottomTags.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.TagData

interface ResCardColorHolder {
    val bottomTags: List<TagData>?
}
