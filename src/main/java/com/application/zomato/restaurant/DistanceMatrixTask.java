/*
 * Asks the Google Distance Matrix service for the driving and then the walking distance and travel
 * time between two points, off the main thread. doInBackground builds one request per mode. Each
 * request uses a two-letter language picked from the device locale and metric or imperial units.
 * Every mode that returns usable data adds one DistanceObject to the shared response. onPreExecute
 * calls onBegin before the work starts, and onPostExecute passes the filled response to
 * onDistanceResult; subclasses supply both callbacks.
 */
package com.application.zomato.restaurant;

import android.os.AsyncTask;

import com.application.zomato.app.ApiCacheManager;
import com.application.zomato.data.DistanceObject;
import com.application.zomato.data.DistanceResponse;
import com.application.zomato.data.googleDistance.Element;
import com.application.zomato.data.googleDistance.GoogleDistanceMatrix;
import com.zomato.commons.ZLatLng;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.Strings;
import com.zomato.commons.logging.CrashReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;

import unnamed.ViewBuilderUtils;

public abstract class DistanceMatrixTask extends AsyncTask<Void, Void, DistanceResponse> {

    public ZLatLng origin;
    public ZLatLng destination;
    /**
     * Created empty in the constructor and filled in place by doInBackground. A mode whose request
     * fails or has no rows adds nothing, so the response may hold zero, one or two entries.
     */
    public DistanceResponse response;
    /**
     * True selects units=metric, false units=imperial.
     */
    public Boolean useMetric;


    public DistanceMatrixTask(ZLatLng origin, ZLatLng destination, Boolean useMetric) {
        this.origin = origin;
        this.destination = destination;
        this.response = new DistanceResponse();
        this.useMetric = useMetric;
    }

    public abstract void onBegin();

    public abstract void onDistanceResult(DistanceResponse response);

    @Override
    public final DistanceResponse doInBackground(Void... voids) {

        // Order matters: index 0 is driving and index 1 is walking, and the loop below runs
        // exactly twice over these indices.
        List<String> travelModes = new ArrayList<String>() {{
            add("driving");
            add("walking");
        }};
        for (int i = 0; i < 2; i++) {
            // Defaults to English. Only the eight ISO 639-2 codes listed below map to another
            // language, e.g. "spa" gives "es", while any other language keeps "en".
            String locale = "en";
            try {
                if (Locale.getDefault() != null && Locale.getDefault().getISO3Language() != null) {
                    String iso3language = Locale.getDefault().getISO3Language();

                    if (!Strings.isBlank(iso3language)) {
                        if ("ces".equalsIgnoreCase(iso3language)) {
                            locale = "cs";
                        } else if ("spa".equalsIgnoreCase(iso3language)) {
                            locale = "es";
                        } else if ("ind".equalsIgnoreCase(iso3language)) {
                            locale = "id";
                        } else if ("ita".equalsIgnoreCase(iso3language)) {
                            locale = "it";
                        } else if ("pol".equalsIgnoreCase(iso3language)) {
                            locale = "pl";
                        } else if ("por".equalsIgnoreCase(iso3language)) {
                            locale = "pt";
                        } else if ("slk".equalsIgnoreCase(iso3language)) {
                            locale = "sk";
                        } else if ("tur".equalsIgnoreCase(iso3language)) {
                            locale = "tr";
                        }
                    }
                }
            } catch (MissingResourceException e) {
                // getISO3Language throws this when the locale has no three-letter code; the
                // request then goes out in English.
                CrashReporter.logException(e);
                locale = "en";
            }

            GoogleDistanceMatrix googleDistanceMatrix = (GoogleDistanceMatrix) ApiCacheManager.fetchFromNetwork(
                    ViewBuilderUtils.newBuilder("https://maps.googleapis.com/maps/api/distancematrix/json?origins=")
                            .append(origin.getLatitude()).append(",").append(origin.getLongitude())
                            .append("&destinations=").append(destination.getLatitude()).append(",").append(destination.getLongitude())
                            .append("&language=").append(locale)
                            .append("&units=").append(useMetric ? "metric" : "imperial")
                            .append("&mode=").append(travelModes.get(i)).toString(),
                    "GOOGLE_RESTAURANT_DISTANCE");
            // A null result or an empty row list skips this mode without adding anything.
            if (googleDistanceMatrix == null || ListUtils.isNullOrEmpty(googleDistanceMatrix.getRows())) {
                continue;
            }
            try {
                // Reads the last element of the last row; with one origin and one destination that
                // is the only element.
                List<Element> elements = googleDistanceMatrix.getRows().get(googleDistanceMatrix.getRows().size() - 1).getElements();
                String distanceText = elements.get(elements.size() - 1).getDistance().getText();
                Integer distanceValue = elements.get(elements.size() - 1).getDistance().getValue();
                String time = elements.get(elements.size() - 1).getDuration().getText();
                Integer timeValue = elements.get(elements.size() - 1).getDuration().getValue();
                // Any exception while reading the element, such as a missing distance or duration,
                // is logged below, and only this mode is dropped.
                response.addDistanceObject(new DistanceObject(travelModes.get(i).equals("driving") ? DistanceObject.TravelMode.DRIVING : DistanceObject.TravelMode.WALKING, distanceText, time, distanceValue, timeValue));
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
        }

        return response;
    }

    @Override
    public final void onPostExecute(DistanceResponse response) {
        super.onPostExecute(response);

        onDistanceResult(response);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        onBegin();
    }
}
