/*
 * Stand-in for Android-PickerView's OptionsPickerView: a dialog at the bottom of the screen with a
 * bar (取消 / 确定) above a list of options (id optionspicker). Tapping an option selects it (shown
 * in the centre colour, the others in the outer colour); 确定 closes the dialog and reports the
 * selected option's index, 取消 just closes it.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsaro.intelligentlock.R;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private final int mTextColorCenter;
    private final int mTextColorOut;
    private final Dialog mDialog;
    private final LinearLayout mContentView;
    private final OptionsAdapter mOptionsAdapter = new OptionsAdapter();
    private List<T> mOptions = new ArrayList<>();
    private int mSelectedOption;

    private OptionsPickerView(Builder builder) {
        mContext = builder.context;
        mListener = builder.listener;
        mTextColorCenter = builder.textColorCenter;
        mTextColorOut = builder.textColorOut;
        float density = mContext.getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density + 0.5f);

        mContentView = new LinearLayout(mContext);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        mContentView.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mContext);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = createBarButton("取消", padding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView confirm = createBarButton("确定", padding);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    // This picker has a single column, so the second and third indexes are always
                    // 0; the library's picker can show up to three linked wheels and reports an
                    // index for each.
                    mListener.onOptionsSelect(mSelectedOption, 0, 0, v);
                }
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(new View(mContext), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mContentView.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The options are a plain list in which a tap selects one; the library's picker is a
        // scrolling wheel where the option that stops in the centre is the selected one.
        ListView optionsView = new ListView(mContext);
        optionsView.setId(R.id.optionspicker);
        optionsView.setDivider(null);
        optionsView.setAdapter(mOptionsAdapter);
        optionsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSelectedOption = position;
                mOptionsAdapter.notifyDataSetChanged();
            }
        });
        mContentView.addView(optionsView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mContentView);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView createBarButton(String text, int padding) {
        TextView button = new TextView(mContext);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(mTextColorCenter);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    /**
     * Sets the options (shown by their toString()) and selects the first.
     */
    public void setPicker(List<T> options) {
        mOptions = options;
        mSelectedOption = 0;
        mOptionsAdapter.notifyDataSetChanged();
    }

    /**
     * A view inside the picker's dialog.
     */
    public View findViewById(int id) {
        return mContentView.findViewById(id);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    private class OptionsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mOptions.size();
        }

        @Override
        public Object getItem(int position) {
            return mOptions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView item = (TextView) convertView;
            if (item == null) {
                item = new TextView(parent.getContext());
                item.setGravity(Gravity.CENTER);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                int padding = (int) (12 * parent.getResources().getDisplayMetrics().density + 0.5f);
                item.setPadding(padding, padding, padding, padding);
            }
            item.setText(String.valueOf(mOptions.get(position)));
            item.setTextColor(position == mSelectedOption ? mTextColorCenter : mTextColorOut);
            return item;
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View view);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int textColorCenter = 0xFF2A2A2A;
        private int textColorOut = 0xFFA8A8A8;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Colour of the selected option (and of the bar's buttons).
         */
        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        /**
         * Colour of the options not selected.
         */
        public Builder setTextColorOut(int textColorOut) {
            this.textColorOut = textColorOut;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
