package com.telrivo.naocanduihua;

/**
 * Resource IDs for string entries. Each value follows the Android 0xPPTTEEEE layout: package 0x7f,
 * type 0x05, and an entry index in the low 16 bits. The constants are sorted by name, not by
 * value, so reading top to bottom does not show entry order.
 */
public final class R$string {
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
