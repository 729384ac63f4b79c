/*
 * Declares no members of its own; all behaviour comes from BaseViewModel.
 */
package com.lorrirex.dfi.ui.bindcar.viewmodel;

import com.lorrirex.dfi.base.BaseViewModel;

public class BindCarViewModel extends BaseViewModel {
}
