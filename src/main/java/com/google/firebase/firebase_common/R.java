package com.google.firebase.firebase_common;

public final class R {

    public static final class attr {
        public static final int font = 2130903335;
        public static final int fontProviderAuthority = 2130903337;
        public static final int fontProviderCerts = 2130903338;
        public static final int fontProviderFetchStrategy = 2130903339;
        public static final int fontProviderFetchTimeout = 2130903340;
        public static final int fontProviderPackage = 2130903341;
        public static final int fontProviderQuery = 2130903342;
        public static final int fontStyle = 2130903343;
        public static final int fontWeight = 2130903345;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034307;
        public static final int notification_icon_bg_color = 2131034308;
        public static final int notification_material_background_media_default_color = 2131034309;
        public static final int primary_text_default_material_dark = 2131034315;
        public static final int ripple_material_light = 2131034320;
        public static final int secondary_text_default_material_dark = 2131034321;
        public static final int secondary_text_default_material_light = 2131034322;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131100391;
        public static final int compat_button_inset_vertical_material = 2131100392;
        public static final int compat_button_padding_horizontal_material = 2131100393;
        public static final int compat_button_padding_vertical_material = 2131100394;
        public static final int compat_control_corner_material = 2131100395;
        public static final int notification_action_icon_size = 2131100627;
        public static final int notification_action_text_size = 2131100628;
        public static final int notification_big_circle_margin = 2131100629;
        public static final int notification_content_margin_start = 2131100630;
        public static final int notification_large_icon_height = 2131100631;
        public static final int notification_large_icon_width = 2131100632;
        public static final int notification_main_column_padding_top = 2131100633;
        public static final int notification_media_narrow_margin = 2131100634;
        public static final int notification_right_icon_size = 2131100635;
        public static final int notification_right_side_padding_top = 2131100636;
        public static final int notification_small_icon_background_padding = 2131100637;
        public static final int notification_small_icon_size_as_large = 2131100638;
        public static final int notification_subtext_size = 2131100639;
        public static final int notification_top_pad = 2131100640;
        public static final int notification_top_pad_large_text = 2131100641;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165407;
        public static final int notification_bg = 2131165408;
        public static final int notification_bg_low = 2131165409;
        public static final int notification_bg_low_normal = 2131165410;
        public static final int notification_bg_low_pressed = 2131165411;
        public static final int notification_bg_normal = 2131165412;
        public static final int notification_bg_normal_pressed = 2131165413;
        public static final int notification_icon_background = 2131165414;
        public static final int notification_template_icon_bg = 2131165415;
        public static final int notification_template_icon_low_bg = 2131165416;
        public static final int notification_tile_bg = 2131165417;
        public static final int notify_panel_notification_icon_bg = 2131165418;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131230764;
        public static final int action_container = 2131230774;
        public static final int action_divider = 2131230776;
        public static final int action_image = 2131230778;
        public static final int action_text = 2131230785;
        public static final int actions = 2131230786;
        public static final int async = 2131230796;
        public static final int blocking = 2131230800;
        public static final int cancel_action = 2131230809;
        public static final int chronometer = 2131230822;
        public static final int end_padder = 2131230863;
        public static final int forever = 2131230877;
        public static final int icon = 2131230892;
        public static final int icon_group = 2131230893;
        public static final int info = 2131230900;
        public static final int italic = 2131230903;
        public static final int line1 = 2131230918;
        public static final int line3 = 2131230919;
        public static final int media_actions = 2131230931;
        public static final int normal = 2131230976;
        public static final int notification_background = 2131230977;
        public static final int notification_main_column = 2131230978;
        public static final int notification_main_column_container = 2131230979;
        public static final int right_icon = 2131231006;
        public static final int right_side = 2131231007;
        public static final int status_bar_latest_event_content = 2131231057;
        public static final int text = 2131231075;
        public static final int text2 = 2131231076;
        public static final int time = 2131231088;
        public static final int title = 2131231089;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131296260;
        public static final int google_play_services_version = 2131296264;
        public static final int status_bar_notification_info_maxnum = 2131296277;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131427420;
        public static final int notification_action_tombstone = 2131427421;
        public static final int notification_media_action = 2131427422;
        public static final int notification_media_cancel_action = 2131427423;
        public static final int notification_template_big_media = 2131427424;
        public static final int notification_template_big_media_custom = 2131427425;
        public static final int notification_template_big_media_narrow = 2131427426;
        public static final int notification_template_big_media_narrow_custom = 2131427427;
        public static final int notification_template_custom_big = 2131427428;
        public static final int notification_template_icon_group = 2131427429;
        public static final int notification_template_lines_media = 2131427430;
        public static final int notification_template_media = 2131427431;
        public static final int notification_template_media_custom = 2131427432;
        public static final int notification_template_part_chronometer = 2131427433;
        public static final int notification_template_part_time = 2131427434;

        private layout() {
        }
    }

    public static final class string {
        public static final int common_google_play_services_unknown_issue = 2131623988;
        public static final int status_bar_notification_info_overflow = 2131624120;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131689816;
        public static final int TextAppearance_Compat_Notification_Info = 2131689817;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131689818;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689819;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131689820;
        public static final int TextAppearance_Compat_Notification_Media = 2131689821;
        public static final int TextAppearance_Compat_Notification_Time = 2131689822;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131689823;
        public static final int TextAppearance_Compat_Notification_Title = 2131689824;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131689825;
        public static final int Widget_Compat_NotificationActionContainer = 2131690049;
        public static final int Widget_Compat_NotificationActionText = 2131690050;

        private style() {
        }
    }

    public static final class styleable {
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = new int[]{attr.fontProviderAuthority, attr.fontProviderCerts, attr.fontProviderFetchStrategy, attr.fontProviderFetchTimeout, attr.fontProviderPackage, attr.fontProviderQuery};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903335, 2130903343, 2130903344, 2130903345, 2130903720};

        private styleable() {
        }
    }

    private R() {
    }
}
