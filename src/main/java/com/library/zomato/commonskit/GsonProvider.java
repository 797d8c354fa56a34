package com.library.zomato.commonskit;

import com.google.gson.Gson;

/** The shared Gson under the name the response cache uses (see {@link JsonHelper#getGson()}). */
public final class GsonProvider {

    private GsonProvider() {
    }

    public static Gson getGson() {
        return JsonHelper.getGson();
    }
}
