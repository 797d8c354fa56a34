/*
 * String helpers: URL decoding that falls back to the input, blank and integer checks, random
 * 32-character ids, and HTML-to-text conversion that first turns line breaks into <br/> tags.
 */
package com.zomato.commons.helpers;

import android.text.Html;

import com.zomato.commons.network.NetworkRegistry;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.regex.Pattern;


public final class Strings {
    public static final Random random = new Random();
    /**
     * Matches a run of two or more line breaks, with spaces allowed around and between them, i.e.
     * a blank line; htmlToText turns each such run into two <br/> tags.
     */
    public static final Pattern blankLinePattern = Pattern.compile("[ ]*[\r\n]+[ \r\n]*[\r\n]+[ ]*");
    public static final Pattern newlinePattern = Pattern.compile("[ ]*[\r\n]+[ ]*");

    static {
        Pattern.compile("[\r\n ]+");
    }

    public static class StringDecodingException extends Exception {
        public StringDecodingException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static String urlDecode(String encoded) {
        try {
            return URLDecoder.decode(encoded, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            NetworkRegistry.Companion.getClass();
            NetworkRegistry.communicator.logAndPrintException(new StringDecodingException("Could not decode " + encoded, e));
            return encoded;
        }
    }

    @Deprecated
    public static boolean isBlank(CharSequence charSequence) {
        return charSequence == null || charSequence.toString().trim().isEmpty();
    }

    public static boolean isInteger(String value) {
        // Accepts an optional minus and one or more digits with no length bound, so values too
        // large for an int still match; a null value throws.
        return value.matches("-?\\d+");
    }

    public static String randomId() {
        StringBuilder sb = new StringBuilder(32);
        String alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        for (int i = 0; i < 32; i++) {
            sb.append(alphabet.charAt(random.nextInt(36)));
        }
        return sb.toString();
    }

    public static String htmlToText(String html) {
        try {
            if (!isBlank(html)) {
                // Blank lines must be replaced first: newlinePattern also matches a double newline
                // as one run and would collapse a paragraph break into a single <br/>.
                html = blankLinePattern.matcher(html).replaceAll("<br/><br/>");
                return Html.fromHtml(newlinePattern.matcher(html).replaceAll("<br/>")).toString();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }
}
