/*
 * Resolves a trivia action's page type to the Gson type for its data: video_page_type_1 and
 * quiz_page_type_1 map to their page TypeTokens, and any other string, or null, yields null.
 */
package com.zomato.gamification

import com.zomato.ui.atomiclib.init.providers.ActionTypeResolver

import java.lang.reflect.Type

class TriviaPageTypeResolver : ActionTypeResolver {
    override fun resolveType(pageType: String?): Type? {
        return when (pageType) {
            PAGE_TYPE_VIDEO -> TriviaVideoPageType1TypeToken().getType()
            PAGE_TYPE_QUIZ -> TriviaQuizPageType1TypeToken().getType()
            else -> null
        }
    }

    companion object {
        const val PAGE_TYPE_VIDEO = "video_page_type_1"
        const val PAGE_TYPE_QUIZ = "quiz_page_type_1"
    }
}
