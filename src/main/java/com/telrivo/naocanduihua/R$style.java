package com.telrivo.naocanduihua;

/**
 * Resource IDs for styles, type 0x0a. button_style is 2131361792 = 0x7f0a0000, entry 0. The 49
 * constants span 2131361792 to 2131361840, also 49 values. As with strings, these are inlined into
 * callers at compile time. They must match the packaged resource table, so a changed number needs
 * a full rebuild.
 */
public final class R$style {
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
