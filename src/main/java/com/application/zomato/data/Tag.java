package com.application.zomato.data;

import java.io.Serializable;

/**
 * The "tag" block of a search suggestion. Nothing reads its fields yet, so it holds none.
 */
public class Tag implements Serializable {
}
