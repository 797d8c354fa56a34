/*
 * Pairs a Retrofit response body with the pagination links parsed from its Link header. A
 * successful response keeps its body. Otherwise body stays null and the error body is read, with
 * the status message used when that body is blank. Links map each rel name to its URL. They are an
 * empty immutable map when the header is absent or when built from a Throwable.
 */
package com.zomato.commons.network.retrofit;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.collection.ArrayMap;

import com.zomato.commons.network.NetworkRegistry;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class PagedResponse<T> {
    public final Map<String, String> links;
    public T body;
    public static final Pattern LINK_PATTERN = Pattern.compile("<([^>]*)>[\\s]*;[\\s]*rel=\"([a-zA-Z0-9]+)\"");
    private static final Pattern PAGE_PATTERN = Pattern.compile("\\bpage=(\\d+)");

    public PagedResponse(Response<T> response) {
        int code = response.code();
        if (response.isSuccessful()) {
            body = response.body();
        } else {
            String errorMessage = null;
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    errorMessage = errorBody.string();
                } catch (IOException ex) {
                    NetworkRegistry.communicator.logAndPrintException(ex);
                }
            }
            if ((errorMessage == null || errorMessage.trim().length() == 0)) {
                errorMessage = response.message();
            }
        }
        // OkHttp header lookup ignores case, so "Link" is found as well as "link".
        String linkHeader = response.headers().get("link");
        if (linkHeader == null) {
            links = Collections.emptyMap();
        } else {
            links = new ArrayMap<>();
            Matcher matcher = LINK_PATTERN.matcher(linkHeader);

            // Each match adds one entry; a repeated rel name overwrites the earlier URL, so the
            // last one wins.
            while (matcher.find()) {
                int count = matcher.groupCount();
                if (count == 2) {
                    links.put(matcher.group(2), matcher.group(1));
                }
            }
        }
    }

    /**
     * Failure form with no body and no links.
     */
    public PagedResponse(Throwable error) {
        String message = error.getMessage();
        links = Collections.emptyMap();
    }
}
