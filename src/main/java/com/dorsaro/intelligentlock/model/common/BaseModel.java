/*
 * Serializable base; its serialVersionUID covers this class, not subclasses.
 */
package com.dorsaro.intelligentlock.model.common;

import java.io.Serializable;

/**
 * 可随 Intent/Bundle 传递的数据基类
 */
public class BaseModel implements Serializable {

    private static final long serialVersionUID = 1L;
}
