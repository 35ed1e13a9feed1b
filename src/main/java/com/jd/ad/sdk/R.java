package com.jd.ad.sdk;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int jad_color_accent = 2131099783;
        public static final int jad_color_primary = 2131099784;
        public static final int jad_color_primary_dark = 2131099785;
        public static final int jad_common_half_alpha = 2131099786;
        public static final int jad_common_white = 2131099787;
        public static final int jad_default_window_bg = 2131099788;
        public static final int jad_white = 2131099789;

        private color() {
        }
    }

    public static final class drawable {
        public static final int jad_back_close = 2131230966;
        public static final int jad_back_ic = 2131230967;
        public static final int jad_border_download_btn = 2131230968;
        public static final int jad_border_view = 2131230969;
        public static final int jad_btn1 = 2131230970;
        public static final int jad_btn_skip_background = 2131230971;
        public static final int jad_close_view = 2131230972;
        public static final int jad_ic_ad = 2131230973;
        public static final int jad_ic_ad_text = 2131230974;
        public static final int jad_ic_close = 2131230975;
        public static final int jad_ic_download_blue = 2131230976;
        public static final int jad_ic_download_font_blue = 2131230977;
        public static final int jad_ic_express_close = 2131230978;
        public static final int jad_jzt_ic = 2131230979;
        public static final int jad_logo_default = 2131230980;
        public static final int jad_logo_no_ic = 2131230981;
        public static final int jad_logo_normal = 2131230982;
        public static final int jad_shape_point_normal = 2131230983;
        public static final int jad_shape_point_select = 2131230984;
        public static final int jad_splash_click_area_arrow = 2131230985;
        public static final int jad_white_close = 2131230986;

        private drawable() {
        }
    }

    public static final class id {
        public static final int jad_banner_pointId = 2131296857;
        public static final int jad_close = 2131296858;
        public static final int jad_download = 2131296859;
        public static final int jad_glide_custom_view_target_tag = 2131296860;
        public static final int jad_image = 2131296861;
        public static final int jad_logo = 2131296862;
        public static final int jad_native_insert_ad_img = 2131296863;
        public static final int jad_native_insert_ad_root = 2131296864;
        public static final int jad_source = 2131296865;
        public static final int jad_splash_click_area_container = 2131296866;
        public static final int jad_splash_image = 2131296867;
        public static final int jad_splash_skip_btn = 2131296868;
        public static final int jad_src = 2131296869;
        public static final int jad_title = 2131296870;
        public static final int jad_toolbar_back = 2131296871;
        public static final int jad_toolbar_back_1 = 2131296872;
        public static final int jad_toolbar_title = 2131296873;
        public static final int jad_webView = 2131296874;
        public static final int rl_ad_image = 2131297662;
        public static final int tv_count = 2131297914;

        private id() {
        }
    }

    public static final class layout {
        public static final int jad_activity_webview = 2131492997;
        public static final int jad_ad1 = 2131492998;
        public static final int jad_banner_layout = 2131492999;
        public static final int jad_feed_layout_tmp0 = 2131493000;
        public static final int jad_feed_layout_tmp1 = 2131493001;
        public static final int jad_feed_layout_tmp2 = 2131493002;
        public static final int jad_feed_layout_tmp3 = 2131493003;
        public static final int jad_feed_layout_tmp4 = 2131493004;
        public static final int jad_feed_layout_tmp5 = 2131493005;
        public static final int jad_interstitial_layout = 2131493006;
        public static final int jad_skip_btn = 2131493007;
        public static final int jad_splash_click_area_type1 = 2131493008;
        public static final int jad_splash_click_area_type2 = 2131493009;
        public static final int jad_splash_layout = 2131493010;

        private layout() {
        }
    }

    public static final class string {
        public static final int jad_ad_txt = 2131820766;
        public static final int jad_download_now = 2131820767;
        public static final int jad_logo_txt = 2131820768;
        public static final int jad_sdk_name = 2131820769;

        private string() {
        }
    }

    public static final class style {
        public static final int JadWebTheme = 2131886327;
        public static final int jad_native_insert_dialog = 2131886889;

        private style() {
        }
    }
}
