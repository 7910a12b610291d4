package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;

import com.dorsaro.intelligentlock.base.ui.BaseClassicAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 业务列表的单一布局适配器：子类给出布局 {@link #getLayoutId()}、ViewHolder {@link #createViewHolder}
 * 和绑定 {@link #convert}；整项点击通过 {@link #setOnItemSingleClickListener} 回调位置。
 * 行为同 {@link BaseClassicAdapter}。
 *
 * @param <T> 数据类型
 * @param <H> ViewHolder 类型
 */
public abstract class ClassicAdapter<T, H extends ViewHolder> extends BaseClassicAdapter<T, H> {

    public ClassicAdapter(Context context, List<T> datas) {
        super(context, datas);
    }
}
