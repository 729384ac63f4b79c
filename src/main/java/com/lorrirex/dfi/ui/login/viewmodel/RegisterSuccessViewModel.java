/*
 * Offers three exits after registration: open MainActivity and close, open the car-binding
 * explanation while staying here, or close after a fast-click check.
 */
package com.lorrirex.dfi.ui.login.viewmodel;

import com.lorrirex.dfi.base.BaseViewModel;
import com.lorrirex.dfi.ui.MainActivity;
import com.lorrirex.dfi.ui.bindcar.BindCarExplainActivity;

public class RegisterSuccessViewModel extends BaseViewModel {


    public void gotoMainActivity() {
        startActivity(MainActivity.class);
        finish();
    }

    public void binCarInstructions() {
        startActivity(BindCarExplainActivity.class);
    }

    public void binCarNow() {
        if (isFastClick()) return;
        finish();
    }
}
