package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.util.AttributeSet
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.ui.atomiclib.molecules.FlowLayout

/**
 * Holds the TagListener that TagSelectionView sets; its listener selects the tapped tag and then
 * unfocuses the input.
 */
class ClickableTagsLayout : FlowLayout {
    var tagListener: TagListener? = null

    interface TagListener {
        fun onTagClicked(data: ReviewTagItemData?)
    }

    constructor(context: Context) : super(context)
    
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)
}
