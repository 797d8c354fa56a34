package com.zomato.gamification.trivia.models

import com.zomato.gamification.GamificationSnippetResponseData
import com.zomato.gamification.trivia.lobby.TriviaBottomContainer

/**
 * What the trivia lobby, event-timeline and cart responses share: the API status and message, the
 * page's toolbar and bottom container, and the snippets to curate.
 */
interface TriviaLobbyResponse {
    val status: String?
    val message: String?
    val toolbarData: TriviaToolbarData?
    val bottomSectionData: TriviaBottomContainer?
    val results: List<GamificationSnippetResponseData?>?
}
