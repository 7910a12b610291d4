package com.leo.gesturelibray;

public final class R {

    public R() {
    }

    public static final class attr {
        public static final int color_error_ring = 2130903226;
        public static final int color_on_ring = 2130903227;
        public static final int color_up_ring = 2130903228;
        public static final int inner_background_width = 2130903350;
        public static final int inner_ring_width = 2130903351;
        public static final int outer_ring_spacing_width = 2130903472;

        public attr() {
        }
    }

    public static final class color {
        public static final int red_fa4 = 2131034339;
        public static final int white = 2131034391;

        public color() {
        }
    }
    public static final class drawable {
        public static final int gesturecirlebrownsmall = 2131165372;
        public static final int gesturecirlewhitesmall = 2131165373;
        public static final int gesturetrianglebrown = 2131165374;
        public static final int gesturetrianglebrownerror = 2131165375;
        public static final int selected = 2131165781;
        public static final int selected_error = 2131165782;
        public static final int unselected = 2131165869;

        public drawable() {
        }
    }
    public static final class string {
        public static final int app_name = 2131689575;

        public string() {
        }
    }
    public static final class styleable {
        public static final int[] GestureLock_styleable;
        public static final int GestureLock_styleable_color_error_ring = 0;
        public static final int GestureLock_styleable_color_on_ring = 1;
        public static final int GestureLock_styleable_color_up_ring = 2;
        public static final int GestureLock_styleable_inner_background_width = 3;
        public static final int GestureLock_styleable_inner_ring_width = 4;
        public static final int GestureLock_styleable_outer_ring_spacing_width = 5;

        public styleable() {
        }

        static {
            GestureLock_styleable = new int[]{2130903226, 2130903227, 2130903228, 2130903350, 2130903351, 2130903472};
        }
    }
}
