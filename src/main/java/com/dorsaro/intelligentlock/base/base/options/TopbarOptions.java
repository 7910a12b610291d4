/*
 * Immutable top-bar settings made by two factories, both with include set to true: aboveContent
 * uses layout type 1 and floatContent type 2. The type constants are private, so outside this
 * class the layout type is seen only as the int 1 or 2.
 */
package com.dorsaro.intelligentlock.base.base.options;

/**
 * 页面是否带 Topbar，以及 Topbar 与页面内容的位置关系
 */
public class TopbarOptions {
    /**
     * Topbar 在页面上面，不重叠
     */
    private static final int LAYOUT_TYPE_ABOVE = 1;
    /**
     * Topbar 浮在页面上方，和页面重叠
     */
    private static final int LAYOUT_TYPE_FLOAT = 2;

    private final boolean include;
    private final int layoutType;

    private TopbarOptions(boolean include, int layoutType) {
        this.include = include;
        this.layoutType = layoutType;
    }

    public static TopbarOptions aboveContent() {
        return new TopbarOptions(true, LAYOUT_TYPE_ABOVE);
    }

    public static TopbarOptions floatContent() {
        return new TopbarOptions(true, LAYOUT_TYPE_FLOAT);
    }

    /**
     * True for every instance, since both factories pass true.
     */
    public boolean isInclude() {
        return include;
    }

    public int getLayoutType() {
        return layoutType;
    }
}
