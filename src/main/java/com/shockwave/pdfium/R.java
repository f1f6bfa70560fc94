package com.shockwave.pdfium;

public final class R {

    private R() {}

    public static final class attr {
        public static final int font = 2130903357;
        public static final int fontProviderAuthority = 2130903359;
        public static final int fontProviderCerts = 2130903360;
        public static final int fontProviderFetchStrategy = 2130903361;
        public static final int fontProviderFetchTimeout = 2130903362;
        public static final int fontProviderPackage = 2130903363;
        public static final int fontProviderQuery = 2130903364;
        public static final int fontStyle = 2130903365;
        public static final int fontWeight = 2130903367;

        private attr() {}
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;

        private bool() {}
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034371;
        public static final int notification_icon_bg_color = 2131034372;
        public static final int notification_material_background_media_default_color = 2131034373;
        public static final int primary_text_default_material_dark = 2131034395;
        public static final int ripple_material_light = 2131034401;
        public static final int secondary_text_default_material_dark = 2131034402;
        public static final int secondary_text_default_material_light = 2131034403;

        private color() {}
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099748;
        public static final int compat_button_inset_vertical_material = 2131099749;
        public static final int compat_button_padding_horizontal_material = 2131099750;
        public static final int compat_button_padding_vertical_material = 2131099751;
        public static final int compat_control_corner_material = 2131099752;
        public static final int notification_action_icon_size = 2131100253;
        public static final int notification_action_text_size = 2131100254;
        public static final int notification_big_circle_margin = 2131100255;
        public static final int notification_content_margin_start = 2131100256;
        public static final int notification_large_icon_height = 2131100257;
        public static final int notification_large_icon_width = 2131100258;
        public static final int notification_main_column_padding_top = 2131100259;
        public static final int notification_media_narrow_margin = 2131100260;
        public static final int notification_right_icon_size = 2131100261;
        public static final int notification_right_side_padding_top = 2131100262;
        public static final int notification_small_icon_background_padding = 2131100263;
        public static final int notification_small_icon_size_as_large = 2131100264;
        public static final int notification_subtext_size = 2131100265;
        public static final int notification_top_pad = 2131100266;
        public static final int notification_top_pad_large_text = 2131100267;

        private dimen() {}
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165373;
        public static final int notification_bg = 2131165374;
        public static final int notification_bg_low = 2131165375;
        public static final int notification_bg_low_normal = 2131165376;
        public static final int notification_bg_low_pressed = 2131165377;
        public static final int notification_bg_normal = 2131165378;
        public static final int notification_bg_normal_pressed = 2131165379;
        public static final int notification_icon_background = 2131165380;
        public static final int notification_template_icon_bg = 2131165381;
        public static final int notification_template_icon_low_bg = 2131165382;
        public static final int notification_tile_bg = 2131165383;
        public static final int notify_panel_notification_icon_bg = 2131165384;

        private drawable() {}
    }

    public static final class id {
        public static final int action0 = 2131230773;
        public static final int action_container = 2131230781;
        public static final int action_divider = 2131230783;
        public static final int action_image = 2131230784;
        public static final int action_text = 2131230790;
        public static final int actions = 2131230791;
        public static final int async = 2131230803;
        public static final int blocking = 2131230810;
        public static final int cancel_action = 2131230835;
        public static final int chronometer = 2131230851;
        public static final int end_padder = 2131230911;
        public static final int forever = 2131230933;
        public static final int icon = 2131230954;
        public static final int icon_group = 2131230955;
        public static final int info = 2131230972;
        public static final int italic = 2131230974;
        public static final int line1 = 2131231145;
        public static final int line3 = 2131231146;
        public static final int media_actions = 2131231204;
        public static final int normal = 2131231223;
        public static final int notification_background = 2131231224;
        public static final int notification_main_column = 2131231225;
        public static final int notification_main_column_container = 2131231226;
        public static final int right_icon = 2131231312;
        public static final int right_side = 2131231315;
        public static final int status_bar_latest_event_content = 2131231491;
        public static final int text = 2131231508;
        public static final int text2 = 2131231509;
        public static final int time = 2131231528;
        public static final int title = 2131231530;

        private id() {}
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131296261;
        public static final int status_bar_notification_info_maxnum = 2131296271;

        private integer() {}
    }

    public static final class layout {
        public static final int notification_action = 2131427577;
        public static final int notification_action_tombstone = 2131427578;
        public static final int notification_media_action = 2131427579;
        public static final int notification_media_cancel_action = 2131427580;
        public static final int notification_template_big_media = 2131427581;
        public static final int notification_template_big_media_custom = 2131427582;
        public static final int notification_template_big_media_narrow = 2131427583;
        public static final int notification_template_big_media_narrow_custom = 2131427584;
        public static final int notification_template_custom_big = 2131427585;
        public static final int notification_template_icon_group = 2131427586;
        public static final int notification_template_lines_media = 2131427587;
        public static final int notification_template_media = 2131427588;
        public static final int notification_template_media_custom = 2131427589;
        public static final int notification_template_part_chronometer = 2131427590;
        public static final int notification_template_part_time = 2131427591;

        private layout() {}
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131689615;

        private string() {}
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131755326;
        public static final int TextAppearance_Compat_Notification_Info = 2131755327;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131755328;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755329;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755330;
        public static final int TextAppearance_Compat_Notification_Media = 2131755331;
        public static final int TextAppearance_Compat_Notification_Time = 2131755332;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131755333;
        public static final int TextAppearance_Compat_Notification_Title = 2131755334;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131755335;
        public static final int Widget_Compat_NotificationActionContainer = 2131755507;
        public static final int Widget_Compat_NotificationActionText = 2131755508;

        private style() {}
    }

    public static final class styleable {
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
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = {2130903359, 2130903360, 2130903361, 2130903362, 2130903363, 2130903364};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903357, 2130903365, 2130903366, 2130903367, 2130903789};

        private styleable() {}
    }
}
