package com.zomato.gamification.trivia.models

import java.io.Serializable

/**
 * The trivia results payload; read from the name. [data] is what the results page shows.
 */
open class TriviaResultModel(
    val data: Any? = null
) : Serializable
