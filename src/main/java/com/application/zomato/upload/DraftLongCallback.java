/*
 * Kotlin Function1 that receives a Long result for a draft operation. It forwards that result to
 * UploadManager listeners, counting any value other than -1 as success.
 */
package com.application.zomato.upload;

import com.zomato.library.mediakit.model.Draft;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class DraftLongCallback implements Function1<Long, Object> {
    public final int restaurantId;
    public final String idText;
    public final int rating;
    public final Draft draft;

    public DraftLongCallback(int restaurantId, @NotNull String idText, int rating, @NotNull Draft draft){
        this.restaurantId = restaurantId;
        this.idText = idText;
        this.rating = rating;
        this.draft = draft;
    }

    @Override
    public final Object invoke(Long result) {
        // The Long is unboxed and compared with -1, so a null result throws. idText must parse as
        // an int. rating fills two argument positions.
        UploadManager.notifyListenersWithResult(restaurantId, Integer.valueOf(idText), rating, draft, rating, result != -1, "");
        return null;
    }
}
