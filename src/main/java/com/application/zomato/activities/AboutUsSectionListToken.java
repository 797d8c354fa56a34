/*
 * A Gson type token that keeps the generic List of AboutUsSection through type erasure.
 */
package com.application.zomato.activities;

import com.google.gson.reflect.TypeToken;
import com.library.zomato.ordering.data.AboutUsSection;

import java.util.List;

class AboutUsSectionListToken extends TypeToken<List<AboutUsSection>> {
    public AboutUsSectionListToken() {
    }
}
