package com.zomato.crystal.data;

import java.io.Serializable;

/**
 * End point of a Leg (JSON key "end_location"), filled by Gson. Nothing reads its contents yet.
 */
public class EndLocation implements Serializable {
}
