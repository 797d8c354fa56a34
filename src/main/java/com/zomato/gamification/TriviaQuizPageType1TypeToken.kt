/*
 * Captures TriviaQuizPageType1 as a full Type for Gson to deserialize into.
 */
package com.zomato.gamification

import com.google.gson.reflect.TypeToken
import com.zomato.gamification.trivia.models.TriviaQuizPageType1

class TriviaQuizPageType1TypeToken : TypeToken<TriviaQuizPageType1>() {
}
