/*
 * Turns onActivityResult calls into Rx events: one PublishSubject receives every result, and
 * observe(requestCode) hands out a filtered view that ends after its first match.
 */
package com.dorsaro.base.android;

import android.content.Intent;
import android.support.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * 把页面 onActivityResult 收到的结果转成可订阅的事件流。
 * 宿主在 onActivityResult 中调用 {@link #dispatchActivityResult(int, int, Intent)};
 * 发起方在 startActivityForResult 之前订阅 {@link #observe(int)}。
 */
public class ActivityResultObservable {

    /**
     * PublishSubject keeps no history, so a result dispatched while nobody observes that code is
     * dropped.
     */
    private final PublishSubject<ActivityResult> mResultSubject = PublishSubject.create();

    public void dispatchActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        mResultSubject.onNext(new ActivityResult(requestCode, resultCode, data));
    }

    /**
     * 发出下一个请求码为 requestCode 的结果后结束
     */
    public Observable<ActivityResult> observe(int requestCode) {
        // Several observers of the same code each get that one result; take(1) then unsubscribes
        // them from the subject.
        return mResultSubject.filter(result -> result.getRequestCode() == requestCode).take(1);
    }

    /**
     * Immutable; data is null when the finished activity returned no Intent.
     */
    public static class ActivityResult {
        private final int requestCode;
        private final int resultCode;
        @Nullable
        private final Intent data;

        public ActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }

        public int getRequestCode() {
            return requestCode;
        }

        public int getResultCode() {
            return resultCode;
        }

        @Nullable
        public Intent getData() {
            return data;
        }
    }
}
