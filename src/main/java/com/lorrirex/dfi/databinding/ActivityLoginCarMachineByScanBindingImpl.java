/*
 * Concrete binding for the scan-login layout. It locates the two buttons through their binding
 * tags and the title bar, image and tips view by resource id. Both buttons share one callback
 * through OnClickListener objects carrying source ids 1 and 2, which lead to onClickLogin and
 * onClickCancel. setViewModel sets bit 0x1, which executeBindings never tests, so swapping the
 * model changes no view. Clicks still reach the new model because the callback reads mViewModel
 * each time.
 */
package com.lorrirex.dfi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.databinding.library.baseAdapters.BR;
import com.lorrirex.dfi.R;
import com.lorrirex.dfi.generated.callback.OnClickListener;
import com.lorrirex.dfi.ui.bindcar.viewmodel.LoginCarMachineByScanViewModel;
import com.lorrirex.dfi.widget.CustomTextView;
import com.lorrirex.dfi.widget.TitleBar;

/**
 * 车机扫码登录
 */
public class ActivityLoginCarMachineByScanBindingImpl extends ActivityLoginCarMachineByScanBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private final View.OnClickListener mLoginClickListener;
    private final View.OnClickListener mCancelClickListener;
    /**
     * 0x1 means the model changed and 0x2 means a full refresh. The field starts with every bit
     * set, and the constructor sets it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views located only by id take slots 3 to 5; the buttons in slots 1 and 2 are located
        // through their tags.
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.iv_car_machine, 4);
        sViewsWithIds.put(R.id.tv_tips, 5);
    }

    public ActivityLoginCarMachineByScanBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityLoginCarMachineByScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, cancel first, so slot 2 becomes
        // btnCancel and slot 1 becomes btnLogin.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (Button) bindings[1]
                , (ImageView) bindings[4]
                , (TitleBar) bindings[3]
                , (CustomTextView) bindings[5]
        );
        this.btnCancel.setTag(null);
        this.btnLogin.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // These source ids are the ones switched on in _internalCallbackOnClick.
        mLoginClickListener = new OnClickListener(this, 1);
        mCancelClickListener = new OnClickListener(this, 2);
        // Sets bit 0x2 and schedules the pass that attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LoginCarMachineByScanViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LoginCarMachineByScanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full refresh; a model change does not require replacing
        // them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnCancel.setOnClickListener(mCancelClickListener);
            this.btnLogin.setOnClickListener(mLoginClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        LoginCarMachineByScanViewModel viewModel = mViewModel;

        switch (sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.onClickLogin();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onClickCancel();
                }
                break;
            }
        }
    }
}
