/*
 * Caches measured item sizes by adapter position and packs them into lines that fit maxWidth,
 * optionally capped at maxItemsPerLine items. setItemSize and removeItems drop lines from the
 * affected one onward, then rebuildLines resumes packing after the surviving lines. Everything is
 * skipped when maxWidth is zero or negative. frozen stops invalidation and rebuilding, so sizes
 * can still change while lines stay as they are.
 */
package com.zomato.ui.android.layout.flowlayoutmanager.cache;

import android.graphics.Point;
import android.util.SparseArray;

public final class FlowLayoutCache {
    /**
     * Keyed by adapter position; x is width and y is height.
     */
    public SparseArray<Point> sizes;
    /**
     * Keyed by line number from 0; summing itemCount in order tells which positions each line
     * holds.
     */
    public SparseArray<LineInfo> lines;

    public final int maxItemsPerLine;
    public int maxWidth;
    public boolean frozen = false;

    public FlowLayoutCache(int maxItemsPerLine, int maxWidth) {
        this.maxItemsPerLine = maxItemsPerLine;
        this.maxWidth = maxWidth;
        sizes = new SparseArray<>();
        lines = new SparseArray<>();
    }

    /**
     * On a height tie the later index takes maxHeightIndex, because equality is tested after
     * maxHeight is updated: maxHeight 40 plus item 5 of height 40 sets maxHeightIndex to 5.
     */
    public static void addToLine(LineInfo line, Point size, int index) {
        line.itemCount++;
        line.totalWidth += size.x;

        int height = size.y;
        int maxHeight = line.maxHeight;
        line.maxHeight = height > maxHeight ? height : maxHeight;

        if (height == line.maxHeight) {
            line.maxHeightIndex = index;
        }
    }

    public final void removeItems(int position, int itemCount) {

        if (!hasMaxWidth()) {
            return;
        }

        invalidateLinesAt(position);

        // Clamps the count to the cached sizes: position 8, count 5 with 10 sizes removes only 2.
        if (position + itemCount > sizes.size()) {
            itemCount = sizes.size() - position;
        }

        for (int i = 0; i < itemCount; i++) {
            sizes.remove(position + i);
        }

        // Later sizes move down so their keys stay equal to adapter positions.
        SparseArray<Point> old = sizes.clone();
        sizes.clear();
        for (int i = 0; i < old.size(); i++) {
            int key = old.keyAt(i);
            // Example: removing 2 items at position 3 moves key 7 to 5; keys stay ascending, so
            // append is enough.
            sizes.append(key < position ? key : key - itemCount, old.valueAt(i));
        }

        rebuildLines();
    }

    public final void invalidateLinesAt(int position) {

        if (frozen) {
            return;
        }

        // Drops the line holding position and each following line; when no line holds it, only the
        // last line is dropped so it is repacked.
        int currentLindeIndex = findLineIndex(position);
        LineInfo line = lines.get(currentLindeIndex, null);

        if (line == null && lines.size() > 0) {
            lines.remove(lines.size() - 1);
        }

        while (line != null) {
            lines.remove(currentLindeIndex);
            currentLindeIndex++;
            line = lines.get(currentLindeIndex, null);
        }
    }

    public final int findLineIndex(int pos) {

        if (!hasMaxWidth()) {
            return -1;
        }
        // find the line that has passed position
        int currentItem = 0;
        for (int i = 0; i < lines.size(); i += 1) {
            LineInfo next = lines.get(i);

            currentItem += next.itemCount;

            if (currentItem >= pos + 1) {
                return i;
            }
        }

        return -1;
    }

    public final void rebuildLines() {

        if (!hasMaxWidth() || frozen) {
            return;
        }

        final int lastLineIndex = lines.size();

        // find the starting point for rebuilding
        int firstItemIndex = 0;
        // Packing resumes after items already covered by surviving lines; -1 leaves currentItem
        // null so nothing is packed.
        for (int i = 0; i < lines.size(); i += 1) {
            firstItemIndex += lines.get(i).itemCount;
        }
        if (firstItemIndex >= sizes.size()) firstItemIndex = -1;

        Point currentItem = sizes.get(firstItemIndex, null);
        int currentLineIndex = lastLineIndex;

        int totalWidth = 0;
        int totalItems = 0;

        // find the first line to update
        final LineInfo startingLine = hasMaxWidth() ? lines.get(findLineIndex(firstItemIndex), null) : null;

        LineInfo line = startingLine;

        if (line == null) {
            // no lines were precalculated, start new one
            line = new LineInfo();
        } else {
            // only insert the preexisting line once you have a complete one
            currentLineIndex = findLineIndex(firstItemIndex);

            totalWidth = line.totalWidth;
        }

        while (currentItem != null) {
            totalWidth += currentItem.x;
            totalItems++;

            // Width overflow is checked before the count cap; either one stores the current line
            // and starts a new line holding only this item. Example: maxWidth 300, widths 120,
            // 150, 90: 270 fits, 360 overflows, so the 90 opens the next line with totalWidth 90.
            boolean isNewLine = totalWidth > maxWidth;
            boolean maxItems = maxItemsPerLine > 0 && totalItems > maxItemsPerLine;

            if (isNewLine) {
                lines.put(currentLineIndex, line);

                totalItems = 1;
                totalWidth = currentItem.x;
                currentLineIndex++;

                line = new LineInfo();

                addToLine(line, currentItem, firstItemIndex);
            } else if (maxItems) {

                lines.put(currentLineIndex, line);
                line = new LineInfo();
                addToLine(line, currentItem, firstItemIndex);

                totalItems = 1;
                totalWidth = currentItem.x;
                currentLineIndex++;
            } else {
                addToLine(line, currentItem, firstItemIndex);
            }
            firstItemIndex += 1;
            currentItem = sizes.get(firstItemIndex, null);
        }

        // Stores the still open last line, but not an empty one when nothing was packed.
        if (line.itemCount > 0) {
            lines.append(currentLineIndex, line);
        }
    }

    public final void setItemSize(int position, Point size) {

        if (!hasMaxWidth()) {
            return;
        }

        // An equal size (same x and y) skips invalidation and rebuilding; a new or changed size
        // drops lines from this position and repacks.
        if (sizes.get(position, null) != null) {
            if (!sizes.get(position).equals(size)) {
                invalidateLinesAt(position);
                sizes.put(position, size);
                rebuildLines();
            }
        } else {
            invalidateLinesAt(position);
            sizes.put(position, size);
            rebuildLines();
        }
    }

    public final boolean hasMaxWidth() {
        return maxWidth > 0;
    }
}
