/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.zomato.ui.android.nitro.snippets.guide.data;

public final class GuideDataHolder {
}
