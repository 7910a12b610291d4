/*
 * Builds a single-choice list from a fixed set of certificate names, checks the entry named in the
 * intent extra, and returns the tapped name as the result. initView hands the list the adapter
 * created in initData, so initData must run first. A tap updates the checked flags, sets RESULT_OK
 * with the name and finishes the activity.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.ui.feature.adapter.CertificateTypeAdapter;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择证件类型 (单选): 打开时勾选传入的类型, 点选一项后以 RESULT_OK 返回所选的证件名称并关闭。
 */
public class SelectCertificateTypeActivity extends BaseTopBarActivity {

    /**
     * 传入当前已选的证件名称, 返回时为所选的证件名称
     */
    public static final String EXTRA_CERTIFICATE_NAME = "extra_certificate_name";

    /**
     * This order is the display order. The result is the name string itself, so callers compare
     * against these exact strings.
     */
    private static final String[] CERTIFICATE_NAMES = {
            "身份证", "护照", "港澳居民来往内地通行证", "台湾居民来往大陆通行证", "军官证"
    };

    @BindView(R.id.rv_certificate_type)
    RecyclerView rvCertificateType;

    private List<CertificateBean> mCertificates;
    private CertificateTypeAdapter mAdapter;

    /**
     * @param checkedName 当前已选的证件名称, 可为空
     */
    public static void startForResult(Activity activity, @Nullable String checkedName, int requestCode) {
        Intent intent = new Intent(activity, SelectCertificateTypeActivity.class);
        // A null checkedName is stored as it is and matches no entry, so no entry starts out
        // checked.
        intent.putExtra(EXTRA_CERTIFICATE_NAME, checkedName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_select_certificate_type;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String checkedName = getIntent().getStringExtra(EXTRA_CERTIFICATE_NAME);
        mCertificates = new ArrayList<>();
        for (String name : CERTIFICATE_NAMES) {
            // equals requires an exact match, so an unknown or null name leaves every entry
            // unchecked.
            mCertificates.add(new CertificateBean(name, name.equals(checkedName)));
        }
        mAdapter = new CertificateTypeAdapter(this, mCertificates, (view, position) -> onCertificateSelected(position));
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightModeDefault();
        topBarUIDelegate.setColorMode(1).setTitle("选择证件类型");
        RecyclerViewHelper.initLinearDefault(rvCertificateType, mAdapter);
    }

    private void onCertificateSelected(int position) {
        // Exactly one entry ends up checked: the one that was tapped.
        for (int i = 0; i < mCertificates.size(); i++) {
            mCertificates.get(i).checked = i == position;
        }
        mAdapter.notifyDataSetChanged();
        Intent data = new Intent();
        // position indexes mCertificates, the same list the adapter was built from, so it names
        // the tapped row.
        data.putExtra(EXTRA_CERTIFICATE_NAME, mCertificates.get(position).getName());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * 一种证件类型及是否选中
     */
    public static class CertificateBean {
        private final String name;
        /**
         * Not final: the enclosing activity writes this directly when a row is selected.
         */
        private boolean checked;

        CertificateBean(String name, boolean checked) {
            this.name = name;
            this.checked = checked;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }
    }
}
