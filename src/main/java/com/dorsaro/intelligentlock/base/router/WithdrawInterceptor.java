/*
 * ARouter interceptor that acts only on PATH_WITHDRAW; any other path continues unchanged. It
 * fetches distribution info synchronously. It interrupts with a toast when the call throws, the
 * response fails, or the data is null. When the bank card is empty it redirects to card binding;
 * otherwise it puts the entity on the Postcard and continues.
 */
package com.dorsaro.intelligentlock.base.router;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.component.biz.account.internal.UserInfoHelper;
import com.dorsaro.intelligentlock.Constants;
import com.dorsaro.intelligentlock.DdzApplicationLike;
import com.dorsaro.intelligentlock.main.Navigator;
import com.dorsaro.intelligentlock.model.UserGeneralizationInfoEntity;

/**
 * 提现拦截: 打开提现页前向服务器取最新的分销信息 (可提现余额与绑定的银行卡)。
 * 没有绑定银行卡时中断这次跳转, 改去绑定银行卡; 否则把最新的分销信息交给提现页。
 * 拦截器在 ARouter 的后台线程里执行, 所以这里同步请求。
 */
@Interceptor(priority = Constants.RouteIntecepterPriority.WITHDRAW, name = "提现拦截")
public class WithdrawInterceptor implements IInterceptor {

    public static final String PATH_WITHDRAW = "/user/withdraw_oprate";
    /**
     * 提现页读取分销信息的 key, 与 Navigator.withdrawOprateActivity 一致
     */
    public static final String EXTRA_USER_GENERALIZATION_INFO = "user_generalization_info_entity";

    /**
     * Context received from init, used for toasts when the Postcard has none.
     */
    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if (!PATH_WITHDRAW.equals(postcard.getPath())) {
            callback.onContinue(postcard);
            return;
        }
        BaseObjectResponse<UserGeneralizationInfoEntity> response;
        try {
            // blockingFirst waits on this thread for the first response and rethrows errors as
            // RuntimeException, which the catch below handles.
            response = DdzApplicationLike.getAppComponent().generalizeServer().getUserGeneralizeBaseInfo("v3").blockingFirst();
        } catch (RuntimeException e) {
            toast(postcard, "网络连接失败");
            callback.onInterrupt(e);
            return;
        }
        // A response counts only if it reports success and carries data; otherwise its message
        // becomes both the toast and the interrupt reason.
        if (!response.isSuccess() || response.getData() == null) {
            toast(postcard, response.getMessage());
            callback.onInterrupt(new IllegalStateException(response.getMessage()));
            return;
        }
        UserGeneralizationInfoEntity entity = response.getData();
        if (TextUtils.isEmpty(entity.getDistributorBankCard())) {
            toast(postcard, "请先绑定银行卡");
            // The current user's id from the user cache is passed to the binding page as the
            // distribution id.
            long distributionId = UserInfoHelper.getUserId(DdzApplicationLike.getAppComponent().userCache());
            Navigator.bindingBankcardActivity(distributionId).navigation(postcard.getContext());
            // Interrupted after starting the binding page, so the withdraw page never opens
            // without a card.
            callback.onInterrupt(new IllegalStateException("未绑定银行卡"));
            return;
        }
        // Stored under the key the withdraw page reads, so that page gets the fresh data from this
        // route.
        postcard.withObject(EXTRA_USER_GENERALIZATION_INFO, entity);
        callback.onContinue(postcard);
    }

    private void toast(Postcard postcard, String msg) {
        // Posted to the main looper because process runs off the UI thread; it falls back to the
        // init context when the Postcard has none.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(postcard.getContext() != null ? postcard.getContext() : mContext, msg, Toast.LENGTH_SHORT).show());
    }
}
