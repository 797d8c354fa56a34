/*
 * Wraps one title as ContainerViewData. titleData has no default, so Kotlin callers must pass it,
 * even as null.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData

data class TitleBackgroundModel(
    @SerializedName("title") @Expose override val titleData: TextData?
) : ContainerViewData(), HasRightButton
