package com.zomato.gamification.trivia

/**
 * Generic page types used in Trivia.
 */
enum class TriviaGenericPageType {
    /**
     * Reordering these entries changes their ordinal values.
     */
    LOBBY,
    RESULTS,
    CART,
    ZPL,
    HISTORY
}
