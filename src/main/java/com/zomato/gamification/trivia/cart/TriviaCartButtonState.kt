/*
 * Lists the modes the cart's checkout button can be in.
 */
package com.zomato.gamification.trivia.cart

enum class TriviaCartButtonState {
    DISABLED,
    PLACE_ORDER,
    CHANGE_PAYMENT_METHOD,
    ADD_PAYMENT_METHOD,
}
