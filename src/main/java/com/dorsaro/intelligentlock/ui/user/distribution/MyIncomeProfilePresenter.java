/*
 * Drives the income page. User info, two paged lists and an upgrade flow each run as a network
 * call whose callbacks update presenter state and then the view. Both list loaders compute the
 * page to request from a stored counter, and they move that counter only when a page comes back
 * non-empty. A refresh clears its list and resets its counter only once the response arrives. The
 * upgrade flow runs in three steps: pick a type, see the resources that type offers, then confirm
 * to submit. Withdraw and earnings navigation reuse the info saved by loadUserInfo.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseListResponse;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.base.net.vo.BaseResponse;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.component.biz.account.internal.UserInfoHelper;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.mvp.BasePresenter;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.data.remote.server.GeneralizeServer;
import com.dorsaro.intelligentlock.helper.DialogFactory;
import com.dorsaro.intelligentlock.main.Navigator;
import com.dorsaro.intelligentlock.model.EarningRecordBean;
import com.dorsaro.intelligentlock.model.RecommendedUserEntity;
import com.dorsaro.intelligentlock.model.UserGeneralizationInfoEntity;
import com.dorsaro.intelligentlock.model.bean.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的收入页: 加载分销信息、推荐用户与收益两个分页列表, 以及提现、升级等跳转。
 * 两个列表各自保存已加载的全部数据, 每次加载后整体交给页面显示。
 */
public class MyIncomeProfilePresenter extends BasePresenter<MyIncomeProfileContract.View> implements MyIncomeProfileContract.Presenter {

    /**
     * Pages are numbered from 1, and PAGE_SIZE is sent with every list request.
     */
    private static final int FIRST_PAGE = 1;
    private static final int PAGE_SIZE = 20;

    private MyIncomeProfileModel model;
    private GeneralizeServer generalizeServer;
    /**
     * Used only to read the logged-in user's id for the earnings query.
     */
    private UserCache userCache;

    /**
     * 最近一次加载到的分销信息, 提现与收益明细页需要它
     */
    private UserGeneralizationInfoEntity mUserInfoEntity;

    /**
     * Every recommended user loaded so far, in arrival order. The view receives this same list
     * object after each load.
     */
    private final List<RecommendedUserEntity> mRecommendUsers = new ArrayList<>();
    /**
     * The last page that returned data. It starts at 1, so the first load-more asks for page 2
     * even if no refresh has run.
     */
    private int mRecommendPage = FIRST_PAGE;

    /**
     * Same pairing as the recommended list: the accumulated earnings and the last page that
     * returned data, kept separate so the two lists page independently.
     */
    private final List<EarningRecordBean> mEarningRecords = new ArrayList<>();
    private int mEarningPage = FIRST_PAGE;

    MyIncomeProfilePresenter(MyIncomeProfileContract.View view, MyIncomeProfileModel model,
                             GeneralizeServer generalizeServer, UserCache userCache) {
        super(view);
        this.model = model;
        this.generalizeServer = generalizeServer;
        this.userCache = userCache;
    }

    @Override
    public void loadUserInfo(boolean showLoading) {
        // With showLoading false, this method neither starts nor ends a loading state, so the
        // caller must end any refresh indicator it started.
        if (showLoading) {
            mvpView.showLoading();
        }
        model.getGeneralizeBaseInfo(new ResponseSubscriber<BaseObjectResponse<UserGeneralizationInfoEntity>>() {
            @Override
            public void onNext(BaseObjectResponse<UserGeneralizationInfoEntity> response) {
                super.onNext(response);
                // The entity is stored even when it is null, so a response without data wipes the
                // previous info, and later withdraw navigation receives null.
                mUserInfoEntity = response.getData();
                if (showLoading) {
                    mvpView.endLoading();
                }
                // A null data field leaves the header as it was.
                if (mUserInfoEntity != null) {
                    mvpView.displayUserInfo(mUserInfoEntity);
                }
            }

            @Override
            public void exception(int code, String msg) {
                super.exception(code, msg);
                if (showLoading) {
                    mvpView.endLoading();
                }
                // On error, mUserInfoEntity keeps its previous value.
                mvpView.showToast(msg);
            }
        });
    }

    @Override
    public void loadRecommendUserList(boolean isRefresh) {
        // 只有拿到数据时才前进到这一页, 没有更多数据时下次仍请求同一页
        int page = isRefresh ? FIRST_PAGE : mRecommendPage + 1;
        // Example: after pages 1 and 2 have loaded, mRecommendPage is 2, so load-more asks for
        // page 3. If page 3 is empty, the counter stays at 2 and the next load-more asks for page
        // 3 again.
        model.getRecommendedUserList(page, PAGE_SIZE)
                .subscribe(new ResponseSubscriber<List<RecommendedUserEntity>>() {
                    @Override
                    public void onNext(List<RecommendedUserEntity> entities) {
                        super.onNext(entities);
                        // The list is cleared in the callback, not before the request, so the old
                        // list stays visible until the new first page arrives, and a failed
                        // refresh keeps it.
                        if (isRefresh) {
                            mRecommendUsers.clear();
                            mRecommendPage = FIRST_PAGE;
                        }
                        // An empty refresh result leaves an empty list without a toast. Only an
                        // empty load-more reports that there is no more data.
                        if (entities.isEmpty()) {
                            if (!isRefresh) {
                                mvpView.showToast(getContext().getString(R.string.no_more_data));
                            }
                        } else {
                            // The counter is set to the requested page instead of being
                            // incremented, so it always names the last page actually appended.
                            mRecommendPage = page;
                            mRecommendUsers.addAll(entities);
                        }
                        // The view gets the whole accumulated list each time, as the contract
                        // states, even when nothing was added.
                        mvpView.displayUserRecommendedUserList(mRecommendUsers);
                        mvpView.endLoading();
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        mvpView.showToast(msg);
                        // endLoading runs on both success and error, so a refresh or load-more
                        // indicator ends either way.
                        mvpView.endLoading();
                    }
                });
    }

