/*
 * Fragment counterpart of BaseActivity: onCreateView inflates the binding, gets the view model,
 * registers it with the fragment lifecycle and subscribes to its command fields. It sends the
 * loading and logout dialogs to the host activity, so the host must be a BaseActivity or those
 * casts fail. It does not watch setResult, and a finish request closes the whole host activity.
 */
package com.lorrirex.dfi.base;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.android.databinding.library.baseAdapters.BR;
import com.lorrirex.dfi.utils.FastClick;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.ParameterizedType;

/**
 * 基类fragment
 */
public abstract class BaseFragment<T extends BaseViewModel, K extends ViewDataBinding> extends Fragment {
    public T viewModel;
    public K binding;
    protected CompositeDisposable compositeDisposable;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        viewModel = createModel();
        // Ties the view model's @OnLifecycleEvent methods to the fragment's lifecycle rather than
        // the activity's.
        getLifecycle().addObserver(viewModel);
        binding.setVariable(BR.viewModel, viewModel);
        if (compositeDisposable == null) compositeDisposable = new CompositeDisposable();
        initObserver();
        return binding.getRoot();
    }

    /**
     * A callback linked for a view that is gone (the view made again, or the fragment made again
     * around the same view model) unlinks itself instead of acting, as the new view has its own.
     */
    protected void initObserver() {
        final K linked = binding;
        viewModel.showLoadingDialog.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (linked != binding || !isAdded()) { sender.removeOnPropertyChangedCallback(this); return; }
                showLoadingDialog(viewModel.showLoadingDialog.get());
            }
        });
        viewModel.classStartActivity.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (linked != binding || !isAdded()) { sender.removeOnPropertyChangedCallback(this); return; }
                // The fragment's startActivityForResult is used, so the result is delivered to
                // this fragment's onActivityResult.
                Intent intent = new Intent(getActivity(), viewModel.classStartActivity.get());
                if (viewModel.bundleStartActivity != null) {
                    intent.putExtras(viewModel.bundleStartActivity);
                    viewModel.bundleStartActivity = null;
                }
                if (viewModel.requestCode != Integer.MIN_VALUE) {
                    startActivityForResult(intent, viewModel.requestCode);
                    viewModel.requestCode = Integer.MIN_VALUE;
                } else {
                    startActivity(intent);
                }
            }
        });
        viewModel.finish.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (linked != binding || !isAdded()) { sender.removeOnPropertyChangedCallback(this); return; }
                // Finishes the host activity; it does not pop this fragment.
                getActivity().finish();
            }
        });
        // Casts the host to BaseActivity so the static one-dialog flag and its handleLogout flow
        // are reused.
        viewModel.showPushLogoutDialog.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (linked != binding || !isAdded()) { sender.removeOnPropertyChangedCallback(this); return; }
                ((BaseActivity) getActivity()).showPushLogoutDialog();
            }
        });
    }

    /**
     * Only calls super.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears this fragment's subscriptions when the fragment itself is destroyed, not when its
        // view is.
        compositeDisposable.clear();
    }

    /**
     * 隐藏键盘
     */
    public void hintKb() {
        // Uses the host activity's focused view, because a fragment has no window of its own.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    0);
        }
    }

    /**
     * Uses the same reflection as BaseActivity.createModel. Scoped to this fragment, so it is a
     * separate instance from the host activity's view model.
     */
    public T createModel() {
        return ViewModelProviders.of(this).get(
                (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
    }

    /**
     * Uses the host's loading dialog, so fragment and activity share one dialog instance.
     */
    protected void showLoadingDialog(boolean show) {
        ((BaseActivity) getActivity()).showLoadingDialog(show);
    }

    protected void startActivity(Class<?> className) {
        Intent intent = new Intent(getContext(), className);
        startActivity(intent);
    }

    protected void startActivity(Class<?> className, Bundle bundle) {
        Intent intent = new Intent(getContext(), className);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The result is delivered to this fragment, not just to the host.
     */
    protected void startActivityForResult(Class<?> className, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getContext(), className);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public boolean isFastClick() {
        return FastClick.isFastClick();
    }
}
