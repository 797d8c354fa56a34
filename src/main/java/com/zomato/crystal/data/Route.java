package com.zomato.crystal.data;

import java.io.Serializable;

/**
 * One route of a TabGooglePath response, filled by Gson. Nothing reads its contents yet.
 */
public class Route implements Serializable {
}
