/*
 * Lists Fragment lifecycle events as classes nested in an interface, which makes each one
 * implicitly public and static. Each event carries one extra through IBaseEvent. That extra is a
 * Bundle, a view-plus-state holder or an activity-result holder, and the plain callbacks carry
 * nothing.
 */
package com.dorsaro.intelligentlock.base.rx;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Fragment 生命周期事件
 */
@Deprecated
public interface FragmentEvent {

    class OnCreate extends BaseFragmentEvent<Bundle> {
        public OnCreate(Bundle bundle){
            super(bundle);
        }
    }


    /**
     * Declares no constructor, so only the inherited no-arg path exists: the extra starts null and
     * must be set through setExtra.
     */
    class OnViewCreated extends BaseFragmentEvent<OnViewCreated.Extra> {
       /**
        * Holds the created view and its saved state together, since the event has room for only
        * one extra.
        */
       public static class Extra{
           public View roomView;

           public Bundle savedInstanceState;

           public Extra(View roomView, Bundle savedInstanceState){
               this.roomView=roomView;
               this.savedInstanceState=savedInstanceState;
           }
       }
    }

    class OnActivityResult extends BaseFragmentEvent<OnActivityResult.Extra> {
       public static class Extra{

           public Extra(int requestCode, int resultCode, Intent data){
               this.requestCode=requestCode;
               this.resultCode=resultCode;
               this.data=data;
           }

           public int requestCode;
           public int resultCode;
           public Intent data;
       }

        public OnActivityResult(Extra bundle){
            super(bundle);
        }
    }

    class OnSaveInstanceState extends BaseFragmentEvent<Bundle> {
        public OnSaveInstanceState(Bundle bundle){
            super(bundle);
        }
    }

    class OnDestroyView extends BaseFragmentEvent{

    }


    class OnDestroy extends BaseFragmentEvent{

    }


    class OnStart extends BaseFragmentEvent{

    }


    class OnResume extends BaseFragmentEvent{

    }

    class OnPause extends BaseFragmentEvent{

    }

    class OnStop extends BaseFragmentEvent{

    }

    /**
     * The no-arg constructor leaves extra null, which the payload-free events rely on.
     */
    class BaseFragmentEvent<T> implements IBaseEvent<T> {

        public BaseFragmentEvent(){
            this(null);
        }
        public BaseFragmentEvent(T extraParam){
            this.extra=extraParam;
        }

        protected T extra;

        @Override
        public T getExtra() {
            return extra;
        }

        @Override
        public void setExtra(T extra) {
            this.extra=extra;
        }
    }
}
