/*
 * Marker type whose JSON Gson always decodes through NextPageBookmarkCollectionItemDeserializer.
 */
package com.application.zomato.bookmarks.data

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(NextPageBookmarkCollectionItemDeserializer::class)
interface BookmarkCollectionItem