    @Override
    public void loadUserIncomeList(boolean isRefresh) {
        // Same paging rule as the recommended list, with its own counter. The user id is read
        // again on every request.
        int page = isRefresh ? FIRST_PAGE : mEarningPage + 1;
        // 收益按用户所属的分销 id 查询, 即当前登录用户的 id
        model.getEarningRecord(page, PAGE_SIZE, UserInfoHelper.getUserId(userCache))
                .subscribe(new ResponseSubscriber<List<EarningRecordBean>>() {
                    @Override
                    public void onNext(List<EarningRecordBean> entities) {
                        super.onNext(entities);
                        // As with the recommended list, clearing waits for a successful response,
                        // so a failed refresh keeps the earlier records.
                        if (isRefresh) {
                            mEarningRecords.clear();
                            mEarningPage = FIRST_PAGE;
                        }
                        if (entities.isEmpty()) {
                            if (!isRefresh) {
                                mvpView.showToast(getContext().getString(R.string.no_more_data));
                            }
                        } else {
                            mEarningPage = page;
                            mEarningRecords.addAll(entities);
                        }
                        mvpView.displayMyEarningList(mEarningRecords);
                        mvpView.endLoading();
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        mvpView.showToast(msg);
                        mvpView.endLoading();
                    }
                });
    }

    /**
     * 选择要升级的类型 (代理商或机构用户) 后提交申请, 由服务端审核
     */
    @Override
    public void gotoUpdateUserType() {
        // typeNames and types are parallel arrays. The dialog's which index picks the same
        // position in both, so their order must match.
        String[] typeNames = {
                getContext().getString(R.string.user_type_agent),
                getContext().getString(R.string.user_type_organization)
        };
        int[] types = {
                UserGeneralizationInfoEntity.DISTRIBUTION_TYPE_AGENT,
                UserGeneralizationInfoEntity.DISTRIBUTION_TYPE_ORGANIZATION
        };
        new AlertDialog.Builder(getActivity())
                .setTitle("升级申请")
                .setItems(typeNames, (dialog, which) -> showUpgradeResources(types[which], typeNames[which]))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * 先列出升级后可获得的专属推广资源, 确认后再提交申请
     */
    private void showUpgradeResources(@UserGeneralizationInfoEntity.DistributionType int distributionType, String typeName) {
        // Any type other than agent maps to the organization resource list.
        int resourceType = distributionType == UserGeneralizationInfoEntity.DISTRIBUTION_TYPE_AGENT
                ? GeneralizeServer.RESOURCE_TYPE_AGENT : GeneralizeServer.RESOURCE_TYPE_ORG;
        generalizeServer.getResourceList("v3", resourceType)
                .compose(model.bindToLifecycle())
                .compose(new NetworkRequestTransformer<BaseListResponse<Resource>>())
                .subscribe(new ResponseProgressSubscriber<BaseListResponse<Resource>>(getActivity()) {
                    @Override
                    public void onNext(@NonNull BaseListResponse<Resource> response) {
                        super.onNext(response);
                        StringBuilder names = new StringBuilder();
                        // Each resource name goes on its own line, and trim removes the final
                        // newline. An empty list gives an empty message, but the confirm dialog
                        // still appears.
                        for (Resource resource : response.getData()) {
                            names.append(resource.getName()).append('\n');
                        }
                        new AlertDialog.Builder(getActivity())
                                .setTitle("升级为" + typeName + "可获得")
                                .setMessage(names.toString().trim())
                                .setPositiveButton("提交申请", (dialog, which) -> requestUpgradeUserType(distributionType))
                                .setNegativeButton(R.string.cancel, null)
                                .show();
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        mvpView.showToast(msg);
                    }
                });
    }

    private void requestUpgradeUserType(@UserGeneralizationInfoEntity.DistributionType int distributionType) {
        // The request body carries only the chosen type, under the key distributionType.
        Map<String, Object> body = new HashMap<>();
        body.put("distributionType", distributionType);
        generalizeServer.upgradeDistributionType("v3", body)
                .compose(model.bindToLifecycle())
                .compose(new NetworkRequestTransformer<BaseResponse>())
                .subscribe(new ResponseProgressSubscriber<BaseResponse>(getActivity()) {
                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        super.onNext(response);
                        // The success dialog's click listener does nothing, and user info is not
                        // reloaded here, so the header shows the old type until the next
                        // loadUserInfo.
                        DialogFactory.createUserTypeUpgradeCommitSuccessDialog(getActivity(), view -> {
                        }).show();
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        mvpView.showToast(msg);
                    }
                });
    }

    @Override
    public void gotoInviteUser() {
        InviteUserActivity.start(getContext());
    }

    @Override
    public void gotoWithdraw() {
        // Passes mUserInfoEntity as it is. It is null until a loadUserInfo response with data has
        // arrived.
        Navigator.withdrawOprateActivity(mUserInfoEntity).navigation(getContext());
    }

    @Override
    public void gotoAccountEarning() {
        Navigator.accountEarningProfileActivity(mUserInfoEntity).navigation(getContext());
    }

    @Override
    public void detach() {
        // The model is detached and dropped before the base detach. No load or upgrade method may
        // run after this point, since each of them uses model.
        if (model != null) {
            model.detach();
            model = null;
        }
        super.detach();
    }
}
