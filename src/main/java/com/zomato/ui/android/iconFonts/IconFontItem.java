/*
 * Mutable holder that pairs an icon-font glyph and name with its color and size resource ids.
 */
package com.zomato.ui.android.iconFonts;

public final class IconFontItem {
    public String name;
    public String glyph;
    public int colorResId;
    public int sizeResId;

    public IconFontItem(String name, String glyph, int colorResId, int sizeResId) {
        this.name = name;
        this.glyph = glyph;
        this.colorResId = colorResId;
        this.sizeResId = sizeResId;
    }

    public IconFontItem() {}
}
