package com.application.zomato.restaurant;

import java.io.Serializable;

/**
 * The restaurant's "moderation_data" block. Nothing reads its fields yet, so it holds none.
 */
public class ModerationData implements Serializable {
}
