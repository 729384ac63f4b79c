/*
 * Binds the change-password form to its view model: two eye toggles switch each field between
 * visible and masked input, typing updates length flags, and an error flag opens an explanation
 * dialog. The view model owns the state (show flags, length flags, error type and message); this
 * activity only reacts to its changes and reflects them in views. The title bar's right button
 * starts the forgotten-password flow instead.
 */
package com.lorrirex.dfi.ui.mine;

import android.databinding.Observable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.base.BaseActivity;
import com.lorrirex.dfi.databinding.ActivityModifyPswBinding;
import com.lorrirex.dfi.dialog.TansDialog;
import com.lorrirex.dfi.ui.mine.viewmodel.ModifyPswViewModel;
import com.lorrirex.dfi.utils.FontsUtil;

/**
 * 修改密码
 */


public class ModifyPswActivity extends BaseActivity<ModifyPswViewModel, ActivityModifyPswBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel.showOldPsw.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The cursor position is captured before setInputType and restored after it, so
                // switching visibility leaves the caret where the user left it.
                int pos = binding.etModifyPswOld.getSelectionStart();
                if (viewModel.showOldPsw.get()) {
                    // When showOldPsw is true the open-eye icon is shown and the text is visible;
                    // false restores the grey icon and masked input.
                    binding.imageviewEyeOld.setImageResource(R.drawable.ic_login_eye);
                    binding.etModifyPswOld.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    binding.imageviewEyeOld.setImageResource(R.drawable.ic_login_eye_grey);
                    binding.etModifyPswOld.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                binding.etModifyPswOld.setSelection(pos);
            }
        });
        viewModel.showNewPsw.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Same toggle as the old-password field, driven by showNewPsw.
                int pos = binding.etModifyPswNew.getSelectionStart();
                if (viewModel.showNewPsw.get()) {
                    binding.imageviewEyeNew.setImageResource(R.drawable.ic_login_eye);
                    binding.etModifyPswNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    binding.imageviewEyeNew.setImageResource(R.drawable.ic_login_eye_grey);
                    binding.etModifyPswNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                binding.etModifyPswNew.setSelection(pos);
            }
        });

        binding.titleView.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right-hand title action calls forgetPwd, not a save.
                viewModel.forgetPwd();
            }
        });
        // 设置字体
        binding.etModifyPswNew.setTypeface(FontsUtil.getTypeface(getApplicationContext(), FontsUtil.EDITTEXT_REGULAR));
        binding.etModifyPswOld.setTypeface(FontsUtil.getTypeface(getApplicationContext(), FontsUtil.EDITTEXT_REGULAR));

        viewModel.ShowCodeError.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                TansDialog.Builder builder = new TansDialog.Builder(ModifyPswActivity.this);
                // errorType must be non-null whenever ShowCodeError fires, since equals is called
                // on it; code "3003" gets a wrong-password title, any other code a title of two
                // spaces.
                if (viewModel.errorType.equals("3003")) {
                    builder.setTitle("密码不正确");
                } else {
                    builder.setTitle("  ");
                }
                builder.isLargeContent();
                // The view model's message is the content, and outside taps cannot close it; the
                // single left button only dismisses it.
                builder.setContent(viewModel.codeErrorMsg)
                        .setCanBeCancledOutside(false)
                        .setTextLeft("知道了");
                builder.show();
            }
        });

        binding.etModifyPswNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke; after trimming, more than 5 characters sets the flag,
                // so "abc123" gives true while " abc12 " trims to 5 characters and gives false.
                if (s.toString().trim().length() > 5) {
                    viewModel.isNewSixOverPsw.set(true);
                } else {
                    viewModel.isNewSixOverPsw.set(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        binding.etModifyPswOld.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The old-password field applies the same rule of more than 5 trimmed characters
                // to isOldSixOverPsw.
                if (s.toString().trim().length() > 5) {
                    viewModel.isOldSixOverPsw.set(true);
                } else {
                    viewModel.isOldSixOverPsw.set(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_psw;
    }

}
