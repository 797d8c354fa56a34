/*
 * Type token that lets Gson deserialize TriviaTimerSnippetType2Data.
 */
package com.zomato.gamification

import com.google.gson.reflect.TypeToken
import com.zomato.gamification.trivia.models.TriviaTimerSnippetType2Data

class TriviaTimerType2TypeToken: TypeToken<TriviaTimerSnippetType2Data>()
