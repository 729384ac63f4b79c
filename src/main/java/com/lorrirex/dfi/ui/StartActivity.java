/*
 * Runs the launch screen and lets the user through only after a one-time agreement consent stored
 * in the long-lived cache. If the cached flag is already set, startup goes straight to the view
 * model's initData, which opens MainActivity. Otherwise a consent dialog is built locally, and its
 * two links call back into the view model to open the agreement pages. Agreeing saves the flag
 * before continuing, and disagreeing closes the activity.
 */
package com.lorrirex.dfi.ui;

import android.os.Bundle;
import android.view.KeyEvent;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.base.BaseActivity;
import com.lorrirex.dfi.databinding.ActivityStartBinding;
import com.lorrirex.dfi.dialog.AgreementUpdateDialog;
import com.lorrirex.dfi.dialog.TansDialog;
import com.lorrirex.dfi.model.bean.LongCacheBean;
import com.lorrirex.dfi.model.response.CheckIntroduceResponse;
import com.lorrirex.dfi.utils.ImmersionBarUtil;
import com.lorrirex.dfi.utils.SPHelper;

import java.util.ArrayList;

public class StartActivity extends BaseActivity<StartViewModel, ActivityStartBinding> {

    private TansDialog dialogFirstAgreement, dialogFirstAgreement2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If another activity already sits below this one in the task, this instance closes
        // instead of restarting the flow. The return keeps the agreement check from running on a
        // finishing activity.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        if (SPHelper.getInstance().getTarget(LongCacheBean.class).isReadFirstAgreement) {
            viewModel.initData();
        } else {
            getAgreementUpdateDialog();
        }
    }

    /**
     * Builds the dialog content by hand instead of taking it from a response. bupdate is forced to
     * true, so the later check always passes and the dialog is always shown.
     */
    private void getAgreementUpdateDialog() {// 协议更新通知弹窗
        CheckIntroduceResponse checkIntroduceResponse = new CheckIntroduceResponse();
        checkIntroduceResponse.bupdate = true;
        checkIntroduceResponse.clickDetails = new ArrayList<>();
        CheckIntroduceResponse.ClickDetailsBean yhxyClickDetailsBean = new CheckIntroduceResponse.ClickDetailsBean();
        yhxyClickDetailsBean.clickDetailsStr = "用户协议";
        yhxyClickDetailsBean.onViewClick = new CheckIntroduceResponse.ClickDetailsBean.onViewClick() {
            @Override
            public void onClick(String clickDetailsStr) {
                viewModel.toServiceProtol();
            }
        };
        checkIntroduceResponse.clickDetails.add(yhxyClickDetailsBean);
        CheckIntroduceResponse.ClickDetailsBean yfsmClickDetailsBean = new CheckIntroduceResponse.ClickDetailsBean();
        yfsmClickDetailsBean.clickDetailsStr = "英菲实名认证隐私政策";
        yfsmClickDetailsBean.onViewClick = new CheckIntroduceResponse.ClickDetailsBean.onViewClick() {
            @Override
            public void onClick(String clickDetailsStr) {
                viewModel.toBrandProtocol();
            }
        };
        checkIntroduceResponse.clickDetails.add(yfsmClickDetailsBean);
        checkIntroduceResponse.content = "亲爱的车主朋友，我们依据国家最新的法律要求，需要您同意《用户协议》和《英菲实名认证隐私政策》后才能为您提供APP服务，感谢您的使用与信任！";
        checkIntroduceResponse.title = "用户协议和英菲实名认证隐私政策说明";
        if (checkIntroduceResponse.bupdate) {
            new AgreementUpdateDialog(this, checkIntroduceResponse).setAgreementUpdateDialogListener(new AgreementUpdateDialog.AgreementUpdateDialogListener() {
                @Override
                public void agree() {
                    // Reads the cached bean, sets the flag and writes it back, so the next launch
                    // skips the dialog. initData runs only after the save.
                    LongCacheBean longCacheBean = SPHelper.getInstance().getTarget(LongCacheBean.class);
                    longCacheBean.isReadFirstAgreement = true;
                    SPHelper.getInstance().setTarget(longCacheBean);
                    viewModel.initData();
                }

                @Override
                public void disagree() {
                    finish();
                }
            }).show();
        }
    }


    @Override
    protected void initImmersionBar() {
        new ImmersionBarUtil(this).hideNavigation().initBlackFontImmersionBar();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true without calling super swallows the back key, so the user cannot leave the
        // launch screen with it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }
}
