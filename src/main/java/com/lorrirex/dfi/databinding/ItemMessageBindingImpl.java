/*
 * Concrete binding for item_message with no variables and no observed fields: it only finds the
 * layout's views by id and holds them. The constructor maps the ids into an 8-slot array, passes
 * slots 1 to 7 to the base class and keeps the root from slot 0. invalidateAll and executeBindings
 * only set and clear one dirty bit, so a rebind never changes any view.
 */
package com.lorrirex.dfi.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorrirex.dfi.R;

public class ItemMessageBindingImpl extends ItemMessageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every child here is found by id; each number is the child's slot in the array built by
        // mapBindings.
        sViewsWithIds.put(R.id.layout_items, 1);
        sViewsWithIds.put(R.id.textview_title, 2);
        sViewsWithIds.put(R.id.imageview_message, 3);
        sViewsWithIds.put(R.id.textview_content, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.textview_date, 6);
        sViewsWithIds.put(R.id.layout_read_all, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ItemMessageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots cover the root at 0 plus the seven ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMessageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.lorrirex.dfi.widget.CustomTextView) bindings[7]
            , (com.lorrirex.dfi.widget.CustomTextView) bindings[4]
            , (com.lorrirex.dfi.widget.CustomTextView) bindings[6]
            , (com.lorrirex.dfi.widget.CustomTextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it keeps hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so nothing is stored and the method returns true for
        // every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only clears the pending bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
