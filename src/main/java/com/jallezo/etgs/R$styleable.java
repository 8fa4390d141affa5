/*
 * Attribute arrays and indexes for three custom views: each int[] lists R$attr IDs, and each
 * Name_attr constant is that attribute's position in its array. For example,
 * TwoDemoproBar_text_size = 6 and TwoDemoproBar[6] is R$attr.text_size, so a TypedArray obtained
 * with that array is read at index 6. Index constants and array order must change together.
 */
package com.jallezo.etgs;

public final class R$styleable {
    public static final int EasyGestureLockLayout_count = 0;
    public static final int EasyGestureLockLayout_ifAllowInteract = 1;
    public static final int EasyGestureLockLayout_ifChildHasBorder = 2;
    public static final int GestureLockCircleView_gestureCircleFillColor = 0;
    public static final int GestureLockCircleView_gestureCircleRadius = 1;
    public static final int GestureLockCircleView_hasRoundBorder = 2;
    public static final int GestureLockCircleView_roundBorderColor = 3;
    public static final int GestureLockCircleView_roundBorderWidth = 4;
    public static final int TwoDemoproBar_color_line_normal = 0;
    public static final int TwoDemoproBar_color_line_select = 1;
    public static final int TwoDemoproBar_progress_icon = 2;
    public static final int TwoDemoproBar_stroke_width_normal = 3;
    public static final int TwoDemoproBar_stroke_width_select = 4;
    public static final int TwoDemoproBar_text_color = 5;
    public static final int TwoDemoproBar_text_size = 6;
    /**
     * Each array lists its IDs in ascending order, for example 2130968926, 2130969149 and
     * 2130969150 here.
     */
    public static final int[] EasyGestureLockLayout = {R$attr.count, R$attr.ifAllowInteract, R$attr.ifChildHasBorder};
    public static final int[] GestureLockCircleView = {R$attr.gestureCircleFillColor, R$attr.gestureCircleRadius, R$attr.hasRoundBorder, R$attr.roundBorderColor, R$attr.roundBorderWidth};
    public static final int[] TwoDemoproBar = {R$attr.color_line_normal, R$attr.color_line_select, R$attr.progress_icon, R$attr.stroke_width_normal, R$attr.stroke_width_select, R$attr.text_color, R$attr.text_size};

    private R$styleable() {
    }
}
