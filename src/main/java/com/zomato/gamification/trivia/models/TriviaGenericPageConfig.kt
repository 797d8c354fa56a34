/*
 * Serializable settings for a page: a required page type and primary GET URL, plus optional
 * secondary, secondary Akamai, submit, server status and result URLs that default to null.
 */
package com.zomato.gamification.trivia.models

import com.zomato.gamification.trivia.TriviaGenericPageType

data class TriviaGenericPageConfig(
    val type: TriviaGenericPageType,
    val apiGetPrimaryURL: String,
    val apiGetSecondaryURL: String? = null,
    val apiGetSecondaryAkamaiURL: String? = null,
    val apiSubmitURL: String? = null,
    val apiServerStatusURL: String? = null,
    val apiGetResultURL: String? = null
): java.io.Serializable
