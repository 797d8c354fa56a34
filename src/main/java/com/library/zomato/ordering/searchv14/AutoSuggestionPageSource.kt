/*
 * Page sources; createIntent stores one under KEY_AUTO_SUGGESTION_PAGE_SOURCE when opening
 * auto-suggestion.
 */
package com.library.zomato.ordering.searchv14

enum class AutoSuggestionPageSource {
    O2_HOME,
    GO_OUT,
    O2_HISTORY,
    O2_HISTORY_TAB,
    NONE,
    HOME,
    MENU,
    PRODUCT,
    PRODUCT_PAGE_SDK
}
