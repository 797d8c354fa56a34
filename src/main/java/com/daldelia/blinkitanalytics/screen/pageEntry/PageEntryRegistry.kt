/*
 * Holds one shared two-level map: outer string key, then inner string key, to
 * MultipleSnippetTrackingMeta.
 */
package com.daldelia.blinkitanalytics.screen.pageEntry

import com.daldelia.blinkitanalytics.base.MultipleSnippetTrackingMeta

import java.util.HashMap

object PageEntryRegistry {

    val entriesByPage = HashMap<String, HashMap<String, MultipleSnippetTrackingMeta>>()

}
