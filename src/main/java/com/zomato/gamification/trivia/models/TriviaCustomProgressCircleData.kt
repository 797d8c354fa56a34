/*
 * Serializable holder of one Float progress value, defaulting to 0f.
 */
package com.zomato.gamification.trivia.models

import java.io.Serializable

data class TriviaCustomProgressCircleData(
    var progress: Float = 0f): Serializable
