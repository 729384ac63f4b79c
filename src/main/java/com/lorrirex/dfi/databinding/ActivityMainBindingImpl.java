/*
 * Connects the activity_main views to a MainViewModel and keeps one text view in step with the
 * view model's unReadNum observable. Setters and observable callbacks only set bits in mDirtyFlags
 * and request a rebind; executeBindings later takes and clears those bits under the instance lock
 * and applies the text and visibility. The unread text view is hidden when the value is the string
 * "0" and shown otherwise. The constructor calls invalidateAll, so the first pass always applies
 * every binding.
 */
package com.lorrirex.dfi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.android.databinding.library.baseAdapters.BR;
import com.lorrirex.dfi.R;
import com.lorrirex.dfi.ui.MainViewModel;
import com.lorrirex.dfi.widget.CustomTextView;
import com.lorrirex.dfi.widget.HomeTitleBar;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slots 0 and 1 are the
        // root ScrollView and the unread-count text view, which carry binding tags instead of ids,
        // for 14 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.car_image, 2);
        sViewsWithIds.put(R.id.titlebar, 3);
        sViewsWithIds.put(R.id.ll_unbind_uncertified, 4);
        sViewsWithIds.put(R.id.tv_login_register, 5);
        sViewsWithIds.put(R.id.tv_bind, 6);
        sViewsWithIds.put(R.id.tv_real_name, 7);
        sViewsWithIds.put(R.id.ll_bind_certified, 8);
        sViewsWithIds.put(R.id.tv_car_type, 9);
        sViewsWithIds.put(R.id.tv_verify_status, 10);
        sViewsWithIds.put(R.id.ll_message, 11);
        sViewsWithIds.put(R.id.ll_guide, 12);
        sViewsWithIds.put(R.id.ll_call_center, 13);
    }
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final CustomTextView mboundView1;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves a single listener slot, index 0, which
        // executeBindings uses for viewModel.unReadNum.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[4]
            , (HomeTitleBar) bindings[3]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[10]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clearing the tags that mapBindings used to find these views frees them again; setRootTag
        // marks the root so a later bind on it returns this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit and lies inside the 0x7 mask that executeBindings
                // tests, so the next pass rereads the view model and rewrites both text and
                // visibility; replacing the bits is enough because that pass covers them all.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll, setViewModel or an unReadNum change, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the viewModel variable here; any other id returns false so callers learn this
        // layout has no such variable, and a value of another type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 plus the rebind request defers the view update to executeBindings;
            // notifyPropertyChanged separately tells this binding's property observers that
            // viewModel changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the registration that executeBindings makes for
                // viewModel.unReadNum.
                return onChangeViewModelUnReadNum((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUnReadNum(ObservableField<String> ViewModelUnReadNum, int fieldId) {
        // Field id 0 stands for a change of the whole observable, which ObservableField reports
        // when its value is set; any other id is ignored and returns false, so no rebind is
        // scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a change arriving while views are
            // being updated sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelUnReadNumInt1 = null;
        int viewModelUnReadNumVisibility = 0;
        MainViewModel viewModel = mViewModel;
        ObservableField<String> viewModelUnReadNum = null;
        boolean viewModelUnReadNumEquals0 = false;

        // 0x7 covers unReadNum (0x1), viewModel (0x2) and full invalidate (0x4), so any one of
        // them rereads the whole chain from the view model down.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.unReadNum
                    viewModelUnReadNum = viewModel.unReadNum;
                }
                // Registering on every pass moves the listener to the current view model's
                // observable, or removes it when the view model is null, so set calls on an
                // earlier observable no longer reach this binding.
                updateRegistration(0, viewModelUnReadNum);


                if (viewModelUnReadNum != null) {
                    // read viewModel.unReadNum.get()
                    viewModelUnReadNumInt1 = viewModelUnReadNum.get();
                }


                // A null string leaves the flag false, so the view stays visible with empty text.
                // Examples: "0" gives GONE; "5" shows "5" as VISIBLE; a null view model gives null
                // text, VISIBLE.
                if(viewModelUnReadNumInt1 != null) {
                    // read viewModel.unReadNum.get().equals("0")
                    viewModelUnReadNumEquals0 = viewModelUnReadNumInt1.equals("0");
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUnReadNumEquals0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.unReadNum.get().equals("0") ? View.GONE : View.VISIBLE
                viewModelUnReadNumVisibility = ((viewModelUnReadNumEquals0) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs only when a bit in 0x7 was set, so passes without those bits leave the text and
            // visibility as they are.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelUnReadNumInt1);
            this.mboundView1.setVisibility(viewModelUnReadNumVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.unReadNum
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.unReadNum.get().equals("0") ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.unReadNum.get().equals("0") ? View.GONE : View.VISIBLE
    flag mapping end*/
}
