/*
 * Maps this module's single data-binding layout to its generated binding class and lists the
 * mappers of the libraries it depends on. A layout resource id is turned into an internal index
 * through layoutIds, and a view's tag is checked against the expected tag before a
 * NitroHeaderBinding is built. LayoutTagMap answers the reverse lookup from tag string to layout
 * id.
 */
package payments.zomato.ui.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import payments.zomato.ui.android.databinding.NitroHeaderBinding;
import unnamed.ViewBuilderUtils;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal index for the one layout; it must be above 0 because SparseIntArray.get returns 0
     * for unknown keys, which getDataBinder reads as no match.
     */
    private static final int LAYOUT_RENAMEDITEMHEADERLAYOUTRENAMED = 1;
    public static final SparseIntArray layoutIds;

    public static final class LayoutTagMap {
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap(LAYOUT_RENAMEDITEMHEADERLAYOUTRENAMED);

        static {
            tagToLayoutId.put("layout/renameditem_header_layout_renamed_0", Integer.valueOf(R.layout.renameditem_header_layout_renamed));
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(LAYOUT_RENAMEDITEMHEADERLAYOUTRENAMED);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.renameditem_header_layout_renamed, LAYOUT_RENAMEDITEMHEADERLAYOUTRENAMED);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three library mappers added below.
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
        arrayList.add(new com.zomato.ui.lib.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // An unknown layout id gives 0, so the method skips the tag check and returns null.
        int i2 = layoutIds.get(i);
        if (i2 > 0) {
            Object tag = view.getTag();
            // A bound layout must carry its tag: a missing tag throws RuntimeException, and a tag
            // other than the expected one throws IllegalArgumentException naming the value
            // received.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (i2 == LAYOUT_RENAMEDITEMHEADERLAYOUTRENAMED) {
                if ("layout/renameditem_header_layout_renamed_0".equals(tag)) {
                    return new NitroHeaderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(ViewBuilderUtils.concat("The tag for renameditem_header_layout_renamed is invalid. Received: ", (Object) tag));
            }
        }
        return null;
    }

    @Override
    public final String convertBrIdToString(int id) {
        // This module has no BR ids of its own.
        return null;
    }

    @Override
    public final int getLayoutId(String str) {
        // Null or unknown tags both return 0, the value that stands for no layout.
        if (str == null) {
            return 0;
        }
        Integer num = (Integer) LayoutTagMap.tagToLayoutId.get(str);
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // For multi-root views only the first view's tag is checked; every path here either throws
        // or returns null.
        if (viewArr.length != 0 && layoutIds.get(i) > 0 && viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
