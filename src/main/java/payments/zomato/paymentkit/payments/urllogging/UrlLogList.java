package payments.zomato.paymentkit.payments.urllogging;

import java.util.ArrayList;

/**
 * Wrapper class for a list of urls.
 */
public final class UrlLogList {

    /**
     * No initializer, so this is null until it is assigned or parsed.
     */
    public ArrayList<String> urls;
}
