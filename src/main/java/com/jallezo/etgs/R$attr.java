/*
 * Attribute resource IDs of type 0x04 for custom views, for example color_line_normal = 2130968882
 * = 0x7F040132. R$styleable builds its attribute arrays from these constants, so its index
 * constants depend on them.
 */
package com.jallezo.etgs;

public final class R$attr {
    public static final int color_line_normal = 2130968882;
    public static final int color_line_select = 2130968883;
    public static final int count = 2130968926;
    public static final int gestureCircleFillColor = 2130969110;
    public static final int gestureCircleRadius = 2130969111;
    public static final int hasRoundBorder = 2130969117;
    public static final int ifAllowInteract = 2130969149;
    public static final int ifChildHasBorder = 2130969150;
    public static final int progress_icon = 2130969500;
    public static final int roundBorderColor = 2130969529;
    public static final int roundBorderWidth = 2130969530;
    public static final int stroke_width_normal = 2130969707;
    public static final int stroke_width_select = 2130969708;
    public static final int text_color = 2130969823;
    public static final int text_size = 2130969824;

    private R$attr() {
    }
}
