/*
 * Defines one event class per Activity lifecycle callback, each carrying one optional extra
 * through IBaseEvent. Callbacks with data carry a Bundle, an Intent or a result holder: create,
 * new intent, activity result and save state. The others extend the raw BaseActivityEvent and
 * carry nothing.
 */
package com.dorsaro.intelligentlock.base.rx;

import android.content.Intent;
import android.os.Bundle;

/**
 * Activity 生命周期事件
 */
@Deprecated
public final class ActivityLifeEvent {

    /**
     * Extends the raw type, so getExtra returns Object, which the no-arg constructor leaves null.
     */
    public static class OnStart extends BaseActivityEvent{

    }

    public static class OnCreate extends BaseActivityEvent<Bundle> {
        public OnCreate(Bundle extra){
            super(extra);
        }
    }

    public static class OnPause extends BaseActivityEvent{

    }


    public static class OnResume extends BaseActivityEvent{

    }


    public static class OnStop extends BaseActivityEvent{

    }


    public static class OnDestroy extends BaseActivityEvent{

    }


    public static class OnNewIntent extends BaseActivityEvent<Intent>{
        public OnNewIntent(Intent intent){
            super(intent);
        }
    }

    public static class OnActivityResult extends BaseActivityEvent<OnActivityResult.OnActivityResultExtra>{
        public OnActivityResult(OnActivityResultExtra extra){
            super(extra);
        }

        /**
         * Bundles the three onActivityResult arguments into one object so they fit the
         * single-extra event, with public mutable fields.
         */
        public static class OnActivityResultExtra{
            public OnActivityResultExtra(int requestCode, int resultCode, Intent data){
                this.requestCode=requestCode;
                this.resultCode=resultCode;
                this.data=data;
            }
            public int requestCode;
            public int resultCode;
            public Intent data;
        }
    }

    public static class OnSaveInstanceState extends BaseActivityEvent<Bundle>{
        public OnSaveInstanceState(Bundle bundle){
            super(bundle);
        }
    }



    /**
     * The extra may be null, as the no-arg constructor leaves it, and setExtra can replace it
     * later.
     */
    public static class BaseActivityEvent<T> implements IBaseEvent<T> {
        public BaseActivityEvent(){
            this(null);
        }
        public BaseActivityEvent(T extraParam){
            this.extraParam=extraParam;
        }

        protected T extraParam;

        @Override
        public T getExtra() {
            return extraParam;
        }

        @Override
        public void setExtra(T extra) {
            this.extraParam=extra;
        }
    }
}
