/*
 * Holds one packed line's totals: item count, summed width, tallest height and that item's
 * position, with -1 meaning none yet. FlowLayoutCache.addToLine fills them, and clone, equals and
 * hashCode all use the same four fields, so lines with equal totals compare equal.
 */
package com.zomato.ui.android.layout.flowlayoutmanager.cache;

public final class LineInfo
{
    static
    {
        new LineInfo();
    }

    public                   int     itemCount = 0;
    public                   int     totalWidth = 0;
    public                   int     maxHeight = 0;
    public                   int     maxHeightIndex = -1;

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // Copies field by field instead of calling super.clone, so this body never throws the
        // declared exception.
        LineInfo
        r                     = new LineInfo();
        r.itemCount           = this.itemCount;
        r.totalWidth          = this.totalWidth;
        r.maxHeight           = this.maxHeight;
        r.maxHeightIndex      = this.maxHeightIndex;
        return r;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        LineInfo lineInfo = (LineInfo) o;

        if (itemCount != lineInfo.itemCount)
        {
            return false;
        }
        if (totalWidth != lineInfo.totalWidth)
        {
            return false;
        }
        if (maxHeight != lineInfo.maxHeight)
        {
            return false;
        }
        return maxHeightIndex == lineInfo.maxHeightIndex;

    }

    @Override
    public int hashCode()
    {
        // Folds fields in the same order as equals with multiplier 31, so equal lines hash alike.
        int result = itemCount;
        result = 31 * result + totalWidth;
        result = 31 * result + maxHeight;
        result = 31 * result + maxHeightIndex;
        return result;
    }

    @Override
    public String toString()
    {
        return "Line{" + "itemCount=" + itemCount + ", totalWidth=" + totalWidth + ", maxHeight=" + maxHeight + ", maxHeightIndex=" + maxHeightIndex + '}';
    }
}
