package com.dorsaro.base.json;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 基于 Gson 的 JSON 序列化服务。
 * 同时是 ARouter 的 {@link SerializationService}: withObject 传参和 @Autowired 对象字段都经由它转换。
 * ARouter 通过无参构造创建自己的实例, 应用里注入的实例共用 BaseComponent 的 Gson。
 */
@Route(path = "/service/json")
public class JsonService implements SerializationService {

    private Gson gson;

    public JsonService() {
        this(new Gson());
    }

    public JsonService(Gson gson) {
        this.gson = gson;
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return gson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return gson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return gson.fromJson(input, clazz);
    }
}
