package com.nordedex.android.search;

/**
 * Resource IDs for layouts, built as 0x7f (app package), then 0x03 (layout type), then a 16-bit
 * entry index. For example, 0x7f03004e is layout entry 0x4e, which is 78.
 */
public final class R$layout {
    /**
     * Entries run without gaps from 0x0000 to 0x004e, one per name in alphabetical order, 79
     * layouts in all. Adding or renaming a layout can shift every later ID, so never store these
     * numbers or copy them as literals. Always refer to the field.
     */
    public static final int askfor_notification=0x7f030000;
    public static final int doc_detail_view=0x7f030001;
    public static final int download_bar=0x7f030002;
    public static final int fav_bar=0x7f030003;
    public static final int imd_list_dialog=0x7f030004;
    public static final int imd_list_dialog_item=0x7f030005;
    public static final int list_dailog_item=0x7f030006;
    public static final int oranglineview=0x7f030007;
    public static final int ph_about_us=0x7f030008;
    public static final int ph_activate=0x7f030009;
    public static final int ph_activate_email_view=0x7f03000a;
    public static final int ph_activate_phone_view=0x7f03000b;
    public static final int ph_activate_select_view=0x7f03000c;
    public static final int ph_announcement=0x7f03000d;
    public static final int ph_baseinfomodify_view=0x7f03000e;
    public static final int ph_baseinfoverifi_doctor_view=0x7f03000f;
    public static final int ph_baseinfoverifi_select_view=0x7f030010;
    public static final int ph_baseinfoverifi_student_view=0x7f030011;
    public static final int ph_baseinfoverifi_view=0x7f030012;
    public static final int ph_doctor_hospital_view=0x7f030013;
    public static final int ph_download_item=0x7f030014;
    public static final int ph_download_view=0x7f030015;
    public static final int ph_fav_item=0x7f030016;
    public static final int ph_favorites_view=0x7f030017;
    public static final int ph_feedback=0x7f030018;
    public static final int ph_have_account=0x7f030019;
    public static final int ph_help=0x7f03001a;
    public static final int ph_help_view=0x7f03001b;
    public static final int ph_history_item=0x7f03001c;
    public static final int ph_history_list=0x7f03001d;
    public static final int ph_imd_info=0x7f03001e;
    public static final int ph_invite_recordcell=0x7f03001f;
    public static final int ph_invite_register=0x7f030020;
    public static final int ph_login=0x7f030021;
    public static final int ph_main=0x7f030022;
    public static final int ph_new_register_view=0x7f030023;
    public static final int ph_quick_register=0x7f030024;
    public static final int ph_register_hospital_item=0x7f030025;
    public static final int ph_register_hospital_one_view=0x7f030026;
    public static final int ph_register_hospital_three_view=0x7f030027;
    public static final int ph_register_hospital_two_view=0x7f030028;
    public static final int ph_register_hospital_view=0x7f030029;
    public static final int ph_register_persion_info=0x7f03002a;
    public static final int ph_register_select_view=0x7f03002b;
    public static final int ph_register_student_info=0x7f03002c;
    public static final int ph_register_view=0x7f03002d;
    public static final int ph_reset_password_content=0x7f03002e;
    public static final int ph_reset_userpassword=0x7f03002f;
    public static final int ph_result_item=0x7f030030;
    public static final int ph_result_list=0x7f030031;
    public static final int ph_search_edit=0x7f030032;
    public static final int ph_search_result_language=0x7f030033;
    public static final int ph_search_view=0x7f030034;
    public static final int ph_select_category_cn=0x7f030035;
    public static final int ph_select_category_en=0x7f030036;
    public static final int ph_select_filter=0x7f030037;
    public static final int ph_select_language=0x7f030038;
    public static final int ph_setting_account=0x7f030039;
    public static final int ph_setting_content=0x7f03003a;
    public static final int ph_setting_network=0x7f03003b;
    public static final int ph_settings_view=0x7f03003c;
    public static final int ph_suggestion_item=0x7f03003d;
    public static final int ph_suggestion_list=0x7f03003e;
    public static final int ph_table_view=0x7f03003f;
    public static final int ph_user_baseinfo_view=0x7f030040;
    public static final int ph_user_doctor_view=0x7f030041;
    public static final int ph_user_info_view=0x7f030042;
    public static final int ph_user_student_view=0x7f030043;
    public static final int ph_userinfo_content=0x7f030044;
    public static final int ph_verification_email_onestep_view=0x7f030045;
    public static final int ph_verification_email_twostep_view=0x7f030046;
    public static final int ph_verification_phone_onestep_view=0x7f030047;
    public static final int ph_verification_phone_twostep_view=0x7f030048;
    public static final int ph_verification_view=0x7f030049;
    public static final int ph_verifiemail_help=0x7f03004a;
    /**
     * Static final ints are inlined into the classes that read them, so code compiled against
     * older values keeps those old numbers until it is rebuilt.
     */
    public static final int pull_to_refresh_head=0x7f03004b;
    public static final int rotate_down=0x7f03004c;
    public static final int rotate_up=0x7f03004d;
    public static final int setting_bar=0x7f03004e;
}
