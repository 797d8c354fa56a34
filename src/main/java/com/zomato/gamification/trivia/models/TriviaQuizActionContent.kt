package com.zomato.gamification.trivia.models

import java.io.Serializable

/**
 * The page payload of a quiz event (a question page or a video page), resolved from the event's
 * type by TriviaQuizJsonDeserializer.
 */
interface TriviaQuizActionContent : Serializable
