/*
 * Contract for turning gamification response snippets into renderable list items.
 */
package com.zomato.gamification

interface GamificationCurator {
    fun curate(data: List<GamificationSnippetResponseData?>?): ArrayList<Any>
}
