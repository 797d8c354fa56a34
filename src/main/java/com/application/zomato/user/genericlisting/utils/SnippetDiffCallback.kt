/*
 * Decides, during list diffing of UniversalRvData, whether two entries are the same item and
 * whether their content matches, for three snippet types only. Any other pair, including a pair of
 * two different types, is never the same item and never the same content.
 */
package com.application.zomato.user.genericlisting.utils

import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7

class SnippetDiffCallback : UniversalDiffCallback<UniversalRvData>() {

    override fun isSameContent(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        return when {
            // Video snippets match in content only when the video URL is equal and the media file
            // path lists are equal element by element; for example, paths [a, b] against [a, c]
            // fail at index 1.
            oldItem is VideoSnippetDataType7 && newItem is VideoSnippetDataType7 -> {
                val oldVideoId = oldItem.videoData?.url
                val newVideoId = newItem.videoData?.url
                if (oldVideoId != newVideoId) {
                    return false
                }

                val oldFilePaths = oldItem.mediaFilePaths
                val newFilePaths = newItem.mediaFilePaths

                when {
                    // Comparing sizes first keeps every index in the loop within both lists.
                    oldFilePaths.size != newFilePaths.size -> return false
                    else -> {
                        for (i in 0 until oldFilePaths.size) {
                            val oldPath = getOrNull(i, oldFilePaths) ?: return false
                            val newPath = getOrNull(i, newFilePaths) ?: return false
                            if (oldPath != newPath) {
                                return false
                            }
                        }
                    }
                }

                true
            }

            // Counters compare only their value, so counters with values 3 and 4 differ in content
            // even when isSameItem matched them by id.
            oldItem is CounterSnippetDataType1 && newItem is CounterSnippetDataType1 -> {
                oldItem.counterData?.value == newItem.counterData?.value
            }

            oldItem is ImageTextSnippetDataType13 && newItem is ImageTextSnippetDataType13 -> {
                oldItem.image?.url == newItem.image?.url
            }

            else -> false
        }
    }

    override fun isSameItem(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        return when {
            // Video identity uses the video id while content uses the URL, so the same id with a
            // new URL is the same item with changed content.
            oldItem is VideoSnippetDataType7 && newItem is VideoSnippetDataType7 -> {
                val oldVideoId = oldItem.videoData?.id
                val newVideoId = newItem.videoData?.id
                oldVideoId == newVideoId
            }

            oldItem is CounterSnippetDataType1 && newItem is CounterSnippetDataType1 -> {
                oldItem.id == newItem.id
            }

            // Image-text snippets use the image URL for both identity and content, so a URL change
            // makes them different items.
            oldItem is ImageTextSnippetDataType13 && newItem is ImageTextSnippetDataType13 -> {
                oldItem.image?.url == newItem.image?.url
            }

            else -> false
        }
    }
}
