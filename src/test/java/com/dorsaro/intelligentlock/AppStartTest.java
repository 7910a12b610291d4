/*
 * Robolectric tests that the application starts pointed at the base URL saved for TestApp.server,
 * and that Retrofit services from DdzApplicationLike's app component talk to it. One test makes a
 * real call and reads a success envelope. The other makes a call that needs login and checks that
 * the server's error code and message reach ResponseSubscriber.exception.
 */
package com.dorsaro.intelligentlock;

import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.model.VersionEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsAgainstTheSavedServerAndItsRetrofitReachesIt() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DdzApplication);
        // the saved base-URL setting wins over the built-in default
        assertEquals(TestApp.server.baseUrl(), Constants.BASE_URL);
        // The account module's base URL must match the app's, or its calls would go to another
        // server.
        assertEquals(Constants.BASE_URL, com.dorsaro.component.biz.account.Consts.BASE_URL);

        BaseObjectResponse<VersionEntity> response = DdzApplicationLike.getAppComponent().commonServer()
                .lastVersion("v3").timeout(10, TimeUnit.SECONDS).blockingFirst();
        assertTrue(response.isSuccess());
        assertNotNull(response.getData());
    }

    @Test
    public void anErrorEnvelopeReachesTheSubscriberAsTheServersCodeAndMessage() {
        // One-element arrays let the anonymous subscriber write results that the test method then
        // reads.
        final int[] code = {0};
        final String[] message = {null};
        // a call that needs login, made while logged out
        DdzApplicationLike.getAppComponent().userServer().getUserMessage("v3")
                .compose(new NetworkRequestTransformer<>())
                .subscribe(new ResponseSubscriber<Object>() {
                    @Override
                    public void exception(int c, String m) {
                        code[0] = c;
                        message[0] = m;
                    }
                });
        // Polls until exception has set a nonzero code, since the call completes asynchronously.
        Screens.waitUntil(() -> code[0] != 0);
        // The logged-out call must arrive as Constants.ErrorCode.AUTH_TOKEN_TIMEOUT together with
        // a message.
        assertEquals(Constants.ErrorCode.AUTH_TOKEN_TIMEOUT, code[0]);
        assertNotNull(message[0]);
    }
}
