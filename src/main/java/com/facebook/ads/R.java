package com.facebook.ads;

public final class R {

	public static final class attr {
        public static final int fastScrollEnabled = 0x7f010100;
        public static final int fastScrollHorizontalThumbDrawable = 0x7f010103;
        public static final int fastScrollHorizontalTrackDrawable = 0x7f010104;
        public static final int fastScrollVerticalThumbDrawable = 0x7f010101;
        public static final int fastScrollVerticalTrackDrawable = 0x7f010102;
        public static final int font = 0x7f0100e7;
        public static final int fontProviderAuthority = 0x7f0100e0;
        public static final int fontProviderCerts = 0x7f0100e3;
        public static final int fontProviderFetchStrategy = 0x7f0100e4;
        public static final int fontProviderFetchTimeout = 0x7f0100e5;
        public static final int fontProviderPackage = 0x7f0100e1;
        public static final int fontProviderQuery = 0x7f0100e2;
        public static final int fontStyle = 0x7f0100e6;
        public static final int fontWeight = 0x7f0100e8;
        public static final int layoutManager = 0x7f0100fc;
        public static final int reverseLayout = 0x7f0100fe;
        public static final int spanCount = 0x7f0100fd;
        public static final int stackFromEnd = 0x7f0100ff;
    }
    
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f0a0000;
    }
	
    public static final class color {
        public static final int notification_action_color_filter = 0x7f0b0000;
        public static final int notification_icon_bg_color = 0x7f0b002b;
        public static final int notification_material_background_media_default_color = 0x7f0b002c;
        public static final int primary_text_default_material_dark = 0x7f0b0031;
        public static final int ripple_material_light = 0x7f0b0036;
        public static final int secondary_text_default_material_dark = 0x7f0b0037;
        public static final int secondary_text_default_material_light = 0x7f0b0038;
    }
    
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 0x7f08004f;
        public static final int compat_button_inset_vertical_material = 0x7f080050;
        public static final int compat_button_padding_horizontal_material = 0x7f080051;
        public static final int compat_button_padding_vertical_material = 0x7f080052;
        public static final int compat_control_corner_material = 0x7f080053;
        public static final int fastscroll_default_thickness = 0x7f080056;
        public static final int fastscroll_margin = 0x7f080057;
        public static final int fastscroll_minimum_range = 0x7f080058;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f080060;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f080061;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f080062;
        public static final int notification_action_icon_size = 0x7f080063;
        public static final int notification_action_text_size = 0x7f080064;
        public static final int notification_big_circle_margin = 0x7f080065;
        public static final int notification_content_margin_start = 0x7f080012;
        public static final int notification_large_icon_height = 0x7f080066;
        public static final int notification_large_icon_width = 0x7f080067;
        public static final int notification_main_column_padding_top = 0x7f080013;
        public static final int notification_media_narrow_margin = 0x7f080014;
        public static final int notification_right_icon_size = 0x7f080068;
        public static final int notification_right_side_padding_top = 0x7f080010;
        public static final int notification_small_icon_background_padding = 0x7f080069;
        public static final int notification_small_icon_size_as_large = 0x7f08006a;
        public static final int notification_subtext_size = 0x7f08006b;
        public static final int notification_top_pad = 0x7f08006c;
        public static final int notification_top_pad_large_text = 0x7f08006d;
    }
    
    public static final class drawable {
        public static final int notification_action_background = 0x7f020060;
        public static final int notification_bg = 0x7f020061;
        public static final int notification_bg_low = 0x7f020062;
        public static final int notification_bg_low_normal = 0x7f020063;
        public static final int notification_bg_low_pressed = 0x7f020064;
        public static final int notification_bg_normal = 0x7f020065;
        public static final int notification_bg_normal_pressed = 0x7f020066;
        public static final int notification_icon_background = 0x7f020067;
        public static final int notification_template_icon_bg = 0x7f020072;
        public static final int notification_template_icon_low_bg = 0x7f020073;
        public static final int notification_tile_bg = 0x7f020068;
        public static final int notify_panel_notification_icon_bg = 0x7f020069;
    }
    
    public static final class id {
        public static final int action0 = 0x7f0c00ac;
        public static final int action_container = 0x7f0c00a9;
        public static final int action_divider = 0x7f0c00b0;
        public static final int action_image = 0x7f0c00aa;
        public static final int action_text = 0x7f0c00ab;
        public static final int actions = 0x7f0c00b9;
        public static final int async = 0x7f0c0039;
        public static final int blocking = 0x7f0c003a;
        public static final int cancel_action = 0x7f0c00ad;
        public static final int center = 0x7f0c0023;
        public static final int chronometer = 0x7f0c00b5;
        public static final int end_padder = 0x7f0c00bb;
        public static final int forever = 0x7f0c003b;
        public static final int icon = 0x7f0c0052;
        public static final int icon_group = 0x7f0c00ba;
        public static final int info = 0x7f0c00b6;
        public static final int italic = 0x7f0c003c;
        public static final int item_touch_helper_previous_elevation = 0x7f0c0005;
        public static final int line1 = 0x7f0c0006;
        public static final int line3 = 0x7f0c0007;
        public static final int media_actions = 0x7f0c00af;
        public static final int none = 0x7f0c0015;
        public static final int normal = 0x7f0c0011;
        public static final int notification_background = 0x7f0c00b8;
        public static final int notification_main_column = 0x7f0c00b2;
        public static final int notification_main_column_container = 0x7f0c00b1;
        public static final int radio = 0x7f0c0065;
        public static final int right_icon = 0x7f0c00b7;
        public static final int right_side = 0x7f0c00b3;
        public static final int status_bar_latest_event_content = 0x7f0c00ae;
        public static final int text = 0x7f0c000c;
        public static final int text2 = 0x7f0c000d;
        public static final int time = 0x7f0c00b4;
        public static final int title = 0x7f0c000e;
        public static final int toolbar = 0x7f0c007c;
        public static final int wrap_content = 0x7f0c0021;
    }
    
    public static final class integer {
        public static final int cancel_button_image_alpha = 0x7f0d0002;
        public static final int google_play_services_version = 0x7f0d0004;
        public static final int status_bar_notification_info_maxnum = 0x7f0d0005;
    }
    
    public static final class layout {
        public static final int notification_action = 0x7f040025;
        public static final int notification_action_tombstone = 0x7f040026;
        public static final int notification_media_action = 0x7f040027;
        public static final int notification_media_cancel_action = 0x7f040028;
        public static final int notification_template_big_media = 0x7f040029;
        public static final int notification_template_big_media_custom = 0x7f04002a;
        public static final int notification_template_big_media_narrow = 0x7f04002b;
        public static final int notification_template_big_media_narrow_custom = 0x7f04002c;
        public static final int notification_template_custom_big = 0x7f04002d;
        public static final int notification_template_icon_group = 0x7f04002e;
        public static final int notification_template_lines_media = 0x7f04002f;
        public static final int notification_template_media = 0x7f040030;
        public static final int notification_template_media_custom = 0x7f040031;
        public static final int notification_template_part_chronometer = 0x7f040032;
        public static final int notification_template_part_time = 0x7f040033;
    }
    
    public static final class string {
        public static final int common_google_play_services_unknown_issue = 0x7f070011;
        public static final int status_bar_notification_info_overflow = 0x7f070013;
    }
    
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 0x7f090073;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f090074;
        public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f090075;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0900fc;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f0900fd;
        public static final int TextAppearance_Compat_Notification_Media = 0x7f090076;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f090077;
        public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f090078;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f090079;
        public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f09007a;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f09007b;
        public static final int Widget_Compat_NotificationActionText = 0x7f09007c;
    }
    
    public static final class styleable {
        public static final int[] FontFamily = new int[] { 0x7f0100e0, 0x7f0100e1, 0x7f0100e2, 0x7f0100e3, 0x7f0100e4, 0x7f0100e5 };
        public static final int FontFamilyFont_font = 0x00000004;
        public static final int FontFamilyFont_fontStyle = 0x00000003;
        public static final int FontFamilyFont_fontWeight = 0x00000005;
        public static final int[] FontFamilyFont = { 0x01010532, 0x01010533, 0x0101053f, 0x7f0100e6, 0x7f0100e7, 0x7f0100e8 };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        public static final int[] RecyclerView = new int[] { 0x010100c4, 0x010100f1, 0x7f0100fc, 0x7f0100fd, 0x7f0100fe, 0x7f0100ff, 0x7f010100, 0x7f010101, 0x7f010102, 0x7f010103, 0x7f010104 };
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 6;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
    }
    
}
