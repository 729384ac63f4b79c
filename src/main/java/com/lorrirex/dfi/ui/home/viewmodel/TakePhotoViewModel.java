/*
 * Adds no members, so its screen gets only what BaseViewModel provides.
 */
package com.lorrirex.dfi.ui.home.viewmodel;

import com.lorrirex.dfi.base.BaseViewModel;

public class TakePhotoViewModel extends BaseViewModel {
}
