/*
 * Confirms a login on the car unit. It copies the launch extras into the view model and uses the
 * PAGE extra to decide which set of extras to read.
 */
package com.lorrirex.dfi.ui.bindcar;

import android.os.Bundle;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.base.BaseActivity;
import com.lorrirex.dfi.constants.BindCarConstant;
import com.lorrirex.dfi.databinding.ActivityLoginCarMachineByScanBinding;
import com.lorrirex.dfi.ui.bindcar.viewmodel.LoginCarMachineByScanViewModel;

public class LoginCarMachineAffirmActivity extends BaseActivity<LoginCarMachineByScanViewModel, ActivityLoginCarMachineByScanBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setBackgroundColor(getResources().getColor(R.color.f2f2f2));
        Bundle bundle = getIntent().getExtras();
        // With no extras or no PAGE value, the view model fields stay untouched. PAGE "1" carries
        // only QRCODE. Any other value carries DA_ID, DA_CLIENT_ID, DA_TEMP_TOKEN and
        // EXPECIAL_CODE_MD5 instead.
        if (bundle != null) {
            viewModel.page = bundle.getString(BindCarConstant.PAGE);
            if (viewModel.page != null) {
                // 入口页判断
                if ("1".equals(viewModel.page)) {
                    viewModel.qrCode = bundle.getString(BindCarConstant.QRCODE);
                } else {
                    viewModel.da_id = bundle.getString(BindCarConstant.DA_ID);
                    viewModel.da_client_id = bundle.getString(BindCarConstant.DA_CLIENT_ID);
                    viewModel.da_temp_token = bundle.getString(BindCarConstant.DA_TEMP_TOKEN);
                    viewModel.expecial_code_md5 = bundle.getString(BindCarConstant.EXPECIAL_CODE_MD5);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_car_machine_by_scan;
    }
}
