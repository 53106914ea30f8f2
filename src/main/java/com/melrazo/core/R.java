package com.melrazo.core;

public final class R {
    private R() {}

    public static final class attr {
        public static int auto_complete_text_input_view_autofillHints=0x7f03004d;

        public static int auto_complete_text_input_view_help=0x7f03004e;

        public static int auto_complete_text_input_view_hint=0x7f03004f;

        public static int auto_complete_text_input_view_placeholder=0x7f030050;

        public static int auto_complete_text_input_view_required=0x7f030051;

        public static int auto_complete_text_input_view_text=0x7f030052;

        public static int bullet_list_view_required=0x7f0300c1;

        public static int bullet_list_view_title=0x7f0300c2;

        public static int check_box_help=0x7f030110;

        public static int content_button_enabled=0x7f0301c4;

        public static int content_button_start_drawable=0x7f0301c5;

        public static int content_button_title=0x7f0301c6;

        public static int content_description=0x7f0301c7;

        public static int custom_snackbar_view_message=0x7f0301ec;

        public static int custom_snackbar_view_title=0x7f0301ed;

        public static int empty_view_button_title=0x7f03022a;

        public static int empty_view_description=0x7f03022b;

        public static int empty_view_image=0x7f03022c;

        public static int empty_view_show_button=0x7f03022d;

        public static int empty_view_title=0x7f03022e;

        public static int ex_content_description=0x7f030247;

        public static int ex_firstSubtitle=0x7f030248;

        public static int ex_icon=0x7f030249;

        public static int ex_secondSubtitle=0x7f03024a;

        public static int ex_show_more_icon=0x7f03024b;

        public static int ex_title=0x7f03024c;

        public static int feedback_item_view_header=0x7f03027f;

        public static int feedback_item_view_subtitle=0x7f030280;

        public static int feedback_item_view_title=0x7f030281;

        public static int feedback_user_view_name=0x7f030282;

        public static int feedback_user_view_photo=0x7f030283;

        public static int feedback_user_view_position=0x7f030284;

        public static int form_header_view_collapsible=0x7f0302bd;

        public static int form_header_view_error=0x7f0302be;

        public static int form_header_view_required=0x7f0302bf;

        public static int form_header_view_title=0x7f0302c0;

        public static int hint=0x7f0302d4;

        public static int icon=0x7f0302e2;

        public static int logo=0x7f0303c0;

        public static int progress_button_enabled=0x7f030478;

        public static int progress_button_image=0x7f030479;

        public static int progress_button_start_drawable=0x7f03047a;

        public static int progress_button_text_all_caps=0x7f03047b;

        public static int progress_button_title=0x7f03047c;

        public static int required=0x7f030493;

        public static int s_content_description=0x7f0304ad;

        public static int s_icon=0x7f0304ae;

        public static int s_show_more_icon=0x7f0304af;

        public static int s_title=0x7f0304b0;

        public static int show_more_icon=0x7f0304e5;

        public static int show_star=0x7f0304e6;

        public static int sign_in_view_show_divider=0x7f0304ea;

        public static int sign_in_view_show_esia_button=0x7f0304eb;

        public static int sign_in_view_show_leader_button=0x7f0304ec;

        public static int sign_in_view_show_skillsnet_button=0x7f0304ed;

        public static int sign_in_view_title=0x7f0304ee;

        public static int spinner_form_control_help=0x7f0304ff;

        public static int spinner_form_control_hint=0x7f030500;

        public static int spinner_form_control_placeholder=0x7f030501;

        public static int spinner_form_control_required=0x7f030502;

        public static int spinner_form_control_text=0x7f030503;

        public static int spinner_required=0x7f030504;

        public static int subtitle=0x7f030531;

        public static int success_view_description=0x7f030537;

        public static int success_view_image=0x7f030538;

        public static int success_view_title=0x7f030539;

        public static int text=0x7f030565;

        public static int text_input_view_autofillHints=0x7f0305b3;

        public static int text_input_view_help=0x7f0305b4;

