/*
 * Extends the wishlist item with extra display data from the server: a right icon, bottom tags, a
 * user note, action buttons and rating snippets, each read by Gson from its JSON key.
 */
package com.application.zomato.user.bookmarks

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.button.CircularIconData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.data.NoteData
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.userModals.Wishlistitem

class WishListItemV2 (compactRestaurant: RestaurantCompact?) : Wishlistitem(compactRestaurant){
    /**
     * These vals start as null and are set by Gson through reflection, not by the constructor.
     */
    @SerializedName("right_icon")
    @Expose
    val rightIconData: CircularIconData? = null
    @SerializedName("bottom_tags")
    @Expose
    val tagList: List<TagData>? = null
    @SerializedName("note")
    @Expose
    val userNote: NoteData? = null
    @SerializedName("action_buttons")
    @Expose
    val actions : List<ButtonData>? = null
    @SerializedName("rating_snippets")
    @Expose
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null
}
