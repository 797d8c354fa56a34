/*
 * Models a tip snippet with heading texts, a bottom button and a list of tip pills, deserialized
 * by Gson from JSON.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

import java.util.ArrayList

/**
 * All fields are nullable with no defaults, so a missing JSON key yields null; it implements the
 * same list and decoration interfaces as RiderRatingSnippetData.
 */
data class RiderTipSnippetData(
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("subtitle1") @Expose val subtitle: TextData?,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData?,
    @SerializedName("tip_buttons") @Expose val tipButtons: ArrayList<ZTipPillViewData>?
) : BaseSnippetData(), UniversalRvData, DecorationMarker
