/*
 * Describes one tab in a TabSnippetDataType4 item list as read from JSON: its title, subtitle, top
 * image, click actions and the nested snippets it carries, with is_selected holding the tab's
 * selection flag.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type4

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Every property defaults to null, so Gson can use the generated no-argument constructor and
 * missing keys stay null. Only isSelected is var, so the selection flag can be changed in place
 * while the rest stay fixed after parsing. The JSON key identifier maps to id. Each property
 * marked override implements a member of the listed supertypes, and as a constructor property it
 * also counts in equals and hashCode.
 */
data class TabSnippetItemDataType4(
    @Expose @SerializedName("is_selected") override var isSelected: Boolean? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("top_image") val topImage: ImageData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("identifier") override val id: String? = null,
    @Expose @SerializedName("tab_data") override val tabData: TabSnippetItemTabData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("snippets") override val snippets: List<SnippetResponseData>? = null
) : InteractiveBaseSnippetData(), BgColorHolder, BaseTabSnippetItem, TitleDataProvider, SubtitleDataProvider
