/*
 * Stand-in for the Alipay SDK's BaseResult (com.alipay.tscenter.biz.rpc.vkeydfp.result): the
 * plain result type RoomServer.distributePush is parsed into. The app reads none of its fields,
 * so it has none; Gson fills an empty instance from any JSON object.
 */
package com.alipay.tscenter.biz.rpc.vkeydfp.result;

public class BaseResult {
}
