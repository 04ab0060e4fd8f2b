/*
 * Signs a user in. The button reads both fields, refuses an empty one with a toast, and then sends
 * the account and password through a signed login route off the main thread. When the response
 * carries user data, the user goes to LoginChecker.saveUser and the page finishes. A null payload
 * or any error shows the same failure toast and keeps the page open.
 */
package com.quatenor.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1104114.R;
import com.quatenor.shoppingguide.model.UserBean;
import com.quatenor.shoppingguide.network.ApiFactory;
import com.quatenor.shoppingguide.network.ApiResponse;
import com.quatenor.shoppingguide.network.RequestSigner;
import com.quatenor.shoppingguide.util.common.LoginChecker;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The login page: signs in with the account and password through the server, stores the user
 * for LoginChecker and closes. An empty field is refused with a message.
 */
public class UserLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // Only the account is trimmed; the password is sent exactly as typed. An account of only
        // spaces therefore counts as empty, but a password of only spaces does not.
        String account = ((EditText) findViewById(R.id.edit_account)).getText().toString().trim();
        String password = ((EditText) findViewById(R.id.edit_password)).getText().toString();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入账号和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Account and password go to signRoute as name/value pairs after the route.
        ApiFactory.create("http://mapi.example/")
                .requestLogin(RequestSigner.signRoute(this, "user/login", "account", account, "password", password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<UserBean>>() {
                    @Override
                    public void call(ApiResponse<UserBean> response) {
                        if (response.getData() == null) {
                            Toast.makeText(UserLoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The user is stored before finish, so the personal page's onPageVisible
                        // can read it when it returns.
                        LoginChecker.saveUser(UserLoginActivity.this, response.getData());
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Toast.makeText(UserLoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
