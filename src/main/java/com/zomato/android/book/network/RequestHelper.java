/*
 * Sends a form POST synchronously and returns the OkHttp response. Unless the URL already carries
 * "&uuid=", it first appends the source-version query, the stored app id, a server language code
 * mapped from the device locale, and the raw device language and country. Any exception is logged
 * to the crash reporter and the method returns null, so callers must null-check the result.
 */
package com.zomato.android.book.network;

import com.zomato.android.book.utils.BookingParams;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.NetworkClients;
import com.zomato.commons.network.NetworkUtils;

import java.util.Locale;

import okhttp3.Response;
import okhttp3.FormBody;
import okhttp3.Request;

import unnamed.CommonHelpers;
import unnamed.ViewBuilderUtils;

public final class RequestHelper {

    public static Response executeRequest(String url, FormBody requestBody) {

        // The "&uuid=" check stops a URL that was already decorated from getting the parameters a
        // second time.
        if (!url.contains("&uuid=")) {
            StringBuilder sb = ViewBuilderUtils.newBuilder(url);
            String versionString = BookingParams.sourceVersionQuery;
            String language = Locale.getDefault().getLanguage();
            String androidLanguage = Locale.getDefault().getLanguage();
            String androidCountry = Locale.getDefault().getCountry();
            String uuid = "&uuid=";
            // Builds "&uuid=" followed by the value stored under "app_id".
            uuid = ViewBuilderUtils.newBuilder(uuid).append(SharedPrefs.getString("app_id", "")).toString();
            String langString = "&lang=";

            // Maps the locale to the server's code: pt-PT keeps "pt", pt-BR becomes "por", Java's
            // legacy code "in" becomes "id", and es-CL becomes "es_cl". Every other language,
            // including the listed cs, sk, pl and it, passes through unchanged.
            if ("pt".equalsIgnoreCase(language) && "PT".equalsIgnoreCase(androidCountry))
                language = "pt";
            else if ("pt".equalsIgnoreCase(language) && "BR".equalsIgnoreCase(androidCountry))
                language = "por";
            else if ("in".equalsIgnoreCase(language))
                language = "id";
            else if ("es".equalsIgnoreCase(language) && "CL".equalsIgnoreCase(androidCountry))
                language = "es_cl";
            else if ("cs".equalsIgnoreCase(language))
                language = "cs";
            else if ("sk".equalsIgnoreCase(language))
                language = "sk";
            else if ("pl".equalsIgnoreCase(language))
                language = "pl";
            else if ("it".equalsIgnoreCase(language))
                language = "it";

            StringBuilder source = new StringBuilder();
            CommonHelpers.appendAll(source, BookingParams.sourceVersionQuery, uuid, langString, language);
            // For a pt_BR device the query pieces passed here are "&lang=", "por",
            // "&android_language=pt" and "&android_country=BR", after the version query and uuid.
            sb.append(CommonHelpers.appendAllToString(source, "&android_language=", androidLanguage, "&android_country=", androidCountry));
            url = sb.toString();
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        NetworkUtils.addCommonHeaders(requestBuilder, "Zomato");
        requestBuilder.post(requestBody);
        Request request = requestBuilder.build();
        Response response = null;

        try {
            response = NetworkClients.executeRequest(request);
        } catch (Exception e) {
            e.toString();
            String versionQuery = BookingParams.sourceVersionQuery;
            CrashReporter.logException(e);
        }

        return response;
    }
}
