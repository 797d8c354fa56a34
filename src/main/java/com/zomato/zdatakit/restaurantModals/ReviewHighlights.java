package com.zomato.zdatakit.restaurantModals;

import java.io.Serializable;

/**
 * The "review_highlights" block of a restaurant response. Nothing reads its contents yet, so no
 * keys are mapped.
 */
public class ReviewHighlights implements Serializable {
}
