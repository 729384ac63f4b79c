/*
 * Sets up the registration form once the fragment's observers are initialised. It applies the
 * edit-text font to the username and captcha fields and focuses the username field. The agreement
 * icon toggles the view model's registerVisibleState, and the captcha action is enabled only while
 * the username holds exactly 11 characters. The view model fields are the shared state that the
 * layout binds to.
 */
package com.lorrirex.dfi.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.base.BaseFragment;
import com.lorrirex.dfi.databinding.FragmentRegisterBinding;
import com.lorrirex.dfi.ui.login.viewmodel.RegisterFragmentViewModel;
import com.lorrirex.dfi.utils.FontsUtil;

/**
 * @content 描述  注册
 */
public class RegisterFragment extends BaseFragment<RegisterFragmentViewModel, FragmentRegisterBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void initObserver() {
        super.initObserver();
        // The same FontsUtil typeface is applied to both input fields so their text renders alike.
        binding.edittextUsername.setTypeface(FontsUtil.getTypeface(getContext(),FontsUtil.EDITTEXT_REGULAR));
        binding.edittextCaptcha.setTypeface(FontsUtil.getTypeface(getContext(),FontsUtil.EDITTEXT_REGULAR));
        binding.edittextUsername.requestFocus();
        binding.agreeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon and registerVisibleState are flipped together, so the drawable always
                // matches the stored agreement state: a tap on an agreed state unchecks it, and a
                // tap on an unagreed state checks it.
                if(viewModel.registerVisibleState.get()){
                    binding.agreeIv.setImageResource(R.drawable.ic_register_unchecked);
                    viewModel.registerVisibleState.set(false);
                }else{
                    binding.agreeIv.setImageResource(R.drawable.ic_register_checked);
                    viewModel.registerVisibleState.set(true);
                }
            }
        });
        binding.edittextUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only an exact length of 11 enables the captcha button. Both 10 and 12 characters
                // set captchaClickable to false, and the content is not checked for digits here.
                if(!TextUtils.isEmpty(charSequence) && charSequence.length() == 11){
                    viewModel.captchaClickable.set(true);
                }else {
                    viewModel.captchaClickable.set(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });
    }
}
