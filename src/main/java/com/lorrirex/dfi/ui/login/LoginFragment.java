/*
 * Wires the login form's views to LoginFragmentViewModel. initObserver toggles the agreement check
 * through loginVisibleState and switches the password field between visible and hidden input. It
 * also leaves captcha login whenever the username or password changes, and resets the code and
 * countdown when captcha mode ends. Error dialogs are shown on ShowCodeError, and the keyboard
 * action of the password or captcha field starts login. After a successful login the view model
 * passes back an alias, which is bound to the push SDK and logged.
 */
package com.lorrirex.dfi.ui.login;

import android.databinding.Observable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.lorrirex.dfi.R;
import com.lorrirex.dfi.base.BaseFragment;
import com.lorrirex.dfi.databinding.FragmentLoginBinding;
import com.lorrirex.dfi.dialog.TansDialog;
import com.lorrirex.dfi.ui.login.viewmodel.LoginFragmentViewModel;
import com.lorrirex.dfi.utils.DateUtil;
import com.lorrirex.dfi.utils.FontsUtil;
import com.lorrirex.dfi.utils.LoggerUtils;

import java.util.Date;

public class LoginFragment extends BaseFragment<LoginFragmentViewModel, FragmentLoginBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initObserver() {
        super.initObserver();

        binding.agreeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap inverts loginVisibleState and shows the matching checked or unchecked
                // image.
                if (viewModel.loginVisibleState.get()) {
                    binding.agreeIv.setImageResource(R.drawable.ic_register_unchecked);
                    viewModel.loginVisibleState.set(false);
                } else {
                    binding.agreeIv.setImageResource(R.drawable.ic_register_checked);
                    viewModel.loginVisibleState.set(true);
                }
            }
        });

        binding.edittextPw.setTypeface(FontsUtil.getTypeface(getContext(), FontsUtil.EDITTEXT_REGULAR));
        binding.edittextUsername.setTypeface(FontsUtil.getTypeface(getContext(), FontsUtil.EDITTEXT_REGULAR));

        viewModel.isPWVisible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Changing the input type can move the cursor, so its position is saved here and
                // restored afterwards.
                int index = binding.edittextPw.getSelectionStart();
                // Captcha mode is saved and set back so it is restored if the input type change
                // fires the password callback, which clears the mode.
                boolean isShowCaptcha = viewModel.isShowCaptcha.get();
                if (viewModel.isPWVisible.get()) {
                    binding.imageviewEye.setImageResource(R.drawable.ic_login_eye);
                    binding.edittextPw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    binding.imageviewEye.setImageResource(R.drawable.ic_login_eye_grey);
                    binding.edittextPw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                binding.edittextPw.setSelection(index);
                viewModel.isShowCaptcha.set(isShowCaptcha);
            }
        });

        // 用户名变化
        viewModel.userName.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            // This flag belongs to this callback instance, so the cursor move to the end happens
            // on the first username change only.
            boolean isFirst = true;

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // 初始化时，焦点自动定位到末尾
                if (isFirst) {
                    binding.edittextUsername.setSelection(binding.edittextUsername.getText().toString().length());
                    isFirst = false;
                }
                // Any username edit leaves captcha login, which through the isShowCaptcha callback
                // clears the code and stops the countdown.
                viewModel.isShowCaptcha.set(false);
            }
        });

        // 密码变化
        viewModel.passWord.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                viewModel.isShowCaptcha.set(false);
            }
        });

        // 变更登录方式
        viewModel.isShowCaptcha.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.isShowCaptcha.get()) {
                    // Entering captcha mode resets the button text so a new code can be requested.
                    viewModel.captchaText.set("获取验证码");
                } else {
                    viewModel.captcha.set("");
                    // Leaving captcha mode restores the countdown start of 61 and disposes any
                    // running countdown subscription so it stops ticking.
                    viewModel.countDown = 61;
                    if (viewModel.countdownDisposable != null) {
                        viewModel.countdownDisposable.dispose();
                    }
                }
            }
        });


        // The view model calls this after login succeeds, passing the alias to bind.
        viewModel.onLoginSuccessListener = new LoginFragmentViewModel.OnLoginSuccessListener() {
            @Override
            public void onSuccess(String alias) {
                onBindMessagePushalias(alias);
            }
        };

        //登录错误提示弹窗
        viewModel.ShowCodeError.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                TansDialog.Builder builder = new TansDialog.Builder(getContext());
                // Error code "3003" gets a password title and any other code a blank one; the
                // message always comes from codeErrorMsg.
                if (viewModel.errorType.equals("3003")) {
                    builder.setTitle("密码不正确");
                } else {
                    builder.setTitle("  ");
                }
                builder.isLargeContent();
                builder.setContent(viewModel.codeErrorMsg);
                builder.setCanBeCancledOutside(false)
                        .setTextLeft("知道了");
                builder.show();
            }
        });

        //密码输入框
        binding.edittextPw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Login starts for every editor action from this field, and returning false lets
                // the default keyboard handling run as well.
                if (actionId != EditorInfo.IME_ACTION_SEND && actionId != EditorInfo.IME_ACTION_DONE
                        && event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    event.getAction();
                }
                //登录
                viewModel.onclickLogin();
                return false;
            }
        });

        //验证码输入框
        binding.edittextCaptcha.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same handling as the password field, so the keyboard action of either field
                // submits the form.
                if (actionId != EditorInfo.IME_ACTION_SEND && actionId != EditorInfo.IME_ACTION_DONE
                        && event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    event.getAction();
                }
                //登录
                viewModel.onclickLogin();
                return false;
            }
        });
    }

    /**
     * 绑定个推别名
     *
     * @param alias
     */
    public void onBindMessagePushalias(String alias) {
        // bindAlias is called while building the log text, so its result is logged together with
        // the alias and the current time.
        LoggerUtils.e("getui ENUCIA channelId ", "\n别名=" + alias + "   \n"
                + "bindAlias is Success = "
                + PushManager.getInstance().bindAlias(getContext(), alias) + " \n" + DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
    }

}
