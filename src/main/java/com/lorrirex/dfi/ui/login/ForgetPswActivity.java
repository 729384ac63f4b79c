/*
 * Prepares a phone and verification code form. The phone field is filled from the cached login,
 * and a non-blank username extra from the launching intent overrides it. The inputs are then
 * styled, and two text watchers keep canClickNextBtn in step with both fields. Each watcher reads
 * the other field from the view model, so the button turns on only once both hold text.
 */
package com.lorrirex.dfi.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.base.BaseActivity;
import com.lorrirex.dfi.constants.Constants;
import com.lorrirex.dfi.databinding.ActivityForgetPswBinding;
import com.lorrirex.dfi.ui.login.viewmodel.ForgetPswViewModel;
import com.lorrirex.dfi.utils.FontsUtil;
import com.lorrirex.dfi.utils.StringUtil;

public class ForgetPswActivity extends BaseActivity<ForgetPswViewModel, ActivityForgetPswBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_psw;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 若已有登录信息，带入当前账号的手机号
        if (Constants.cache.loginResponse != null) {
            // Requires a cached login to have a user; only a non-empty phone is copied in.
            String userPhone = Constants.cache.loginResponse.user.userPhone;
            if (userPhone != null && userPhone.length() > 0) {
                viewModel.userName.set(userPhone);
            }
        }

        //获取登录界面是否带有手机号参数
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing extra defaults to an empty string, which isNotBlank rejects, so the cached
            // phone stays.
            String userName = bundle.getString("username", "");

            //登录界面带入的手机号优先
            if (StringUtil.isNotBlank(userName)) {
                viewModel.userName.set(userName);
            }
        }

        // On every focus change the cursor is placed after the last character of the phone text.
        binding.etForgetPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (binding.etForgetPhone.getText().toString() != null) {
                    binding.etForgetPhone.setSelection(binding.etForgetPhone.getText().toString().length());
                }
            }
        });
        binding.titleView.setBackgroundColor(getResources().getColor(R.color.f2f2f2));

        binding.etForgetPhone.setTypeface(FontsUtil.getTypeface(getApplicationContext(), FontsUtil.EDITTEXT_REGULAR));
        binding.etForgetPswCode.setTypeface(FontsUtil.getTypeface(getApplicationContext(), FontsUtil.EDITTEXT_REGULAR));

        //手机号监听
        binding.etForgetPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Clearing the phone always disables the button. Typing enables it only when
                // captcha already holds text; otherwise the current state is left unchanged.
                if (TextUtils.isEmpty(s)) {
                    viewModel.canClickNextBtn.set(false);
                } else {

                    if (!TextUtils.isEmpty(viewModel.captcha.get())) {
                        viewModel.canClickNextBtn.set(true);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //验证码监听
        binding.etForgetPswCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (TextUtils.isEmpty(s)) {
                    viewModel.canClickNextBtn.set(false);
                } else {
                    // Disabled first, then enabled only when userName is non-empty, so a code
                    // typed before any phone leaves the button off.
                    viewModel.canClickNextBtn.set(false);
                    if (!TextUtils.isEmpty(viewModel.userName.get())) {
                        viewModel.canClickNextBtn.set(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }
}
