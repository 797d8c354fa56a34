/*
 * Declares an empty interface with no members, so implementing it adds no behavior.
 */
package com.zomato.gamification.trivia.generic

interface TriviaGenericMarker
