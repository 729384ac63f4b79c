/*
 * Offers one action that opens MainActivity and then finishes the current screen through
 * BaseViewModel.
 */
package com.lorrirex.dfi.ui.bindcar.viewmodel;

import com.lorrirex.dfi.base.BaseViewModel;
import com.lorrirex.dfi.ui.MainActivity;

public class BindCarSuccessViewModel extends BaseViewModel {

    public void onClickGoHome() {
        startActivity(MainActivity.class);
        finish();
    }
}