        public static int text_input_view_hint=0x7f0305b5;

        public static int text_input_view_passwordToggleEnabled=0x7f0305b6;

        public static int text_input_view_placeholder=0x7f0305b7;

        public static int text_input_view_required=0x7f0305b8;

        public static int text_input_view_text=0x7f0305b9;

        public static int title=0x7f0305dc;

        private attr() {}
    }

    public static final class color {
        public static int additionBackgroundColor=0x7f05001b;

        public static int additionTextColor=0x7f05001c;

        public static int blueBackgroundColor=0x7f050023;

        public static int buttonDeleteBackgroundColor=0x7f05002a;

        public static int buttonPaleBackgroundColor=0x7f05002b;

        public static int changedBackgroundColor=0x7f05004a;

        public static int chatDateTimeColor=0x7f05004b;

        public static int chatMessageColor=0x7f05004c;

        public static int chatMyDateTimeColor=0x7f05004d;

        public static int colorAccent=0x7f05004e;

        public static int colorBackground=0x7f05004f;

        public static int colorBlack=0x7f050050;

        public static int colorBlack04=0x7f050051;

        public static int colorBlack12=0x7f050052;

        public static int colorBlack20=0x7f050053;

        public static int colorBlack30=0x7f050054;

        public static int colorBlack60=0x7f050055;

        public static int colorDanger=0x7f050056;

        public static int colorGray=0x7f050057;

        public static int colorMainBackground=0x7f050058;

        public static int colorNegative=0x7f050059;

        public static int colorNewWarning=0x7f05005a;

        public static int colorNewWarningBackground=0x7f05005b;

        public static int colorNewWarningTransparent=0x7f05005c;

        public static int colorPositive=0x7f05005d;

        public static int colorPositiveTransparent=0x7f05005e;

        public static int colorPrimary=0x7f05005f;

        public static int colorPrimary12=0x7f050060;

        public static int colorPrimaryDark=0x7f050061;

        public static int colorRed=0x7f050062;

        public static int colorRed12=0x7f050063;

        public static int colorStroke=0x7f050064;

        public static int colorWarning=0x7f050065;

        public static int colorWhite=0x7f050066;

        public static int colorWhite70=0x7f050067;

        public static int color_states_active_button_text=0x7f050068;

        public static int color_states_button_alternative=0x7f050069;

        public static int color_states_card_background=0x7f05006a;

        public static int color_states_card_stroke=0x7f05006b;

        public static int color_states_edit_text_primary=0x7f05006c;

        public static int color_states_edit_text_primary_inv=0x7f05006d;

        public static int color_states_map_progress_button_text=0x7f05006e;

        public static int color_states_menu=0x7f05006f;

        public static int cvHintsTextColor=0x7f05007b;

        public static int favorite_tab_text_selector=0x7f0500a8;

        public static int feedBackDirColor=0x7f0500a9;

        public static int feedBackStateInviteBackColor=0x7f0500aa;

        public static int feedBackStateRejectBackColor=0x7f0500ab;

        public static int feedBackStateWaitingBackColor=0x7f0500ac;

        public static int feedPostActionsPanelBackgroundColor=0x7f0500ad;

        public static int interview_status_accepted_background=0x7f0500b2;

        public static int interview_status_accepted_text=0x7f0500b3;

        public static int interview_status_canceled_background=0x7f0500b4;

        public static int interview_status_canceled_text=0x7f0500b5;

        public static int interview_status_completed_background=0x7f0500b6;

        public static int interview_status_completed_text=0x7f0500b7;

        public static int interview_status_not_interviewed_background=0x7f0500b8;

        public static int interview_status_not_interviewed_text=0x7f0500b9;

        public static int interview_status_rejection_background=0x7f0500ba;

        public static int interview_status_rejection_text=0x7f0500bb;

        public static int interview_status_waiting_background=0x7f0500bc;

        public static int interview_status_waiting_text=0x7f0500bd;

        public static int mapProgressButtonDisabledColor=0x7f05031e;

