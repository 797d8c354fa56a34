package com.library.zomato.ordering.common;

import android.text.TextUtils;

import com.zomato.commons.logging.CrashReporter;

import java.net.URI;
import java.net.URISyntaxException;

public final class UrlValidator {
    public static boolean enabled = false;

    // Returns true if the url is an http(s) url on a trusted host.
    public static boolean isTrustedUrl (String pUrl) {
        // Null or empty input returns false without trying to parse it.
        if (TextUtils.isEmpty(pUrl)) {
            return false;
        }
        try{
            URI uri = new URI(pUrl);
            String scheme = uri.getScheme();
            // The authority includes any user info and port, so a URL like host:8080 fails the
            // full-string match below.
            String authority = uri.getAuthority();
            // If no scheme or authority then the url is not valid.
            if (scheme == null || authority == null) {
                return false;
            }
            // If the scheme is not http or https then return false.
            if (!scheme.equals("http") && !scheme.equals("https")) {
                return false;
            }
            // Check if the authority is a trusted host.
            if (authority.matches("(orderhub.example)|(ordr.example)|([A-Za-z0-9.]*\\.orderhub.example)|([A-Z,a-z0-9.]*\\.ordr.example)")) {
                return true;
            } else if(authority.endsWith(".devhost.example")) {
                return false;
            }
            return false;
        } catch (URISyntaxException e){
            CrashReporter.logException(e);
            return false;
        }
    }
}
