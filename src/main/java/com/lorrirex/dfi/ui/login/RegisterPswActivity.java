/*
 * Screen where the user enters a login password, either during registration or when resetting a
 * password. onCreate copies the launch extras (pswType, phone, valicode, captcha) into the view
 * model and switches to the reset appearance when pswType is not 1. It then wires a visibility
 * toggle and a length check on the password field. The view model holds the shared state, and this
 * activity only reacts to its observable flags and feeds it the field's state.
 */
package com.lorrirex.dfi.ui.login;

import android.databinding.Observable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.base.BaseActivity;
import com.lorrirex.dfi.databinding.ActivityRegisterPswBinding;
import com.lorrirex.dfi.ui.login.viewmodel.RegisterPswViewModel;
import com.lorrirex.dfi.utils.FontsUtil;

/**
 * @content 输入登录密码页面
 */
public class RegisterPswActivity extends BaseActivity<RegisterPswViewModel, ActivityRegisterPswBinding> {

    /**
     * Mode passed in the "pswType" extra; ForgetPswViewModel sends 2 for a reset.
     */
    private int mPswType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_psw;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Without a "pswType" extra, mPswType stays 0, which also falls into the reset branch
        // below.
        if (bundle != null && bundle.containsKey("pswType")) {
            mPswType = bundle.getInt("pswType", 1);
            viewModel.pswType = mPswType;
        }
        if (mPswType != 1) {
            //找回密码：不显示进度条；文字显示的“请输入新密码”
            viewModel.isShowProgress.set(View.GONE);
            viewModel.edtHintText.set("请输入新密码");
        }
        // Each extra is copied only when present, so otherwise the view model keeps its own value.
        if (bundle != null && bundle.containsKey("phone")) {
            viewModel.phone = bundle.getString("phone", "");
        }
        if (bundle != null && bundle.containsKey("valicode")) {
            viewModel.valicode = bundle.getString("valicode", "");
        }

        if (bundle != null && bundle.containsKey("captcha")) {
            viewModel.captcha = bundle.getString("captcha", "");
        }

        // Reacts to isPswVisible changes by swapping the eye icon and the input type of the
        // password field together.
        viewModel.isPswVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                //密码是否可见
                int position = binding.edittextPsw.getSelectionStart();
                if (viewModel.isPswVisible.get()) {
                    //密码可见的图标
                    binding.imageviewEye.setImageResource(R.drawable.ic_login_eye);
                    binding.edittextPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    //密码不可见的图标
                    binding.imageviewEye.setImageResource(R.drawable.ic_login_eye_grey);
                    binding.edittextPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                binding.edittextPsw.setSelection(position);
            }
        });
        binding.edittextPsw.setTypeface(FontsUtil.getTypeface(getApplicationContext(),FontsUtil.EDITTEXT_REGULAR));
        binding.edittextPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A trimmed length above 5 means at least six characters once outer spaces are
                // removed. "abcdef" sets isSixOverPsw true, while "  abcde  " trims to 5 and sets
                // it false.
                if(s.toString().trim().length() > 5){
                    viewModel.isSixOverPsw.set(true);
                }else{
                    viewModel.isSixOverPsw.set(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

}
