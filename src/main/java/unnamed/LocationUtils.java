package unnamed;

import com.library.zomato.ordering.location.LocationController;

public final class LocationUtils {

    private LocationUtils() {
    }

    /** The id of the city of the current location, as text. */
    public static String getSelectedLocationId(LocationController.LocationHelper helper) {
        return String.valueOf(helper.getCityId());
    }
}
