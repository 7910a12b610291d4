package com.dorsaro.intelligentlock.base.ui;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 带类型化 ViewHolder 的条目代理：适配器创建的是 H 类型的 ViewHolder 时，
 * 子类在 {@link #convertItem} 中直接拿到 H。
 *
 * @param <H> 适配器为这类条目创建的 ViewHolder
 * @param <T> 条目数据
 */
public abstract class AbstractClassicItemViewDelegate<H extends ViewHolder, T> implements ItemViewDelegate<T> {

    @Override
    @SuppressWarnings("unchecked")
    public void convert(ViewHolder holder, T t, int position) {
        // 适配器的 onCreateViewHolder 负责创建 H 类型的 ViewHolder，所以这里的转换成立
        convertItem((H) holder, t, position);
    }

    protected abstract void convertItem(H holder, T t, int position);
}
