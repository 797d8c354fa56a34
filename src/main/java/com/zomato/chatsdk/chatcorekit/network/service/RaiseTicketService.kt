package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.request.RaiseTicketRequest
import com.zomato.chatsdk.chatcorekit.network.response.NewTicketFormApiData
import com.zomato.chatsdk.chatcorekit.network.response.RaiseTicketResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * New-ticket screen: the form to fill, raising the ticket, and (through ConfigService) config
 * and attachment uploads.
 */
interface RaiseTicketService : ConfigService {

    @GET
    suspend fun getNewTicketForm(@Url url: String): Response<NewTicketFormApiData>

    @POST
    suspend fun raiseTicket(@Url url: String, @Body request: RaiseTicketRequest): Response<RaiseTicketResponse>
}
