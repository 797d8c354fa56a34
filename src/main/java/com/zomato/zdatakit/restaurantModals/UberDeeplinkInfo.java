package com.zomato.zdatakit.restaurantModals;

import java.io.Serializable;

/**
 * The "uber_deeplink_info" block of a restaurant. Nothing in the app reads its contents; it is
 * kept so a restaurant carries it along.
 */
public class UberDeeplinkInfo implements Serializable {
}
