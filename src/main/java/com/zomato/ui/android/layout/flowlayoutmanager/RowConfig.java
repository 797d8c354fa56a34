package com.zomato.ui.android.layout.flowlayoutmanager;

/**
 * <p>
 * This class is a model class for setting up the horizontal layout parameters
 * of a row.
 * </p>
 * <ul>
 * <li>{@link #alignment} indicates the side of the row from which items are placed.</li>
 * <li>{@link #rowIndex} if greater than 0, indicates after how many items a new
 * row should start. When set to 0, new rows will start only when no space is
 * available horizontally.</li>
 * </ul>
 */
public final class RowConfig {
    public Alignment alignment = Alignment.LEFT;
    public int rowIndex = 0;

    /**
     * Returns a new instance with the same two fields, so changes to the copy leave the given
     * config untouched.
     */
    public static RowConfig copy(RowConfig config) {
        RowConfig c = new RowConfig();
        c.alignment = config.alignment;
        c.rowIndex = config.rowIndex;
        return c;
    }
}
