package com.zomato.ui.lib.organisms.snippets.ticket.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.TopContainer

data class TicketSnippetType2Data(
    @SerializedName("bottom_container") @Expose val bottomContainer: Any? = null,
    @SerializedName("top_container") @Expose val topContainer: TopContainer? = null,
    @SerializedName("middle_container") @Expose val middleContainer: Any? = null,
    @SerializedName("should_hide_ticket_cutout") @Expose val shouldHideTicketCutout: Boolean? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("bg_color") @Expose val cardBgColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null
) : BaseSnippetData(), UniversalRvData
