/*
 * Holds the Gson-mapped network form of a type 9 text snippet, which
 * ZTextSnippetType9Data.fromNetwork converts into the display model; all five fields are nullable.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

data class TextSnippetType9Data(@SerializedName("title") @Expose val titleData: TextData?,
                                @SerializedName("subtitle1") @Expose val subtitle1Data: TextData?,
                                @SerializedName("subtitle2") @Expose val subtitle2Data: TextData?,
                                @SerializedName("rating_snippet") @Expose val rating: RatingSnippetItemData?,
                                @SerializedName("click_action") @Expose val clickAction: ActionItemData?): BaseSnippetData()
