/*
 * Base activity that binds a data-binding layout to a ViewModel and turns the view model's
 * observable fields into screen actions. onCreate inflates the layout from getLayoutId, gets the
 * view model through createModel, registers it as a lifecycle observer and then subscribes to its
 * fields. After that, setting showLoadingDialog, classStartActivity, finish, setResult or
 * showPushLogoutDialog in the view model shows the loading dialog, starts an activity, finishes,
 * sets a result or shows the logout dialog here. Extra navigation data such as the bundle and
 * request code are passed through plain view-model fields, which are read and reset when the class
 * field fires.
 */
package com.lorrirex.dfi.base;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import com.android.databinding.library.baseAdapters.BR;
import com.lorrirex.dfi.constants.MsgConstants;
import com.lorrirex.dfi.dialog.LoadingDialog;
import com.lorrirex.dfi.dialog.TansDialog;
import com.lorrirex.dfi.utils.FastClick;
import com.lorrirex.dfi.utils.ImmersionBarUtil;
import com.lorrirex.dfi.utils.KeyBoardUtils;
import com.lorrirex.dfi.utils.StringUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.ParameterizedType;

/**
 * 基类activity
 */
public abstract class BaseActivity<T extends BaseViewModel, K extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Obtained from ViewModelProviders in onCreate, so it outlives configuration changes while
     * this activity and its binding are recreated.
     */
    protected T viewModel;
    protected K binding;
    /**
     * Created in onCreate before initObserver, so the showLoadingDialog callback never finds it
     * null.
     */
    private LoadingDialog loadingDialog;
    protected ImmersionBarUtil immersionBarUtil;
    /**
     * Subclasses add their subscriptions here; onDestroy clears it, which disposes everything it
     * holds.
     */
    protected CompositeDisposable compositeDisposable;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(this);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Must come after setContentView and before setVariable and initObserver, which all use
        // the view model.
        viewModel = createModel();
        // Registering the view model as an observer makes its @OnLifecycleEvent methods run,
        // including the ON_CREATE one that links the network loading and logout fields.
        getLifecycle().addObserver(viewModel);
        binding.setVariable(BR.viewModel, viewModel);
        compositeDisposable = new CompositeDisposable();
        initObserver();
        initImmersionBar();
    }

    /**
     * Each callback reads the current value from viewModel rather than from the sender, so it acts
     * on whatever the view model stored last. A callback of an activity destroyed while the view
     * model lives on (a rotation) unlinks itself instead, as the new activity has its own.
     */
    private void initObserver() {
        viewModel.showLoadingDialog.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (isDestroyed()) { sender.removeOnPropertyChangedCallback(this); return; }
                showLoadingDialog(viewModel.showLoadingDialog.get());
            }
        });
        viewModel.classStartActivity.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (isDestroyed()) { sender.removeOnPropertyChangedCallback(this); return; }
                Intent intent = new Intent(BaseActivity.this, viewModel.classStartActivity.get());
                // The bundle is used once and then nulled, so a later plain startActivity(Class)
                // does not carry stale extras.
                if (viewModel.bundleStartActivity != null) {
                    intent.putExtras(viewModel.bundleStartActivity);
                    viewModel.bundleStartActivity = null;
                }
                // Integer.MIN_VALUE means no request code. For example, startActivityForResult(X,
                // b, 5) in the view model gives an intent for X with b's extras, started for
                // result with code 5, and then the code goes back to the sentinel.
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
                if (isDestroyed()) { sender.removeOnPropertyChangedCallback(this); return; }
                finish();
            }
        });
        viewModel.setResult.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (isDestroyed()) { sender.removeOnPropertyChangedCallback(this); return; }
                // BaseViewModel.setResult stores resultCode and resultIntent before it sets this
                // field, so both are current when this runs.
                setResult(viewModel.resultCode, viewModel.resultIntent);
            }
        });
        viewModel.showPushLogoutDialog.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (isDestroyed()) { sender.removeOnPropertyChangedCallback(this); return; }
                showPushLogoutDialog();
            }
        });
    }

    /**
     * 隐藏键盘
     */
    public void hintKb() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when no view has focus or the focused view is not attached to a window.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
        // May be null if a subclass overrides initImmersionBar without assigning it.
        if (immersionBarUtil != null)
            immersionBarUtil.destroy();
    }

    /**
     * Reads the first type argument of the direct generic superclass, so it works only when the
     * concrete activity extends BaseActivity directly with concrete type arguments. An
     * intermediate generic subclass makes the cast fail, so such a class must override this
     * method.
     */
    public T createModel() {
        return ViewModelProviders.of(this).get(
                (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
    }

    protected void showLoadingDialog(boolean show) {
        if (show) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    protected void showPushLogoutDialog() {
        // The flag is static and shared by all view models, so only one logout dialog is shown
        // even if several screens ask for it. Nothing here sets it back to false.
        if (!BaseViewModel.isShowPushLogout) {
            BaseViewModel.isShowPushLogout = true;
            String content = MsgConstants.loginOutMsg;
            // Falls back to the built-in text when the configured logout message is blank.
            if (!StringUtil.isNotBlank(content)) {
                content = "登录失效，请重新登录";
            }
            // The dialog cannot be dismissed by touching outside it, so its button, which calls
            // handleLogout, is the way out.
            new TansDialog.Builder(BaseActivity.this)
                    .setTextLeft("确定")
                    .setContent(content)
                    .setCanBeCancledOutside(false)
                    .setLeftOnClickListener(new TansDialog.OnClickDialogListener() {
                        @Override
                        public void OnClickListener() {
                            viewModel.handleLogout();
                        }
                    })
                    .show();
        }
    }

    protected void initImmersionBar() {
        immersionBarUtil = new ImmersionBarUtil(this)
                .initWhiteFontImmersionBar();
    }

    protected void startActivity(Class<?> className) {
        Intent intent = new Intent(this, className);
        startActivity(intent);
    }

    protected void startActivity(Class<?> className, Bundle bundle) {
        Intent intent = new Intent(this, className);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void startActivityForResult(Class<?> className, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, className);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Declared final, so every subclass closes the screen here the same way, through the
     * overridden finish.
     */
    public final void onclickLeft() {
        finish();
    }

    public boolean isFastClick() {
        return FastClick.isFastClick();
    }

    /**
     * Finishes on key release and consumes the event, so super.onKeyUp, and with it the default
     * back handling, is not reached for the back key.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void finish() {
        // Every finish path, including the back key, the view model's finish field and
        // onclickLeft, hides the soft keyboard first.
        KeyBoardUtils.hideSoftInput(this);
        super.finish();
    }
}
