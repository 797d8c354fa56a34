/*
 * Holds the type 2 snackbar's data on top of BaseSnackbarData: a right button, right and left
 * icons, spacing and a minimised flag. Only the three icon and button fields carry Gson JSON names
 * and @Expose. spacingConfiguration and showMinimisedView have no annotations and are set in code.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData

data class SnackbarSnippetDataType2(
    @SerializedName("right_button")
    @Expose
    var rightButtonData: ButtonData? = null,

    @SerializedName("right_icon")
    @Expose
    var rightIconData: IconData? = null,

    @SerializedName("left_icon")
    @Expose
    var leftIconData: IconData? = null,

    override var spacingConfiguration: SpacingConfiguration? = null,

    var showMinimisedView: Boolean? = false

) : BaseSnackbarData(), SpacingConfigurationHolder
