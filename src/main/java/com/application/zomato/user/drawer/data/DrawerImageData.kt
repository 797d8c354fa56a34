/*
 * Banner payload that getSections builds for edition and image banners; every field is nullable
 * and defaults to null.
 */
package com.application.zomato.user.drawer.data

import com.library.zomato.ordering.views.actionBar.DrawerSectionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData

data class DrawerImageData(
    val image: ImageData? = null,
    val clickActionData: ActionItemData?= null,
    val cornerRadius: Float? = null,
    val shouldApplyTopPadding : Boolean? = null
) : DrawerSectionData
