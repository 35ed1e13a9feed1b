package com.umeng;

public final class R
{
    private R()
    {
    }

    public static final class string
    {
        public static final int app_name = 2131820608;
        public static final int umeng_socialize_sharetodouban = 2131821006;
        public static final int umeng_socialize_sharetolinkin = 2131821007;
        public static final int umeng_socialize_sharetorenren = 2131821008;
        public static final int umeng_socialize_sharetosina = 2131821009;
        public static final int umeng_socialize_sharetotencent = 2131821010;
        public static final int umeng_socialize_sharetotwitter = 2131821011;

        private string()
        {
        }
    }

    public static final class style
    {
        public static final int Theme_UMDefault = 2131886586;
        public static final int umeng_socialize_popup_dialog = 2131886906;

        private style()
        {
        }
    }

    public static final class layout
    {
        public static final int socialize_share_menu_item = 2131493253;
        public static final int umeng_socialize_oauth_dialog = 2131493281;
        public static final int umeng_socialize_share = 2131493282;

        private layout()
        {
        }
    }

    public static final class id
    {
        public static final int progress_bar_parent = 2131297595;
        public static final int root = 2131297694;
        public static final int socialize_image_view = 2131297764;
        public static final int socialize_text_view = 2131297765;
        public static final int umeng_back = 2131298006;
        public static final int umeng_del = 2131298007;
        public static final int umeng_image_edge = 2131298008;
        public static final int umeng_share_btn = 2131298009;
        public static final int umeng_share_icon = 2131298010;
        public static final int umeng_socialize_follow = 2131298011;
        public static final int umeng_socialize_follow_check = 2131298012;
        public static final int umeng_socialize_share_bottom_area = 2131298013;
        public static final int umeng_socialize_share_edittext = 2131298014;
        public static final int umeng_socialize_share_titlebar = 2131298015;
        public static final int umeng_socialize_share_word_num = 2131298016;
        public static final int umeng_socialize_titlebar = 2131298017;
        public static final int umeng_title = 2131298018;
        public static final int umeng_web_title = 2131298019;
        public static final int webView = 2131298049;

        private id()
        {
        }
    }

    public static final class drawable
    {
        public static final int umeng_socialize_back_icon = 2131231465;
        public static final int umeng_socialize_btn_bg = 2131231466;
        public static final int umeng_socialize_copy = 2131231467;
        public static final int umeng_socialize_copyurl = 2131231468;
        public static final int umeng_socialize_delete = 2131231469;
        public static final int umeng_socialize_edit_bg = 2131231470;
        public static final int umeng_socialize_menu_default = 2131231472;
        public static final int umeng_socialize_more = 2131231473;
        public static final int umeng_socialize_share_music = 2131231474;
        public static final int umeng_socialize_share_video = 2131231475;
        public static final int umeng_socialize_share_web = 2131231476;

        private drawable()
        {
        }
    }
}
