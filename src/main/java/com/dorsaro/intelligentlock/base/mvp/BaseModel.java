/*
 * Gives models an RxLifecycle provider with two events, ATTACH and DETACH. The constructor pushes
 * ATTACH into a BehaviorSubject and detach() pushes DETACH. A subscriber therefore always learns
 * the current state on subscribing. Streams composed with bindToLifecycle end on DETACH, and
 * bindUntilEvent ends them on the event given.
 */
package com.dorsaro.intelligentlock.base.mvp;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dorsaro.intelligentlock.DdzApplicationLike;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.OutsideLifecycleException;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

import retrofit2.Retrofit;

/**
 * IModel的Base实现，提供一些常用的方法
 * 添加了绑定与生命周期的方法
 * Model 的实现可以不继承{@link BaseModel}
 *
 */

public class BaseModel implements LifecycleProvider<BaseModel.LifecycleEvent>, IBaseModel {
    /**
     * Maps the event current at binding time to the event that ends the binding, so ATTACH is
     * ended by DETACH. If binding happens after detach(), DETACH is current and apply throws
     * OutsideLifecycleException.
     */
    private static final Function<LifecycleEvent, LifecycleEvent> LIFECYCLE_FUNCTION
            = new Function<LifecycleEvent, LifecycleEvent>() {
        @Override
        public LifecycleEvent apply(LifecycleEvent lifecycleEvent) throws Exception {
            switch (lifecycleEvent) {
                case ATTACH:
                    return LifecycleEvent.DETACH;
                default:
                    throw new OutsideLifecycleException("Cannot bind to lifecycle when outside of it.");
            }
        }
    };
    /**
     * As a BehaviorSubject it replays the latest event to each new subscriber, which is how the
     * mapping above learns the current state.
     */
    private final BehaviorSubject<LifecycleEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Model的生命周期，从onAttach 到 onDetach
     */
    public enum LifecycleEvent {
        ATTACH, DETACH
    }

    public BaseModel() {
        // Emitted in the constructor so the subject is never empty and a model counts as attached
        // from creation.
        lifecycleSubject.onNext(LifecycleEvent.ATTACH);
    }

    @Override
    public void detach() {
        // Streams already bound end here, and later bindToLifecycle calls reach the DETACH case
        // above.
        lifecycleSubject.onNext(LifecycleEvent.DETACH);
    }

    @Override
    @NonNull
    public Observable<LifecycleEvent> lifecycle() {
        // hide() exposes only the Observable side, so callers cannot push events into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull LifecycleEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(lifecycleSubject, LIFECYCLE_FUNCTION);
    }

    /**
     * Static, so it gives the application-wide context from DdzApplicationLike, not anything tied
     * to one model.
     */
    protected static Context context() {
        return DdzApplicationLike.getApplicationContext();
    }

    protected static Retrofit retrofit() {
        return null;
    }
}
