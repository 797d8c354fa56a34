/*
 * Static helpers for payment screens. They map a status string to a numeric code, format amounts
 * with a currency, and convert one card model into another through a JSON round trip. They also
 * list installed apps that handle two payment URI schemes: getUpiAppsList passes each app name to
 * queryInstalledAppVersions, which appends one JSON string per package to a shared list.
 */
package payments.zomato.paymentkit.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.zomato.commons.network.GsonHelper;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import payments.zomato.paymentkit.cards.ZCard;
import payments.zomato.paymentkit.cards.request.ZomatoCard;
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2;
import payments.zomato.utility.datakitutils.utils.CsvUtils;
import unnamed.ComposeUtils;
import unnamed.ViewBuilderUtils;

public final class PaymentUtils {

    /**
     * queryInstalledAppVersions: Queries the versions of the upi intent apps installed on the device
     * @param packages list of package names of mentioned packages
     * @param versionsList mutable list of strings containing package names and respective version codes
     * @param context used to reach the package manager
     */
    public static void queryInstalledAppVersions(String[] packages, ArrayList<String> versionsList, Context context) throws JSONException {
        JSONObject currentObject;
        for (String pkg : packages) {
            currentObject = new JSONObject();
            currentObject.put("package_name", pkg);
            // pInfo stays null and the version stays -1 unless the lookup succeeds.
            PackageInfo pInfo = null;
            long versionCode = -1;

            try {
                pInfo = context.getPackageManager().getPackageInfo(pkg, 0);
                // API 28 and later read the long version code; earlier releases fall back to the
                // int versionCode field.
                versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? pInfo.getLongVersionCode() : pInfo.versionCode;
            } catch (Exception e) {
                // keeps the defaults when the package can't be queried
            }

            // packages that can't be found are reported with version 0
            if (pInfo == null) {
                versionCode = 0;
            }
            currentObject.put("app_version",versionCode);

            // Each entry is one JSON object string, for example
            // {"package_name":"a.b","app_version":0} for a package that is not installed; the
            // caller's list accumulates across calls.
            versionsList.add(currentObject.toString());
        }
    }

    /**
     * Trims and lowercases with the English locale before matching, so " Success " gives 0 and
     * "PENDING" gives 2; null, empty and any other text give 1.
     */
    public static int parseStatusCode(String status) {
        int statusCode = 1;
        if (!TextUtils.isEmpty(status)) {
            String downtimeStatus = status.trim().toLowerCase(Locale.ENGLISH);
            switch (downtimeStatus) {
                case "success":
                    return 0;
                case "pending":
                    return 2;
                default:
                    return 1;
            }
        }
        return statusCode;
    }


    /**
     * A blank or null currency becomes empty; the two-decimal amount goes first when isPrefix is
     * true and the currency goes first otherwise, both joined by ComposeUtils.concat.
     */
    public static String formatAmount(String currency, Double amount, boolean isPrefix) {
        String formattedValue = formatTwoDecimals(amount);
        if (currency == null || currency.trim().length() < 1) {
            currency = "";
        }
        return isPrefix ? ComposeUtils.concat(formattedValue, currency) : ComposeUtils.concat(currency, formattedValue);
    }

    /**
     * intValue truncates toward zero, so 99.99 becomes 99; unlike formatAmount the currency is not
     * blanked, and a null amount throws NullPointerException.
     */
    public static String formatAmountWhole(String currency, Double amount, boolean isPrefix) {
        int amountWhole = amount.intValue();
        if (isPrefix) {
            return amountWhole + currency;
        }

        return currency + amountWhole;
    }

    public static String formatTwoDecimals(Double money) {
        String formattedValue;
        try {
            // Uses the device locale, so the decimal separator can be a comma, as in 12,50.
            formattedValue = String.format(Locale.getDefault(), "%.2f", money);
        } catch (Exception e) {
            // The fallback rounds to two places numerically, which drops trailing zeros: 12.5
            // stays 12.5 rather than 12.50.
            formattedValue = ViewBuilderUtils.newBuilder("").append(Math.round(money * 100) / 100.0).toString();
        }
        return formattedValue;
    }

    public static String getUpiAppsList(Context context) throws JSONException {
        String upiApps = CsvUtils.join(CsvUtils.queryIntentApps(context, "upi://pay"));
        PaymentTrackingHelper2.trackEvent("SDKUPIApps", upiApps);
        String[] upiAppsArray = upiApps.split(", ");
        String[] zetaAppsArray = CsvUtils.join(CsvUtils.queryIntentApps(context, "zetapay://payAuth")).split(", ");
        ArrayList<String> upiAppsVersionsList = new ArrayList<>();
        if (context != null) {
            queryInstalledAppVersions(upiAppsArray, upiAppsVersionsList, context);
            queryInstalledAppVersions(zetaAppsArray, upiAppsVersionsList, context);
        }
        // ArrayList.toString yields a bracketed, comma-separated list of the JSON strings, or []
        // when context is null.
        return upiAppsVersionsList.toString();
    }

    public static ZCard toZCard(ZomatoCard zomatoCard) {

        ZCard zCard = null;

        try {
            // Serializes with the payments_network Gson and parses the text back as ZCard, so only
            // fields whose JSON names match carry over; on a parse failure null is returned.
            String json = GsonHelper.getGson("payments_network").toJson(zomatoCard, ZomatoCard.class);
            zCard = GsonHelper.getGson("payments_network").fromJson(json, ZCard.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }

        return zCard;
    }
}
