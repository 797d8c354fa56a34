/*
 * Lists the kinds of media that a chooser launch can be limited to.
 */
package com.zomato.chatsdk.activities.fragments.base

enum class ChatMediaChooseType {
    PHOTOS,
    VIDEOS,
    PHOTOS_AND_VIDEOS,
    VIDEOS_AND_PHOTOS
}
