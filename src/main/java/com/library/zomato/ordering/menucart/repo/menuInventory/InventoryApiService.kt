/*
 * Retrofit suspend POST for inventory validation; a nullable result lets callers skip empty
 * bodies.
 */
package com.library.zomato.ordering.menucart.repo.menuInventory

import retrofit2.http.Body
import retrofit2.http.POST

interface InventoryApiService {
    @POST("/gw/inventory/validation")
    suspend fun validateInventory(
        @Body requestData: MenuInventoryRequest
    ): InventoryResponse?
}
