/*
 * Dimension resource IDs of type 0x07, for example big_grid_width = 2131165266 = 0x7F070052. Each
 * is an ID that resolves to a size, not a size in pixels.
 */
package com.jallezo.etgs;

public final class R$dimen {
    public static final int big_grid_width = 2131165266;
    public static final int button_height = 2131165267;
    public static final int cell_margin = 2131165271;
    public static final int cell_padding = 2131165272;
    public static final int dp_jallezo_10 = 2131165345;
    public static final int dp_jallezo_5 = 2131165346;
    public static final int item_margin = 2131165392;
    public static final int line_height = 2131165396;
    public static final int small_grid_width = 2131166007;
    public static final int view_margin = 2131166039;
    public static final int view_padding = 2131166040;

    private R$dimen() {
    }
}
