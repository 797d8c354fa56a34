/*
 * Names the four phases a trivia lobby moves through.
 */
package com.zomato.gamification.trivia.lobby

enum class TriviaLobbyState {
    WAITING, PRE_GAME, STARTED, ENDED
}
