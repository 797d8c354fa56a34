/*
 * onCreate wires the list and then calls fetchCountries, which asks CountriesService for the
 * countries with the locale params. On a successful, non-empty reply, setCountries turns them into
 * one header row plus country rows for CountryAdapter. The progress bar shows from the request
 * until either callback returns. A failed or empty reply leaves the adapter without data.
 */
package com.zomato.ui.android.countrychooser;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.chatsdk.activities.MultiTargetClickListener;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.baseClasses.BaseActivity;
import com.zomato.ui.android.countrychooser.network.CountriesResponse;
import com.zomato.ui.android.countrychooser.network.CountriesService;
import com.zomato.ui.android.countrychooser.recyclerview.CountryAdapter;
import com.zomato.ui.android.countrychooser.recyclerview.CountryItemData;
import com.zomato.ui.android.helpers.Country;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Lists the countries from the countries API under a header. Tapping a row finishes with RESULT_OK
 * and the extras "country_id" and "country_isd_code" (see CountryItemClickListener); back finishes
 * without a result.
 */
public class CountryChooserActivity extends BaseActivity implements CountryChooserCallback {

    public CountryAdapter adapter;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_chooser);
        findViewById(R.id.back_button).setOnClickListener(new MultiTargetClickListener(this, 15));
        progressBar = findViewById(R.id.progress_bar);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this activity as its CountryChooserCallback. It is created before
        // fetchCountries runs, because the response handler writes into it.
        adapter = new CountryAdapter(this);
        recyclerView.setAdapter(adapter);
        // Called last because its callbacks use progressBar and adapter, which must already be
        // assigned.
        fetchCountries();
    }

    public void fetchCountries() {
        // Shown here rather than in onCreate, so every call of fetchCountries restarts the loading
        // state.
        progressBar.setVisibility(View.VISIBLE);
        RetrofitHelper.createRetrofitService(CountriesService.class, "Zomato")
                .fetchCountries(CountriesService.baseUrl, NetworkUtils.getLocaleParams())
                .enqueue(new BaseRetrofitCallback<CountriesResponse>() {
                    @Override
                    public void onFailureImpl(Call<CountriesResponse> call, Throwable t) {
                        // A failure only hides the spinner; there is no retry or error view.
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponseImpl(Call<CountriesResponse> call, Response<CountriesResponse> response) {
                        // Hidden before any checks, so every reply, even an unusable one, ends the
                        // loading state.
                        progressBar.setVisibility(View.GONE);
                        CountriesResponse body = response.body();
                        // A non-successful status, a missing body or a null or empty country list
                        // all return early, leaving whatever the adapter already shows.
                        if (!response.isSuccessful() || body == null || ListUtils.isNullOrEmpty(body.getCountries())) {
                            return;
                        }
                        setCountries(body.getCountries());
                    }
                });
    }

    /**
     * Header row (view type 0) followed by one row per country (view type 1).
     */
    public void setCountries(ArrayList<Country> countries) {
        // A raw list, since it mixes HeaderRvData and CountryItemData; the capacity leaves one
        // slot for the header, e.g. 3 countries give capacity 4.
        ArrayList items = new ArrayList(countries.size() + 1);
        HeaderRvData header = new HeaderRvData(ResourceHelper.getString(R.string.select_country_code));
        header.setType(0);
        items.add(header);
        for (Country country : countries) {
            // Null entries are skipped, so 3 countries with one null give the header plus 2 rows.
            if (country == null) {
                continue;
            }
            // The id and ISD code carried here are what a tap returns to the caller.
            CountryItemData item = new CountryItemData(country.getCountryId(), country.getCountryName(),
                    country.getCountryFlagUrl(), country.getCountryIsdCode());
            item.setType(1);
            items.add(item);
        }
        // Replaces the adapter's whole data set with the header and rows built above.
        adapter.setData(items);
    }
}
