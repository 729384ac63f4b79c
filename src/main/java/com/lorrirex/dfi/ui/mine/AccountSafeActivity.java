/*
 * Handles the account-safety screen's confirmation dialogs, each opened when a view-model field
 * fires. Logout is observed as LiveData, while the real-name release and car unbinding use
 * observable fields whose values the dialog methods receive. Each dialog's right button calls back
 * into the view model, which does the work. Logout also unbinds this device's push alias.
 */
package com.lorrirex.dfi.ui.mine;

import android.arch.lifecycle.Observer;
import android.databinding.Observable;
import android.os.Bundle;

import com.igexin.sdk.PushManager;
import com.lorrirex.dfi.R;
import com.lorrirex.dfi.base.BaseActivity;
import com.lorrirex.dfi.databinding.ActivityAccountSafeBinding;
import com.lorrirex.dfi.dialog.TansDialog;
import com.lorrirex.dfi.ui.mine.viewmodel.AccountSafeViewModel;
import com.lorrirex.dfi.utils.AndroidUtil;
import com.lorrirex.dfi.utils.TansObservableField;

/**
 * 账户安全
 */


public class AccountSafeActivity extends BaseActivity<AccountSafeViewModel, ActivityAccountSafeBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any change of the LiveData opens the dialog; the Boolean value itself is never checked.
        viewModel.showLogoutDialog.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                new TansDialog.Builder(AccountSafeActivity.this).setTitle("确定要退出登录?")
                        .setTextLeft("取消")
                        .setTextRight("确定")
                        .setRightOnClickListener(new TansDialog.OnClickDialogListener(){
                            @Override
                            public void OnClickListener() {
                                // The logout request is started first, then the push alias is
                                // unbound without waiting for that request.
                                viewModel.apiLogout();
                                // 取消绑定个推别名
                                String alias = "VENUCIA" +
                                        AndroidUtil.getInstance().getDeviceId(AccountSafeActivity.this) + "1";
                                PushManager.getInstance().unBindAlias(AccountSafeActivity.this, alias, false);
                            }
                        })
                        .show();
            }
        });

        viewModel.showRelieveRealNameDialog.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The sender is cast to an Integer field; get() is unboxed into an int, so a null
                // value would throw.
                TansObservableField<Integer> field = (TansObservableField<Integer>) sender;
                showRelieveRealNameDialog(field.get());
            }
        });

        viewModel.showUnbincarDialog.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                TansObservableField<Integer> field = (TansObservableField<Integer>) sender;
                showUnbincarDialog(field.get());
            }
        });

    }

    /**
     * Outside taps cannot close it; only the right button calls requestRelieveRealName, and the
     * left button has no listener set here.
     */
    private void showRelieveRealNameDialog(int type) {
        TansDialog.Builder builder = new TansDialog.Builder(this);
        builder.setCanBeCancledOutside(false)
                .setTextLeft("取消")
                .setTextRight("前往解除")
                .setRightOnClickListener(() -> viewModel.requestRelieveRealName());
        builder.setTitle("解绑提醒")
                .setContent("您需要先解除实名认证后再解绑车辆。");
        builder.show();
    }

    /**
     * Outside taps cannot close it, and confirming calls onClickUnBindCar.
     */
    private void showUnbincarDialog(int type) {
        TansDialog.Builder builder = new TansDialog.Builder(this);
        builder.setCanBeCancledOutside(false)
                .setTextLeft("取消")
                .setTextRight("确认")
                .setRightOnClickListener(() -> viewModel.onClickUnBindCar());
        builder.setTitle("确认解绑车辆？");
        builder.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }
}
