package com.zomato.ui.atomiclib.snippets

/**
 * Snippet data that carries the size preset of its rating block (see SnippetDefaults).
 */
interface SnippetTrackingProvider {
    val ratingSize: String
}
