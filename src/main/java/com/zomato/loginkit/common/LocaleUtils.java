/*
 * Builds the locale query parameters from the default Locale: lang carries a normalised language
 * code, while android_language and android_country carry the raw values. Three cases change the
 * code: Portuguese with country BR becomes por, in becomes id, and Spanish with country CL becomes
 * es_cl. The other listed codes are kept as they are. Example: pt-BR gives lang=por,
 * android_language=pt, android_country=BR.
 */
package com.zomato.loginkit.common;

import java.util.HashMap;
import java.util.Locale;

public final class LocaleUtils {
    public static HashMap<String, String> getLocaleParams() {
        HashMap<String, String> hashMap = new HashMap<>(4);
        String language = Locale.getDefault().getLanguage();
        String language2 = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        if (language.equalsIgnoreCase("pt") && country.equalsIgnoreCase("PT")) {
            language = "pt";
        } else if (language.equalsIgnoreCase("pt") && country.equalsIgnoreCase("BR")) {
            language = "por";
        } else if (language.equalsIgnoreCase("in")) {
            language = "id";
        } else if (language.equalsIgnoreCase("es") && country.equalsIgnoreCase("CL")) {
            language = "es_cl";
        } else if (language.equalsIgnoreCase("cs")) {
            language = "cs";
        } else if (language.equalsIgnoreCase("sk")) {
            language = "sk";
        } else if (language.equalsIgnoreCase("pl")) {
            language = "pl";
        } else if (language.equalsIgnoreCase("it")) {
            language = "it";
        }
        hashMap.put("lang", language);
        hashMap.put("android_language", language2);
        hashMap.put("android_country", country);
        return hashMap;
    }
}
