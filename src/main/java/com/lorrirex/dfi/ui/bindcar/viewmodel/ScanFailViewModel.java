/*
 * Offers one action that finishes the current screen through BaseViewModel.
 */
package com.lorrirex.dfi.ui.bindcar.viewmodel;

import com.lorrirex.dfi.base.BaseViewModel;

public class ScanFailViewModel extends BaseViewModel {

    public void onClickGoBack() {
        finish();
    }
}
