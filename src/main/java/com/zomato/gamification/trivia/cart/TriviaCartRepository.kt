/*
 * A cart-page repository that adds nothing to TriviaGenericRepository; it is the type the cart
 * view model and its factory take.
 */
package com.zomato.gamification.trivia.cart

import com.zomato.gamification.trivia.TriviaApiService
import com.zomato.gamification.trivia.generic.TriviaGenericRepository
import com.zomato.gamification.trivia.models.TriviaGenericPageConfig

class TriviaCartRepository(
    pageConfig: TriviaGenericPageConfig,
    service: TriviaApiService
) : TriviaGenericRepository(pageConfig, service) {
}
