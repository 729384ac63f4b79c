/*
 * Hosts a login and a registration fragment in one container and switches between them with two
 * tabs. onCreate looks up fragments already restored under the tags "login" and "register", then
 * shows login. Each tab click swaps which tab views are visible and calls showFragment. In one
 * transaction, showFragment hides both known fragments, then adds the chosen one with its tag the
 * first time and only shows it after that.
 */
package com.lorrirex.dfi.ui.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.base.BaseActivity;
import com.lorrirex.dfi.databinding.ActivityLoginBinding;
import com.lorrirex.dfi.ui.login.viewmodel.LoginViewModel;

public class LoginActivity extends BaseActivity<LoginViewModel, ActivityLoginBinding> {

    Fragment loginFragment;
    Fragment registerFragment;
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();

    /**
     * Last position passed to showFragment: 1 for login, 2 for register.
     */
    int position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // after a rotation or a process restore the framework has put back the fragments added before
        loginFragment = fragmentManager.findFragmentByTag("login");
        registerFragment = fragmentManager.findFragmentByTag("register");
        showFragment(1);
        initUI();
    }

    private void initUI() {

        binding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.loginClick.setVisibility(View.VISIBLE);
                binding.registerClick.setVisibility(View.INVISIBLE);
                binding.register.setVisibility(View.VISIBLE);
                binding.login.setVisibility(View.INVISIBLE);
                showFragment(1);
            }
        });

        binding.register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.register.setVisibility(View.INVISIBLE);
                binding.login.setVisibility(View.VISIBLE);
                binding.loginClick.setVisibility(View.INVISIBLE);
                binding.registerClick.setVisibility(View.VISIBLE);
                showFragment(2);
            }
        });
    }

    /**
     * @Description: 点击界面更换布局状态
     */
    public void showFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragment(transaction);
        this.position = position;
        // Positions other than 1 and 2 leave both fragments hidden.
        switch (position) {
            case 1:
                if (loginFragment == null) {
                    loginFragment = new LoginFragment();
                    // The tag is what lets onCreate find this fragment again after the activity is
                    // recreated.
                    transaction.add(R.id.frame, loginFragment, "login");
                } else {
                    transaction.show(loginFragment);
                }
                break;

            case 2:
                if (registerFragment == null) {
                    registerFragment = new RegisterFragment();
                    transaction.add(R.id.frame, registerFragment, "register");
                } else {
                    transaction.show(registerFragment);
                }
                break;
        }
        // Allowing state loss lets a switch commit even after state was saved, though such a
        // switch may not survive a restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Only fragments already created are hidden; a null one has never been added to the frame.
     */
    public void hideFragment(FragmentTransaction transaction) {
        if (loginFragment != null) {
            transaction.hide(loginFragment);
        }
        if (registerFragment != null) {
            transaction.hide(registerFragment);
        }
    }


}
