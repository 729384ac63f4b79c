/*
 * Shows car information passed in by the caller, together with a real-name tip text. Both the
 * title bar's left button and the back key go through the view model's goBackMainActivity instead
 * of plain back navigation.
 */
package com.lorrirex.dfi.ui.bindcar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.base.BaseActivity;
import com.lorrirex.dfi.databinding.ActivityShowVinBinding;
import com.lorrirex.dfi.ui.bindcar.viewmodel.ShowVinViewModel;

public class ShowVinActivity extends BaseActivity<ShowVinViewModel, ActivityShowVinBinding> {

    /**
     * Extra keys for callers. Only CAR_INFO is read on this screen.
     */
    public static final String API_PRE = "**apiPre**";
    public static final String CAR_INFO = "**carInfo**";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        String realNameTips = getString(R.string.real_name_tips);
        binding.tvTips.setText(realNameTips);
        Bundle bundle = getIntent().getExtras();
        // setData runs only when CAR_INFO is present and non-empty, so a missing or blank extra
        // leaves the view model without data.
        if (bundle != null && !TextUtils.isEmpty(bundle.getString(CAR_INFO))) {
            String carInfo = bundle.getString(CAR_INFO);
            viewModel.setData(carInfo);

        }
        binding.titlebar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.goBackMainActivity();
            }
        });

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Consumes the key after redirecting, so it behaves the same as the title bar button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            viewModel.goBackMainActivity();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_vin;
    }
}
