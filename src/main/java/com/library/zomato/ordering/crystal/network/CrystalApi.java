package com.library.zomato.ordering.crystal.network;

import com.library.zomato.ordering.data.TabResponse;
import com.zomato.crystal.data.MaskedNumberApiResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.c;
import retrofit2.http.e;
import retrofit2.http.f;
import retrofit2.http.o;
import retrofit2.http.s;
import retrofit2.http.u;

/**
 * Request definitions for the crystal screens. Each call takes a map of additional key-value
 * pairs.
 */
public interface CrystalApi {
    /**
     * The order id, phone string and entity type are sent under the names order_id, phone_str and
     * entity_type.
     */
    @e
    @o("get_masked_number.json")
    Call<MaskedNumberApiResponse> getMaskedNumber(@c("order_id") String orderId, @c("phone_str") String phoneStr, @c("entity_type") String entityType, @u Map<String, String> map);

    @f("order/tab.json/{tabID}")
    Call<TabResponse> getOrderTab(@s("tabID") String tabId, @u Map<String, String> map);
}
