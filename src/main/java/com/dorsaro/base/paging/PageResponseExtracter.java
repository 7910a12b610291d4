/*
 * Used through compose(PageResponseExtracter.to(controller)) on a request that emits
 * BaseListResponse.
 */
package com.dorsaro.base.paging;

import com.dorsaro.base.net.vo.BaseListResponse;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * 从分页列表信封中取出数据, 并同步 {@link PageController} 的状态:
 * 成功时记下服务器返回的总页数; 失败时撤销本次翻页。
 * 页码超出总页数 ({@link PageOverLimitException}) 不算错误, 直接结束, 不发出数据。
 */
public class PageResponseExtracter {

    /**
     * Order matters: doOnNext records totalPage before data is taken; doOnError sits after map, so
     * a null list, which RxJava's map rejects, also reverts the page, and PageOverLimitException
     * reverts it before the stream completes empty.
     */
    public static <T> ObservableTransformer<BaseListResponse<T>, List<T>> to(PageController pageController) {
        return upstream -> upstream
                .doOnNext(response -> pageController.updatePageAmount(response.getTotalPage()))
                .map(BaseListResponse::getData)
                .doOnError(throwable -> pageController.revertPage())
                .onErrorResumeNext(throwable -> throwable instanceof PageOverLimitException
                        ? Observable.<List<T>>empty()
                        : Observable.<List<T>>error(throwable));
    }
}