        public static int moderateBackground=0x7f0503c3;

        public static int navigation_bar=0x7f0503fb;

        public static int newMessageTextBorder=0x7f0503fc;

        public static int primaryTextColor=0x7f050400;

        public static int progress_button_delete_text_selector=0x7f050409;

        public static int progress_button_filled_text_selector=0x7f05040a;

        public static int progress_button_negative_text_selector=0x7f05040b;

        public static int progress_button_outlined_text_selector=0x7f05040c;

        public static int progress_button_pale_text_selector=0x7f05040d;

        public static int progress_button_socials_text_selector=0x7f05040e;

        public static int radio_button_text_selector=0x7f05040f;

        public static int rejectedBackgroundColor=0x7f050410;

        public static int secondaryTextColor=0x7f050415;

        public static int seekBarTrackBackgroundColor=0x7f05041a;

        public static int selector_checkbox_text=0x7f05041b;

        public static int spinnerHeaderBackgroundColor=0x7f05041c;

        public static int spinner_background_selector=0x7f05041d;

        public static int standard_form_control_subtitle_text_selector=0x7f05041e;

        public static int status_bar=0x7f05041f;

        public static int successBackgroundColor=0x7f050420;

        public static int textInputBackgroundColor=0x7f050427;

        public static int viewCustomSnackbarBackgroundColor=0x7f05042c;

        public static int viewCustomSnackbarStrokeColor=0x7f05042d;

        public static int viewCustomSnackbarTitleTextColor=0x7f05042e;

        public static int waitingBackgroundColor=0x7f05042f;

        private color() {}
    }

    public static final class dimen {
        public static int bottom_sheet_corner_radius=0x7f060052;

        public static int bottom_sheet_item_height=0x7f060053;

        public static int bullet_gap_width=0x7f060054;

        public static int bullet_radius=0x7f060055;

        public static int button_corners_radius=0x7f060056;

        public static int chat_message_margin_bottom=0x7f06005f;

        public static int chat_message_margin_end=0x7f060060;

        public static int chat_message_margin_start=0x7f060061;

        public static int chat_message_margin_top=0x7f060062;

        public static int check_box_size=0x7f060063;

        public static int content_button_height=0x7f06006c;

        public static int enormous_gap=0x7f0600a2;

        public static int extra_extra_large_gap=0x7f0600a3;

        public static int extra_extra_medium_gap=0x7f0600a4;

        public static int extra_extra_smallest_gap=0x7f0600a5;

        public static int extra_large_gap=0x7f0600a6;

        public static int extra_medium_gap=0x7f0600a7;

        public static int extra_small_gap=0x7f0600a8;

        public static int extra_smallest_gap=0x7f0600a9;

        public static int feed_post_actions_panel_height=0x7f0600ad;

        public static int feedback_state_start_padding=0x7f0600ae;

        public static int feedback_state_top_padding=0x7f0600af;

        public static int feedback_status_icon_size=0x7f0600b0;

        public static int fragment_candidate_detail_photo_size=0x7f0600b1;

        public static int fragment_communities_item_line_spacing=0x7f0600b2;

        public static int fragment_communities_item_top_padding=0x7f0600b3;

        public static int fragment_communities_search_edit_drawable_padding=0x7f0600b4;

        public static int fragment_communities_search_edit_height=0x7f0600b5;

        public static int fragment_communities_search_edit_start_padding=0x7f0600b6;

        public static int fragment_community_additional_info_title_top_padding=0x7f0600b7;

        public static int fragment_community_management_item_end_padding=0x7f0600b8;

        public static int fragment_community_management_item_height=0x7f0600b9;

        public static int fragment_community_management_item_icon_start_padding=0x7f0600ba;

        public static int fragment_community_management_item_start_padding=0x7f0600bb;

        public static int fragment_company_photo_size=0x7f0600bc;

        public static int fragment_create_community_avatar_icon_size=0x7f0600bd;

        public static int fragment_create_community_avatar_size=0x7f0600be;

