/*
 * A Throwable with any message string. It extends Throwable directly, so a catch for Exception
 * does not catch it. The companion's messages mix snake_case keys with spaced phrases, so compare
 * against the constant itself.
 */
package com.zomato.gamification.trivia

class TriviaException(errorMessage: String) : Throwable(errorMessage) {

    /**
     * Static class contains common exception messages.
     */
    companion object {
        const val EXCEPTION_TRIVIA_OPTION_CONFIG_NOT_AVAILABLE = "trivia_option_lobby_to_quiz_unavailable"
        const val EXCEPTION_INVALID_DURATION = "invalid duration"
        const val EXCEPTION_TRIVIA_DURATION_NOT_AVAILABLE = "trivia duration unavailable"
        const val EXCEPTION_TRIVIA_QUESTION_ID_NOT_AVAILABLE = "trivia_question_id_unavailable"
        const val EXCEPTION_TRIVIA_JSON_PARSING_ISSUE = "trivia_json_parsing_issue"
        const val EXCEPTION_TRIVIA_DATA_NOT_AVAILABLE = "trivia data unavailable"
    }

}
