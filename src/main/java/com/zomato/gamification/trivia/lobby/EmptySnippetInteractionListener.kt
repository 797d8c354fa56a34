package com.zomato.gamification.trivia.lobby

import com.zomato.gamification.GamificationSnippetInteractionProvider.GamificationCommunicator

/**
 * No-op communicator for the snippet interaction provider.
 */
class EmptySnippetInteractionListener : GamificationCommunicator
