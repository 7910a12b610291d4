/*
 * Declares both halves of the income page's MVP pair. View lists what the presenter calls to show
 * user info, the recommended users, the earnings and the loading state. Presenter lists what the
 * page calls to load data and to open follow-up screens. Both list display methods receive the
 * whole accumulated list, never just one page.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import com.dorsaro.intelligentlock.base.mvp.IBasePresenter;
import com.dorsaro.intelligentlock.base.mvp.IBaseView;
import com.dorsaro.intelligentlock.model.EarningRecordBean;
import com.dorsaro.intelligentlock.model.RecommendedUserEntity;
import com.dorsaro.intelligentlock.model.UserGeneralizationInfoEntity;

import java.util.List;

/**
 * 我的收入页的 MVP 约定
 */
public interface MyIncomeProfileContract {

    interface View extends IBaseView {
        /**
         * 显示头部的余额、用户类型与推荐人数
         */
        void displayUserInfo(UserGeneralizationInfoEntity entity);

        /**
         * 显示推荐用户列表 (已加载的全部数据)
         */
        void displayUserRecommendedUserList(List<RecommendedUserEntity> entities);

        /**
         * 显示我的收益列表 (已加载的全部数据)
         */
        void displayMyEarningList(List<EarningRecordBean> entities);

        /**
         * 结束刷新、加载更多或加载弹窗
         */
        void endLoading();

        /**
         * In the presenter shown, this is called only when loadUserInfo is asked to show a dialog,
         * and endLoading follows on both success and error.
         */
        void showLoading();
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * 加载用户的分销信息
         *
         * @param showLoading 是否显示加载弹窗 (下拉刷新时由刷新控件显示进度)
         */
        void loadUserInfo(boolean showLoading);

        /**
         * @param isRefresh true 从第一页重新加载, false 加载下一页
         */
        void loadRecommendUserList(boolean isRefresh);

        /**
         * @param isRefresh true 从第一页重新加载, false 加载下一页
         */
        void loadUserIncomeList(boolean isRefresh);

        /**
         * 申请升级用户类型
         */
        void gotoUpdateUserType();

        void gotoInviteUser();

        /**
         * In the presenter shown, this and gotoAccountEarning pass on the last loaded user info,
         * which stays null until loadUserInfo has succeeded.
         */
        void gotoWithdraw();

        void gotoAccountEarning();
    }
}
