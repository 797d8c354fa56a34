package com.library.zomato.ordering.searchv14

/**
 * Read from the name: the auto-suggestion page's adapter interaction, bound to its fragment. The
 * fragment hands it to its UniversalAdapter; no caller shows any callback on it.
 */
class AutoSuggestionAdapterInteraction(val fragment: AutoSuggestionV14Fragment)
