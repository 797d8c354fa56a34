/*
 * Retrofit service for the countries endpoint. baseUrl is computed once, when the interface is
 * initialised, from the registry config named in initBaseUrl, joined with "gw/countries".
 * countryUrlFormat adds "/%d" for String.format, so an id of 5 yields the base URL followed by
 * "/5". Both calls take their full URL through @Url, so they can reach any address.
 */
package com.zomato.ui.android.countrychooser.network;

import com.zomato.commons.network.NetworkRegistry;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import unnamed.ComposeUtils;

public interface CountriesService {

  String baseUrl = initBaseUrl();

  String countryUrlFormat = ComposeUtils.concat(CountriesService.baseUrl, "/%d");

  static String initBaseUrl() {
    NetworkRegistry.Companion networkRegistryCompanion =
        NetworkRegistry.Companion;
    // getConfig is called during interface initialisation, so the registry must be configured
    // before anything first touches CountriesService.
    return ComposeUtils.concat(networkRegistryCompanion.getConfig("Zomato").getBaseUrl(), "gw/countries");
  }

  @GET
  Call<CountriesResponse> fetchCountries(@Url String url, @QueryMap Map<String, String> data);

  @GET
  Call<CountriesResponse> fetchCountriesFromUrl(@Url String url);
}
