/*
 * Routes trivia and ZPL entry points: it builds each gamification endpoint from the trimmed
 * network base URL, exposes some of them through getters, and turns a deep-link type into an
 * Intent for TriviaLobbyActivity. buildIntent chooses a TriviaGenericPageConfig for the type and
 * passes it, with the deep-link params, to createLobbyIntent, which attaches only the non-null
 * extras. actionHandler is one settable slot shared through this object.
 */
package com.zomato.gamification

import android.content.Context
import android.content.Intent

import com.library.zomato.commonskit.NetworkHelper
import com.zomato.gamification.trivia.TriviaGenericPageType
import com.zomato.gamification.trivia.lobby.TriviaLobbyActivity
import com.zomato.gamification.trivia.models.TriviaGenericPageConfig

object TriviaRouter {
    var actionHandler : GamificationActionHandler?=null
    /**
     * Read once when the object initialises (without its closing slash: the URLs below add it), so later base URL changes never reach these URLs.
     */
    val baseUrl = NetworkHelper.getBaseUrl().trimEnd('/')
    val triviaLobbyUrl = "$baseUrl/gw/gamification/trivia/lobby"
    val triviaServerStatusUrl = "$baseUrl/gw/gamification/trivia/server-status"
    val triviaMetadataUrl = "$baseUrl/gw/gamification/trivia/metadata"
    val triviaMetadataGetUrl = "$baseUrl/gw/gamification/trivia/metadata-get"
    val triviaSubmitUrl = "$baseUrl/gw/gamification/trivia/submit"
    val triviaGetResultUrl = "$baseUrl/gw/gamification/trivia/get-result"
    val triviaResultsUrl = "$baseUrl/gw/gamification/trivia/results"
    val triviaCartUrl = "$baseUrl/gw/gamification/trivia/cart"

    val zplLobbyUrl = "$baseUrl/gw/gamification/zpl/lobby"
    val zplServerStatusUrl = "$baseUrl/gw/gamification/zpl/server-status"
    val zplMetadataUrl = "$baseUrl/gw/gamification/zpl/metadata"
    val zplMetadataGetUrl = "$baseUrl/gw/gamification/zpl/metadata-get"
    val zplSubmitUrl = "$baseUrl/gw/gamification/zpl/submit"
    val zplGetResultUrl = "$baseUrl/gw/gamification/zpl/get-result"
    val zplHistoryUrl = "$baseUrl/gw/gamification/zpl/history"

    /**
     * Each getter returns its prebuilt URL, which is never null despite the String? return type.
     */
    fun getTriviaCart(): String? {
        return triviaCartUrl
    }

    fun getTriviaLobby(): String? {
        return triviaLobbyUrl
    }

    fun getTriviaMetadata(): String? {
        return triviaMetadataUrl
    }

    fun getTriviaMetadataGet(): String? {
        return triviaMetadataGetUrl
    }

    fun getTriviaResults(): String? {
        return triviaResultsUrl
    }

    fun getTriviaSubmit(): String? {
        return triviaSubmitUrl
    }

    fun getZplGetResult(): String? {
        return zplGetResultUrl
    }

    fun getZplServerStatus(): String? {
        return zplServerStatusUrl
    }

    /**
     * A null config or null params leaves out the init_config or deeplink_params extra entirely,
     * so the activity sees the key as absent rather than as null.
     */
    fun createLobbyIntent(context: Context, initConfig: TriviaGenericPageConfig?,deepLinkParams: String?): Intent {
        val intent = Intent(context, TriviaLobbyActivity::class.java)
        if (initConfig != null) {
            intent.putExtra("init_config", initConfig)
        }
        if (deepLinkParams != null) {
            intent.putExtra("deeplink_params", deepLinkParams)
        }
        return intent
    }

    fun buildIntent(context: Context, type: String?,deepLinkParams: String?): Intent {
        return when (type) {
            "zpl_lobby" -> {
                // Only zpl_lobby fills every API URL, pairing the metadata URL with its
                // metadata-get counterpart as the Akamai secondary.
                val config = TriviaGenericPageConfig(
                    type = TriviaGenericPageType.ZPL,
                    apiGetPrimaryURL = zplLobbyUrl,
                    apiGetSecondaryURL = zplMetadataUrl,
                    apiGetSecondaryAkamaiURL = zplMetadataGetUrl,
                    apiSubmitURL = zplSubmitUrl,
                    apiServerStatusURL = zplServerStatusUrl,
                    apiGetResultURL = zplGetResultUrl
                )
                createLobbyIntent(context, config,deepLinkParams)
            }
            "zpl_history" -> {
                // History passes null params, so for type zpl_history with params a=b the intent
                // carries only init_config, set to HISTORY with the history URL.
                createLobbyIntent(context, TriviaGenericPageConfig(type = TriviaGenericPageType.HISTORY, apiGetPrimaryURL = zplHistoryUrl),null)
            }
            else -> {
                // Any other type, null included, opens the lobby with no config and only the
                // deep-link params.
                createLobbyIntent(context, null,deepLinkParams)
            }

        }
    }

}
