/*
 * Concrete binding for layout_home_featured_button. It maps the layout's views into a seven-slot
 * array and passes them to the parent, then tags the root and marks the binding dirty. No
 * variables or expressions are bound, so executeBindings only clears the dirty flag.
 */
package com.syreno.bmlportal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syreno.bmlportal.R;

public class LayoutHomeFeaturedButtonBindingImpl extends LayoutHomeFeaturedButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each of the six ids maps to slot 1 through 6. Slot 0 is left for the root view, which
        // becomes rootLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bgImageView, 1);
        sViewsWithIds.put(R.id.image1, 2);
        sViewsWithIds.put(R.id.badge, 3);
        sViewsWithIds.put(R.id.lockContainer, 4);
        sViewsWithIds.put(R.id.imgLock, 5);
        sViewsWithIds.put(R.id.text1, 6);
    }

    public LayoutHomeFeaturedButtonBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is slot 0 for the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutHomeFeaturedButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example, badge
        // comes from slot 3, imgLock from slot 5 and rootLayout from slot 0.
        super(bindingComponent, root, 0
            , (com.syreno.bmlportal.home.BadgeView) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            );
        // rootLayout is the root view itself here, so its tag is cleared before setRootTag marks
        // it with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks a full rebind as pending, and requestRebind schedules it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since nothing is bound.
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced by 0x1 in the constructor, because invalidateAll runs after field initialization.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
