/*
 * Hands out the account service and wires it to the process-wide UserCache obtained from the given
 * context.
 */
package com.dorsaro.component.biz.account;

import android.content.Context;

import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.component.biz.account.internal.AccountServiceImpl;

/**
 * 账户组件对外的入口: 返回进程内唯一的 AccountService。
 */
public class AccountServiceFactory {

    public static AccountService getAccountService(Context context) {
        return AccountServiceImpl.getInstance(UserCache.getInstance(context));
    }
}
