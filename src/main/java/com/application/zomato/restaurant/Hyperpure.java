package com.application.zomato.restaurant;

import java.io.Serializable;

/**
 * The restaurant's "hyperpure" block. Nothing reads its fields yet, so it holds none.
 */
public class Hyperpure implements Serializable {
}
