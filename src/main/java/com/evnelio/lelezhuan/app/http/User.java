/*
 * Single shared instance; the total income is read fresh from the user preferences file on every
 * call, defaulting to "0".
 */
package com.evnelio.lelezhuan.app.http;

import com.evnelio.lelezhuan.app.App;

/**
 * 登录用户
 */
public class User {

    private static final User user = new User();

    public static User get() {
        return user;
    }

    //总收益，没有为"0"
    public String getTotalMoney() {
        return App.get().getSharedPreferences("user", 0).getString("totalMoney", "0");
    }
}
