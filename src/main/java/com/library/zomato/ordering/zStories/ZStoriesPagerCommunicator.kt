/*
 * Lets the pager adapter read vibes lists by position; the adapter sizes itself by getStoryCount,
 * not getPageCount.
 */
package com.library.zomato.ordering.zStories

import com.library.zomato.ordering.zStories.data.ZStoryPiggybackData
import com.library.zomato.ordering.zStories.data.ZVibesList

interface ZStoriesPagerCommunicator {
    fun getVibesListAt(index : Int): ZVibesList
    fun getPiggybackDataAt(index : Int): ZStoryPiggybackData?
    fun getPageCount(): Int
    fun getStoryCount(): Int
}
