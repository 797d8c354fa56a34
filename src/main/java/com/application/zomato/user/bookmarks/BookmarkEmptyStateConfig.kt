/*
 * Holds the empty-state title, subtitle and action button for bookmarks, read by Gson from the
 * title, subtitle and action_button keys.
 */
package com.application.zomato.user.bookmarks

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Only buttonData is mutable; every field defaults to null.
 */
class BookmarkEmptyStateConfig(@SerializedName("title") @Expose val title: TextData? = null,
                               @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
                               @SerializedName("action_button") @Expose var buttonData: BookmarksButtonData? = null
                               ) : Serializable
