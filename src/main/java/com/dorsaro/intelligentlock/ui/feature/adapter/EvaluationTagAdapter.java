/*
 * Turns each EvaluationTagEntity into a tag view for a FlowLayout by inflating item_evaluation_tag
 * and showing the tag's name followed by its total count.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.model.EvaluationTagEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class EvaluationTagAdapter extends TagAdapter<EvaluationTagEntity> {

    private Context mContext;

    public EvaluationTagAdapter(Context context, List<EvaluationTagEntity> datas) {
        super(datas);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, EvaluationTagEntity tag) {

        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_evaluation_tag, parent, false);
        // The inflated root is cast to TextView, so that layout must be a bare TextView.
        TextView tv = (TextView) view;
        // The format joins name and count with no separator, so a name "Clean" with count 3 shows
        // as "Clean3".
        tv.setText(String.format("%s%s", tag.getName(), tag.getTotalNum()));
        return view;
    }
}
