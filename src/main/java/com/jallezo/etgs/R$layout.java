/*
 * Holds 35 layout resource IDs, one per constant, with consecutive values from 2131558453 to
 * 2131558487, that is 0x7F0D0035 to 0x7F0D0057.
 */
package com.jallezo.etgs;

/**
 * Layout resource IDs of type 0x0D, e.g. jallezo_activity_feedback = 2131558453 =
 * 0x7F0D0035. Each one names a single layout to inflate.
 */
public final class R$layout {
    public static final int jallezo_activity_feedback = 2131558453;
    public static final int jallezo_activity_find = 2131558454;
    public static final int jallezo_activity_jiami = 2131558455;
    public static final int jallezo_activity_link = 2131558456;
    public static final int jallezo_activity_login = 2131558457;
    public static final int jallezo_activity_main = 2131558458;
    public static final int jallezo_activity_private = 2131558459;
    public static final int jallezo_activity_register = 2131558460;
    public static final int jallezo_activity_save = 2131558461;
    public static final int jallezo_activity_service = 2131558462;
    public static final int jallezo_activity_splash = 2131558463;
    public static final int jallezo_activity_transmit = 2131558464;
    public static final int jallezo_activity_videocrop = 2131558465;
    public static final int jallezo_activity_videospeed = 2131558466;
    public static final int jallezo_activity_videoupend = 2131558467;
    /**
     * jallezo_dialog_service and jallezo_activity_service are separate layouts with different IDs,
     * so inflating one never yields the other.
     */
    public static final int jallezo_dialog_service = 2131558468;
    /**
     * The three fragment layout names are spelled "frgament", and references must use that exact
     * spelling.
     */
    public static final int jallezo_frgament_home = 2131558469;
    public static final int jallezo_frgament_manager = 2131558470;
    public static final int jallezo_frgament_mine = 2131558471;
    public static final int jallezo_hui_activity = 2131558472;
    public static final int jallezo_hui_item_card = 2131558473;
    public static final int jallezo_hui_item_mode = 2131558474;
    public static final int jallezo_hui_item_title = 2131558475;
    public static final int jallezo_item_manager = 2131558476;
    public static final int jallezo_merge_activity = 2131558477;
    public static final int jallezo_merge_player_activity = 2131558478;
    public static final int jallezo_merge_process_cell = 2131558479;
    public static final int jallezo_merge_select_cell = 2131558480;
    public static final int jallezo_player_cell = 2131558481;
    public static final int jallezo_player_detail_activity = 2131558482;
    public static final int jallezo_select_cell = 2131558483;
    public static final int jallezo_video_item_list = 2131558484;
    public static final int jallezo_view_alert = 2131558485;
    public static final int jallezo_view_empty = 2131558486;
    public static final int jallezo_view_nopermiss_view = 2131558487;

    /**
     * The private constructor keeps this holder of static constants from being instantiated.
     */
    private R$layout() {
    }
}
