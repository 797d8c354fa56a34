package com.zomato.gamification.trivia.results

import com.zomato.gamification.trivia.TriviaApiService
import com.zomato.gamification.trivia.generic.TriviaGenericRepository
import com.zomato.gamification.trivia.models.TriviaGenericPageConfig

/**
 * repo for [TriviaResultsViewModel]
 */
class ResultsRepository(pageConfig: TriviaGenericPageConfig, services: TriviaApiService) : TriviaGenericRepository(pageConfig, services)
