/*
 * Wraps an optional UserCompact as list data and derives display strings and flags from it.
 * Getters read the current user each time and fall back to empty strings, 0 or false when it is
 * null. followButtonText and showFollowButton are fixed at construction.
 */
package com.zomato.ui.android.nitro.snippets.user.data

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.userModals.UserCompact

open class UserSnippetData(var user : UserCompact?): UniversalRvData {
    val userFollowersReviewsString: String
        get() {
            var reviewCount = 0
            var blogsCount = 0
            var followersCount = 0
            if (user != null) {
                reviewCount = user!!.reviewsCount
                followersCount = user!!.followersCount
                blogsCount = user!!.blogsCount
            }

            // Shows blogs only when they outnumber reviews. A tie, or a null user counted as 0 and
            // 0, uses the reviews string; for example, 12 reviews and 3 blogs give the reviews
            // string with 12.
            return if (blogsCount > reviewCount)
                ResourceHelper.getFormattedString(
                    R.string.blogs_followers_string,
                    blogsCount,
                    followersCount
                )
            else
                ResourceHelper.getFormattedString(
                    R.string.reviews_followers_string,
                    reviewCount,
                    followersCount
                )

        }

     val userImageUrl: String
         get() = user?.get_thumb_image() ?: ""

    val userName: String
        get() = user?.get_name() ?: ""

    val uid:Int
        get() = if (user != null) user!!.id else 0


    val isVerified: Boolean
        get() = user != null && user!!.isVerifiedUser

    /**
     * True only when followedByBrowser is exactly 1.
     */
    val isUserFollowingBack: Boolean
        get() = user != null && user!!.followedByBrowser == 1
    /**
     * Resolved once, when the object is built.
     */
    val followButtonText: String = ResourceHelper.getString(R.string.user_follow)

    var isShowBottomSeparator : Boolean = false
    var showTopSeparator : Boolean = false

    var bottomSeparatorType: Int = 1
    var topSeparatorType :Int = 1

    var addBackground : Boolean = true

    var bottomSeparatorStartMargin : Int = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding)

    var textContainerBottomMargin : Int = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_padding_8)

    var showFollowButton = true

    init {
        // The follow button is hidden only on the logged-in user's own snippet
        showFollowButton = when(user != null && user!!.id == SharedPrefs.getUid()){
            // Init runs after the property initializer above, so this replaces its true value.
            // Reassigning user later does not recompute it.
            true -> false
            else -> true
        }
    }
    companion object{
        @JvmStatic
        fun get(user: UserCompact?): UserSnippetData {
            return UserSnippetData(user)
        }
    }
}
