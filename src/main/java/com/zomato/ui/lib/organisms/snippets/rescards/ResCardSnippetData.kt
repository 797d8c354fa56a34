package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Marks snippet data that is drawn as a restaurant card.
 */
interface ResCardSnippetData
