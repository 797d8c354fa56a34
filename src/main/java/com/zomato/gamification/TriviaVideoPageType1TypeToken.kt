/*
 * Captures TriviaVideoPageType1 as a full Type for Gson to deserialize into.
 */
package com.zomato.gamification

import com.google.gson.reflect.TypeToken
import com.zomato.gamification.trivia.models.TriviaVideoPageType1

class TriviaVideoPageType1TypeToken : TypeToken<TriviaVideoPageType1>() {
}
