/*
 * Gson-mapped fields shared by every snackbar snippet's data: title, subtitle, button, background
 * colour, icon and click action. Each is nullable and stays null when its JSON key is missing.
 * @Expose keeps a field only if the Gson instance filters on that annotation. Subclasses add their
 * own fields.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * What every snackbar snippet carries; the type classes add their own parts.
 * menuDependentVisibility 1 hides the snackbar while menu filters are applied.
 */
abstract class BaseSnackbarData : BaseSnippetData(), UniversalRvData {
    @SerializedName("title") @Expose var titleData: TextData? = null
    @SerializedName("subtitle") @Expose var subtitleData: TextData? = null
    @SerializedName("button") @Expose var button: ButtonData? = null
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null
    @SerializedName("icon") @Expose var iconData: IconData? = null
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null
    /**
     * A nullable Int, so a missing key stays null rather than reading as 0.
     */
    @SerializedName("menu_dependent_visibility") @Expose var menuDependentVisibility: Int? = null
}
