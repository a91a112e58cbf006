/*
 * Binds each drawable name to a fixed int id, so Java code can pass an image or background to
 * Android methods that take a drawable resource id without spelling out the number. Nothing here
 * runs: every member is a public static final int read straight off the class, with no changing
 * state and no order of calls. The ids all share the upper half 0x7f02. Except for one entry, they
 * rise by one as the names rise in byte order, from 0x7f020000 to 0x7f02033a. As compile-time
 * constants, their values are copied into each class that reads them when that class is compiled,
 * so a changed value reaches only code compiled afterwards.
 */
package com.telrivo.naocanduihua;

/**
 * The class is final and holds only constants, so nothing extends it and no instance is needed to
 * read an id. The numbers must match the resource table packaged with the app, because Android
 * resolves a drawable by the int alone. A value that points at another entry loads the wrong image
 * without complaint, and one that points at no entry makes lookups such as Resources.getDrawable
 * throw Resources.NotFoundException. Because the fields are constant expressions, they can serve
 * as switch case labels; two equal values would then stop such a switch from compiling.
 */
public final class R$drawable {
    /**
     * This is the lowest id here, 0x7f020000, which logs and debuggers print as 2130837504. Up to
     * transmit, each later entry is one higher, so an id equals 0x7f020000 plus the entry's
     * zero-based place in name order. For example, action_down_app_press_bkg is in place 1 and
     * gets 0x7f020001, and active_icon is in place 2 and gets 0x7f020002. Every value is below
     * 0x80000000, so all ids are positive ints, and none is 0, the value Android reserves for no
     * resource.
     */
    public static final int action_down_app_bkg=0x7f020000;
    public static final int action_down_app_press_bkg=0x7f020001;
    public static final int active_icon=0x7f020002;
    public static final int ad_btn_selector=0x7f020003;
    /**
     * add_follow_normal, add_follow_press and add_follow_selector sit on neighbouring ids,
     * 0x7f020004 to 0x7f020006, only because their names sort together. Suffixes such as _normal,
     * _press, _pressed and _selector are names alone, and the int carries no kind. Any of these
     * can be passed wherever a drawable id is wanted. Whether one of them reacts to a pressed
     * state is set by the resource it names, not by anything in this class.
     */
    public static final int add_follow_normal=0x7f020004;
    public static final int add_follow_press=0x7f020005;
    public static final int add_follow_selector=0x7f020006;
    public static final int add_img=0x7f020007;
    public static final int add_panel=0x7f020008;
    public static final int add_panel_pressed=0x7f020009;
    public static final int add_panel_selector=0x7f02000a;
    public static final int add_work=0x7f02000b;
    /**
     * addbg comes after add_work even though both begin with add. Order is by character code, and
     * '_' (0x5F) is lower than 'b' (0x62), so add_work takes 0x7f02000b and addbg takes
     * 0x7f02000c. The same rule puts add_panel, add_panel_pressed and add_panel_selector before
     * add_work, because 'p' is lower than 'w'.
     */
    public static final int addbg=0x7f02000c;
    public static final int alertdilog_boder=0x7f02000d;
    public static final int android_spinner_lef_x=0x7f02000e;
    public static final int android_spinner_left=0x7f02000f;
    public static final int android_spinner_left_pressed=0x7f020010;
    public static final int android_spinner_right=0x7f020011;
    public static final int android_spinner_right_pressed=0x7f020012;
    public static final int android_spinner_right_x=0x7f020013;
    public static final int app_bg=0x7f020014;
    public static final int app_list_corner_round=0x7f020015;
    public static final int app_list_corner_round_bottom=0x7f020016;
    public static final int app_list_corner_round_top=0x7f020017;
    public static final int app_list_corner_shape=0x7f020018;
    public static final int app_loading_1_small=0x7f020019;
    public static final int arrow_down=0x7f02001a;
    public static final int arrow_up=0x7f02001b;
    public static final int back_btn=0x7f02001c;
    public static final int back_btn_pressed=0x7f02001d;
    public static final int back_btn_selector=0x7f02001e;
    public static final int back_title_btn_normal=0x7f02001f;
    public static final int back_title_btn_pressed=0x7f020020;
    public static final int back_title_btn_selector=0x7f020021;
    public static final int baoman_logo=0x7f020022;
    public static final int baoshai_normal=0x7f020023;
    public static final int baoshai_pressed=0x7f020024;
    public static final int bar_bottom=0x7f020025;
    public static final int barline=0x7f020026;
    /**
     * bg3 (0x7f020027) comes before bg_button (0x7f020028) because the digit '3' (0x33) has a
     * lower code than '_' (0x5F). Digits first, then '_', then lower-case letters is the order
     * that fixes neighbours here. That is why bg_content and the bg_delwords entries follow
     * bg_button, and bgline comes only after all of them.
     */
    public static final int bg3=0x7f020027;
    public static final int bg_button=0x7f020028;
    public static final int bg_button_pressed=0x7f020029;
    public static final int bg_content=0x7f02002a;
    public static final int bg_delwords=0x7f02002b;
    public static final int bg_delwords_nor=0x7f02002c;
    public static final int bg_delwords_sel=0x7f02002d;
    public static final int bgline=0x7f02002e;
    public static final int big_bar=0x7f02002f;
    public static final int bookmark_btn=0x7f020030;
    public static final int bookmark_title=0x7f020031;
    public static final int bookmark_title_pressed=0x7f020032;
    public static final int bookmark_title_selector=0x7f020033;
    /**
     * The two botton_switcher_expanded_background entries differ only in their final digit, so
     * they take consecutive ids, 0x7f020034 and 0x7f020035. Both ids are valid drawables, so
     * passing one where the other was meant still compiles and runs, and shows the other image.
     */
    public static final int botton_switcher_expanded_background_1=0x7f020034;
    public static final int botton_switcher_expanded_background_2=0x7f020035;
    public static final int bs_grid_bm_blue=0x7f020036;
    public static final int bs_list_divider=0x7f020037;
    public static final int btn_bg_pressed=0x7f020038;
    public static final int btn_bg_selected=0x7f020039;
    public static final int btn_feedbackbg_selector=0x7f02003a;
    public static final int btn_normal=0x7f02003b;
    public static final int btn_pressed=0x7f02003c;
    public static final int btn_search_nor=0x7f02003d;
    public static final int btn_search_press=0x7f02003e;
    public static final int btn_search_selector=0x7f02003f;
    public static final int btn_selector=0x7f020040;
    public static final int btn_setting_selector=0x7f020041;
    public static final int btn_style_alert_dialog_background=0x7f020042;
    public static final int btn_style_alert_dialog_button=0x7f020043;
    public static final int btn_style_alert_dialog_button_normal=0x7f020044;
    public static final int btn_style_alert_dialog_button_pressed=0x7f020045;
    public static final int btn_style_alert_dialog_cancel=0x7f020046;
    public static final int btn_style_alert_dialog_cancel_normal=0x7f020047;
    public static final int btn_titlebackbg_selector=0x7f020048;
    public static final int btn_top=0x7f020049;
    public static final int button_cai=0x7f02004a;
    public static final int button_click=0x7f02004b;
    public static final int button_comment=0x7f02004c;
    public static final int button_delpic_selector=0x7f02004d;
    public static final int button_ding=0x7f02004e;
    public static final int button_exitdialog_selector=0x7f02004f;
    public static final int button_more=0x7f020050;
    public static final int button_more_selector=0x7f020051;
    /**
     * button_nor (0x7f020052) and button_normal (0x7f020053) are two separate entries one id
     * apart. The shorter name sorts first because it is a prefix of the longer one. Writing one in
     * place of the other still compiles and yields a valid but different drawable, so the compiler
     * gives no help in telling them apart.
     */
    public static final int button_nor=0x7f020052;
    public static final int button_normal=0x7f020053;
    public static final int button_power_selector=0x7f020054;
    public static final int button_pressed=0x7f020055;
    public static final int button_selector=0x7f020056;
    public static final int button_square_normal=0x7f020057;
    public static final int button_square_pressed=0x7f020058;
    public static final int cai_toast=0x7f020059;
    public static final int camera_default=0x7f02005a;
    public static final int camera_icon=0x7f02005b;
    public static final int category_bg=0x7f02005c;
    public static final int category_bg_pressed=0x7f02005d;
    public static final int category_bg_selector=0x7f02005e;
    public static final int category_list_bg=0x7f02005f;
    public static final int cell_bg=0x7f020060;
    public static final int cell_popul_bg=0x7f020061;
    public static final int center_bg=0x7f020062;
    public static final int change_comic_type_bg=0x7f020063;
    public static final int chat_send_button_bg=0x7f020064;
    public static final int clock=0x7f020065;
    public static final int close=0x7f020066;
    public static final int coins=0x7f020067;
    public static final int collect=0x7f020068;
    /**
     * color_0 (0x7f020069) has no suffix and sorts just ahead of color_0_normal because it is a
     * prefix of it. From color_0_normal on, each color_N_normal and color_N_pressed pair takes two
     * ids, so color_N_normal is 0x7f02006a + 2N. For example, color_3_normal is 0x7f02006a + 6 =
     * 0x7f020070, as listed. The step of two holds only while no other name sorts inside this run.
     */
    public static final int color_0=0x7f020069;
    public static final int color_0_normal=0x7f02006a;
    public static final int color_0_pressed=0x7f02006b;
    public static final int color_1_normal=0x7f02006c;
    public static final int color_1_pressed=0x7f02006d;
    public static final int color_2_normal=0x7f02006e;
    public static final int color_2_pressed=0x7f02006f;
    public static final int color_3_normal=0x7f020070;
    public static final int color_3_pressed=0x7f020071;
    public static final int color_4_normal=0x7f020072;
    public static final int color_4_pressed=0x7f020073;
    public static final int color_5_normal=0x7f020074;
    public static final int color_5_pressed=0x7f020075;
    public static final int color_bg=0x7f020076;
    public static final int color_btn=0x7f020077;
    /**
     * These six take consecutive ids, so color_selector_N is 0x7f020078 + N and color_selector_5
     * is 0x7f02007d. Unlike the normal/pressed pairs above, the step here is one. Arithmetic from
     * color_selector_0 stays inside this set only for N from 0 to 5: N = 6 gives 0x7f02007e, which
     * is color_switch_selector.
     */
    public static final int color_selector_0=0x7f020078;
    public static final int color_selector_1=0x7f020079;
    public static final int color_selector_2=0x7f02007a;
    public static final int color_selector_3=0x7f02007b;
    public static final int color_selector_4=0x7f02007c;
    public static final int color_selector_5=0x7f02007d;
    public static final int color_switch_selector=0x7f02007e;
    public static final int comment=0x7f02007f;
    public static final int comment_bg=0x7f020080;
    public static final int comment_edit_bg=0x7f020081;
    public static final int comment_head_hint=0x7f020082;
    public static final int comment_layout_bg=0x7f020083;
    public static final int comment_send_btn_selector=0x7f020084;
    /**
     * d_loading and d_share_btn_selector (0x7f020085, 0x7f020086) sort ahead of default_face and
     * defaultportrait because the '_' after the leading d is lower than 'e'. That keeps the two d_
     * names apart from the default entries even though all four start with the same letter.
     */
    public static final int d_loading=0x7f020085;
    public static final int d_share_btn_selector=0x7f020086;
    public static final int default_face=0x7f020087;
    public static final int defaultportrait=0x7f020088;
    public static final int del_btn_selector=0x7f020089;
    public static final int del_pic=0x7f02008a;
    public static final int del_pic_normal=0x7f02008b;
    public static final int del_pic_press=0x7f02008c;
    public static final int delete_btn_selector=0x7f02008d;
    public static final int delete_button_normal=0x7f02008e;
    public static final int delete_button_pressed=0x7f02008f;
    public static final int detail_bg=0x7f020090;
    public static final int detail_btn=0x7f020091;
    public static final int detail_btn_pressed=0x7f020092;
    public static final int detail_btn_selector=0x7f020093;
    public static final int detail_picture_default=0x7f020094;
    public static final int dialog_bg=0x7f020095;
    public static final int dialog_icon=0x7f020096;
    public static final int dialog_load_bg=0x7f020097;
    public static final int ding_layout_bg=0x7f020098;
    public static final int ding_toast=0x7f020099;
    public static final int divider_horizontal_timeline=0x7f02009a;
    public static final int done=0x7f02009b;
    /**
     * down_1 to down_5 run from 0x7f02009c to 0x7f0200a0, so down_N is 0x7f02009b + N. Their
     * single-digit suffixes keep byte order equal to numeric order. The id after down_5,
     * 0x7f0200a1, belongs to down_btn_selector, so stepping past the fifth entry gives an
     * unrelated drawable rather than a failure.
     */
    public static final int down_1=0x7f02009c;
    public static final int down_2=0x7f02009d;
    public static final int down_3=0x7f02009e;
    public static final int down_4=0x7f02009f;
    public static final int down_5=0x7f0200a0;
    public static final int down_btn_selector=0x7f0200a1;
    /**
     * down_nor_a (0x7f0200a2) sorts before down_normal (0x7f0200a3) because after the shared
     * prefix down_nor, '_' is lower than 'm'. down_press_a and down_pressed follow the same rule
     * at 0x7f0200a4 and 0x7f0200a5, so the _a variants and the plain names alternate.
     */
    public static final int down_nor_a=0x7f0200a2;
    public static final int down_normal=0x7f0200a3;
    public static final int down_press_a=0x7f0200a4;
    public static final int down_pressed=0x7f0200a5;
    public static final int download_normal=0x7f0200a6;
    public static final int download_pressed=0x7f0200a7;
    public static final int downloadtag=0x7f0200a8;
    public static final int edit=0x7f0200a9;
    public static final int edit_normal=0x7f0200aa;
    public static final int edit_select=0x7f0200ab;
    public static final int edit_selector=0x7f0200ac;
    public static final int edit_text_bg=0x7f0200ad;
    public static final int editbk=0x7f0200ae;
    public static final int eraser=0x7f0200af;
    public static final int eraser_normal=0x7f0200b0;
    public static final int eraser_pressed=0x7f0200b1;
    public static final int eraser_selector=0x7f0200b2;
    public static final int exchange_button_cancel=0x7f0200b3;
    public static final int exchange_button_cancel_click=0x7f0200b4;
    public static final int exchange_button_download=0x7f0200b5;
    public static final int exchange_button_download_click=0x7f0200b6;
    public static final int exchange_darkbg=0x7f0200b7;
    /**
     * exit_dialog_bg (0x7f0200b8) and the exitdialog entries (0x7f0200b9, 0x7f0200ba) differ by
     * one underscore and hold different ids. The underscored name comes first because '_' sorts
     * before 'd'. Choosing the wrong spelling compiles and loads a different image.
     */
    public static final int exit_dialog_bg=0x7f0200b8;
    public static final int exitdialog_normal=0x7f0200b9;
    public static final int exitdialog_press=0x7f0200ba;
    public static final int face_drag=0x7f0200bb;
    public static final int face_joke=0x7f0200bc;
    public static final int face_loading=0x7f0200bd;
    public static final int fengexian=0x7f0200be;
    /**
     * focus, focus_pressed and focus_selector (0x7f0200bf to 0x7f0200c1) form one trio, and
     * focused, focused_pressed and focused_selector (0x7f0200c2 to 0x7f0200c4) form another. All
     * of the focus_ names sort before focused because '_' is lower than 'e'.
     */
    public static final int focus=0x7f0200bf;
    public static final int focus_pressed=0x7f0200c0;
    public static final int focus_selector=0x7f0200c1;
    public static final int focused=0x7f0200c2;
    public static final int focused_pressed=0x7f0200c3;
    public static final int focused_selector=0x7f0200c4;
    public static final int funs_new=0x7f0200c5;
    public static final int ganhuo_btn=0x7f0200c6;
    public static final int ganhuo_btn_pressed=0x7f0200c7;
    public static final int geng_cai=0x7f0200c8;
    public static final int geng_comment=0x7f0200c9;
    public static final int geng_ding=0x7f0200ca;
    public static final int gif_red_progress_bar=0x7f0200cb;
    public static final int gifplay=0x7f0200cc;
    public static final int go=0x7f0200cd;
    public static final int gray_btn_normal=0x7f0200ce;
    public static final int gray_btn_press=0x7f0200cf;
    public static final int gray_btn_selector=0x7f0200d0;
    public static final int grid_background=0x7f0200d1;
    public static final int grid_background_clicked=0x7f0200d2;
    public static final int grid_item_pressed=0x7f0200d3;
    public static final int grid_item_selector=0x7f0200d4;
    public static final int group_bg=0x7f0200d5;
    public static final int hand=0x7f0200d6;
    public static final int hand_normal=0x7f0200d7;
    public static final int hand_pressed=0x7f0200d8;
    public static final int hand_selector=0x7f0200d9;
    public static final int hander=0x7f0200da;
    public static final int haspended_pass=0x7f0200db;
    public static final int haspended_unpass=0x7f0200dc;
    /**
     * help1 to help5 take 0x7f0200dd to 0x7f0200e1, so helpN is 0x7f0200dc + N; for example, help3
     * is 0x7f0200df. The next id, 0x7f0200e2, is home_msg_btn, so a count of five is the bound for
     * arithmetic on this run.
     */
    public static final int help1=0x7f0200dd;
    public static final int help2=0x7f0200de;
    public static final int help3=0x7f0200df;
    public static final int help4=0x7f0200e0;
    public static final int help5=0x7f0200e1;
    public static final int home_msg_btn=0x7f0200e2;
    public static final int home_msg_btn_pressed=0x7f0200e3;
    public static final int home_msg_btn_selector=0x7f0200e4;
    public static final int hot_top_btn=0x7f0200e5;
    public static final int hot_top_btn_bg=0x7f0200e6;
    public static final int hot_top_btn_pressed=0x7f0200e7;
    public static final int hot_top_btn_selector=0x7f0200e8;
    public static final int hot_top_layout=0x7f0200e9;
    public static final int ic_launcher=0x7f0200ea;
    /**
     * The ic_preference_ entries pair a _normal with a _pressed for first, last, plain and single,
     * at 0x7f0200eb to 0x7f0200f2. The plain pair, ic_preference_normal and ic_preference_pressed,
     * falls between last and single because 'n' and 'p' sort after 'l' and before 's'. The pairs
     * therefore do not follow a first-middle-last reading order.
     */
    public static final int ic_preference_first_normal=0x7f0200eb;
    public static final int ic_preference_first_pressed=0x7f0200ec;
    public static final int ic_preference_last_normal=0x7f0200ed;
    public static final int ic_preference_last_pressed=0x7f0200ee;
    public static final int ic_preference_normal=0x7f0200ef;
    public static final int ic_preference_pressed=0x7f0200f0;
    public static final int ic_preference_single_normal=0x7f0200f1;
    public static final int ic_preference_single_pressed=0x7f0200f2;
    public static final int ic_pulltorefresh_arrow=0x7f0200f3;
    /**
     * icon (0x7f0200f4) comes before icon_2 (0x7f0200f5), which comes before icon_adjust_light
     * (0x7f0200f6). A name that is a prefix of another sorts first, and the digit '2' is lower
     * than 'a'.
     */
    public static final int icon=0x7f0200f4;
    public static final int icon_2=0x7f0200f5;
    public static final int icon_adjust_light=0x7f0200f6;
    public static final int icon_close=0x7f0200f7;
    public static final int icon_delwords=0x7f0200f8;
    public static final int icon_news=0x7f0200f9;
    public static final int image_bg=0x7f0200fa;
    public static final int image_bg2=0x7f0200fb;
    public static final int image_menu=0x7f0200fc;
    public static final int image_remove=0x7f0200fd;
    public static final int image_scale=0x7f0200fe;
    public static final int img_icon_enlarge=0x7f0200ff;
    public static final int img_icon_small=0x7f020100;
    public static final int img_transformbg=0x7f020101;
    public static final int index_edit=0x7f020102;
    public static final int item_even_selector=0x7f020103;
    public static final int item_layout_selector=0x7f020104;
    public static final int item_odd_selector=0x7f020105;
    public static final int jingxuan=0x7f020106;
    public static final int keyboard=0x7f020107;
    public static final int keyboard_pressed=0x7f020108;
    public static final int keyboard_selector=0x7f020109;
    public static final int layoutfoot=0x7f02010a;
    public static final int layouthead=0x7f02010b;
    public static final int light_power_false=0x7f02010c;
    public static final int light_power_true=0x7f02010d;
    public static final int line=0x7f02010e;
    public static final int line_normal=0x7f02010f;
    public static final int line_pressed=0x7f020110;
    public static final int line_selector=0x7f020111;
    public static final int line_v=0x7f020112;
    public static final int list_selector=0x7f020113;
    public static final int list_selector_sel_color=0x7f020114;
    public static final int listviewbg=0x7f020115;
    /**
     * load1 to load6 take 0x7f020116 to 0x7f02011b, so loadN is 0x7f020115 + N; for example, load4
     * is 0x7f020119. load_bg follows at 0x7f02011c because '_' sorts after the digits.
     * Single-digit suffixes keep these six in numeric order. A name such as load10 would sort
     * between load1 and load2, breaking the one-per-step pattern.
     */
    public static final int load1=0x7f020116;
    public static final int load2=0x7f020117;
    public static final int load3=0x7f020118;
    public static final int load4=0x7f020119;
    public static final int load5=0x7f02011a;
    public static final int load6=0x7f02011b;
    public static final int load_bg=0x7f02011c;
    public static final int load_close_bg=0x7f02011d;
    public static final int load_sma=0x7f02011e;
    public static final int loading=0x7f02011f;
    public static final int loading_bg=0x7f020120;
    public static final int loading_small_v=0x7f020121;
    public static final int log_out_btn_selector=0x7f020122;
    public static final int log_out_button_normal=0x7f020123;
    public static final int log_out_button_pressed=0x7f020124;
    public static final int login_bg=0x7f020125;
    public static final int login_button_nor=0x7f020126;
    public static final int login_button_press=0x7f020127;
    public static final int login_input=0x7f020128;
    public static final int login_pic2=0x7f020129;
    public static final int login_reg_normal=0x7f02012a;
    public static final int login_reg_pressed=0x7f02012b;
    public static final int login_regist_bg=0x7f02012c;
    public static final int lol_3=0x7f02012d;
    public static final int lol_4=0x7f02012e;
    public static final int main_center=0x7f02012f;
    public static final int main_left=0x7f020130;
    public static final int main_map=0x7f020131;
    public static final int main_right=0x7f020132;
    public static final int main_top_radio=0x7f020133;
    public static final int maker=0x7f020134;
    public static final int maker_back=0x7f020135;
    public static final int maker_back_pressed=0x7f020136;
    public static final int maker_back_selector=0x7f020137;
    public static final int maker_btn_selector=0x7f020138;
    public static final int maker_pressed=0x7f020139;
    public static final int maker_save_btn_selectorl=0x7f02013a;
    public static final int menu=0x7f02013b;
    public static final int menu_bar=0x7f02013c;
    public static final int menu_bg=0x7f02013d;
    public static final int menu_btn=0x7f02013e;
    public static final int menu_btn_pressed=0x7f02013f;
    public static final int menu_btn_selector=0x7f020140;
    public static final int menu_btn_src=0x7f020141;
    public static final int menu_item_selector=0x7f020142;
    public static final int menu_layout=0x7f020143;
    public static final int menu_pressed=0x7f020144;
    public static final int menu_setting=0x7f020145;
    public static final int menu_title_drop=0x7f020146;
    public static final int mm_submenu=0x7f020147;
    public static final int mm_submenu_normal=0x7f020148;
    public static final int mm_submenu_pressed=0x7f020149;
    public static final int more_icon=0x7f02014a;
    public static final int msg=0x7f02014b;
    public static final int msg_bg=0x7f02014c;
    public static final int msg_btn=0x7f02014d;
    public static final int msg_btn_pressed=0x7f02014e;
    public static final int msg_btn_selector=0x7f02014f;
    public static final int msg_input=0x7f020150;
    public static final int msg_normal=0x7f020151;
    public static final int msg_pressed=0x7f020152;
    public static final int msg_selector=0x7f020153;
    public static final int muban_none=0x7f020154;
    public static final int mwork_icon=0x7f020155;
    public static final int my_sma=0x7f020156;
    public static final int myhome_collect=0x7f020157;
    public static final int myhome_edit=0x7f020158;
    public static final int myhome_head_bg=0x7f020159;
    public static final int myhome_info_bg=0x7f02015a;
    public static final int myhome_sex_female=0x7f02015b;
    public static final int myhome_sex_male=0x7f02015c;
    public static final int myhome_tag=0x7f02015d;
    /**
     * naocan__logo has two underscores, takes 0x7f02015e, and sorts before naocan_save_btn
     * (0x7f02015f). At the eighth character, its second '_' is lower than 's'.
     */
    public static final int naocan__logo=0x7f02015e;
    public static final int naocan_save_btn=0x7f02015f;
    public static final int naocan_save_btn_pressed=0x7f020160;
    public static final int naocan_save_btn_selector=0x7f020161;
    public static final int naocan_sma=0x7f020162;
    public static final int naocan_water=0x7f020163;
    public static final int nav_back=0x7f020164;
    public static final int net_error_bg=0x7f020165;
    public static final int new_normal=0x7f020166;
    public static final int new_press=0x7f020167;
    public static final int next_btn=0x7f020168;
    public static final int next_btn_pressed=0x7f020169;
    public static final int next_btn_selector=0x7f02016a;
    public static final int next_joke_selector=0x7f02016b;
    public static final int next_joke_tran=0x7f02016c;
    public static final int next_pic_n=0x7f02016d;
    public static final int next_pic_p=0x7f02016e;
    public static final int offline_btn_selector=0x7f02016f;
    public static final int op_bg_selector=0x7f020170;
    public static final int padlock=0x7f020171;
    public static final int pass_btn=0x7f020172;
    /**
     * Each pen_N set is a trio of _normal, _pressed and _selector, so ids advance by three per N.
     * pen_N_normal is 0x7f020173 + 3N and pen_N_selector is 0x7f020175 + 3N, which gives
     * pen_4_selector = 0x7f020175 + 12 = 0x7f020181, as listed. N runs from 0 to 5; eighteen past
     * pen_0_normal, at 0x7f020185, is pencil.
     */
    public static final int pen_0_normal=0x7f020173;
    public static final int pen_0_pressed=0x7f020174;
    public static final int pen_0_selector=0x7f020175;
    public static final int pen_1_normal=0x7f020176;
    public static final int pen_1_pressed=0x7f020177;
    public static final int pen_1_selector=0x7f020178;
    public static final int pen_2_normal=0x7f020179;
    public static final int pen_2_pressed=0x7f02017a;
    public static final int pen_2_selector=0x7f02017b;
    public static final int pen_3_normal=0x7f02017c;
    public static final int pen_3_pressed=0x7f02017d;
    public static final int pen_3_selector=0x7f02017e;
    public static final int pen_4_normal=0x7f02017f;
    public static final int pen_4_pressed=0x7f020180;
    public static final int pen_4_selector=0x7f020181;
    public static final int pen_5_normal=0x7f020182;
    public static final int pen_5_pressed=0x7f020183;
    public static final int pen_5_selector=0x7f020184;
    public static final int pencil=0x7f020185;
    public static final int pencil_normal=0x7f020186;
    public static final int pencil_pressed=0x7f020187;
    public static final int pencil_selector=0x7f020188;
    public static final int pended_pass=0x7f020189;
    public static final int pended_unpass=0x7f02018a;
    public static final int people_normal=0x7f02018b;
    public static final int people_pressed=0x7f02018c;
    public static final int people_radio_button_pressed=0x7f02018d;
    public static final int people_tab_selector=0x7f02018e;
    public static final int people_title_bg=0x7f02018f;
    public static final int pic_bar=0x7f020190;
    public static final int play_video_btn=0x7f020191;
    public static final int pop_pressed=0x7f020192;
    public static final int pop_selector=0x7f020193;
    public static final int popul_bg=0x7f020194;
    public static final int popular_author_selector=0x7f020195;
    public static final int praise=0x7f020196;
    public static final int praise_pressed=0x7f020197;
    public static final int praise_selector=0x7f020198;
    /**
     * The four preference_ item names take 0x7f020199 to 0x7f02019c in the order first, plain,
     * last, single, since plain preference_item sorts right after preference_first_item. The
     * ic_preference_ entries earlier in the class follow the same order.
     */
    public static final int preference_first_item=0x7f020199;
    public static final int preference_item=0x7f02019a;
    public static final int preference_last_item=0x7f02019b;
    public static final int preference_single_item=0x7f02019c;
    public static final int prev_pic_n=0x7f02019d;
    public static final int prev_pic_p=0x7f02019e;
    public static final int progressbar=0x7f02019f;
    public static final int prv_btn_selector=0x7f0201a0;
    public static final int qutu_logo=0x7f0201a1;
    public static final int read_btn_selector=0x7f0201a2;
    public static final int read_normal=0x7f0201a3;
    public static final int read_pressed=0x7f0201a4;
    /**
     * record (0x7f0201a5) sorts before its longer relatives. record_animate_00 to
     * record_animate_14 then fill 0x7f0201a6 to 0x7f0201b4, so frame N is 0x7f0201a6 + N; for
     * example, frame 10 is 0x7f0201b0. The two-digit suffixes keep byte order equal to numeric
     * order. With unpadded suffixes, record_animate_10 would sort between _1 and _2, and the run
     * would no longer climb by frame number.
     */
    public static final int record=0x7f0201a5;
    public static final int record_animate_00=0x7f0201a6;
    public static final int record_animate_01=0x7f0201a7;
    public static final int record_animate_02=0x7f0201a8;
    public static final int record_animate_03=0x7f0201a9;
    public static final int record_animate_04=0x7f0201aa;
    public static final int record_animate_05=0x7f0201ab;
    public static final int record_animate_06=0x7f0201ac;
    public static final int record_animate_07=0x7f0201ad;
    public static final int record_animate_08=0x7f0201ae;
    public static final int record_animate_09=0x7f0201af;
    public static final int record_animate_10=0x7f0201b0;
    public static final int record_animate_11=0x7f0201b1;
    public static final int record_animate_12=0x7f0201b2;
    public static final int record_animate_13=0x7f0201b3;
    public static final int record_animate_14=0x7f0201b4;
    /**
     * record_bg comes directly after frame 14, so 0x7f0201a6 + 15 = 0x7f0201b5 is record_bg, not
     * another frame. Arithmetic on the frame run is valid only for N from 0 to 14.
     */
    public static final int record_bg=0x7f0201b5;
    public static final int record_dialog_bg=0x7f0201b6;
    public static final int record_item_bg=0x7f0201b7;
    public static final int record_item_bg_pressed=0x7f0201b8;
    public static final int record_item_bg_selector=0x7f0201b9;
    public static final int record_pressed=0x7f0201ba;
    public static final int record_selector=0x7f0201bb;
    public static final int refreshbt=0x7f0201bc;
    public static final int remove_2=0x7f0201bd;
    public static final int remove_pandel=0x7f0201be;
    public static final int remove_pandel_pressed=0x7f0201bf;
    public static final int remove_panel_selector=0x7f0201c0;
    public static final int renren=0x7f0201c1;
    public static final int reply=0x7f0201c2;
    public static final int reply_nonsend=0x7f0201c3;
    public static final int reply_pressed=0x7f0201c4;
    public static final int reply_send=0x7f0201c5;
    public static final int reply_send_press=0x7f0201c6;
    public static final int return_normal=0x7f0201c7;
    public static final int return_press=0x7f0201c8;
    public static final int reward_nor=0x7f0201c9;
    public static final int reward_press=0x7f0201ca;
    public static final int reward_press_selector=0x7f0201cb;
    public static final int rewards_shadow_bottom=0x7f0201cc;
    public static final int rewards_shadow_top=0x7f0201cd;
    public static final int right_arrow=0x7f0201ce;
    public static final int save=0x7f0201cf;
    public static final int save_edit_bg=0x7f0201d0;
    public static final int save_normal=0x7f0201d1;
    public static final int save_pressed=0x7f0201d2;
    public static final int save_selector=0x7f0201d3;
    public static final int search_bg=0x7f0201d4;
    public static final int search_selector=0x7f0201d5;
    public static final int search_title_btn=0x7f0201d6;
    public static final int seek=0x7f0201d7;
    public static final int seek_bkg=0x7f0201d8;
    public static final int seek_thumb=0x7f0201d9;
    public static final int seekbar_horizontal=0x7f0201da;
    public static final int select_normal=0x7f0201db;
    public static final int select_pressed=0x7f0201dc;
    public static final int select_selector=0x7f0201dd;
    public static final int send_btn=0x7f0201de;
    public static final int send_btn_pressed=0x7f0201df;
    public static final int send_btn_selector=0x7f0201e0;
    public static final int send_msg_btn_normal=0x7f0201e1;
    public static final int send_msg_pressed=0x7f0201e2;
    public static final int send_msg_selector=0x7f0201e3;
    public static final int set_sma=0x7f0201e4;
    public static final int seting_normal=0x7f0201e5;
    public static final int seting_press=0x7f0201e6;
    public static final int settings_border=0x7f0201e7;
    public static final int shadow=0x7f0201e8;
    public static final int shape_bg=0x7f0201e9;
    public static final int shape_bg_listview=0x7f0201ea;
    public static final int shape_dialog=0x7f0201eb;
    public static final int shape_line=0x7f0201ec;
    public static final int share_btn_normal=0x7f0201ed;
    public static final int share_btn_pressed=0x7f0201ee;
    public static final int share_btn_selector=0x7f0201ef;
    public static final int share_to_sina_selector=0x7f0201f0;
    public static final int shenhe=0x7f0201f1;
    public static final int show_updata_count=0x7f0201f2;
    public static final int sina_blog=0x7f0201f3;
    /**
     * single_view_send_n and single_view_send_p hold 0x7f0201f4 and 0x7f0201f5; 'n' sorts before
     * 'p', so the _n name always takes the lower id of the pair. The next_pic and prev_pic pairs
     * earlier follow the same rule.
     */
    public static final int single_view_send_n=0x7f0201f4;
    public static final int single_view_send_p=0x7f0201f5;
    public static final int slide_menu_bg=0x7f0201f6;
    public static final int smail=0x7f0201f7;
    public static final int smail_pressed=0x7f0201f8;
    public static final int smail_selector=0x7f0201f9;
    public static final int social_introduce=0x7f0201fa;
    public static final int star_normal=0x7f0201fb;
    public static final int star_press=0x7f0201fc;
    /**
     * t_01, t_02 and t_03 take 0x7f0201fd to 0x7f0201ff, and t_44, t_44_2 and t_45 continue at
     * 0x7f020200 to 0x7f020202. The numbers in these names are not contiguous, so a suffix cannot
     * be turned into an id by adding it to a base. t_44_2 lands between t_44 and t_45 because t_44
     * is its prefix and '4' is lower than '5'.
     */
    public static final int t_01=0x7f0201fd;
    public static final int t_02=0x7f0201fe;
    public static final int t_03=0x7f0201ff;
    public static final int t_44=0x7f020200;
    public static final int t_44_2=0x7f020201;
    public static final int t_45=0x7f020202;
    /**
     * The tab_ names, 0x7f020203 to 0x7f02020d, mix _selector entries with tab_new, tab_other,
     * tab_selected and tab_bg_press. Their ids reflect only alphabetical position, so neighbouring
     * ids here need not belong to the same tab.
     */
    public static final int tab_baoshai_selector=0x7f020203;
    public static final int tab_bg_press=0x7f020204;
    public static final int tab_download_selector=0x7f020205;
    public static final int tab_new=0x7f020206;
    public static final int tab_new_bg_selector=0x7f020207;
    public static final int tab_other=0x7f020208;
    public static final int tab_people_selector=0x7f020209;
    public static final int tab_selected=0x7f02020a;
    public static final int tab_selector=0x7f02020b;
    public static final int tab_setting_selector=0x7f02020c;
    public static final int tab_start_selector=0x7f02020d;
    public static final int talking_btn=0x7f02020e;
    public static final int talking_btn_pressed=0x7f02020f;
    public static final int tencent_blog=0x7f020210;
    public static final int text=0x7f020211;
    public static final int text_normal=0x7f020212;
    public static final int text_pressed=0x7f020213;
    public static final int text_selector=0x7f020214;
    public static final int title_btn_selector=0x7f020215;
    public static final int title_button=0x7f020216;
    public static final int title_button_left=0x7f020217;
    public static final int title_press_selector=0x7f020218;
    public static final int title_pressed_right=0x7f020219;
    public static final int title_right=0x7f02021a;
    public static final int title_tag_down=0x7f02021b;
    public static final int title_tag_up=0x7f02021c;
    public static final int toast_bg=0x7f02021d;
    public static final int toolbar_bg=0x7f02021e;
    public static final int top_back=0x7f02021f;
    public static final int top_btn=0x7f020220;
    public static final int top_btn_pressed=0x7f020221;
    public static final int top_btn_selector=0x7f020222;
    public static final int topic_bg=0x7f020223;
    public static final int topic_layout_bg=0x7f020224;
    public static final int transmit=0x7f020225;
    /**
     * This entry is out of step with its neighbours. Name order puts it between transmit
     * (0x7f020225) and tucao_logo (0x7f020226), yet its value is 0x7f02033b, one past zhuanshu and
     * the highest in the class. Code that turns an id back into a name by position, or that
     * assumes ids rise with the names, misses this entry; compare it by value instead.
     */
    public static final int transparent_background=0x7f02033b;
    /**
     * tucao_logo takes 0x7f020226, the id directly after transmit. It is in place 551 in name
     * order but holds 0x7f020000 + 550. From here through zhuanshu, each id is one lower than the
     * base-plus-place rule gives.
     */
    public static final int tucao_logo=0x7f020226;
    public static final int tuijian_handler_open=0x7f020227;
    public static final int turn_left=0x7f020228;
    /**
     * The umeng_ prefixed names fill 0x7f020229 (umeng_common_gradient_green) to 0x7f020315
     * (umeng_xp_zhanwei), 237 consecutive ids. By their second word they split into common,
     * default, example, fb, socialize, strock and xp runs. They are plain ints in the same
     * numbering as every other entry: nothing in the type keeps them apart from the rest, and
     * their position depends only on where the names sort.
     */
    public static final int umeng_common_gradient_green=0x7f020229;
    public static final int umeng_common_gradient_orange=0x7f02022a;
    public static final int umeng_common_gradient_red=0x7f02022b;
    public static final int umeng_default_avatar=0x7f02022c;
    public static final int umeng_example_shape_gradient_grey_7=0x7f02022d;
    public static final int umeng_example_shape_hollow_grey=0x7f02022e;
    public static final int umeng_example_socialize_action_icon=0x7f02022f;
    public static final int umeng_example_socialize_personal=0x7f020230;
    public static final int umeng_example_socialize_wel=0x7f020231;
    /**
     * The umeng_fb_ run takes 0x7f020232 to 0x7f020247, 22 ids. Within it, list_item, see_list and
     * write each form a normal or plain entry, a pressed entry and a selector, and each trio holds
     * three adjacent ids.
     */
    public static final int umeng_fb_bar_bg=0x7f020232;
    public static final int umeng_fb_blank_selector=0x7f020233;
    public static final int umeng_fb_bottom_banner=0x7f020234;
    public static final int umeng_fb_dev_bubble=0x7f020235;
    public static final int umeng_fb_gradient_green=0x7f020236;
    public static final int umeng_fb_gradient_orange=0x7f020237;
    public static final int umeng_fb_gray_frame=0x7f020238;
    public static final int umeng_fb_list_item=0x7f020239;
    public static final int umeng_fb_list_item_pressed=0x7f02023a;
    public static final int umeng_fb_list_item_selector=0x7f02023b;
    public static final int umeng_fb_point_new=0x7f02023c;
    public static final int umeng_fb_point_normal=0x7f02023d;
    public static final int umeng_fb_see_list_normal=0x7f02023e;
    public static final int umeng_fb_see_list_pressed=0x7f02023f;
    public static final int umeng_fb_see_list_selector=0x7f020240;
    public static final int umeng_fb_statusbar_icon=0x7f020241;
    public static final int umeng_fb_submit_selector=0x7f020242;
    public static final int umeng_fb_top_banner=0x7f020243;
    public static final int umeng_fb_user_bubble=0x7f020244;
    public static final int umeng_fb_write_normal=0x7f020245;
    public static final int umeng_fb_write_pressed=0x7f020246;
    public static final int umeng_fb_write_selector=0x7f020247;
    /**
     * The umeng_socialize_ run covers 0x7f020248 to 0x7f0202ad, 102 ids. It is the largest block
     * under one second word, so an id in that range can be recognised as part of this run by
     * comparing against those two bounds.
     */
    public static final int umeng_socialize_action_item_bg=0x7f020248;
    public static final int umeng_socialize_action_like=0x7f020249;
    public static final int umeng_socialize_action_personal_icon=0x7f02024a;
    public static final int umeng_socialize_action_personal_normal=0x7f02024b;
    public static final int umeng_socialize_action_personal_selected=0x7f02024c;
    public static final int umeng_socialize_action_share_icon=0x7f02024d;
    public static final int umeng_socialize_action_share_normal=0x7f02024e;
    public static final int umeng_socialize_action_share_selected=0x7f02024f;
    public static final int umeng_socialize_action_unlike=0x7f020250;
    public static final int umeng_socialize_actionbar_bg=0x7f020251;
    public static final int umeng_socialize_at_button=0x7f020252;
    public static final int umeng_socialize_at_label_bg=0x7f020253;
    public static final int umeng_socialize_at_normal=0x7f020254;
    public static final int umeng_socialize_at_search_bg=0x7f020255;
    public static final int umeng_socialize_at_selected=0x7f020256;
    public static final int umeng_socialize_bind_bg=0x7f020257;
    public static final int umeng_socialize_bind_bt=0x7f020258;
    public static final int umeng_socialize_bind_select_bg=0x7f020259;
    public static final int umeng_socialize_button_blue=0x7f02025a;
    public static final int umeng_socialize_button_grey=0x7f02025b;
    public static final int umeng_socialize_button_grey_blue=0x7f02025c;
    public static final int umeng_socialize_button_red=0x7f02025d;
    public static final int umeng_socialize_button_red_blue=0x7f02025e;
    public static final int umeng_socialize_button_white=0x7f02025f;
    public static final int umeng_socialize_button_white_blue=0x7f020260;
    public static final int umeng_socialize_checked=0x7f020261;
    public static final int umeng_socialize_comment_bg=0x7f020262;
    public static final int umeng_socialize_comment_icon=0x7f020263;
    public static final int umeng_socialize_comment_item_bg_shape=0x7f020264;
    public static final int umeng_socialize_comment_normal=0x7f020265;
    public static final int umeng_socialize_comment_selected=0x7f020266;
    public static final int umeng_socialize_commnet_header_bg=0x7f020267;
    public static final int umeng_socialize_default_avatar=0x7f020268;
    public static final int umeng_socialize_divider_line=0x7f020269;
    /**
     * Each _off name sorts just before its _on partner, since 'f' is lower than 'n', so the pair
     * sits one id apart. For example, douban is 0x7f02026a/0x7f02026b and sina is
     * 0x7f020298/0x7f020299. The even or odd parity of the off id varies between pairs: tx_off is
     * 0x7f0202a9.
     */
    public static final int umeng_socialize_douban_off=0x7f02026a;
    public static final int umeng_socialize_douban_on=0x7f02026b;
    public static final int umeng_socialize_example_setting=0x7f02026c;
    public static final int umeng_socialize_facebook=0x7f02026d;
    public static final int umeng_socialize_fetch_image=0x7f02026e;
    public static final int umeng_socialize_fetch_image_disabled=0x7f02026f;
    public static final int umeng_socialize_fetch_location=0x7f020270;
    public static final int umeng_socialize_fetch_location_disabled=0x7f020271;
    public static final int umeng_socialize_gmail=0x7f020272;
    public static final int umeng_socialize_google=0x7f020273;
    public static final int umeng_socialize_input_bar=0x7f020274;
    public static final int umeng_socialize_light_bar_bg=0x7f020275;
    public static final int umeng_socialize_light_bar_bg_pad=0x7f020276;
    public static final int umeng_socialize_location_grey=0x7f020277;
    public static final int umeng_socialize_location_ic=0x7f020278;
    public static final int umeng_socialize_location_mark=0x7f020279;
    public static final int umeng_socialize_location_off=0x7f02027a;
    public static final int umeng_socialize_location_on=0x7f02027b;
    public static final int umeng_socialize_nav_bar_bg=0x7f02027c;
    public static final int umeng_socialize_nav_bar_bg_pad=0x7f02027d;
    /**
     * umeng_socialize_oauth_check is a prefix of the other two names, so it comes first at
     * 0x7f02027e. _off and _on follow at 0x7f02027f and 0x7f020280.
     */
    public static final int umeng_socialize_oauth_check=0x7f02027e;
    public static final int umeng_socialize_oauth_check_off=0x7f02027f;
    public static final int umeng_socialize_oauth_check_on=0x7f020280;
    public static final int umeng_socialize_pulltorefresh_arrow=0x7f020281;
    public static final int umeng_socialize_pv=0x7f020282;
    public static final int umeng_socialize_qq_login=0x7f020283;
    public static final int umeng_socialize_qzone_off=0x7f020284;
    public static final int umeng_socialize_qzone_on=0x7f020285;
    public static final int umeng_socialize_renren_off=0x7f020286;
    public static final int umeng_socialize_renren_on=0x7f020287;
    public static final int umeng_socialize_search_icon=0x7f020288;
    public static final int umeng_socialize_shape_bt=0x7f020289;
    public static final int umeng_socialize_shape_cyan=0x7f02028a;
    public static final int umeng_socialize_shape_hollow_grey=0x7f02028b;
    public static final int umeng_socialize_shape_red=0x7f02028c;
    public static final int umeng_socialize_shape_solid_black=0x7f02028d;
    public static final int umeng_socialize_shape_solid_grey=0x7f02028e;
    public static final int umeng_socialize_shape_yellow=0x7f02028f;
    public static final int umeng_socialize_share_music=0x7f020290;
    public static final int umeng_socialize_share_pic=0x7f020291;
    public static final int umeng_socialize_share_to_button=0x7f020292;
    public static final int umeng_socialize_share_transparent_corner=0x7f020293;
    public static final int umeng_socialize_share_video=0x7f020294;
    public static final int umeng_socialize_sidebar_normal=0x7f020295;
    public static final int umeng_socialize_sidebar_selected=0x7f020296;
    public static final int umeng_socialize_sidebar_selector=0x7f020297;
    public static final int umeng_socialize_sina_off=0x7f020298;
    public static final int umeng_socialize_sina_on=0x7f020299;
    public static final int umeng_socialize_slate_bg=0x7f02029a;
    public static final int umeng_socialize_sms=0x7f02029b;
    public static final int umeng_socialize_title_back_bt=0x7f02029c;
    public static final int umeng_socialize_title_back_bt_normal=0x7f02029d;
    public static final int umeng_socialize_title_back_bt_selected=0x7f02029e;
    public static final int umeng_socialize_title_right_bt=0x7f02029f;
    public static final int umeng_socialize_title_right_bt_normal=0x7f0202a0;
    public static final int umeng_socialize_title_right_bt_selected=0x7f0202a1;
    public static final int umeng_socialize_title_tab_button_left=0x7f0202a2;
    public static final int umeng_socialize_title_tab_button_right=0x7f0202a3;
    public static final int umeng_socialize_title_tab_left_normal=0x7f0202a4;
    public static final int umeng_socialize_title_tab_left_pressed=0x7f0202a5;
    public static final int umeng_socialize_title_tab_right_normal=0x7f0202a6;
    public static final int umeng_socialize_title_tab_right_pressed=0x7f0202a7;
    public static final int umeng_socialize_twitter=0x7f0202a8;
    public static final int umeng_socialize_tx_off=0x7f0202a9;
    public static final int umeng_socialize_tx_on=0x7f0202aa;
    public static final int umeng_socialize_ucenter_hbg=0x7f0202ab;
    public static final int umeng_socialize_window_shadow_pad=0x7f0202ac;
    public static final int umeng_socialize_x_button=0x7f0202ad;
    public static final int umeng_strock_bg_1=0x7f0202ae;
    public static final int umeng_strock_bg_high_light=0x7f0202af;
    /**
     * The umeng_xp_ run spans 0x7f0202b0 to 0x7f020315, 102 ids. Its first fifteen are five
     * ad_action kinds (bg, browse, download, open, phone), each a plain, _clicked and _selector
     * trio. The plain entry of kind K is therefore 0x7f0202b0 + 3K; for example, phone (K = 4) is
     * 0x7f0202bc.
     */
    public static final int umeng_xp_ad_action_bg=0x7f0202b0;
    public static final int umeng_xp_ad_action_bg_clicked=0x7f0202b1;
    public static final int umeng_xp_ad_action_bg_selector=0x7f0202b2;
    public static final int umeng_xp_ad_action_browse=0x7f0202b3;
    public static final int umeng_xp_ad_action_browse_clicked=0x7f0202b4;
    public static final int umeng_xp_ad_action_browse_selector=0x7f0202b5;
    public static final int umeng_xp_ad_action_download=0x7f0202b6;
    public static final int umeng_xp_ad_action_download_clicked=0x7f0202b7;
    public static final int umeng_xp_ad_action_download_selector=0x7f0202b8;
    public static final int umeng_xp_ad_action_open=0x7f0202b9;
    public static final int umeng_xp_ad_action_open_clicked=0x7f0202ba;
    public static final int umeng_xp_ad_action_open_selector=0x7f0202bb;
    public static final int umeng_xp_ad_action_phone=0x7f0202bc;
    public static final int umeng_xp_ad_action_phone_clicked=0x7f0202bd;
    public static final int umeng_xp_ad_action_phone_selector=0x7f0202be;
    public static final int umeng_xp_back=0x7f0202bf;
    public static final int umeng_xp_back_button=0x7f0202c0;
    public static final int umeng_xp_back_button_normal=0x7f0202c1;
    public static final int umeng_xp_back_button_selected=0x7f0202c2;
    public static final int umeng_xp_back_click=0x7f0202c3;
    public static final int umeng_xp_banner_grey=0x7f0202c4;
    public static final int umeng_xp_btn_gradient_dark_grey=0x7f0202c5;
    public static final int umeng_xp_btn_gradient_grey=0x7f0202c6;
    public static final int umeng_xp_button_cancel=0x7f0202c7;
    public static final int umeng_xp_button_cancel_click=0x7f0202c8;
    public static final int umeng_xp_button_cancel_selector=0x7f0202c9;
    public static final int umeng_xp_button_download=0x7f0202ca;
    public static final int umeng_xp_button_download_click=0x7f0202cb;
    public static final int umeng_xp_button_download_selector=0x7f0202cc;
    public static final int umeng_xp_container_banner_background_selector=0x7f0202cd;
    public static final int umeng_xp_darkbg=0x7f0202ce;
    public static final int umeng_xp_detail=0x7f0202cf;
    /**
     * umeng_xp_detail365 (0x7f0202d0) sits between umeng_xp_detail and umeng_xp_detail_bg because
     * '3' is lower than '_'. A digit suffix thus separates a base name from its underscored
     * variants.
     */
    public static final int umeng_xp_detail365=0x7f0202d0;
    public static final int umeng_xp_detail_bg=0x7f0202d1;
    public static final int umeng_xp_download_dialog_bg=0x7f0202d2;
    public static final int umeng_xp_download_dialog_close=0x7f0202d3;
    public static final int umeng_xp_download_dialog_close_clicked=0x7f0202d4;
    public static final int umeng_xp_download_dialog_close_selector=0x7f0202d5;
    public static final int umeng_xp_download_gradient_grey=0x7f0202d6;
    public static final int umeng_xp_gradient_grey=0x7f0202d7;
    public static final int umeng_xp_gradient_grey1=0x7f0202d8;
    public static final int umeng_xp_gradient_grey2=0x7f0202d9;
    public static final int umeng_xp_greenbg_selector=0x7f0202da;
    public static final int umeng_xp_handler_rc=0x7f0202db;
    public static final int umeng_xp_highlight_banner_background_selector=0x7f0202dc;
    public static final int umeng_xp_highlight_banner_bg=0x7f0202dd;
    public static final int umeng_xp_highlight_footview_dashed_line=0x7f0202de;
    public static final int umeng_xp_highlight_footview_loading=0x7f0202df;
    public static final int umeng_xp_highlight_item_bg=0x7f0202e0;
    public static final int umeng_xp_highlight_item_bg_clicked=0x7f0202e1;
    public static final int umeng_xp_highlight_item_bg_selector=0x7f0202e2;
    public static final int umeng_xp_horizontal_divider=0x7f0202e3;
    public static final int umeng_xp_icon_background=0x7f0202e4;
    public static final int umeng_xp_icon_background_clicked=0x7f0202e5;
    public static final int umeng_xp_icon_background_selector=0x7f0202e6;
    public static final int umeng_xp_kaijuan_bg=0x7f0202e7;
    public static final int umeng_xp_large_gallery_failed=0x7f0202e8;
    public static final int umeng_xp_large_gallery_item_bg=0x7f0202e9;
    public static final int umeng_xp_link_radius_shape=0x7f0202ea;
    public static final int umeng_xp_list_item_text_selector=0x7f0202eb;
    public static final int umeng_xp_loading=0x7f0202ec;
    public static final int umeng_xp_loading_seek=0x7f0202ed;
    public static final int umeng_xp_more_bottom=0x7f0202ee;
    public static final int umeng_xp_more_top=0x7f0202ef;
    public static final int umeng_xp_new_tip=0x7f0202f0;
    public static final int umeng_xp_new_tip_bg=0x7f0202f1;
    public static final int umeng_xp_new_tip_button=0x7f0202f2;
    public static final int umeng_xp_normal_banner_background_selector=0x7f0202f3;
    public static final int umeng_xp_point_normal=0x7f0202f4;
    public static final int umeng_xp_point_selected=0x7f0202f5;
    public static final int umeng_xp_progressbar=0x7f0202f6;
    public static final int umeng_xp_radius_shape=0x7f0202f7;
    public static final int umeng_xp_recommend_titile_bg=0x7f0202f8;
    public static final int umeng_xp_recoright=0x7f0202f9;
    public static final int umeng_xp_seek=0x7f0202fa;
    public static final int umeng_xp_seek_bg=0x7f0202fb;
    public static final int umeng_xp_selector_back=0x7f0202fc;
    public static final int umeng_xp_selector_cancel=0x7f0202fd;
    public static final int umeng_xp_selector_download=0x7f0202fe;
    public static final int umeng_xp_shadow_bg=0x7f0202ff;
    public static final int umeng_xp_shape_conner_blackish_green=0x7f020300;
    public static final int umeng_xp_shape_conner_green=0x7f020301;
    public static final int umeng_xp_shape_gradient_blue=0x7f020302;
    public static final int umeng_xp_shape_gradient_blue_container=0x7f020303;
    public static final int umeng_xp_shape_gradient_blue_v2=0x7f020304;
    public static final int umeng_xp_shape_gradient_gray_stroke=0x7f020305;
    /**
     * umeng_xp_shape_gradient_grey_0 to _5 occupy 0x7f020306 to 0x7f02030b, and _7 follows
     * directly at 0x7f02030c. An id minus 0x7f020306 equals the name's suffix only for 0 to 5. The
     * same offset gives 6 for _7, and then 7 for _list at 0x7f02030d.
     */
    public static final int umeng_xp_shape_gradient_grey_0=0x7f020306;
    public static final int umeng_xp_shape_gradient_grey_1=0x7f020307;
    public static final int umeng_xp_shape_gradient_grey_2=0x7f020308;
    public static final int umeng_xp_shape_gradient_grey_3=0x7f020309;
    public static final int umeng_xp_shape_gradient_grey_4=0x7f02030a;
    public static final int umeng_xp_shape_gradient_grey_5=0x7f02030b;
    public static final int umeng_xp_shape_gradient_grey_7=0x7f02030c;
    public static final int umeng_xp_shape_gradient_grey_list=0x7f02030d;
    public static final int umeng_xp_shape_grey=0x7f02030e;
    public static final int umeng_xp_standalone_bg=0x7f02030f;
    public static final int umeng_xp_strock_bg_1=0x7f020310;
    public static final int umeng_xp_vertical_divider=0x7f020311;
    public static final int umeng_xp_x_button=0x7f020312;
    public static final int umeng_xp_x_button_clicked=0x7f020313;
    public static final int umeng_xp_x_button_selector=0x7f020314;
    public static final int umeng_xp_zhanwei=0x7f020315;
    public static final int unpass_btn=0x7f020316;
    public static final int up=0x7f020317;
    public static final int user_center_bg=0x7f020318;
    public static final int video_back_btn=0x7f020319;
    public static final int video_btn=0x7f02031a;
    public static final int view_background=0x7f02031b;
    public static final int voice_to_short=0x7f02031c;
    /**
     * volume0 to volume3 alternate with their _pressed entries, so volumeN is 0x7f02031d + 2N and
     * volumeN_pressed is one above. For example, volume2 is 0x7f02031d + 4 = 0x7f020321.
     * volume_selector follows at 0x7f020325 because '_' sorts after the digits.
     */
    public static final int volume0=0x7f02031d;
    public static final int volume0_pressed=0x7f02031e;
    public static final int volume1=0x7f02031f;
    public static final int volume1_pressed=0x7f020320;
    public static final int volume2=0x7f020321;
    public static final int volume2_pressed=0x7f020322;
    public static final int volume3=0x7f020323;
    public static final int volume3_pressed=0x7f020324;
    public static final int volume_selector=0x7f020325;
    /**
     * The vpi__ entries, with two underscores, hold 0x7f020326 to 0x7f02032c, seven ids. They sort
     * after volume_selector because 'p' is higher than 'o'. Within the group, every _selected_
     * name comes before every _unselected_ name since 's' is lower than 'u'.
     */
    public static final int vpi__tab_indicator=0x7f020326;
    public static final int vpi__tab_selected_focused_holo=0x7f020327;
    public static final int vpi__tab_selected_holo=0x7f020328;
    public static final int vpi__tab_selected_pressed_holo=0x7f020329;
    public static final int vpi__tab_unselected_focused_holo=0x7f02032a;
    public static final int vpi__tab_unselected_holo=0x7f02032b;
    public static final int vpi__tab_unselected_pressed_holo=0x7f02032c;
    public static final int w=0x7f02032d;
    public static final int wallpaper=0x7f02032e;
    public static final int weixin=0x7f02032f;
    public static final int weixin_icon=0x7f020330;
    public static final int white_blue_selector=0x7f020331;
    public static final int white_btn=0x7f020332;
    public static final int width_btn=0x7f020333;
    public static final int windowbg=0x7f020334;
    public static final int work_grid_image_bg=0x7f020335;
    public static final int work_icon_bg=0x7f020336;
    public static final int work_image_bg=0x7f020337;
    public static final int wxcircel=0x7f020338;
    public static final int yingshi_logo=0x7f020339;
    /**
     * zhuanshu is last by name, at 0x7f02033a = 0x7f020000 + 826. Together with
     * transparent_background at 0x7f02033b, the class's 828 fields span 0x7f020000 to 0x7f02033b,
     * a range of exactly 828 values.
     */
    public static final int zhuanshu=0x7f02033a;
  }
