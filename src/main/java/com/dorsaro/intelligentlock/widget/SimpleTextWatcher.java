/*
 * Implements all three TextWatcher callbacks as empty methods, so a subclass overrides only the
 * ones it needs and the rest do nothing.
 */
package com.dorsaro.intelligentlock.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher 的空实现，只关心某个回调时继承它覆写对应方法
 */
public class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
