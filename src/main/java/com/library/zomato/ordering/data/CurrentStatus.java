package com.library.zomato.ordering.data;

import java.io.Serializable;

/**
 * The "current_status" object of a crystal response (CrystalData). Nothing reads its members, so it
 * holds none; it only keeps the field's type.
 */
public class CurrentStatus implements Serializable {
}
