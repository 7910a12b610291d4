package com.dorsaro.messager;

/**
 * The push service as the app sees it.
 */
public interface PushMessageService {
    /**
     * The tag that identifies this install to the push service; the server addresses pushes to
     * the user by it (sent as pushId at login). Stays the same across launches.
     */
    String getUniqueTag();
}
