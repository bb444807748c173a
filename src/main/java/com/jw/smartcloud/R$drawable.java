/*
 * Maps each drawable resource name to a fixed int id, so other code can name a drawable through a
 * constant instead of a raw number. Every field is a public static final int with a literal
 * initializer, which makes each one a compile-time constant that javac copies into each class that
 * reads it. The class holds no mutable state and runs no logic. All 430 values share the high half
 * 0x7f08, and their low half rises by one per field in the sorted order of the names, from 0x0006
 * up to 0x01b3, so no two names share a value.
 */
package com.jw.smartcloud;

/**
 * Being final stops subclassing. With no constructor declared, Java supplies a public no-argument
 * one, but an instance adds nothing since every member is static. Because each field is a constant
 * expression, it can also serve as a case label in a switch over an int. Changing a value here
 * only reaches classes that are compiled again, since earlier builds keep the inlined number.
 */
public final class R$drawable {
    /**
     * A leading underscore sorts before every lowercase name, since '_' (0x5F) precedes 'a' (0x61)
     * in ASCII, which is why this field holds the lowest value here. As a decimal int it is
     * 2131230726: 0x7f080000 is 127 × 16777216 + 8 × 65536 = 2131230720, plus 6. The top byte 0x7f
     * is below 0x80, so every value in the class is a positive int.
     */
    public static final int _xpopup_shadow=0x7f080006;
    /**
     * The abc_ names form one unbroken run from 0x7f080007 to 0x7f080055. If another abc_ name
     * were inserted in sorted position and the values regenerated, every later value would move up
     * by one, so any number copied out of this class by hand would no longer match its name.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f080007;
    public static final int abc_action_bar_item_background_material=0x7f080008;
    public static final int abc_btn_borderless_material=0x7f080009;
    public static final int abc_btn_check_material=0x7f08000a;
    public static final int abc_btn_check_material_anim=0x7f08000b;
    /**
     * Digit suffixes sort as text, not as numbers. Here _000 comes before _015, so the two names
     * get neighbouring values 0x7f08000c and 0x7f08000d.
     */
    public static final int abc_btn_check_to_on_mtrl_000=0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f08000d;
    public static final int abc_btn_colored_material=0x7f08000e;
    public static final int abc_btn_default_mtrl_shape=0x7f08000f;
    public static final int abc_btn_radio_material=0x7f080010;
    public static final int abc_btn_radio_material_anim=0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f080013;
    /**
     * The suffixes _00001 and _00012 are zero-padded to the same width, so their text order and
     * numeric order agree and _00001 takes the lower value.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080015;
    public static final int abc_cab_background_internal_bg=0x7f080016;
    public static final int abc_cab_background_top_material=0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f080018;
    public static final int abc_control_background_material=0x7f080019;
    public static final int abc_dialog_material_background=0x7f08001a;
    public static final int abc_edit_text_material=0x7f08001b;
    public static final int abc_ic_ab_back_material=0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001d;
    public static final int abc_ic_clear_material=0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001f;
    public static final int abc_ic_go_search_api_material=0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080022;
    public static final int abc_ic_menu_overflow_material=0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f080026;
    public static final int abc_ic_search_api_material=0x7f080027;
    public static final int abc_ic_voice_search_api_material=0x7f080028;
    public static final int abc_item_background_holo_dark=0x7f080029;
    public static final int abc_item_background_holo_light=0x7f08002a;
    public static final int abc_list_divider_material=0x7f08002b;
    public static final int abc_list_divider_mtrl_alpha=0x7f08002c;
    public static final int abc_list_focused_holo=0x7f08002d;
    public static final int abc_list_longpressed_holo=0x7f08002e;
    public static final int abc_list_pressed_holo_dark=0x7f08002f;
    public static final int abc_list_pressed_holo_light=0x7f080030;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f080031;
    public static final int abc_list_selector_background_transition_holo_light=0x7f080032;
    public static final int abc_list_selector_disabled_holo_dark=0x7f080033;
    public static final int abc_list_selector_disabled_holo_light=0x7f080034;
    public static final int abc_list_selector_holo_dark=0x7f080035;
    public static final int abc_list_selector_holo_light=0x7f080036;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f080037;
    public static final int abc_popup_background_mtrl_mult=0x7f080038;
    public static final int abc_ratingbar_indicator_material=0x7f080039;
    public static final int abc_ratingbar_material=0x7f08003a;
    public static final int abc_ratingbar_small_material=0x7f08003b;
    public static final int abc_scrubber_control_off_mtrl_alpha=0x7f08003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f08003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f08003e;
    public static final int abc_scrubber_primary_mtrl_alpha=0x7f08003f;
    public static final int abc_scrubber_track_mtrl_alpha=0x7f080040;
    public static final int abc_seekbar_thumb_material=0x7f080041;
    public static final int abc_seekbar_tick_mark_material=0x7f080042;
    public static final int abc_seekbar_track_material=0x7f080043;
    public static final int abc_spinner_mtrl_am_alpha=0x7f080044;
    public static final int abc_spinner_textfield_background_material=0x7f080045;
    public static final int abc_star_black_48dp=0x7f080046;
    public static final int abc_star_half_black_48dp=0x7f080047;
    public static final int abc_switch_thumb_material=0x7f080048;
    public static final int abc_switch_track_mtrl_alpha=0x7f080049;
    public static final int abc_tab_indicator_material=0x7f08004a;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f08004b;
    public static final int abc_text_cursor_material=0x7f08004c;
    public static final int abc_text_select_handle_left_mtrl=0x7f08004d;
    public static final int abc_text_select_handle_middle_mtrl=0x7f08004e;
    public static final int abc_text_select_handle_right_mtrl=0x7f08004f;
    public static final int abc_textfield_activated_mtrl_alpha=0x7f080050;
    public static final int abc_textfield_default_mtrl_alpha=0x7f080051;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080052;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f080053;
    public static final int abc_textfield_search_material=0x7f080054;
    /**
     * Deleting a field breaks compilation of every class that names it. Classes compiled before
     * the deletion still run with the inlined number, so a removal needs a full rebuild to be
     * seen.
     */
    public static final int abc_vector_test=0x7f080055;
    /**
     * Integers print in decimal by default, so this value shows up in logs as 2131230806: 0x56 is
     * 86, added to the base of 2131230720.
     */
    public static final int add_photo=0x7f080056;
    public static final int avd_hide_password=0x7f080057;
    public static final int avd_show_password=0x7f080058;
    /**
     * These two names differ only by the _progress suffix. The shorter name sorts first because a
     * string comes before any longer string that extends it, which gives 0x59 and then 0x5a.
     */
    public static final int brvah_sample_footer_loading=0x7f080059;
    public static final int brvah_sample_footer_loading_progress=0x7f08005a;
    /**
     * The btn_ names come after brvah_ because, after the shared 'b', 't' sorts after 'r'.
     */
    public static final int btn_checkbox_checked_mtrl=0x7f08005b;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f08005c;
    public static final int btn_checkbox_unchecked_mtrl=0x7f08005d;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f08005e;
    public static final int btn_radio_off_mtrl=0x7f08005f;
    public static final int btn_radio_off_to_on_mtrl_animation=0x7f080060;
    public static final int btn_radio_on_mtrl=0x7f080061;
    public static final int btn_radio_on_to_off_mtrl_animation=0x7f080062;
    public static final int checkbox_circle_style=0x7f080063;
    /**
     * Each design_ name sorts after every btn_ and checkbox_ name, since 'd' follows 'b' and 'c'.
     * The five design_ names take the consecutive values 0x64 through 0x68.
     */
    public static final int design_fab_background=0x7f080064;
    public static final int design_ic_visibility=0x7f080065;
    public static final int design_ic_visibility_off=0x7f080066;
    public static final int design_password_eye=0x7f080067;
    public static final int design_snackbar_background=0x7f080068;
    /**
     * The bare name divider takes 0x69, and each longer divider_ name follows it, the same prefix
     * rule shown by the brvah_ pair.
     */
    public static final int divider=0x7f080069;
    public static final int divider_d2d2d2=0x7f08006a;
    public static final int divider_e5e5e5=0x7f08006b;
    /**
     * Single-word names sit among the prefixed groups purely by spelling. 'down' falls after
     * 'divider_e5e5e5' because, after the shared 'd', 'o' follows 'i'.
     */
    public static final int down=0x7f08006c;
    /**
     * The ease_ run is the longest block with one prefix. It covers 0x7f08006d through 0x7f0800db,
     * which is 0xdb − 0x6d + 1 = 111 values.
     */
    public static final int ease_alert_click_bg=0x7f08006d;
    public static final int ease_bg_menu_popupwindow=0x7f08006e;
    public static final int ease_btn_blue_normal_shape=0x7f08006f;
    public static final int ease_btn_blue_pressed_shape=0x7f080070;
    public static final int ease_btn_blue_selector=0x7f080071;
    public static final int ease_btn_cancel_bj=0x7f080072;
    public static final int ease_btn_cancel_normal_shape=0x7f080073;
    public static final int ease_btn_cancel_pressed_shape=0x7f080074;
    public static final int ease_chat_bubble_receive_bg=0x7f080075;
    public static final int ease_chat_bubble_send_bg=0x7f080076;
    public static final int ease_chat_bubble_translate_bg=0x7f080077;
    public static final int ease_chat_extend_menu_indicator_divider=0x7f080078;
    public static final int ease_chat_file_bubble_send_bg=0x7f080079;
    public static final int ease_chat_image_normal=0x7f08007a;
    public static final int ease_chat_image_pressed=0x7f08007b;
    public static final int ease_chat_image_selector=0x7f08007c;
    public static final int ease_chat_item_file=0x7f08007d;
    public static final int ease_chat_item_menu_copy=0x7f08007e;
    public static final int ease_chat_item_menu_delete=0x7f08007f;
    public static final int ease_chat_item_menu_forward=0x7f080080;
    public static final int ease_chat_item_menu_hide=0x7f080081;
    public static final int ease_chat_item_menu_recall=0x7f080082;
    public static final int ease_chat_item_menu_translation=0x7f080083;
    public static final int ease_chat_loading_progress_bar=0x7f080084;
    public static final int ease_chat_location=0x7f080085;
    public static final int ease_chat_location_bg=0x7f080086;
    public static final int ease_chat_location_bubble_receive_bg=0x7f080087;
    public static final int ease_chat_location_bubble_send_bg=0x7f080088;
    public static final int ease_chat_location_content_receive_bg=0x7f080089;
    public static final int ease_chat_location_content_send_bg=0x7f08008a;
    public static final int ease_chat_location_normal=0x7f08008b;
    public static final int ease_chat_location_pressed=0x7f08008c;
    public static final int ease_chat_location_selector=0x7f08008d;
    public static final int ease_chat_press_speak_btn=0x7f08008e;
    public static final int ease_chat_room_icon=0x7f08008f;
    public static final int ease_chat_send_btn_selector=0x7f080090;
    public static final int ease_chat_takepic_normal=0x7f080091;
    public static final int ease_chat_takepic_pressed=0x7f080092;
    public static final int ease_chat_takepic_selector=0x7f080093;
    public static final int ease_chat_video_mask_to=0x7f080094;
    public static final int ease_chat_voice_unread_icon=0x7f080095;
    public static final int ease_chatfrom_bg=0x7f080096;
    public static final int ease_chatfrom_bg_focused=0x7f080097;
    public static final int ease_chatfrom_bg_normal=0x7f080098;
    /**
     * The unsuffixed name takes 0x99, and _f1 to _f3 follow at 0x9a, 0x9b and 0x9c. These are
     * consecutive only because the names sort next to each other, so adding 1 to one of these ids
     * to reach the next stops working once a name that sorts between them is added.
     */
    public static final int ease_chatfrom_voice_playing=0x7f080099;
    public static final int ease_chatfrom_voice_playing_f1=0x7f08009a;
    public static final int ease_chatfrom_voice_playing_f2=0x7f08009b;
    public static final int ease_chatfrom_voice_playing_f3=0x7f08009c;
    public static final int ease_chatting_biaoqing_btn_enable=0x7f08009d;
    public static final int ease_chatting_biaoqing_btn_normal=0x7f08009e;
    /**
     * Appending a digit keeps this name next to biaoqing_btn_normal, so the two take 0x9e and
     * 0x9f.
     */
    public static final int ease_chatting_biaoqing_btn_normal1=0x7f08009f;
    public static final int ease_chatting_setmode_keyboard_btn=0x7f0800a0;
    public static final int ease_chatting_setmode_keyboard_btn_normal=0x7f0800a1;
    public static final int ease_chatting_setmode_keyboard_btn_pressed=0x7f0800a2;
    public static final int ease_chatting_setmode_voice_btn=0x7f0800a3;
    /**
     * setmode_voice_btn1 sorts before setmode_voice_btn_normal because '1' (0x31) precedes '_'
     * (0x5F). The digit-suffixed name therefore lands in the middle of its group rather than at
     * the end.
     */
    public static final int ease_chatting_setmode_voice_btn1=0x7f0800a4;
    public static final int ease_chatting_setmode_voice_btn_normal=0x7f0800a5;
    public static final int ease_chatting_setmode_voice_btn_pressed=0x7f0800a6;
    public static final int ease_chatto_bg=0x7f0800a7;
    public static final int ease_chatto_bg_focused=0x7f0800a8;
    public static final int ease_chatto_bg_normal=0x7f0800a9;
    public static final int ease_chatto_voice_playing=0x7f0800aa;
    public static final int ease_chatto_voice_playing_f1=0x7f0800ab;
    public static final int ease_chatto_voice_playing_f2=0x7f0800ac;
    public static final int ease_chatto_voice_playing_f3=0x7f0800ad;
    public static final int ease_common_tab_bg=0x7f0800ae;
    public static final int ease_conversation_divider_list=0x7f0800af;
    public static final int ease_conversation_item_selected=0x7f0800b0;
    public static final int ease_conversation_top_bg=0x7f0800b1;
    public static final int ease_default_avatar=0x7f0800b2;
    public static final int ease_default_expression=0x7f0800b3;
    public static final int ease_default_image=0x7f0800b4;
    public static final int ease_delete_expression=0x7f0800b5;
    public static final int ease_dot_emojicon_selected=0x7f0800b6;
    public static final int ease_dot_emojicon_unselected=0x7f0800b7;
    public static final int ease_group_icon=0x7f0800b8;
    public static final int ease_icon_marka=0x7f0800b9;
    public static final int ease_icon_no_conversation=0x7f0800ba;
    public static final int ease_loading_progress=0x7f0800bb;
    public static final int ease_location_msg=0x7f0800bc;
    public static final int ease_mm_listitem_pressed=0x7f0800bd;
    public static final int ease_mm_title_back=0x7f0800be;
    public static final int ease_msg_state_fail_resend=0x7f0800bf;
    public static final int ease_msg_state_fail_resend_pressed=0x7f0800c0;
    public static final int ease_msg_state_failed_resend=0x7f0800c1;
    /**
     * The 01 to 04 suffixes are zero-padded, so text order matches the frame numbers and the ids
     * run 0xc2 to 0xc5 in step with them.
     */
    public static final int ease_record_animate_01=0x7f0800c2;
    public static final int ease_record_animate_02=0x7f0800c3;
    public static final int ease_record_animate_03=0x7f0800c4;
    public static final int ease_record_animate_04=0x7f0800c5;
    public static final int ease_record_cancel=0x7f0800c6;
    public static final int ease_record_icon=0x7f0800c7;
    public static final int ease_recording_hint_bg=0x7f0800c8;
    public static final int ease_recording_text_hint_bg=0x7f0800c9;
    public static final int ease_ripple_click_gray=0x7f0800ca;
    public static final int ease_search_bg_shape=0x7f0800cb;
    public static final int ease_search_icon=0x7f0800cc;
    public static final int ease_selector_chat_menu_extend_indicator=0x7f0800cd;
    public static final int ease_send_message_et_bg=0x7f0800ce;
    public static final int ease_show_head_toast_bg=0x7f0800cf;
    public static final int ease_sidebar_background_pressed=0x7f0800d0;
    public static final int ease_slidetab_bg_press=0x7f0800d1;
    public static final int ease_timestampe_bg=0x7f0800d2;
    public static final int ease_title_bar_right_selector=0x7f0800d3;
    public static final int ease_type_select_btn=0x7f0800d4;
    public static final int ease_type_select_btn_nor=0x7f0800d5;
    /**
     * nor1 takes the value right after nor (0xd5, 0xd6) for the same prefix reason, and both come
     * before _pressed because 'n' < 'p'.
     */
    public static final int ease_type_select_btn_nor1=0x7f0800d6;
    public static final int ease_type_select_btn_pressed=0x7f0800d7;
    public static final int ease_unread_count_bg=0x7f0800d8;
    public static final int ease_unread_dot=0x7f0800d9;
    public static final int ease_video_play_btn_small_nor=0x7f0800da;
    public static final int ease_voice_unread=0x7f0800db;
    /**
     * The easy_ names follow every ease_ name because, after the shared 'eas', 'y' sorts after
     * 'e'.
     */
    public static final int easy_action_pause=0x7f0800dc;
    public static final int easy_action_play=0x7f0800dd;
    /**
     * ee_1 through ee_35 carry no zero padding, so their values do not follow the numbers. ee_10
     * to ee_19 come right after ee_1, ee_2 lands at 0x7f0800e9, and ee_9 is last at 0x7f080100.
     * Mapping a number n to an id therefore has to go through the names, not ee_1 + n − 1.
     */
    public static final int ee_1=0x7f0800de;
    public static final int ee_10=0x7f0800df;
    public static final int ee_11=0x7f0800e0;
    public static final int ee_12=0x7f0800e1;
    public static final int ee_13=0x7f0800e2;
    public static final int ee_14=0x7f0800e3;
    public static final int ee_15=0x7f0800e4;
    public static final int ee_16=0x7f0800e5;
    public static final int ee_17=0x7f0800e6;
    public static final int ee_18=0x7f0800e7;
    public static final int ee_19=0x7f0800e8;
    /**
     * ee_2 is 0x7f0800e9, eleven above ee_1 at 0x7f0800de, because all ten names ee_10 to ee_19
     * sort between them.
     */
    public static final int ee_2=0x7f0800e9;
    public static final int ee_20=0x7f0800ea;
    public static final int ee_21=0x7f0800eb;
    public static final int ee_22=0x7f0800ec;
    public static final int ee_23=0x7f0800ed;
    public static final int ee_24=0x7f0800ee;
    public static final int ee_25=0x7f0800ef;
    public static final int ee_26=0x7f0800f0;
    public static final int ee_27=0x7f0800f1;
    public static final int ee_28=0x7f0800f2;
    public static final int ee_29=0x7f0800f3;
    public static final int ee_3=0x7f0800f4;
    public static final int ee_30=0x7f0800f5;
    public static final int ee_31=0x7f0800f6;
    public static final int ee_32=0x7f0800f7;
    public static final int ee_33=0x7f0800f8;
    public static final int ee_34=0x7f0800f9;
    public static final int ee_35=0x7f0800fa;
    public static final int ee_4=0x7f0800fb;
    public static final int ee_5=0x7f0800fc;
    public static final int ee_6=0x7f0800fd;
    public static final int ee_7=0x7f0800fe;
    public static final int ee_8=0x7f0800ff;
    /**
     * ee_9 sorts after ee_35 because the character '9' is greater than '3', giving it the highest
     * ee_ value.
     */
    public static final int ee_9=0x7f080100;
    /**
     * The em_ run covers 0x101 to 0x139, which is 57 values. It follows ee_ because, after the
     * shared 'e', 'm' sorts after 'e'.
     */
    public static final int em_actionbar_camera_icon=0x7f080101;
    public static final int em_call_answer_bg=0x7f080102;
    public static final int em_call_btn_bg=0x7f080103;
    public static final int em_call_camera_toggle=0x7f080104;
    public static final int em_call_close=0x7f080105;
    public static final int em_call_debug=0x7f080106;
    public static final int em_call_desk_share=0x7f080107;
    /**
     * Within each off/on pair, _off sorts before _on because, after the shared 'o', 'f' precedes
     * 'n'. Here that gives 0x108 and 0x109.
     */
    public static final int em_call_desk_share_off=0x7f080108;
    public static final int em_call_desk_share_on=0x7f080109;
    public static final int em_call_hangup=0x7f08010a;
    public static final int em_call_hangup_bg=0x7f08010b;
    public static final int em_call_invite=0x7f08010c;
    public static final int em_call_mic=0x7f08010d;
    public static final int em_call_mic_off=0x7f08010e;
    public static final int em_call_mic_on=0x7f08010f;
    public static final int em_call_mute=0x7f080110;
    public static final int em_call_pickup=0x7f080111;
    public static final int em_call_recording=0x7f080112;
    public static final int em_call_recording_off=0x7f080113;
    public static final int em_call_recording_on=0x7f080114;
    public static final int em_call_request_connect=0x7f080115;
    public static final int em_call_request_disconnect=0x7f080116;
    public static final int em_call_scale_fill=0x7f080117;
    public static final int em_call_scale_fit=0x7f080118;
    public static final int em_call_sound_on=0x7f080119;
    public static final int em_call_speaker=0x7f08011a;
    public static final int em_call_speaker_off=0x7f08011b;
    public static final int em_call_speaker_on=0x7f08011c;
    public static final int em_call_video=0x7f08011d;
    public static final int em_call_video_default=0x7f08011e;
    public static final int em_call_video_off=0x7f08011f;
    public static final int em_call_video_on=0x7f080120;
    public static final int em_call_zoomin=0x7f080121;
    /**
     * Each normal/pressed/selector triple lands on three consecutive values in that order, since
     * 'n' < 'p' < 's'. em_camera_switch uses 0x122 to 0x124, and each later em_chat_ triple
     * repeats the pattern.
     */
    public static final int em_camera_switch_normal=0x7f080122;
    public static final int em_camera_switch_pressed=0x7f080123;
    public static final int em_camera_switch_selector=0x7f080124;
    public static final int em_chat_file_normal=0x7f080125;
    public static final int em_chat_file_pressed=0x7f080126;
    public static final int em_chat_file_selector=0x7f080127;
    public static final int em_chat_video_call_normal=0x7f080128;
    public static final int em_chat_video_call_pressed=0x7f080129;
    public static final int em_chat_video_call_selector=0x7f08012a;
    public static final int em_chat_video_normal=0x7f08012b;
    public static final int em_chat_video_pressed=0x7f08012c;
    public static final int em_chat_video_selector=0x7f08012d;
    public static final int em_chat_voice_call_normal=0x7f08012e;
    public static final int em_chat_voice_call_pressed=0x7f08012f;
    public static final int em_chat_voice_call_selector=0x7f080130;
    public static final int em_empty_photo=0x7f080131;
    public static final int em_icon_mute_normal=0x7f080132;
    public static final int em_icon_mute_on=0x7f080133;
    public static final int em_icon_speaker_normal=0x7f080134;
    public static final int em_icon_speaker_on=0x7f080135;
    public static final int em_photogrid_list_selector=0x7f080136;
    public static final int em_system_nofinication=0x7f080137;
    public static final int em_video_recorder_start_btn=0x7f080138;
    public static final int em_video_recorder_stop_btn=0x7f080139;
    /**
     * gray_circle_bg sorts before gray_square_circle_bg_white_stroke because 'c' precedes 's', so
     * they take 0x13a and 0x13b.
     */
    public static final int gray_circle_bg=0x7f08013a;
    public static final int gray_square_circle_bg_white_stroke=0x7f08013b;
    /**
     * Every ic_ name sorts before every icon_ name because '_' (0x5F) comes before 'o' (0x6F).
     */
    public static final int ic_action_close=0x7f08013c;
    public static final int ic_arrow_drop_down_white_24dp=0x7f08013d;
    public static final int ic_check_white_18dp=0x7f08013e;
    public static final int ic_clock_black_24dp=0x7f08013f;
    public static final int ic_empty_dracula=0x7f080140;
    public static final int ic_empty_zhihu=0x7f080141;
    public static final int ic_gif=0x7f080142;
    public static final int ic_keyboard_black_24dp=0x7f080143;
    public static final int ic_mtrl_checked_circle=0x7f080144;
    public static final int ic_mtrl_chip_checked_black=0x7f080145;
    public static final int ic_mtrl_chip_checked_circle=0x7f080146;
    public static final int ic_mtrl_chip_close_circle=0x7f080147;
    public static final int ic_photo_camera_white_24dp=0x7f080148;
    public static final int ic_play_circle_outline_white_48dp=0x7f080149;
    public static final int ic_preview_radio_off=0x7f08014a;
    public static final int ic_preview_radio_on=0x7f08014b;
    /**
     * The icon_ run covers 0x14c to 0x15f. icon_back takes the lower value ahead of
     * icon_back_black, again because a prefix sorts first.
     */
    public static final int icon_back=0x7f08014c;
    public static final int icon_back_black=0x7f08014d;
    public static final int icon_close_gray=0x7f08014e;
    /**
     * _checked sorts before _normal, so in each checked/normal pair the checked name has the lower
     * value, for example 0x7f08014f and 0x7f080150 here.
     */
    public static final int icon_cloud_space_checked=0x7f08014f;
    public static final int icon_cloud_space_normal=0x7f080150;
    public static final int icon_current_location_1=0x7f080151;
    public static final int icon_download_new=0x7f080152;
    public static final int icon_file_error=0x7f080153;
    public static final int icon_homepage_checked=0x7f080154;
    public static final int icon_homepage_normal=0x7f080155;
    public static final int icon_monitor_station_checked=0x7f080156;
    public static final int icon_monitor_station_normal=0x7f080157;
    public static final int icon_navigation_end=0x7f080158;
    public static final int icon_navigation_start=0x7f080159;
    public static final int icon_news_checked=0x7f08015a;
    public static final int icon_news_normal=0x7f08015b;
    public static final int icon_personal_checked=0x7f08015c;
    public static final int icon_personal_normal=0x7f08015d;
    public static final int icon_play_video=0x7f08015e;
    public static final int icon_search_gray=0x7f08015f;
    /**
     * img_ follows icon_ because, after the shared 'i', 'm' sorts after 'c'. The two
     * default_avatar names again take adjacent values, 0x160 and 0x161.
     */
    public static final int img_default_avatar=0x7f080160;
    public static final int img_default_avatar_white=0x7f080161;
    public static final int img_loading=0x7f080162;
    public static final int img_radio_button_checked=0x7f080163;
    public static final int img_radio_button_unchecked=0x7f080164;
    public static final int load_failed=0x7f080165;
    /**
     * material_ names come before mtrl_ names because the second letters compare as 'a' < 't'.
     */
    public static final int material_cursor_drawable=0x7f080166;
    public static final int material_ic_calendar_black_24dp=0x7f080167;
    public static final int material_ic_clear_black_24dp=0x7f080168;
    public static final int material_ic_edit_black_24dp=0x7f080169;
    /**
     * The four keyboard_arrow_ names order as left, next, previous, right by spelling, not by
     * direction, and take 0x16a to 0x16d.
     */
    public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f08016a;
    public static final int material_ic_keyboard_arrow_next_black_24dp=0x7f08016b;
    public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7f08016c;
    public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f08016d;
    public static final int material_ic_menu_arrow_down_black_24dp=0x7f08016e;
    public static final int material_ic_menu_arrow_up_black_24dp=0x7f08016f;
    public static final int mtrl_dialog_background=0x7f080170;
    public static final int mtrl_dropdown_arrow=0x7f080171;
    public static final int mtrl_ic_arrow_drop_down=0x7f080172;
    public static final int mtrl_ic_arrow_drop_up=0x7f080173;
    public static final int mtrl_ic_cancel=0x7f080174;
    public static final int mtrl_ic_error=0x7f080175;
    public static final int mtrl_navigation_bar_item_background=0x7f080176;
    public static final int mtrl_popupmenu_background=0x7f080177;
    public static final int mtrl_popupmenu_background_dark=0x7f080178;
    public static final int mtrl_tabs_default_indicator=0x7f080179;
    public static final int navigation_empty_icon=0x7f08017a;
    /**
     * The notification_ run ends at 0x185, before notify_panel at 0x186, because after the shared
     * 'notif', 'i' sorts before 'y'.
     */
    public static final int notification_action_background=0x7f08017b;
    public static final int notification_bg=0x7f08017c;
    public static final int notification_bg_low=0x7f08017d;
    public static final int notification_bg_low_normal=0x7f08017e;
    public static final int notification_bg_low_pressed=0x7f08017f;
    public static final int notification_bg_normal=0x7f080180;
    public static final int notification_bg_normal_pressed=0x7f080181;
    public static final int notification_icon_background=0x7f080182;
    public static final int notification_template_icon_bg=0x7f080183;
    public static final int notification_template_icon_low_bg=0x7f080184;
    public static final int notification_tile_bg=0x7f080185;
    public static final int notify_panel_notification_icon_bg=0x7f080186;
    /**
     * The value of progress_bar_states, 0x187, is 2131230720 + 391 = 2131231111 in decimal.
     */
    public static final int progress_bar_states=0x7f080187;
    /**
     * The selector_ names sort before the shape_ names because, after the shared 's', 'e' precedes
     * 'h'.
     */
    public static final int selector_check_box=0x7f080188;
    public static final int selector_login=0x7f080189;
    public static final int selector_person_confirm=0x7f08018a;
    public static final int selector_pickerview_btn=0x7f08018b;
    /**
     * The shape_ run spans 0x18c to 0x19c. Names that differ only by a trailing number, such as
     * shape_bg_white_10 and shape_bg_white_20, are ordered by those digits compared as text.
     */
    public static final int shape_bg_dialog_white=0x7f08018c;
    public static final int shape_bg_efefef_8=0x7f08018d;
    public static final int shape_bg_login_btn=0x7f08018e;
    public static final int shape_bg_login_disable=0x7f08018f;
    public static final int shape_bg_person_confirm_disable=0x7f080190;
    public static final int shape_bg_person_confirm_enable=0x7f080191;
    public static final int shape_bg_round_white=0x7f080192;
    public static final int shape_bg_top_radius_20=0x7f080193;
    public static final int shape_bg_white_10=0x7f080194;
    public static final int shape_bg_white_20=0x7f080195;
    public static final int shape_bg_white_5radius=0x7f080196;
    public static final int shape_bg_white_radius_4=0x7f080197;
    public static final int shape_eeeeee_5radius=0x7f080198;
    public static final int shape_hot=0x7f080199;
    public static final int shape_indicator_bg=0x7f08019a;
    public static final int shape_mime_gradient_bg=0x7f08019b;
    public static final int shape_ring_3296fa=0x7f08019c;
    /**
     * A field that is never read still keeps its value in the sequence. Removing it would lower
     * every value after it by one if the values were regenerated.
     */
    public static final int test_custom_background=0x7f08019d;
    /**
     * tooltip_frame_dark and tooltip_frame_light take 0x19e and 0x19f because 'd' sorts before
     * 'l'.
     */
    public static final int tooltip_frame_dark=0x7f08019e;
    public static final int tooltip_frame_light=0x7f08019f;
    public static final int translation_success=0x7f0801a0;
    /**
     * The ucrop_ run is the last block, covering 0x1a1 to 0x1b3, which is 19 values. ucrop_crop
     * precedes ucrop_ic_ because 'c' sorts before 'i'.
     */
    public static final int ucrop_crop=0x7f0801a1;
    public static final int ucrop_ic_angle=0x7f0801a2;
    public static final int ucrop_ic_crop=0x7f0801a3;
    public static final int ucrop_ic_crop_unselected=0x7f0801a4;
    public static final int ucrop_ic_cross=0x7f0801a5;
    public static final int ucrop_ic_done=0x7f0801a6;
    public static final int ucrop_ic_next=0x7f0801a7;
    public static final int ucrop_ic_reset=0x7f0801a8;
    public static final int ucrop_ic_rotate=0x7f0801a9;
    public static final int ucrop_ic_rotate_unselected=0x7f0801aa;
    public static final int ucrop_ic_scale=0x7f0801ab;
    public static final int ucrop_ic_scale_unselected=0x7f0801ac;
    public static final int ucrop_rotate=0x7f0801ad;
    public static final int ucrop_scale=0x7f0801ae;
    public static final int ucrop_shadow_upside=0x7f0801af;
    public static final int ucrop_vector_ic_crop=0x7f0801b0;
    public static final int ucrop_vector_loader=0x7f0801b1;
    /**
     * ucrop_vector_loader_animated follows ucrop_vector_loader by the prefix rule, taking 0x1b2
     * right after 0x1b1.
     */
    public static final int ucrop_vector_loader_animated=0x7f0801b2;
    /**
     * This is the highest value in the class, 2131231155 in decimal (2131230720 + 435). Its low
     * half 0x01b3 is far below 0xFFFF, so the shared 0x7f08 high half holds for every field.
     */
    public static final int ucrop_wrapper_controls_shape=0x7f0801b3;
}
