/*
 * Shows either the refresh list or an empty-state panel for the activity_message_list layout,
 * driven by two observables of MessageListViewModel: isNoData picks which of the two is visible
 * and noDataContent supplies the panel's text. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings takes and clears them under the lock and
 * updates only the views whose inputs changed. Visibility and text are checked against separate
 * masks, so a text change leaves visibility alone and the reverse.
 */
package com.lorrirex.dfi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.databinding.library.baseAdapters.BR;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrirex.dfi.R;
import com.lorrirex.dfi.ui.home.viewmodel.MessageListViewModel;
import com.lorrirex.dfi.widget.CustomTextView;
import com.lorrirex.dfi.widget.TitleBar;

public class ActivityMessageListBindingImpl extends ActivityMessageListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title bar and list have ids, at slots 4 and 5; slots 0 to 3, the root, the
        // empty-state panel, its text view and the refresh layout, are found by binding tags, six
        // slots in all.
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.listView, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final CustomTextView mboundView2;

    public ActivityMessageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMessageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two listener slots are reserved: 0 for viewModel.isNoData and 1 for
        // viewModel.noDataContent.
        super(bindingComponent, root, 2
            , (SmartRefreshLayout) bindings[3]
            , (ListView) bindings[5]
            , (TitleBar) bindings[4]
            );
        // Clearing the tags used to locate these views frees them again; setRootTag ties the root
        // to this binding.
        this.layoutRefresh.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit and lies inside both the 0xd and 0xe masks, so
                // the next pass reapplies visibility and text.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is viewModel; other ids return false so callers know the variable is not in this
        // layout.
        if (BR.viewModel == variableId) {
            setViewModel((MessageListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MessageListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks a new view model; it lies in both masks because both observables are read
            // through the view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the updateRegistration calls in executeBindings: 0 is isNoData, 1 is
        // noDataContent.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoData((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelNoDataContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNoData(ObservableBoolean ViewModelIsNoData, int fieldId) {
        // Only a whole-object change, field id 0, sets the bit and returns true to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoDataContent(ObservableField<String> ViewModelNoDataContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot then clear under the lock, so a change arriving during the pass sets new
            // bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelNoDataContentGet = null;
        int viewModelIsNoDataViewVISIBLEViewGONE = 0;
        MessageListViewModel viewModel = mViewModel;
        int viewModelIsNoDataViewVISIBLEViewGONE1 = 0;
        boolean viewModelIsNoDataGet = false;
        ObservableBoolean viewModelIsNoData = null;
        ObservableField<String> viewModelNoDataContent = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is isNoData (0x1), viewModel (0x4) and full invalidate (0x8); a change to
            // noDataContent alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isNoData
                    viewModelIsNoData = viewModel.isNoData;
                }
                // Moves the listener to the current isNoData observable, or drops it when the view
                // model is null.
                updateRegistration(0, viewModelIsNoData);


                // With no view model or no isNoData the flag stays false, so the list is shown and
                // the empty panel hidden.
                if (viewModelIsNoData != null) {
                    // read viewModel.isNoData.get()
                    viewModelIsNoDataGet = viewModelIsNoData.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsNoDataGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.isNoData.get() ? View.VISIBLE : View.GONE
                viewModelIsNoDataViewVISIBLEViewGONE = ((viewModelIsNoDataGet) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.isNoData.get() ? View.GONE : View.VISIBLE
                viewModelIsNoDataViewVISIBLEViewGONE1 = ((viewModelIsNoDataGet) ? (View.GONE) : (View.VISIBLE));
            }


                // 0xe is noDataContent (0x2), viewModel and full invalidate; a change to isNoData
                // alone skips rereading the text.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.noDataContent
                            viewModelNoDataContent = viewModel.noDataContent;
                        }
                        // Registers slot 1 on the current noDataContent so its later set calls
                        // reach onChangeViewModelNoDataContent.
                        updateRegistration(1, viewModelNoDataContent);


                        if (viewModelNoDataContent != null) {
                            // read viewModel.noDataContent.get()
                            viewModelNoDataContentGet = viewModelNoDataContent.get();
                        }
                }
        }
        // Example: isNoData true makes the refresh layout GONE and the empty panel VISIBLE; false
        // gives the reverse, so exactly one of the two is shown.
        if ((dirtyFlags & 0xdL) != 0) {

            this.layoutRefresh.setVisibility(viewModelIsNoDataViewVISIBLEViewGONE1);
            this.mboundView1.setVisibility(viewModelIsNoDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null view model or null content passes null, so the panel shows no text.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelNoDataContentGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isNoData
        flag 1 (0x2L): viewModel.noDataContent
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isNoData.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isNoData.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isNoData.get() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.isNoData.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