        public static int fragment_map_cluster_size=0x7f0600bf;

        public static int fragment_map_cluster_text_size=0x7f0600c0;

        public static int fragment_map_dot_size=0x7f0600c1;

        public static int fragment_profile_photo_size=0x7f0600c2;

        public static int fragment_vacancy_detail_additional_list_spacing=0x7f0600c3;

        public static int global_corners_radius=0x7f0600c4;

        public static int global_half_horizontal_padding=0x7f0600c5;

        public static int global_horizontal_padding=0x7f0600c6;

        public static int great_gap=0x7f0600c7;

        public static int icon_size_100dp=0x7f0600cf;

        public static int icon_size_140dp=0x7f0600d0;

        public static int icon_size_16dp=0x7f0600d1;

        public static int icon_size_240dp=0x7f0600d2;

        public static int icon_size_24dp=0x7f0600d3;

        public static int icon_size_32dp=0x7f0600d4;

        public static int icon_size_36dp=0x7f0600d5;

        public static int icon_size_40dp=0x7f0600d6;

        public static int icon_size_44dp=0x7f0600d7;

        public static int icon_size_48dp=0x7f0600d8;

        public static int icon_size_56dp=0x7f0600d9;

        public static int icon_size_64dp=0x7f0600da;

        public static int icon_size_80dp=0x7f0600db;

        public static int item_chat_counter_min_width=0x7f0600dc;

        public static int item_chat_image_margin=0x7f0600dd;

        public static int item_interview_empty_height=0x7f0600de;

        public static int item_interview_margin_start=0x7f0600df;

        public static int item_interview_margin_top=0x7f0600e0;

        public static int item_interview_stroke_width=0x7f0600e1;

        public static int large_gap=0x7f0600e7;

        public static int medium_gap=0x7f060374;

        public static int medium_text_size=0x7f060375;

        public static int new_chat_message_send_image_size=0x7f06043b;

        public static int new_chat_message_status_icon_size=0x7f06043c;

        public static int padding_10dp=0x7f06044c;

        public static int padding_12dp=0x7f06044d;

        public static int padding_14dp=0x7f06044e;

        public static int padding_16dp=0x7f06044f;

        public static int padding_18dp=0x7f060450;

        public static int padding_20dp=0x7f060451;

        public static int padding_24dp=0x7f060452;

        public static int padding_28dp=0x7f060453;

        public static int padding_2dp=0x7f060454;

        public static int padding_32dp=0x7f060455;

        public static int padding_36dp=0x7f060456;

        public static int padding_3dp=0x7f060457;

        public static int padding_40dp=0x7f060458;

        public static int padding_4dp=0x7f060459;

        public static int padding_5dp=0x7f06045a;

        public static int padding_6dp=0x7f06045b;

        public static int padding_70dp=0x7f06045c;

        public static int padding_8dp=0x7f06045d;

        public static int padding_9dp=0x7f06045e;

        public static int post_image_height=0x7f06045f;

        public static int primary_text_size=0x7f060460;

        public static int progress_button_height=0x7f060461;

        public static int secondary_text_size=0x7f060465;

        public static int seek_bar_thumb_size=0x7f060466;

        public static int small_gap=0x7f060468;

        public static int smallest_gap=0x7f060469;

        public static int standard_form_control_min_height=0x7f06046a;

        public static int text_input_corners_radius=0x7f06046f;

        public static int text_input_min_height=0x7f060470;

        public static int text_input_top_padding=0x7f060471;

        public static int tiny_gap=0x7f060472;

        public static int toolbar_min_height=0x7f060473;

        public static int user_avatar_height=0x7f06047c;

        public static int user_avatar_medium_height=0x7f06047d;

        public static int user_avatar_medium_width=0x7f06047e;

        public static int user_avatar_width=0x7f06047f;

        public static int view_custom_snackbar_corners_radius=0x7f060480;

        public static int view_custom_snackbar_stroke_width=0x7f060481;

        private dimen() {}
    }
}
