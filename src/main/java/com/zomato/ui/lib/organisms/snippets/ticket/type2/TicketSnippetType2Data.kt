/*
 * Gson model of ticket snippet type 2, made of the top, middle and bottom container sections plus
 * card styling: border colour, background colour (from bg_color), corner radius and a flag for
 * hiding the ticket cutout. Every field is nullable and stays null when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class TicketSnippetType2Data(
    @SerializedName("bottom_container") @Expose val bottomContainer: TicketSnippetType2BottomContainer? = null,
    @SerializedName("top_container") @Expose val topContainer: TicketSnippetType2TopContainer? = null,
    @SerializedName("middle_container") @Expose val middleContainer: TicketSnippetType2MiddleContainer? = null,
    @SerializedName("should_hide_ticket_cutout") @Expose val shouldHideTicketCutout: Boolean? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("bg_color") @Expose val cardBgColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null
) : BaseSnippetData(), UniversalRvData
