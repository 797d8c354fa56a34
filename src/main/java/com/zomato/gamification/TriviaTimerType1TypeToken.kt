/*
 * Type token that lets Gson deserialize TriviaTimerSnippetType1Data.
 */
package com.zomato.gamification

import com.google.gson.reflect.TypeToken
import com.zomato.gamification.trivia.models.TriviaTimerSnippetType1Data

class TriviaTimerType1TypeToken: TypeToken<TriviaTimerSnippetType1Data>()
