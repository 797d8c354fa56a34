/*
 * Binds a question row, a title plus left and right buttons, to an observed QaBinaryViewModel.
 * Replacing the model sets bit 0x1, and changes to fields 447, 364 and 430 set 0x2, 0x4 and 0x8.
 * invalidateAll sets 0x10. executeBindings clears the bits under the lock and refreshes only the
 * pieces whose masks match. The left button carries primaryClickListener and the subtitle, the
 * right one secondaryClickListener and the footer.
 */
package com.zomato.ui.android.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.nitro.qabinary.QaBinaryViewModel;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.atom.ZUKButton;

public final class QaBinaryItemBinding extends QaBinaryBinding {

    /**
     * The -1L initial value is replaced with 0x10 by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    public final NitroTextView textView;

    public QaBinaryItemBinding(DataBindingComponent bindingComponent, View rootView) {
        // Four views: index 0 is the root LinearLayout, 1 the title NitroTextView, and 2 and 3 the
        // left and right buttons handed to the superclass.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 4, null, null));
    }

    private QaBinaryItemBinding(DataBindingComponent bindingComponent, View rootView,
                                Object[] bindings) {
        super(bindingComponent, rootView, (ZUKButton) bindings[2], (ZUKButton) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView = (NitroTextView) bindings[1];
        this.textView.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        QaBinaryViewModel qaData = mQaData;

        View.OnClickListener qaDataSecondaryClickListener = null;
        String qaDataTitle = null;
        View.OnClickListener qaDataPrimaryClickListener = null;
        String qaDataSubtitleIsEmptystringOrqaDataSubtitleMResNo = null;
        String qaDataFooterIsEmptyResourceHelperStringOrqaDataFooterMResYes = null;

        // Example: a change to field 364 leaves dirtyFlags at 0x4. Only the 0x15 branch reads
        // primaryClickListener, and only leftButton.setOnClickListener runs.
        if ((dirtyFlags & 0x1fL) != 0) {
                // Button titles are reread only when the model is replaced or everything is
                // invalidated. An empty or null subtitle gives the ui_kit_no string, and an empty
                // or null footer gives the ui_kit_yes string.
                if ((dirtyFlags & 0x11L) != 0 && qaData != null) {
                    // read !(TextUtils.isEmpty(qaData.footer)) ? qaData.footer : ResourceHelper.getString(R.string.ui_kit_yes)
                    qaDataFooterIsEmptyResourceHelperStringOrqaDataFooterMResYes = TextUtils.isEmpty(qaData.footer) ? ResourceHelper.getString(R.string.ui_kit_yes) : qaData.footer;
                    // read !(TextUtils.isEmpty(qaData.subtitle)) ? qaData.subtitle : ResourceHelper.getString(R.string.ui_kit_no)
                    qaDataSubtitleIsEmptystringOrqaDataSubtitleMResNo = TextUtils.isEmpty(qaData.subtitle) ? ResourceHelper.getString(R.string.ui_kit_no) : qaData.subtitle;
                }
                if ((dirtyFlags & 0x19L) != 0 && qaData != null) {
                    // read qaData.secondaryClickListener
                    qaDataSecondaryClickListener = qaData.secondaryClickListener;
                }
                if ((dirtyFlags & 0x15L) != 0 && qaData != null) {
                    // read qaData.primaryClickListener
                    qaDataPrimaryClickListener = qaData.primaryClickListener;
                }
                if ((dirtyFlags & 0x13L) != 0 && qaData != null) {
                    // read qaData.title
                    qaDataTitle = qaData.title;
                }
        }
        // With a null model every value stays null, so the title text, both button titles and both
        // listeners are set to null.
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.textView, qaDataTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.leftButton.setOnClickListener(qaDataPrimaryClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.leftButton.setTitle(qaDataSubtitleIsEmptystringOrqaDataSubtitleMResNo);
            this.rightButton.setTitle(qaDataFooterIsEmptyResourceHelperStringOrqaDataFooterMResYes);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.rightButton.setOnClickListener(qaDataSecondaryClickListener);
        }
    }

    @Override
    public final void setQaData(QaBinaryViewModel qaData) {
        updateRegistration(0, qaData);
        this.mQaData = qaData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings contains 0x10, so this alone rebinds the whole row.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        QaBinaryViewModel qaData = (QaBinaryViewModel) object;
        // Fields other than 0, 447, 364 and 430 return false and change no bits.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
        } else if (fieldId == 447) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
        } else if (fieldId == 364) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
        } else {
            if (fieldId != 430) {
                return false;
            }
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Id 762 matches the id that setQaData notifies with.
        if (762 == variableId) {
            setQaData((QaBinaryViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
