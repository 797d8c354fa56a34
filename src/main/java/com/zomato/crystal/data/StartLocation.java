package com.zomato.crystal.data;

import java.io.Serializable;

/**
 * Start point of a Leg (JSON key "start_location"), filled by Gson. Nothing reads its contents yet.
 */
public class StartLocation implements Serializable {
}
