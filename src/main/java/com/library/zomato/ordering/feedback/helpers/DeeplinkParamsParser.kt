package com.library.zomato.ordering.feedback.helpers

/**
 * Reads a page's deeplink params, a JSON object of strings, into a map. Parsing is the same as
 * [FeedbackMapParser.parseStringMap]: null or bad input gives an empty map.
 */
object DeeplinkParamsParser {

    fun parse(deeplinkParams: String?): HashMap<String, String> =
        FeedbackMapParser.parseStringMap(deeplinkParams)
}
