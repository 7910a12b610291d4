/*
 * Plain JVM tests of PageResponseExtracter.to composed onto a stream of BaseListResponse. Each
 * test first moves a PageController, keeps the Page it returns, and then checks that Page after
 * the stream ends. Responses are parsed from JSON text with Gson, so the field names the server
 * sends (data, pageNum, totalPage) are what get read.
 */
package com.dorsaro.base.paging;

import com.dorsaro.base.net.vo.BaseListResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.io.IOException;
import java.util.Arrays;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;

/**
 * The paging every list rests on: a loaded page records the server's page count, a failed load takes the page
 * move back, and asking past the last page ends quietly.
 */
public class PageResponseExtracterTest {

    /**
     * The anonymous TypeToken subclass keeps the String type argument, so Gson parses data as a
     * list of strings instead of untyped maps.
     */
    private static BaseListResponse<String> page(String json) {
        return new Gson().fromJson(json, new TypeToken<BaseListResponse<String>>() {
        }.getType());
    }

    @Test
    public void aLoadedPageRecordsThePageCountAndEmitsItsItems() {
        PageController controller = new PageController();
        Page page = controller.moveToFirstPage();
        Observable.just(page(
                "{\"code\":200,\"message\":\"ok\",\"data\":[\"a\",\"b\"],\"pageNum\":1,\"totalPage\":3}"))
                .compose(PageResponseExtracter.to(controller))
                .test()
                .assertValue(Arrays.asList("a", "b"))
                .assertComplete();
        // totalPage 3 from the JSON becomes the page amount, and the current page stays 1.
        assertEquals(3, page.getPageAmount());
        assertEquals(1, page.getPageNow());
    }

    @Test
    public void aFailedLoadTakesThePageMoveBack() {
        PageController controller = new PageController();
        controller.moveToFirstPage();
        // Moves from page 1 to page 2; after the failed load the page must be back at 1.
        Page page = controller.moveToNextPage();
        Observable.<BaseListResponse<String>>error(new IOException("offline"))
                .compose(PageResponseExtracter.to(controller))
                .test()
                .assertError(IOException.class);
        assertEquals(1, page.getPageNow());
    }

    @Test
    public void askingPastTheLastPageEndsWithoutItemsOrError() {
        PageController controller = new PageController();
        controller.moveToFirstPage();
        // With an amount of 1, the next move goes to page 2, which is past the limit.
        controller.updatePageAmount(1);
        Page page = controller.moveToNextPage();
        // The stream must complete with no values and no error, and the page must be back at 1;
        // the map only gives compose a response to work with.
        Observable.just(page)
                .doOnNext(PageController::checkPageOverLimit)
                .map(p -> page("{\"code\":200,\"data\":[]}"))
                .compose(PageResponseExtracter.to(controller))
                .test()
                .assertNoValues()
                .assertNoErrors()
                .assertComplete();
        assertEquals(1, page.getPageNow());
    }
}
