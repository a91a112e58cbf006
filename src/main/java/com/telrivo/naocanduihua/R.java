package com.telrivo.naocanduihua;

public final class R {
    public static final class anim {
        public static final int animation=0x7f040000;
        public static final int category_enter=0x7f040001;
        public static final int category_out=0x7f040002;
        public static final int d_load_progressbar=0x7f040003;
        public static final int d_progress_bar_big=0x7f040004;
        public static final int d_progress_bar_small=0x7f040005;
        public static final int danmu_anim=0x7f040006;
        public static final int fade=0x7f040007;
        public static final int layout_grid_anim=0x7f040008;
        public static final int linear_interpolator=0x7f040009;
        public static final int lol_anim=0x7f04000a;
        public static final int menu_enter=0x7f04000b;
        public static final int menu_out=0x7f04000c;
        public static final int popup_enter=0x7f04000d;
        public static final int popup_out=0x7f04000e;
        public static final int progress_bar_small=0x7f04000f;
        public static final int push_bottom_in=0x7f040010;
        public static final int push_bottom_out=0x7f040011;
        public static final int rotate_down=0x7f040012;
        public static final int rotate_up=0x7f040013;
        public static final int round_progress_bar_blue_1=0x7f040014;
        public static final int round_progress_bar_blue_small=0x7f040015;
        public static final int scale_big_small=0x7f040016;
        public static final int search_layout_enter=0x7f040017;
        public static final int slide_in_bottom=0x7f040018;
        public static final int slide_out_bottom=0x7f040019;
        public static final int title_enter=0x7f04001a;
        public static final int title_out=0x7f04001b;
        public static final int tran_alpha=0x7f04001c;
        public static final int translate=0x7f04001d;
        public static final int umeng_socialize_fade_in=0x7f04001e;
        public static final int umeng_socialize_fade_out=0x7f04001f;
        public static final int umeng_socialize_slide_in_from_bottom=0x7f040020;
        public static final int umeng_socialize_slide_out_from_bottom=0x7f040021;
        public static final int umeng_xp_fade_in=0x7f040022;
        public static final int umeng_xp_fade_out=0x7f040023;
        public static final int umeng_xp_large_gallery_in=0x7f040024;
        public static final int umeng_xp_progressbar=0x7f040025;
        public static final int umeng_xp_push_down_out=0x7f040026;
        public static final int umeng_xp_push_up_in=0x7f040027;
        public static final int umeng_xp_push_up_out=0x7f040028;
        public static final int umeng_xp_slide_in_from_bottom=0x7f040029;
        public static final int umeng_xp_slide_in_from_left=0x7f04002a;
        public static final int umeng_xp_slide_in_from_right=0x7f04002b;
        public static final int umeng_xp_slide_in_from_top=0x7f04002c;
        public static final int umeng_xp_slide_out_from_bottom=0x7f04002d;
        public static final int umeng_xp_slide_out_from_left=0x7f04002e;
        public static final int umeng_xp_slide_out_from_right=0x7f04002f;
        public static final int umeng_xp_slide_out_from_top=0x7f040030;
        public static final int umeng_xp_zoom_in=0x7f040031;
        public static final int umeng_xp_zoom_out=0x7f040032;
        public static final int volume_anim=0x7f040033;
        public static final int volume_pressed_anim=0x7f040034;
        public static final int zoomin=0x7f040035;
        public static final int zoomout=0x7f040036;
    }
    public static final class array {
        public static final int UMageList=0x7f070006;
        public static final int UMgenderList=0x7f070007;
        public static final int category_count=0x7f070004;
        public static final int category_name=0x7f070002;
        public static final int city=0x7f070005;
        public static final int comic_type=0x7f070001;
        public static final int comic_type_name=0x7f070000;
        public static final int geng_type=0x7f070003;
    }
    public static final class attr {
        public static final int centered=0x7f010006;
        public static final int clipPadding=0x7f01000e;
        public static final int fillColor=0x7f010007;
        public static final int footerColor=0x7f01000f;
        public static final int footerIndicatorHeight=0x7f010012;
        public static final int footerIndicatorStyle=0x7f010011;
        public static final int footerIndicatorUnderlinePadding=0x7f010013;
        public static final int footerLineHeight=0x7f010010;
        public static final int footerPadding=0x7f010014;
        public static final int orientation=0x7f010009;
        public static final int pageColor=0x7f010008;
        public static final int radius=0x7f01000a;
        public static final int roundHeight=0x7f010001;
        public static final int roundWidth=0x7f010000;
        public static final int selectedBold=0x7f010016;
        public static final int selectedColor=0x7f010015;
        public static final int snap=0x7f01000b;
        public static final int strokeColor=0x7f01000c;
        public static final int strokeWidth=0x7f01000d;
        public static final int textColor=0x7f010017;
        public static final int textSize=0x7f010018;
        public static final int titlePadding=0x7f010019;
        public static final int topPadding=0x7f01001a;
        public static final int vpiCirclePageIndicatorStyle=0x7f010002;
        public static final int vpiTabPageIndicatorStyle=0x7f010004;
        public static final int vpiTabTextStyle=0x7f010005;
        public static final int vpiTitlePageIndicatorStyle=0x7f010003;
    }
    public static final class bool {
        public static final int default_circle_indicator_centered=0x7f060002;
        public static final int default_circle_indicator_snap=0x7f060003;
        public static final int default_title_indicator_selected_bold=0x7f060004;
        public static final int ga_autoActivityTracking=0x7f060000;
        public static final int ga_reportUncaughtExceptions=0x7f060001;
    }
    public static final class color {
        public static final int actionbar_background_end=0x7f080014;
        public static final int actionbar_background_start=0x7f080013;
        public static final int article_dialog_white=0x7f08001c;
        public static final int baoshai=0x7f080010;
        public static final int bg=0x7f080000;
        public static final int big_pic_bg=0x7f08000a;
        public static final int black=0x7f080002;
        public static final int blue=0x7f080008;
        public static final int blue2=0x7f08000e;
        public static final int button_unselected=0x7f080012;
        public static final int coin_yellow=0x7f080016;
        public static final int default_circle_indicator_fill_color=0x7f08002c;
        public static final int default_circle_indicator_page_color=0x7f08002d;
        public static final int default_circle_indicator_stroke_color=0x7f08002e;
        public static final int default_title_indicator_footer_color=0x7f08002f;
        public static final int default_title_indicator_selected_color=0x7f080030;
        public static final int default_title_indicator_text_color=0x7f080031;
        public static final int ding_tv=0x7f08000d;
        public static final int e5e5e5=0x7f08001f;
        public static final int farm_radio=0x7f080020;
        public static final int farm_radio_pressed=0x7f080021;
        public static final int farm_radio_selector=0x7f080032;
        public static final int gray=0x7f080006;
        public static final int gray2=0x7f080003;
        public static final int gray3=0x7f080005;
        public static final int gray_4=0x7f080017;
        public static final int holo_green_light=0x7f08001b;
        public static final int hot_top_text_selector=0x7f080033;
        public static final int item_pressed=0x7f08001a;
        public static final int jingpin=0x7f080011;
        public static final int list_selected_blue=0x7f080015;
        public static final int main_bottom_text_selector=0x7f080034;
        public static final int no_data=0x7f08000b;
        public static final int no_oauth_bg=0x7f08000c;
        public static final int radiobutton_textview=0x7f080035;
        public static final int red=0x7f080007;
        public static final int shenhe_ing=0x7f08000f;
        public static final int sliver=0x7f080004;
        public static final int text_num_gray=0x7f080009;
        public static final int textview=0x7f080036;
        public static final int trans=0x7f080019;
        public static final int translucence_black=0x7f080018;
        public static final int translucence_white=0x7f08001e;
        public static final int user_focus=0x7f08001d;
        public static final int umeng_socialize_color_group=0x7f080023;
        public static final int umeng_socialize_comments_bg=0x7f080022;
        public static final int vpi__background_holo_dark=0x7f080024;
        public static final int vpi__background_holo_light=0x7f080025;
        public static final int vpi__bright_foreground_disabled_holo_dark=0x7f080028;
        public static final int vpi__bright_foreground_disabled_holo_light=0x7f080029;
        public static final int vpi__bright_foreground_holo_dark=0x7f080026;
        public static final int vpi__bright_foreground_holo_light=0x7f080027;
        public static final int vpi__bright_foreground_inverse_holo_dark=0x7f08002a;
        public static final int vpi__bright_foreground_inverse_holo_light=0x7f08002b;
        public static final int vpi__dark_theme=0x7f080037;
        public static final int vpi__light_theme=0x7f080038;
        public static final int white=0x7f080001;
    }
    public static final class dimen {
        public static final int actionbar_height=0x7f090002;
        public static final int alphabet_size=0x7f090004;
        public static final int default_circle_indicator_radius=0x7f090007;
        public static final int default_circle_indicator_stroke_width=0x7f090008;
        public static final int default_title_indicator_clip_padding=0x7f090009;
        public static final int default_title_indicator_footer_indicator_height=0x7f09000b;
        public static final int default_title_indicator_footer_indicator_underline_padding=0x7f09000c;
        public static final int default_title_indicator_footer_line_height=0x7f09000a;
        public static final int default_title_indicator_footer_padding=0x7f09000d;
        public static final int default_title_indicator_text_size=0x7f09000e;
        public static final int default_title_indicator_title_padding=0x7f09000f;
        public static final int default_title_indicator_top_padding=0x7f090010;
        public static final int page_window_height=0x7f090001;
        public static final int page_window_width=0x7f090000;
        public static final int title_height=0x7f090003;
        public static final int umeng_socialize_pad_window_height=0x7f090005;
        public static final int umeng_socialize_pad_window_width=0x7f090006;
    }
    public static final class integer {
        public static final int default_circle_indicator_orientation=0x7f0c0000;
        public static final int default_title_indicator_footer_indicator_style=0x7f0c0001;
    }
    public static final class layout {
        public static final int about_coins=0x7f030000;
        public static final int actionbar_background=0x7f030001;
        public static final int activity_singlepane_empty=0x7f030002;
        public static final int activity_swipe=0x7f030003;
        public static final int app_handler=0x7f030004;
        public static final int article_simple_item=0x7f030005;
        public static final int baoshai=0x7f030006;
        public static final int baoshai_msg_dialog=0x7f030007;
        public static final int biaoqing_gridview=0x7f030008;
        public static final int biaoqing_item=0x7f030009;
        public static final int biaoqing_pager_item=0x7f03000a;
        public static final int big_pic=0x7f03000b;
        public static final int big_pic_b=0x7f03000c;
        public static final int big_pic_test=0x7f03000d;
        public static final int bmlayout=0x7f03000e;
        public static final int collect=0x7f03000f;
        public static final int comic_type_item=0x7f030010;
        public static final int comic_type_listview=0x7f030011;
        public static final int comment_activity=0x7f030012;
        public static final int comment_list_item=0x7f030013;
        public static final int dailogwindow_layout=0x7f030014;
        public static final int dialog_layout=0x7f030015;
        public static final int ding_cai_toast=0x7f030016;
        public static final int down=0x7f030017;
        public static final int down_foot_layout=0x7f030018;
        public static final int down_load_activity=0x7f030019;
        public static final int down_load_fragment=0x7f03001a;
        public static final int down_load_item2=0x7f03001b;
        public static final int download_item=0x7f03001c;
        public static final int enter_offline_dialog=0x7f03001d;
        public static final int face_category_item=0x7f03001e;
        public static final int factory_activity=0x7f03001f;
        public static final int factory_pend_item=0x7f030020;
        public static final int farm_activity=0x7f030021;
        public static final int favorite_activity=0x7f030022;
        public static final int fontselect=0x7f030023;
        public static final int fontselectrow=0x7f030024;
        public static final int footer=0x7f030025;
        public static final int friend=0x7f030026;
        public static final int friend_item=0x7f030027;
        public static final int gallery=0x7f030028;
        public static final int gallery_item=0x7f030029;
        public static final int gif_layout=0x7f03002a;
        public static final int help=0x7f03002b;
        public static final int help_maker=0x7f03002c;
        public static final int home_eidt=0x7f03002d;
        public static final int home_list_item=0x7f03002e;
        public static final int hot_activity=0x7f03002f;
        public static final int hottest_activity=0x7f030030;
        public static final int image_select_row=0x7f030031;
        public static final int imageselect=0x7f030032;
        public static final int joke_activity=0x7f030033;
        public static final int joke_datail_activity=0x7f030034;
        public static final int joke_datail_layout=0x7f030035;
        public static final int joke_guide_item=0x7f030036;
        public static final int joke_item=0x7f030037;
        public static final int joke_mp4_layout=0x7f030038;
        public static final int list_item=0x7f030039;
        public static final int load=0x7f03003a;
        public static final int loadlayout=0x7f03003b;
        public static final int loginpage=0x7f03003c;
        public static final int main=0x7f03003d;
        public static final int main_activity=0x7f03003e;
        public static final int main_map_activity=0x7f03003f;
        public static final int main_map_center_fragment=0x7f030040;
        public static final int main_map_left_fragment=0x7f030041;
        public static final int main_map_right_fragment=0x7f030042;
        public static final int main_tab_settings=0x7f030043;
        public static final int maker_layout=0x7f030044;
        public static final int maker_save_layout=0x7f030045;
        public static final int maker_work_grid_item=0x7f030046;
        public static final int maker_works=0x7f030047;
        public static final int menu_dialog=0x7f030048;
        public static final int mimage=0x7f030049;
        public static final int mode_select_row=0x7f03004a;
        public static final int moredialog=0x7f03004b;
        public static final int movie_item=0x7f03004c;
        public static final int movies_activity=0x7f03004d;
        public static final int msg_item=0x7f03004e;
        public static final int msg_list_item=0x7f03004f;
        public static final int msg_tabs=0x7f030050;
        public static final int muban_activity=0x7f030051;
        public static final int muban_item=0x7f030052;
        public static final int my_article_dialog=0x7f030053;
        public static final int my_center=0x7f030054;
        public static final int my_dialog=0x7f030055;
        public static final int naocan_save_layout=0x7f030056;
        public static final int other_people_work=0x7f030057;
        public static final int pager_tab_title=0x7f030058;
        public static final int pend_activity=0x7f030059;
        public static final int pending_fragment=0x7f03005a;
        public static final int pending_fragmentactivity=0x7f03005b;
        public static final int peopel=0x7f03005c;
        public static final int people_center=0x7f03005d;
        public static final int people_center_activity=0x7f03005e;
        public static final int people_detail_activity=0x7f03005f;
        public static final int people_layout=0x7f030060;
        public static final int people_tab=0x7f030061;
        public static final int picker=0x7f030062;
        public static final int pop=0x7f030063;
        public static final int popular_activity=0x7f030064;
        public static final int popular_item=0x7f030065;
        public static final int popullist_item=0x7f030066;
        public static final int pull_to_refresh_header=0x7f030067;
        public static final int push_update_bar=0x7f030068;
        public static final int ragemaker=0x7f030069;
        public static final int record_layout=0x7f03006a;
        public static final int register=0x7f03006b;
        public static final int result_dialog=0x7f03006c;
        public static final int row=0x7f03006d;
        public static final int send_msg=0x7f03006e;
        public static final int settinglayoutitem=0x7f03006f;
        public static final int settingmain=0x7f030070;
        public static final int share_dialog=0x7f030071;
        public static final int share_view=0x7f030072;
        public static final int shareapp=0x7f030073;
        public static final int tab=0x7f030074;
        public static final int tab_new=0x7f030075;
        public static final int tabhost=0x7f030076;
        public static final int tabnew=0x7f030077;
        public static final int title=0x7f030078;
        public static final int title_setting=0x7f030079;
        public static final int topic_activity=0x7f03007a;
        public static final int topic_detail_activity=0x7f03007b;
        public static final int topic_fun_activity=0x7f03007c;
        public static final int topic_fun_item=0x7f03007d;
        public static final int topic_layout=0x7f03007e;
        public static final int umeng_app=0x7f03007f;
        public static final int umeng_bak_at_list=0x7f030080;
        public static final int umeng_bak_at_list_item=0x7f030081;
        public static final int umeng_bak_platform_item_simple=0x7f030082;
        public static final int umeng_bak_platform_selector_dialog=0x7f030083;
        public static final int umeng_common_download_notification=0x7f030084;
        public static final int umeng_fb_atom=0x7f030085;
        public static final int umeng_fb_conversation=0x7f030086;
        public static final int umeng_fb_conversation_item=0x7f030087;
        public static final int umeng_fb_conversations=0x7f030088;
        public static final int umeng_fb_conversations_item=0x7f030089;
        public static final int umeng_fb_list_item=0x7f03008a;
        public static final int umeng_fb_new_reply_alert_dialog=0x7f03008b;
        public static final int umeng_fb_send_feedback=0x7f03008c;
        public static final int umeng_socialize_actionbar=0x7f03008d;
        public static final int umeng_socialize_at_item=0x7f03008e;
        public static final int umeng_socialize_at_overlay=0x7f03008f;
        public static final int umeng_socialize_at_view=0x7f030090;
        public static final int umeng_socialize_base_alert_dialog=0x7f030091;
        public static final int umeng_socialize_base_alert_dialog_button=0x7f030092;
        public static final int umeng_socialize_bind_select_dialog=0x7f030093;
        public static final int umeng_socialize_composer_header=0x7f030094;
        public static final int umeng_socialize_failed_load_page=0x7f030095;
        public static final int umeng_socialize_full_alert_dialog=0x7f030096;
        public static final int umeng_socialize_full_alert_dialog_item=0x7f030097;
        public static final int umeng_socialize_full_curtain=0x7f030098;
        public static final int umeng_socialize_oauth_dialog=0x7f030099;
        public static final int umeng_socialize_post_share=0x7f03009a;
        public static final int umeng_socialize_pull_to_refresh_header=0x7f03009b;
        public static final int umeng_socialize_simple_spinner_item=0x7f03009c;
        public static final int umeng_socialize_titile_bar=0x7f03009d;
        public static final int umeng_socialize_ucenter=0x7f03009e;
        public static final int umeng_socialize_ucenter_platform_item=0x7f03009f;
        public static final int umeng_xp_banner=0x7f0300a0;
        public static final int umeng_xp_clould_dialog=0x7f0300a1;
        public static final int umeng_xp_component_back_bottom=0x7f0300a2;
        public static final int umeng_xp_component_back_top=0x7f0300a3;
        public static final int umeng_xp_component_flipper_content=0x7f0300a4;
        public static final int umeng_xp_component_focus_banner=0x7f0300a5;
        public static final int umeng_xp_component_foucused_app=0x7f0300a6;
        public static final int umeng_xp_container_banner=0x7f0300a7;
        public static final int umeng_xp_container_banner_more=0x7f0300a8;
        public static final int umeng_xp_download_dialog=0x7f0300a9;
        public static final int umeng_xp_download_dialog_landscape=0x7f0300aa;
        public static final int umeng_xp_fimageview_landscape=0x7f0300ab;
        public static final int umeng_xp_fimageview_portrait=0x7f0300ac;
        public static final int umeng_xp_floatdialog_content=0x7f0300ad;
        public static final int umeng_xp_full_screen_focus=0x7f0300ae;
        public static final int umeng_xp_full_screen_list=0x7f0300af;
        public static final int umeng_xp_full_screen_list_layout=0x7f0300b0;
        public static final int umeng_xp_handler_gallery=0x7f0300b1;
        public static final int umeng_xp_handler_grid_item=0x7f0300b2;
        public static final int umeng_xp_handler_template=0x7f0300b3;
        public static final int umeng_xp_highlight_banner=0x7f0300b4;
        public static final int umeng_xp_highlight_banner_more=0x7f0300b5;
        public static final int umeng_xp_large_gallery=0x7f0300b6;
        public static final int umeng_xp_large_gallery_item=0x7f0300b7;
        public static final int umeng_xp_normal_banner=0x7f0300b8;
        public static final int umeng_xp_partners_banner=0x7f0300b9;
        public static final int umeng_xp_partners_banner_grid_item=0x7f0300ba;
        public static final int umeng_xp_recom_header=0x7f0300bb;
        public static final int umeng_xp_scroll_view_list=0x7f0300bc;
        public static final int umeng_xp_webview_landing_page=0x7f0300bd;
        public static final int user_agreement_layout=0x7f0300be;
        public static final int user_detail=0x7f0300bf;
        public static final int viewimage=0x7f0300c0;
        public static final int viewpager=0x7f0300c1;
        public static final int viewswitcher=0x7f0300c2;
        public static final int votedialog=0x7f0300c3;
        public static final int vpi__tab=0x7f0300c4;
        public static final int waps_item=0x7f0300c5;
        public static final int wapslist=0x7f0300c6;
        public static final int web=0x7f0300c7;
        public static final int work_detail=0x7f0300c8;
        public static final int works=0x7f0300c9;
        public static final int write_comment=0x7f0300ca;
        public static final int wx_share_pop_window=0x7f0300cb;
        public static final int zoompicker=0x7f0300cc;
    }
    public static final class menu {
        public static final int edit_menu=0x7f0d0000;
        public static final int main_menu=0x7f0d0001;
    }
    /**
     * Resource IDs for string entries. Each value follows the Android 0xPPTTEEEE layout: package 0x7f,
     * type 0x05, and an entry index in the low 16 bits. The constants are sorted by name, not by
     * value, so reading top to bottom does not show entry order.
     */
    public static final class string {
        /**
         * These are static final int, so javac copies each value into every class that reads it.
         * Changing a number here without rebuilding those classes leaves them holding the old ID. Each
         * value must also match the packaged resource table. Otherwise a lookup resolves to a
         * different string or throws Resources.NotFoundException. UMEmptyFbNotAllowed through
         * UMNewReplyHint take entries 2131034315 to 2131034342. UMBreak_Network through
         * UMDialog_InstallAPK take a separate run, 2131034360 to 2131034370.
         */
        public static final int UMAppUpdate = 2131034367;
        public static final int UMBreak_Network = 2131034360;
        public static final int UMContentTooLong = 2131034316;
        public static final int UMDeleteFeedback = 2131034337;
        public static final int UMDeleteMsg = 2131034339;
        public static final int UMDeleteThread = 2131034335;
        public static final int UMDialog_InstallAPK = 2131034370;
        public static final int UMEmptyFbNotAllowed = 2131034315;
        public static final int UMFbList_ListItem_State_Fail = 2131034320;
        public static final int UMFbList_ListItem_State_ReSend = 2131034317;
        public static final int UMFbList_ListItem_State_Resending = 2131034319;
        public static final int UMFbList_ListItem_State_Sending = 2131034318;
        public static final int UMFb_Atom_State_Fail = 2131034321;
        public static final int UMFb_Atom_State_Resending = 2131034323;
        public static final int UMFb_Atom_State_Sending = 2131034322;
        public static final int UMFeedbackContent = 2131034328;
        public static final int UMFeedbackConversationTitle = 2131034326;
        public static final int UMFeedbackGoBack = 2131034330;
        public static final int UMFeedbackGotIt = 2131034331;
        public static final int UMFeedbackListTitle = 2131034325;
        public static final int UMFeedbackSeeDetail = 2131034332;
        public static final int UMFeedbackSummit = 2131034329;
        public static final int UMFeedbackTitle = 2131034327;
        public static final int UMFeedbackUmengTitle = 2131034324;
        public static final int UMGprsCondition = 2131034365;
        public static final int UMNewReplyAlertTitle = 2131034334;
        public static final int UMNewReplyFlick = 2131034340;
        public static final int UMNewReplyHint = 2131034342;
        public static final int UMNewReplyTitle = 2131034341;
        public static final int UMNewVersion = 2131034362;
        public static final int UMNotNow = 2131034368;
        public static final int UMResendFeedback = 2131034338;
        public static final int UMTargetSize = 2131034364;
        public static final int UMToast_IsUpdating = 2131034369;
        public static final int UMUpdateNow = 2131034366;
        public static final int UMUpdateSize = 2131034363;
        public static final int UMUpdateTitle = 2131034361;
        public static final int UMViewFeedback = 2131034336;
        public static final int UMViewThread = 2131034333;
        /**
         * There are 274 constants, and their values span 2131034112 to 2131034385, which is also 274
         * numbers. Adding an entry means extending that range, not reusing a value already listed.
         */
        public static final int about = 2131034182;
        public static final int about_coins = 2131034283;
        public static final int account = 2131034256;
        public static final int ad_more = 2131034117;
        public static final int add = 2131034171;
        public static final int add_other = 2131034173;
        public static final int add_pack = 2131034172;
        /**
         * app_name is 2131034113 = 0x7f050001, entry 1, one above ga_trackingId.
         */
        public static final int app_name = 2131034113;
        public static final int app_title = 2131034305;
        public static final int back = 2131034263;
        public static final int back_btn = 2131034291;
        public static final int baoshai = 2131034119;
        public static final int baoshai_cancel = 2131034253;
        public static final int baoshai_msg_title = 2131034252;
        public static final int baoshai_ok = 2131034254;
        public static final int baoshai_title = 2131034255;
        public static final int black = 2131034236;
        public static final int bold = 2131034201;
        public static final int bookmark_fail = 2131034163;
        public static final int bookmark_last = 2131034164;
        public static final int bookmark_success = 2131034162;
        public static final int built_in = 2131034235;
        public static final int button = 2131034240;
        public static final int buy_msg = 2131034282;
        public static final int cancel = 2131034231;
        public static final int cancel_data = 2131034131;
        public static final int check_update = 2131034125;
        public static final int clean_success = 2131034156;
        public static final int clear = 2131034175;
        public static final int clear_question = 2131034211;
        public static final int close = 2131034145;
        public static final int closedialog_no = 2131034136;
        public static final int closedialog_title = 2131034134;
        public static final int closedialog_yes = 2131034135;
        public static final int collect = 2131034115;
        public static final int collect_cancel = 2131034295;
        public static final int collect_fail = 2131034158;
        public static final int collect_success = 2131034294;
        public static final int comic_save_fail_1 = 2131034222;
        public static final int comic_save_fail_2 = 2131034223;
        public static final int comic_saved_as = 2131034221;
        public static final int commend_send = 2131034264;
        public static final int comment = 2131034143;
        public static final int comment_hint = 2131034265;
        public static final int comment_send_error = 2131034279;
        public static final int comment_send_success = 2131034280;
        public static final int confirm_exit = 2131034227;
        public static final int confirmation = 2131034210;
        public static final int d_app_name = 2131034296;
        public static final int d_downing = 2131034302;
        /**
         * d_download (2131034301) and download (2131034245) are separate entries. The same holds for
         * d_downpath/downpath, d_sdcarderror/sdcarderror, d_install/install and d_reinstall/reinstall.
         * Editing the text behind one never changes the other.
         */
        public static final int d_download = 2131034301;
        public static final int d_downloadfail = 2131034298;
        public static final int d_downpath = 2131034299;
        public static final int d_install = 2131034304;
        public static final int d_read = 2131034297;
        public static final int d_reinstall = 2131034303;
        public static final int d_sdcarderror = 2131034300;
        public static final int datasucess = 2131034139;
        public static final int delete = 2131034140;
        public static final int delete_fail = 2131034142;
        public static final int delete_success = 2131034141;
        public static final int ding = 2131034129;
        public static final int downing = 2131034249;
        public static final int download = 2131034245;
        public static final int downloadfail = 2131034242;
        public static final int downloadsuccess = 2131034241;
        public static final int downpath = 2131034243;
        public static final int edit_home = 2131034261;
        public static final int enter_text = 2131034220;
        public static final int error_adding_image = 2131034224;
        public static final int exit = 2131034176;
        public static final int feedback = 2131034132;
        public static final int flipH = 2131034204;
        public static final int flipV = 2131034203;
        /**
         * ga_trackingId has the lowest value, 2131034112 = 0x7f050000, which is entry 0. Any other
         * entry index is its value minus 2131034112, so umeng_xp_info_banner_deprecated (2131034385)
         * is entry 273.
         */
        public static final int ga_trackingId = 2131034112;
        public static final int geng_title = 2131034292;
        public static final int good_app = 2131034123;
        public static final int guest = 2131034306;
        public static final int has_collected = 2131034157;
        public static final int hasusername = 2131034269;
        public static final int hide_grid = 2131034184;
        public static final int home_info = 2131034266;
        public static final int home_page = 2131034209;
        public static final int hot_gan_btn = 2131034289;
        public static final int hot_geng_btn = 2131034288;
        public static final int hot_nen_btn = 2131034290;
        public static final int input_email = 2131034277;
        public static final int input_password = 2131034276;
        public static final int input_username = 2131034275;
        public static final int install = 2131034247;
        public static final int installed = 2131034248;
        public static final int italic = 2131034202;
        public static final int later = 2131034232;
        public static final int load = 2131034178;
        public static final int load_pic = 2131034166;
        public static final int loadtip = 2131034137;
        public static final int lock = 2131034238;
        public static final int login = 2131034258;
        public static final int login_error = 2131034272;
        public static final int login_ok = 2131034274;
        public static final int main_hot_btn = 2131034284;
        public static final int main_load_btn = 2131034285;
        public static final int main_my_btn = 2131034287;
        public static final int main_publish_btn = 2131034286;
        public static final int make_now = 2131034170;
        public static final int maker = 2131034118;
        public static final int max_pandel = 2131034239;
        public static final int mode_hand = 2131034189;
        public static final int mode_line = 2131034192;
        public static final int mode_pencil = 2131034190;
        public static final int mode_text = 2131034191;
        public static final int more = 2131034281;
        public static final int my_works = 2131034121;
        public static final int mywork = 2131034168;
        public static final int naggerquestion = 2131034228;
        public static final int naggertitle = 2131034229;
        public static final int never = 2131034233;
        public static final int newest = 2131034114;
        public static final int no_collection = 2131034159;
        public static final int no_comment = 2131034278;
        public static final int no_data = 2131034148;
        public static final int no_oauth = 2131034160;
        public static final int no_word = 2131034152;
        public static final int nodata = 2131034138;
        public static final int nonet = 2131034127;
        public static final int nonetmessage = 2131034128;
        public static final int notlogin = 2131034267;
        public static final int notlogin2 = 2131034268;
        public static final int object_menu = 2131034234;
        public static final int offline_text = 2131034124;
        public static final int ok = 2131034230;
        public static final int out_word = 2131034151;
        public static final int pack = 2131034179;
        public static final int panel_count = 2131034181;
        public static final int pass_err = 2131034270;
        public static final int password = 2131034257;
        public static final int pen_color = 2131034195;
        public static final int pen_width = 2131034196;
        public static final int people_center = 2131034169;
        /**
         * The four pull_to_refresh entries sit together at 2131034343 to 2131034346. That places them
         * between the UM feedback run and the umeng_socialize run.
         */
        public static final int pull_to_refresh_pull_label = 2131034343;
        public static final int pull_to_refresh_refreshing_label = 2131034345;
        public static final int pull_to_refresh_release_label = 2131034344;
        public static final int pull_to_refresh_tap_label = 2131034346;
        public static final int redo = 2131034186;
        public static final int refresh_title = 2131034126;
        public static final int regist_error = 2131034271;
        public static final int regist_ok = 2131034273;
        /**
         * register and register2 have different IDs (2131034260 and 2131034259), as do notlogin and
         * notlogin2. Callers must pick the one whose text they need.
         */
        public static final int register = 2131034260;
        public static final int register2 = 2131034259;
        public static final int reinstall = 2131034246;
        public static final int remove = 2131034187;
        public static final int remove_role = 2131034133;
        public static final int report_bug = 2131034208;
        public static final int retrue = 2131034167;
        public static final int save = 2131034177;
        public static final int saved_end = 2131034225;
        public static final int scale = 2131034174;
        public static final int sdcarderror = 2131034244;
        public static final int search_no_data = 2131034251;
        public static final int select_folder = 2131034215;
        public static final int select_font = 2131034200;
        public static final int select_image = 2131034199;
        public static final int select_name = 2131034214;
        public static final int select_object_first = 2131034212;
        public static final int select_picture = 2131034213;
        public static final int select_width = 2131034216;
        public static final int select_zoom = 2131034217;
        public static final int send = 2131034149;
        public static final int send_fail = 2131034154;
        public static final int send_reapt = 2131034155;
        public static final int send_rp = 2131034153;
        public static final int send_success = 2131034150;
        public static final int sending_request = 2131034262;
        public static final int setting = 2131034116;
        public static final int settings_bg_color_confirm = 2131034205;
        public static final int settings_bg_color_dialog = 2131034207;
        public static final int settings_default_color_confirm = 2131034206;
        public static final int settings_title = 2131034180;
        public static final int share = 2131034188;
        public static final int share_comic = 2131034226;
        public static final int share_dialog_title = 2131034147;
        public static final int show_grid = 2131034185;
        public static final int sina_url = 2131034165;
        public static final int sys_title = 2131034146;
        public static final int text_color = 2131034197;
        public static final int text_hint = 2131034250;
        public static final int text_type = 2131034198;
        public static final int title_big = 2131034144;
        public static final int title_collect = 2131034122;
        public static final int title_newest = 2131034120;
        public static final int to_back = 2131034219;
        public static final int to_front = 2131034218;
        public static final int to_oauth = 2131034161;
        /**
         * toback/to_back and tofront/to_front are four distinct IDs. The underscored pair is
         * 2131034218 to 2131034219 and the other pair is 2131034193 to 2131034194.
         */
        public static final int toback = 2131034193;
        public static final int tofront = 2131034194;
        public static final int topic_title = 2131034293;
        public static final int transmit = 2131034130;
        /**
         * umeng_common_* holds 2131034307 to 2131034314, the run just before the UM feedback strings.
         */
        public static final int umeng_common_action_cancel = 2131034311;
        public static final int umeng_common_action_continue = 2131034310;
        public static final int umeng_common_action_info_exist = 2131034307;
        public static final int umeng_common_action_pause = 2131034309;
        public static final int umeng_common_download_failed = 2131034314;
        public static final int umeng_common_download_notification_prefix = 2131034312;
        public static final int umeng_common_info_interrupt = 2131034308;
        public static final int umeng_common_network_break_alert = 2131034313;
        /**
         * umeng_socialize_* holds 2131034347 to 2131034359 with no gaps.
         */
        public static final int umeng_socialize_back = 2131034349;
        public static final int umeng_socialize_comment = 2131034348;
        public static final int umeng_socialize_friends = 2131034351;
        public static final int umeng_socialize_msg_hor = 2131034357;
        public static final int umeng_socialize_msg_min = 2131034356;
        public static final int umeng_socialize_msg_sec = 2131034355;
        public static final int umeng_socialize_near_At = 2131034350;
        public static final int umeng_socialize_network_break_alert = 2131034347;
        public static final int umeng_socialize_send = 2131034352;
        public static final int umeng_socialize_tip_blacklist = 2131034353;
        public static final int umeng_socialize_tip_loginfailed = 2131034354;
        public static final int umeng_socialize_ucenter_login_title_guide = 2131034358;
        public static final int umeng_socialize_ucenter_login_title_platform = 2131034359;
        /**
         * umeng_xp_* holds 2131034371 to 2131034385, the top of the string range.
         */
        public static final int umeng_xp_action_browse = 2131034373;
        public static final int umeng_xp_action_download = 2131034374;
        public static final int umeng_xp_action_open = 2131034372;
        public static final int umeng_xp_back = 2131034378;
        public static final int umeng_xp_back_to_top = 2131034376;
        public static final int umeng_xp_dowloadOrNot = 2131034382;
        public static final int umeng_xp_dowload_dialog_cinfo = 2131034381;
        public static final int umeng_xp_dowload_dialog_dinfo = 2131034380;
        public static final int umeng_xp_failed_loading = 2131034383;
        public static final int umeng_xp_info_banner_deprecated = 2131034385;
        public static final int umeng_xp_more = 2131034377;
        public static final int umeng_xp_network_break_alert = 2131034375;
        public static final int umeng_xp_size = 2131034371;
        public static final int umeng_xp_tip_download_pre = 2131034384;
        public static final int umeng_xp_title_info = 2131034379;
        public static final int white = 2131034237;
        public static final int zoom = 2131034183;
    }
    /**
     * Resource IDs for styles, type 0x0a. button_style is 2131361792 = 0x7f0a0000, entry 0. The 49
     * constants span 2131361792 to 2131361840, also 49 values. As with strings, these are inlined into
     * callers at compile time. They must match the packaged resource table, so a changed number needs
     * a full rebuild.
     */
    public static final class style {
        public static final int AnimBottom = 2131361815;
        public static final int AnimationFade = 2131361812;
        public static final int Bottom_In = 2131361796;
        public static final int Bottom_In_NoTitle_FullScreen = 2131361795;
        public static final int DialogStyle = 2131361816;
        public static final int MyDialogStyleBottom = 2131361814;
        public static final int NoTitle_FullScreen = 2131361794;
        public static final int TextAppearance_TabPageIndicator = 2131361840;
        public static final int Theme_PageIndicatorDefaults = 2131361834;
        /**
         * Theme_UMDialog and Theme_UMDefault are adjacent entries, 2131361824 and 2131361825.
         */
        public static final int Theme_UMDefault = 2131361825;
        public static final int Theme_UMDialog = 2131361824;
        public static final int VoteDialog = 2131361811;
        public static final int Widget = 2131361835;
        public static final int Widget_CirclePageIndicator = 2131361836;
        public static final int Widget_SeekBar_Normal = 2131361813;
        public static final int Widget_TabPageIndicator = 2131361838;
        public static final int Widget_TabPageIndicator_Text = 2131361839;
        public static final int Widget_TitlePageIndicator = 2131361837;
        public static final int Zoom = 2131361798;
        public static final int Zoom_NoTitle_FullScreen = 2131361797;
        public static final int buttonSize_Dialog = 2131361803;
        public static final int button_style = 2131361792;
        public static final int dialog = 2131361799;
        public static final int edit_home_tv = 2131361810;
        public static final int edit_home_tv_hint = 2131361809;
        public static final int enter_offline_dialog_style = 2131361807;
        public static final int gifDialog = 2131361801;
        public static final int menu_rediobutton_style = 2131361804;
        public static final int myArticleDialog = 2131361802;
        public static final int shareDialog = 2131361800;
        public static final int spinner_left = 2131361808;
        public static final int sty_people_radioButton = 2131361805;
        public static final int sty_work_grid_text_small = 2131361806;
        public static final int title_style = 2131361793;
        public static final int umeng_socialize_action_bar_item_im = 2131361818;
        public static final int umeng_socialize_action_bar_item_tv = 2131361819;
        public static final int umeng_socialize_action_bar_itemlayout = 2131361817;
        public static final int umeng_socialize_dialog_anim_fade = 2131361823;
        public static final int umeng_socialize_dialog_animations = 2131361822;
        public static final int umeng_socialize_popup_dialog = 2131361821;
        public static final int umeng_socialize_popup_dialog_anim = 2131361820;
        public static final int umeng_xp_dialog_animations = 2131361833;
        public static final int umeng_xp_dialog_but = 2131361829;
        public static final int umeng_xp_dialog_cancel = 2131361831;
        public static final int umeng_xp_dialog_download = 2131361830;
        public static final int umeng_xp_dialog_download_window = 2131361832;
        public static final int umeng_xp_download_but = 2131361827;
        public static final int umeng_xp_grad_but = 2131361826;
        public static final int umeng_xp_more_but = 2131361828;
    }
    /**
     * Each int[] lists attribute IDs of type 0x01 in ascending order; 2130771968 = 0x7f010000 is entry
     * 0. Each Name_attr constant is an index into the array with that prefix, for reading a
     * TypedArray. Reordering an array without renumbering its indices reads the wrong attribute.
     */
    public static final class styleable {
        public static final int CirclePageIndicator_centered = 0;
        public static final int CirclePageIndicator_fillColor = 1;
        /**
         * Indices follow array position, not name order. orientation is 3, so it reads
         * CirclePageIndicator[3] = 2130771977, while pageColor is 2.
         */
        public static final int CirclePageIndicator_orientation = 3;
        public static final int CirclePageIndicator_pageColor = 2;
        public static final int CirclePageIndicator_radius = 4;
        public static final int CirclePageIndicator_snap = 5;
        public static final int CirclePageIndicator_strokeColor = 6;
        public static final int CirclePageIndicator_strokeWidth = 7;
        public static final int RoundAngleImageView_roundHeight = 1;
        public static final int RoundAngleImageView_roundWidth = 0;
        public static final int TitlePageIndicator_clipPadding = 0;
        public static final int TitlePageIndicator_footerColor = 1;
        public static final int TitlePageIndicator_footerIndicatorHeight = 4;
        public static final int TitlePageIndicator_footerIndicatorStyle = 3;
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 5;
        public static final int TitlePageIndicator_footerLineHeight = 2;
        public static final int TitlePageIndicator_footerPadding = 6;
        public static final int TitlePageIndicator_selectedBold = 8;
        public static final int TitlePageIndicator_selectedColor = 7;
        public static final int TitlePageIndicator_textColor = 9;
        public static final int TitlePageIndicator_textSize = 10;
        public static final int TitlePageIndicator_titlePadding = 11;
        public static final int TitlePageIndicator_topPadding = 12;
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 2;
        public static final int ViewPagerIndicator_vpiTabTextStyle = 3;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 1;
        public static final int[] CirclePageIndicator = {2130771974, 2130771975, 2130771976, 2130771977, 2130771978,
                2130771979, 2130771980, 2130771981};
        public static final int[] RoundAngleImageView = {2130771968, 2130771969};
        public static final int[] TitlePageIndicator = {2130771982, 2130771983, 2130771984, 2130771985, 2130771986,
                2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994};
        public static final int[] ViewPagerIndicator = {2130771970, 2130771971, 2130771972, 2130771973};
    }
}
