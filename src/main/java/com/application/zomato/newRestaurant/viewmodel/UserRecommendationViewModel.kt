/*
 * Drives the like and dislike icons of a user recommendation row from the item's action value.
 * setItem stores the item and applies its action. setAction picks filled or outline glyphs and
 * green or black colours for -1 (disliked), 0 (neither) and 1 (liked). It then notifies the bound
 * properties and writes the action back to the item.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.R
import com.application.zomato.activities.ActivityCallback
import com.application.zomato.animations.ScaleAnimationHelper
import com.application.zomato.newRestaurant.models.UserRecommendationData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class UserRecommendationViewModel(var listener: ActionListener?) : RecyclerItemViewModel<UserRecommendationData>() {

    /**
     * Set in setItem before setAction writes to it, so reading it before any setItem throws.
     */
    lateinit var recommendationData : UserRecommendationData
    var actionHandler: ActivityCallback = ActivityCallback(this, 17)

    var likeFilled = ResourceHelper.getString(R.string.thumb_up_filled)
    var likeOutline = ResourceHelper.getString(R.string.thumb_up_empty)
    var dislikeFilled = ResourceHelper.getString(R.string.iconfont_dislike_filled)
    var dislikeOutline = ResourceHelper.getString(R.string.iconfont_dislike_outline)
    var greenColor = ResourceHelper.getColor(R.color.color_green)
    var blackColor = ResourceHelper.getColor(R.color.color_black)

    var likeIcon: String = likeOutline

    var dislikeIcon: String = dislikeOutline

    /**
     * Colour of the like icon; it stays 0 until setItem applies an action.
     */
    var iconColor: Int = 0

    var dislikeColor: Int = 0

    var likeAnimation: ScaleAnimationHelper = ScaleAnimationHelper(null)

    private fun setAction(action: Int) {
        // Any other action value leaves icons and colours unchanged, yet it is still notified and
        // stored on the item. For example, action 1 gives a filled green like and an outlined
        // black dislike.
        when (action) {
            -1 -> {
                dislikeIcon = dislikeFilled
                dislikeColor = greenColor
                likeIcon = likeOutline
                iconColor = blackColor
            }
            0 -> {
                dislikeIcon = dislikeOutline
                dislikeColor = blackColor
                likeIcon = likeOutline
                iconColor = blackColor
            }
            1 -> {
                dislikeIcon = dislikeOutline
                dislikeColor = blackColor
                likeIcon = likeFilled
                iconColor = greenColor
            }
        }
        // Binding ids of the changed icon and colour properties
        notifyPropertyChanged(301)
        notifyPropertyChanged(158)
        notifyPropertyChanged(300)
        notifyPropertyChanged(157)
        recommendationData.action = action
        notifyChange()
    }

    override fun setItem(item: UserRecommendationData) {
        recommendationData = item
        setAction(recommendationData.action)
    }

    interface ActionListener {
        fun onActionSelected()
    }
}
