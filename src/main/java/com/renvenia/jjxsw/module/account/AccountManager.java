/*
 * Saves and loads the profile as one JSON string, using Gson and SPUtil. A single shared instance
 * serves all callers, and each save replaces the whole stored object. Removal is left to
 * SPUtil.clearAccount.
 */
package com.renvenia.jjxsw.module.account;

import android.content.Context;
import android.text.TextUtils;

import com.common.base.utils.SPUtil;
import com.google.gson.Gson;
import com.renvenia.jjxsw.bean.AccountBean;

/**
 * Keeps the logged-in user's profile as JSON in the preferences, under the key SPUtil.clearAccount removes.
 */
public class AccountManager {
    public static final String KEY_ACCOUNT = "APP_ACCOUNT";
    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public void saveAccount(Context context, AccountBean account) {
        SPUtil.putString(context, KEY_ACCOUNT, new Gson().toJson(account));
    }

    /**
     * Never null: before the profile has arrived this is an empty bean.
     */
    public AccountBean getAccount(Context context) {
        String json = SPUtil.getString(context, KEY_ACCOUNT);
        // A missing or empty string skips parsing. A parse that yields null falls through to the
        // empty bean on the next line.
        AccountBean account = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, AccountBean.class);
        return account == null ? new AccountBean() : account;
    }

    public void clear(Context context) {
        SPUtil.clearAccount(context);
    }
}
