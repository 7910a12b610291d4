/*
 * Sends a lock command to the server together with the device location. lockOperation first checks
 * location permission, then obtains at most one location fix through LocationHelper, with 0,0
 * standing in when no fix is available. It then posts the command through LockServer with
 * NetworkRequestTransformer applied, and subscribes with a ResponseSubscriber. offLight is a
 * shortcut that sends command type 3 through the application's LockServer. The static listener set
 * keeps pending location listeners reachable between the request and its callback.
 */
package com.dorsaro.intelligentlock.data.repo;

import android.Manifest;
import android.content.Context;

import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.intelligentlock.DdzApplicationLike;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.data.remote.server.LockServer;
import com.dorsaro.intelligentlock.helper.LocationEntity;
import com.dorsaro.intelligentlock.helper.LocationHelper;
import com.dorsaro.intelligentlock.utils.PermissionUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class LockRepo  {
    /** LocationHelper holds its listener only weakly: each one is kept here until it has been called. */
    private static final Set<LocationHelper.LocationListener> sWaitingListeners = Collections.synchronizedSet(new HashSet<>());

    /**
     * Command type 3 is fixed here, and the LockServer is taken from DdzApplicationLike's app
     * component.
     */
    public static void offLight(String orderNo, long hotelCode,String lockName, Context context) {
        lockOperation(3, orderNo, hotelCode, lockName,context,DdzApplicationLike.getAppComponent().lockServer());
    }
    /**
     * Nothing is returned and the chain subscribes itself, so results and errors reach only
     * ResponseSubscriber. Observable.just evaluates its argument right away, so the permission
     * check runs once, when this method is called.
     */
    public static void lockOperation(int type,String orderNo, long hotelCode,String lockName,Context context,LockServer lockServer){
        Observable.just(PermissionUtils.checkAllGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
                .flatMap(suc->{
                    // without location permission the operation is sent with a zero location
                    if(!suc){
                        return Observable.just(new LocationEntity(0,0));
                    }else{
                        // Observable.create defers the location request until subscription and
                        // turns LocationHelper's callback into one stream item. No scheduler is
                        // set, so it starts on the thread that calls lockOperation.
                        return Observable.create(emitter -> {LocationHelper.LocationListener listener = new LocationHelper.LocationListener() {
                            @Override
                            public void locationSuccess(LocationEntity locationEntity) {
                                // Removing itself on callback means the set holds only listeners
                                // whose request is still waiting.
                                sWaitingListeners.remove(this);
                                // One item followed by completion, so the next flatMap sends
                                // exactly one lock request per call.
                                emitter.onNext(locationEntity);
                                emitter.onComplete();
                            }

                            @Override
                            public void locationFailed(String err) {
                                sWaitingListeners.remove(this);
                                // A failed fix is not turned into an error: 0,0 is emitted, the
                                // lock request is still sent, and the err text is dropped.
                                emitter.onNext(new LocationEntity(0,0));
                                emitter.onComplete();
                            }
                        };
                        // The listener is added before startLocationOnce, so the remove in the
                        // callback finds it even if the callback fires synchronously.
                        sWaitingListeners.add(listener);
                        new LocationHelper(context).startLocationOnce(listener);
                        });
                    }
                })
                .flatMap(new Function<LocationEntity, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(LocationEntity locationEntity) throws Exception {
                        // The API version is fixed as "v3" and the last argument as 1. Latitude
                        // and longitude are both 0 when no location was obtained.
                        return lockServer.lockOperation("v3", orderNo, hotelCode, lockName, type,locationEntity.getLatitude(), locationEntity.getLongitude(),1).compose(new NetworkRequestTransformer<>());
                    }
                })
                .subscribe(new ResponseSubscriber());
    }

}
