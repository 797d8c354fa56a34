/*
 * Captures the fields of one recent search so the DAO insert can run later as a coroutine. When
 * invoked with a Continuation, it forwards every field to the interface's default addSuggestion.
 */
package com.library.zomato.ordering.searchv14.db;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class RecentSearchInsertFunction implements Function1 {

    public final RecentSearchDaoImpl dao;

    public final String title;

    public final String deeplink;

    public final int cityId;

    public final int userId;

    public final String prefixIconCode;

    public final String trackingTableName;

    public final String trackingPayload;

    public RecentSearchInsertFunction(RecentSearchDaoImpl dao, String title, String deeplink, int cityId, int userId,
                                      String prefixIconCode, String trackingTableName, String trackingPayload) {
        this.dao = dao;
        this.title = title;
        this.deeplink = deeplink;
        this.cityId = cityId;
        this.userId = userId;
        this.prefixIconCode = prefixIconCode;
        this.trackingTableName = trackingTableName;
        this.trackingPayload = trackingPayload;
    }

    @Override
    public Object invoke(Object continuation) {
        // The argument must be a Continuation or the cast throws, and the return value may be
        // Kotlin's coroutine-suspended marker rather than a result.
        return RecentSearchesDao.DefaultImpls.addSuggestion(this.dao, this.title, this.deeplink, this.cityId, this.userId,
                this.prefixIconCode, this.trackingTableName, this.trackingPayload, (Continuation) continuation);
    }

}
