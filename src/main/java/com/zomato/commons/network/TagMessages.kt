package com.zomato.commons.network

/**
 * Text logged when a tag is asked for before it was registered: the tag asked for and the tags
 * that are registered.
 */
internal object TagMessages {
    fun describe(tags: List<String>, tag: String): String =
        "Tag $tag has not been initialized. Initialized tags: $tags"
}
