package unnamed;

import android.net.Uri;

public final class UrlModifier {

    private UrlModifier() {
    }

    /**
     * The url with its scheme and host replaced by baseUrl; its path, query and fragment are kept.
     * A url without a scheme is taken as a path and put after baseUrl.
     */
    public static String replaceBaseUrl(String baseUrl, String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String rest = url;
        if (uri.getScheme() != null && uri.getEncodedAuthority() != null) {
            String prefix = uri.getScheme() + "://" + uri.getEncodedAuthority();
            rest = url.substring(prefix.length());
        }
        String base = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        if (!rest.startsWith("/")) {
            rest = "/" + rest;
        }
        return base + rest;
    }
}
