package com.nordedex.android.search;

/**
 * Each constant is the id of one string resource, not the text itself. Pass it to
 * Resources.getString or Context.getString to get the text for the active locale. Ids use the
 * platform layout 0xPPTTEEEE: package 0x7F, type 0x08, then a 16-bit entry index. For example,
 * 2131230720 is 0x7F080000, which is entry 0. Every field is a static final int set from a
 * literal, so it is a compile-time constant. Java copies such constants into every class that
 * reads them. If a value changes here, classes that were not rebuilt keep the old id and resolve
 * the wrong string, or none at all.
 */
public final class R$string {
    /**
     * The upper-case names and the httpagent_error_* names further down are separate resources
     * with different ids. Changing the text behind one does not change the other, so callers must
     * use whichever id they mean to show.
     */
    public static final int CTEATE_INPUT_STREAM_ERROR = 2131230726;
    public static final int CTEATE_OUTPUT_STREAM_ERROR = 2131230724;
    /**
     * ERROR_URL_FORMAT is entry 80 (2131230800 = 0x7F080050). It sits apart from its upper-case
     * neighbours, which are entries 2 to 8. The field order here is alphabetical and says nothing
     * about id order.
     */
    public static final int ERROR_URL_FORMAT = 2131230800;
    public static final int OPEN_CONNECTION_ERROR = 2131230722;
    public static final int RETRIVAL_IO_ERROR = 2131230725;
    public static final int SET_HTTP_MODE_ERROR = 2131230723;
    public static final int STREAM_IO_ERROR = 2131230727;
    public static final int WRITE_STREAM_ERROR = 2131230728;
    public static final int about = 2131230769;
    /**
     * The about_us_* ids interleave by value in a different order from the names.
     * about_us_content_start is 2131231086, summary is 1087, title_1 is 1088, content_1 is 1089,
     * title_2 is 1090, content_2 is 1091, and so on up to end at 1094. Adding 1 to
     * about_us_content_1 therefore gives about_us_content_title_2, not about_us_content_2. Always
     * name the field and never compute an id from a neighbour.
     */
    public static final int about_us_content_1 = 2131231089;
    public static final int about_us_content_2 = 2131231091;
    public static final int about_us_content_3 = 2131231093;
    public static final int about_us_content_end = 2131231094;
    public static final int about_us_content_start = 2131231086;
    public static final int about_us_content_summary = 2131231087;
    public static final int about_us_content_title_1 = 2131231088;
    public static final int about_us_content_title_2 = 2131231090;
    public static final int about_us_content_title_3 = 2131231092;
    public static final int activate_account = 2131230996;
    public static final int activate_account_title = 2131230975;
    public static final int activate_back = 2131230987;
    public static final int activate_btn_back = 2131230976;
    public static final int activate_dl_content = 2131231014;
    public static final int activate_dl_ok = 2131231015;
    public static final int activate_dl_s_content = 2131231017;
    public static final int activate_dl_success = 2131231016;
    public static final int activate_dl_title = 2131231013;
    public static final int activate_email = 2131230984;
    public static final int activate_email_back = 2131230999;
    public static final int activate_email_dl_btn = 2131231012;
    public static final int activate_email_dl_title = 2131231011;
    public static final int activate_email_help_back = 2131231004;
    public static final int activate_email_help_note_1 = 2131231007;
    public static final int activate_email_help_note_2 = 2131231008;
    public static final int activate_email_help_note_title = 2131231006;
    public static final int activate_email_help_title = 2131231005;
    public static final int activate_email_n = 2131230985;
    public static final int activate_email_noemail = 2131231002;
    public static final int activate_email_note = 2131231000;
    public static final int activate_email_note_on = 2131230990;
    public static final int activate_email_regetEmail_btn = 2131231009;
    public static final int activate_email_sendagain = 2131231010;
    public static final int activate_email_tips = 2131230986;
    public static final int activate_email_tohelp = 2131231003;
    public static final int activate_get_code = 2131230994;
    public static final int activate_note_before = 2131230980;
    public static final int activate_note_help = 2131230981;
    public static final int activate_note_on = 2131230989;
    public static final int activate_send_email_activte = 2131230995;
    public static final int activate_telephone = 2131230982;
    public static final int activate_telephone_n = 2131230983;
    public static final int activate_telephone_title = 2131230988;
    public static final int activate_time = 2131230997;
    public static final int activate_timeout = 2131230998;
    public static final int activate_toast_code_error = 2131231022;
    public static final int activate_toast_code_null = 2131231021;
    public static final int activate_toast_notget_code = 2131231020;
    public static final int activate_toast_phone_error = 2131231019;
    public static final int activate_toast_phone_null = 2131231018;
    public static final int activate_toemail = 2131231001;
    public static final int activate_type_code = 2131230993;
    public static final int activate_type_email = 2131230992;
    public static final int activate_type_telephone = 2131230991;
    public static final int admissionyear_can_not_empty = 2131230957;
    public static final int advance_search = 2131230856;
    public static final int announcement_content = 2131231096;
    public static final int app_downloading = 2131231332;
    /**
     * app_name is 2131230721, which is 0x7F080001, entry 1.
     */
    public static final int app_name = 2131230721;
    public static final int askfor_doc = 2131230892;
    public static final int askfor_exists = 2131230897;
    public static final int askfor_fail = 2131230896;
    public static final int askfor_maxvalue = 2131230894;
    public static final int askfor_queue = 2131230895;
    public static final int askfor_success = 2131230893;
    public static final int askforfulltext_error_url_format = 2131230846;
    public static final int askforing = 2131230811;
    public static final int auth_default_error = 2131231083;
    /**
     * back and the back_* constants are distinct ids. The shared prefix does not make them
     * interchangeable.
     */
    public static final int back = 2131231105;
    public static final int back_decdetail = 2131230890;
    public static final int back_download = 2131230884;
    public static final int back_favorites = 2131230883;
    public static final int back_login = 2131230912;
    public static final int back_pre_step = 2131230935;
    public static final int back_search = 2131230867;
    public static final int back_search_result = 2131230882;
    public static final int back_select = 2131230932;
    public static final int baseinfo_doccard_info = 2131231241;
    public static final int baseinfo_doctor_certificte = 2131231245;
    public static final int baseinfo_doctor_department = 2131231243;
    public static final int baseinfo_doctor_hospital = 2131231242;
    public static final int baseinfo_doctor_perfessional = 2131231244;
    public static final int baseinfo_email_existed_alert = 2131231281;
    public static final int baseinfo_email_info = 2131231239;
    public static final int baseinfo_email_send_failed = 2131231282;
    public static final int baseinfo_email_wrongful_alert = 2131231279;
    public static final int baseinfo_limit_info = 2131231240;
    public static final int baseinfo_mobile_info = 2131231236;
    public static final int baseinfo_mobile_info_unverify = 2131231238;
    public static final int baseinfo_mobile_info_verify = 2131231237;
    public static final int baseinfo_modify_common_content = 2131231310;
    public static final int baseinfo_modify_doccard_content = 2131231301;
    public static final int baseinfo_modify_doccard_title = 2131231300;
    public static final int baseinfo_modify_doctor_success_content = 2131231309;
    public static final int baseinfo_modify_email_content = 2131231299;
    public static final int baseinfo_modify_email_title = 2131231298;
    public static final int baseinfo_modify_info_confirm_content = 2131231303;
    public static final int baseinfo_modify_info_confirm_title = 2131231302;
    public static final int baseinfo_modify_mobile_content = 2131231295;
    public static final int baseinfo_modify_mobile_title = 2131231294;
    public static final int baseinfo_modify_mobile_used = 2131231296;
    public static final int baseinfo_modify_nikeName = 2131231271;
    public static final int baseinfo_modify_nikeName_note = 2131231273;
    public static final int baseinfo_modify_nikeName_noteBefore = 2131231272;
    public static final int baseinfo_modify_student_success_content = 2131231308;
    public static final int baseinfo_modify_success_title = 2131231307;
    public static final int baseinfo_modify_verifyCode_error = 2131231297;
    public static final int baseinfo_nikename = 2131231232;
    public static final int baseinfo_phone_wrongful_alert = 2131231280;
    public static final int baseinfo_reGet_info = 2131231293;
    public static final int baseinfo_realname = 2131231231;
    public static final int baseinfo_reinput_info = 2131231292;
    public static final int baseinfo_return_common_content = 2131231306;
    public static final int baseinfo_return_unSave_title = 2131231304;
    public static final int baseinfo_return_verify_content = 2131231305;
    public static final int baseinfo_student_admissionyear = 2131231249;
    public static final int baseinfo_student_degree = 2131231248;
    public static final int baseinfo_student_graduationyear = 2131231250;
    public static final int baseinfo_student_id = 2131231251;
    public static final int baseinfo_student_marjor = 2131231247;
    public static final int baseinfo_student_school = 2131231246;
    public static final int baseinfo_user_center = 2131231230;
    public static final int baseinfo_user_type = 2131231233;
    public static final int baseinfo_user_type_unverify = 2131231235;
    public static final int baseinfo_user_type_verify = 2131231234;
    public static final int baseinfo_veridfy_docCard_success = 2131231286;
    public static final int baseinfo_verify_docCard_notExist = 2131231288;
    public static final int baseinfo_verify_docCard_notExist_title = 2131231287;
    public static final int baseinfo_verify_docCard_note = 2131231285;
    public static final int baseinfo_verify_docCard_notebefore = 2131231284;
    public static final int baseinfo_verify_docCard_title = 2131231283;
    public static final int baseinfo_verify_docCard_tooManyTries = 2131231291;
    public static final int baseinfo_verify_docCard_used = 2131231290;
    public static final int baseinfo_verify_docCard_used_title = 2131231289;
    public static final int baseinfo_verify_email_noteBefore = 2131231276;
    public static final int baseinfo_verify_email_submit = 2131231278;
    public static final int baseinfo_verify_email_title = 2131231275;
    public static final int baseinfo_verify_mobile_title = 2131231274;
    public static final int baseinfo_verify_phone_noteBefore = 2131231277;
    public static final int baseinfomodify_content_not_be_null = 2131231229;
    public static final int baseinfomodify_dochospital_note = 2131231210;
    public static final int baseinfomodify_dochospital_notebefore = 2131231209;
    public static final int baseinfomodify_dochospital_title = 2131231208;
    public static final int baseinfomodify_docrealname_note = 2131231207;
    public static final int baseinfomodify_docrealname_notebefore = 2131231206;
    public static final int baseinfomodify_docrealname_title = 2131231205;
    public static final int baseinfomodify_stuadmissionyear_note = 2131231225;
    public static final int baseinfomodify_stuadmissionyear_notebefore = 2131231224;
    public static final int baseinfomodify_stuadmissionyear_title = 2131231223;
    public static final int baseinfomodify_stugraduationyear_note = 2131231228;
    public static final int baseinfomodify_stugraduationyear_notebefore = 2131231227;
    public static final int baseinfomodify_stugraduationyear_title = 2131231226;
    public static final int baseinfomodify_stuid_note = 2131231222;
    public static final int baseinfomodify_stuid_notebefore = 2131231221;
    public static final int baseinfomodify_stuid_title = 2131231220;
    public static final int baseinfomodify_stumarjor_note = 2131231219;
    public static final int baseinfomodify_stumarjor_notebefore = 2131231218;
    public static final int baseinfomodify_stumarjor_title = 2131231217;
    public static final int baseinfomodify_sturealname_note = 2131231213;
    public static final int baseinfomodify_sturealname_notebefore = 2131231212;
    public static final int baseinfomodify_sturealname_title = 2131231211;
    public static final int baseinfomodify_stuschool_note = 2131231216;
    public static final int baseinfomodify_stuschool_notebefore = 2131231215;
    public static final int baseinfomodify_stuschool_title = 2131231214;
    public static final int baseinfomodify_title = 2131231204;
    public static final int baseinfoverifi_dialog_iknow = 2131231198;
    public static final int baseinfoverifi_dialog_ok = 2131231199;
    public static final int baseinfoverifi_dialog_remodify = 2131231200;
    public static final int baseinfoverifi_dialog_title = 2131231201;
    public static final int baseinfoverifi_doctor_department = 2131231185;
    public static final int baseinfoverifi_doctor_hospital = 2131231184;
    public static final int baseinfoverifi_doctor_note = 2131231181;
    public static final int baseinfoverifi_doctor_perfessional = 2131231186;
    public static final int baseinfoverifi_doctor_realname = 2131231183;
    public static final int baseinfoverifi_ok = 2131231203;
    public static final int baseinfoverifi_select_doctor = 2131231179;
    public static final int baseinfoverifi_select_student = 2131231180;
    public static final int baseinfoverifi_student_admissionyear = 2131231192;
    public static final int baseinfoverifi_student_degree = 2131231190;
    public static final int baseinfoverifi_student_graduationyear = 2131231193;
    public static final int baseinfoverifi_student_id = 2131231191;
    public static final int baseinfoverifi_student_marjor = 2131231189;
    public static final int baseinfoverifi_student_note = 2131231182;
    public static final int baseinfoverifi_student_realname = 2131231187;
    public static final int baseinfoverifi_student_school = 2131231188;
    public static final int baseinfoverifi_submit = 2131231195;
    public static final int baseinfoverifi_submit_error = 2131231194;
    public static final int baseinfoverifi_submit_fail = 2131231202;
    public static final int baseinfoverifi_submit_remodify = 2131231196;
    public static final int baseinfoverifi_submit_scucces = 2131231197;
    public static final int baseinfoverifi_title = 2131231178;
    public static final int bottom_slide_notice = 2131231175;
    public static final int cancel = 2131231333;
    /**
     * The _cn and _en pairs are separate resources, not locale variants of one id. Choosing
     * between them is done by picking the field, not by the device locale.
     */
    public static final int category_all_cn = 2131230862;
    public static final int category_all_en = 2131230864;
    public static final int category_core_cn = 2131230863;
    public static final int category_roundup_en = 2131230866;
    public static final int category_sci_en = 2131230865;
    public static final int commit_password = 2131230759;
    public static final int commit_password_do_not_equals = 2131230784;
    public static final int condition_item_component = 2131230830;
    public static final int degree_can_not_empty = 2131230963;
    public static final int del_fav_fail = 2131230809;
    public static final int department = 2131230941;
    public static final int department_can_not_empty = 2131230948;
    public static final int department_hint = 2131230942;
    public static final int detial_title = 2131230885;
    public static final int dialog_downover_cancel = 2131231124;
    public static final int dialog_downover_emailnote = 2131231125;
    public static final int dialog_downover_emailok = 2131231126;
    public static final int dialog_downover_ok = 2131231123;
    public static final int dialog_downover_telenote = 2131231122;
    public static final int dialog_downover_title = 2131231121;
    public static final int dialog_nuactivate_activate_cancel = 2131231114;
    public static final int dialog_nuactivate_activate_ok = 2131231113;
    public static final int dialog_nuactivate_n = 2131231112;
    public static final int dialog_nuactivate_title = 2131231111;
    public static final int display = 2131230766;
    public static final int download_faield = 2131231331;
    public static final int download_no_remove_note = 2131230813;
    public static final int download_title = 2131230810;
    public static final int downloaded = 2131230812;
    public static final int downloading = 2131230887;
    public static final int edit_search_words_hint = 2131230737;
    public static final int eixt_account = 2131230765;
    public static final int email = 2131231325;
    public static final int email_input = 2131230750;
    public static final int email_note = 2131230753;
    public static final int email_note_hint = 2131230754;
    public static final int email_phone_can_not_empty = 2131230951;
    public static final int enter_password = 2131231166;
    public static final int error_check_account = 2131231143;
    public static final int error_download_another = 2131231141;
    public static final int error_download_fail = 2131231136;
    public static final int error_download_maxvalue = 2131231139;
    public static final int error_download_nostrategy = 2131231140;
    public static final int error_download_notauth = 2131231134;
    public static final int error_download_queue = 2131231137;
    public static final int error_download_success = 2131231135;
    public static final int error_download_unverified = 2131231138;
    public static final int error_fav_add = 2131230802;
    public static final int error_fav_remove = 2131230803;
    public static final int error_response_is_empty = 2131230801;
    public static final int error_response_not_sucess = 2131230799;
    public static final int error_share_send = 2131230804;
    public static final int error_update_false = 2131231142;
    public static final int exit_alert = 2131230793;
    public static final int exit_app_alert = 2131231079;
    public static final int exit_dialog_cancel = 2131231147;
    public static final int exit_dialog_message = 2131231145;
    public static final int exit_dialog_ok = 2131231146;
    public static final int exit_dialog_title = 2131231144;
    public static final int exit_success = 2131230794;
    public static final int failed_to_start_incentive_page = 2131231330;
    public static final int fav_cancel = 2131230777;
    public static final int fav_fail = 2131230775;
    public static final int fav_no_remove_note = 2131230808;
    public static final int fav_seccuss = 2131230776;
    public static final int fav_title = 2131230745;
    public static final int feedback = 2131231069;
    public static final int feedback_content_hint = 2131231099;
    public static final int feedback_content_is_null = 2131231127;
    public static final int feedback_content_label = 2131231098;
    public static final int feedback_email_hint = 2131231101;
    public static final int feedback_email_label = 2131231100;
    public static final int feedback_submit_fail = 2131231103;
    public static final int feedback_submit_success = 2131231102;
    public static final int filter_category = 2131230872;
    public static final int filter_sort = 2131230871;
    public static final int find_password = 2131230761;
    public static final int finish = 2131231334;
    public static final int finished = 2131230807;
    public static final int force_update_cancel = 2131230853;
    public static final int forget_password = 2131230760;
    public static final int forget_password_account_nothingness = 2131231256;
    public static final int forget_password_account_tine = 2131231252;
    public static final int forget_password_finish = 2131231255;
    public static final int forget_password_input_new = 2131231253;
    public static final int forget_password_input_return = 2131231254;
    public static final int forget_password_requestFailed = 2131231257;
    public static final int forget_password_reset_different = 2131231260;
    public static final int forget_password_reset_failed = 2131231262;
    public static final int forget_password_reset_password_err = 2131231259;
    public static final int forget_password_reset_success = 2131231261;
    public static final int forget_password_verify_err_title = 2131231258;
    public static final int get_department_error = 2131230965;
    public static final int goto_score = 2131231070;
    public static final int graduationyear_can_not_empty = 2131230958;
    public static final int had_in_my_favorites = 2131230886;
    public static final int have_new_version = 2131230851;
    public static final int have_new_version_force_update = 2131230852;
    public static final int head_lastupdated = 2131231149;
    public static final int head_nearupdated = 2131231150;
    public static final int head_pull_to_refreashing = 2131231153;
    public static final int head_refreashing = 2131231151;
    public static final int head_release_to_refreashing = 2131231152;
    public static final int head_success_refreash = 2131231154;
    public static final int head_tips = 2131231148;
    /**
     * hello is 2131230720, which is 0x7F080000, entry 0. This is the lowest id in the class.
     */
    public static final int hello = 2131230720;
    public static final int help = 2131231068;
    public static final int history_clear_all = 2131230738;
    public static final int history_clear_one = 2131230739;
    public static final int hospital = 2131230945;
    public static final int hospital_can_not_empty = 2131230950;
    public static final int hospital_hint = 2131230946;
    public static final int http_default_error = 2131231084;
    /**
     * These eight ids pair by name with the upper-case constants at the top, but their values
     * differ. For example, httpagent_error_cteate_input_stream is 2131230836 while
     * CTEATE_INPUT_STREAM_ERROR is 2131230726.
     */
    public static final int httpagent_error_cteate_input_stream = 2131230836;
    public static final int httpagent_error_cteate_output_stream = 2131230834;
    public static final int httpagent_error_open_conntection = 2131230832;
    public static final int httpagent_error_response_not_sucess = 2131230831;
    public static final int httpagent_error_retrival_io = 2131230835;
    public static final int httpagent_error_set_http_mode = 2131230833;
    public static final int httpagent_error_stream_io = 2131230837;
    public static final int httpagent_error_write_stream = 2131230838;
    public static final int imd_info = 2131230768;
    public static final int imd_utils_email_error = 2131230844;
    /**
     * The imd_utils_last_* ids run from 2131230839 to 2131230843. The last_* ids further down run
     * from 2131230729 to 2131230733. They are two sets of resources, and swapping one set for the
     * other changes which strings appear.
     */
    public static final int imd_utils_last_day = 2131230841;
    public static final int imd_utils_last_default = 2131230839;
    public static final int imd_utils_last_hours = 2131230842;
    public static final int imd_utils_last_minute = 2131230843;
    public static final int imd_utils_last_second = 2131230840;
    public static final int imd_utils_phone_error = 2131230845;
    public static final int imgdesc_back_img = 2131231314;
    public static final int imgdesc_setting_account = 2131231312;
    public static final int imgdesc_setting_content_split = 2131231313;
    public static final int imgdesc_title_info = 2131231311;
    public static final int incentive_title = 2131231329;
    public static final int info_loading = 2131230889;
    public static final int invite_content_info = 2131231266;
    public static final int invite_content_total = 2131231267;
    public static final int invite_friend = 2131231265;
    public static final int invite_friend_item = 2131231264;
    public static final int invite_friend_title = 2131231263;
    public static final int invite_message_common = 2131231269;
    public static final int invite_message_sms = 2131231268;
    public static final int invite_message_timeline = 2131231270;
    public static final int it_is_not_email = 2131231128;
    public static final int keyword = 2131230763;
    public static final int language_cn = 2131230857;
    public static final int language_component_title = 2131230829;
    public static final int language_en = 2131230858;
    /**
     * Within this group, the value order (default 729, second 730, day 731, hours 732, minute 733)
     * differs from the alphabetical field order. Any table that maps a unit to an id must list
     * each field by name.
     */
    public static final int last_day = 2131230731;
    public static final int last_default = 2131230729;
    public static final int last_hours = 2131230732;
    public static final int last_minute = 2131230733;
    public static final int last_second = 2131230730;
    public static final int link_control = 2131231169;
    public static final int list_friends = 2131231341;
    public static final int load_notice = 2131231177;
    public static final int loading = 2131231078;
    public static final int login_account = 2131230817;
    public static final int login_action = 2131230899;
    public static final int login_addAccount = 2131230911;
    public static final int login_cancel = 2131230898;
    public static final int login_dofavs = 2131230908;
    public static final int login_downs = 2131230909;
    public static final int login_error = 2131230785;
    public static final int login_fail = 2131230778;
    public static final int login_favs = 2131230907;
    public static final int login_free_register = 2131230903;
    public static final int login_have_account = 2131230900;
    public static final int login_localfile = 2131230910;
    public static final int login_no_account = 2131230901;
    public static final int login_passwordWrong = 2131230782;
    public static final int login_passwordhasChange = 2131230783;
    public static final int login_quick_register = 2131230902;
    public static final int login_sucess = 2131230905;
    public static final int login_title = 2131230906;
    public static final int loginning = 2131230904;
    public static final int logout = 2131230815;
    public static final int logout_account = 2131230814;
    public static final int logout_cancel = 2131230816;
    public static final int marjor_can_not_empty = 2131230961;
    public static final int market_error = 2131231129;
    public static final int multi_share = 2131231337;
    public static final int network = 2131230820;
    public static final int networkcontrol_error_response_not_sucess = 2131230849;
    public static final int networkcontrol_error_url_format = 2131230848;
    public static final int new_user_register = 2131230933;
    public static final int new_version = 2131231072;
    public static final int next_page = 2131230744;
    public static final int nick_name = 2131230939;
    public static final int no_media_hint = 2131231159;
    public static final int no_media_warning = 2131231158;
    public static final int not_down_try_again_later = 2131230798;
    public static final int not_network = 2131231080;
    public static final int not_open_pdf = 2131230891;
    public static final int not_pdf_application = 2131230791;
    public static final int not_save = 2131231132;
    public static final int notification_after_info = 2131231108;
    public static final int notification_before_info = 2131231107;
    public static final int notification_text = 2131231109;
    public static final int notification_title = 2131231110;
    public static final int off = 2131230822;
    public static final int ok = 2131230790;
    public static final int old_version = 2131231071;
    public static final int on = 2131230823;
    public static final int open_failed = 2131231160;
    public static final int operate_help = 2131231067;
    public static final int outline_title = 2131231165;
    public static final int pageisloading = 2131231156;
    public static final int password = 2131230751;
    /**
     * password_can_not_be_empty (2131230781) and password_can_not_empty, on the next line
     * (2131230952), are two distinct resources. A caller gets whichever it names.
     */
    public static final int password_can_not_be_empty = 2131230781;
    public static final int password_can_not_empty = 2131230952;
    public static final int password_lenth_error = 2131230966;
    public static final int password_note = 2131230757;
    public static final int password_note_hint = 2131230758;
    public static final int pdf_cancel = 2131231161;
    public static final int pdf_reader_not_found = 2131231130;
    public static final int pdf_show_cancel = 2131231157;
    public static final int perfessional_title = 2131230943;
    public static final int perfessional_title_hint = 2131230944;
    public static final int persional_info = 2131230940;
    public static final int phone_can_use = 2131230968;
    public static final int phone_email_note = 2131230756;
    public static final int phone_notcan_use = 2131230970;
    public static final int phone_note = 2131230752;
    public static final int phone_note_hint = 2131230755;
    public static final int predication = 2131230770;
    public static final int prefessional_title_can_not_empty = 2131230949;
    public static final int pull_to_refresh = 2131231343;
    public static final int pull_to_refresh_pull_label = 2131231170;
    public static final int pull_to_refresh_refreshing_label = 2131231172;
    public static final int pull_to_refresh_release_label = 2131231171;
    public static final int pull_to_refresh_tap_label = 2131231173;
    public static final int qq = 2131231327;
    public static final int qq_client_inavailable = 2131231319;
    public static final int qzone = 2131231322;
    public static final int realName_can_not_empty = 2131230953;
    public static final int realName_length_error = 2131230955;
    public static final int realName_not_chinese = 2131230954;
    public static final int real_name = 2131230937;
    public static final int real_name_hint = 2131230938;
    public static final int refresh_down = 2131230740;
    public static final int refresh_last_time = 2131230742;
    public static final int refresh_up = 2131230741;
    /**
     * refreshing is 2131231345, which is 0x7F080271, entry 625. This is the highest id in the
     * class, so the entries here span indices 0 to 625.
     */
    public static final int refreshing = 2131231345;
    public static final int registed_success = 2131230977;
    public static final int register_action = 2131230936;
    public static final int register_doctor = 2131230915;
    public static final int register_fail = 2131230786;
    public static final int register_fail_account_used_title = 2131230788;
    public static final int register_fail_email_error = 2131230787;
    public static final int register_hospital_loading = 2131230974;
    public static final int register_hospital_select_city = 2131230973;
    public static final int register_hospital_select_hotcity = 2131230972;
    public static final int register_hospital_select_title = 2131230971;
    public static final int register_next_step = 2131230934;
    public static final int register_select_note = 2131230914;
    public static final int register_select_title = 2131230913;
    public static final int register_student = 2131230916;
    public static final int register_student_admission_year = 2131230922;
    public static final int register_student_admission_year_hint = 2131230923;
    public static final int register_student_back = 2131230917;
    public static final int register_student_degree = 2131230930;
    public static final int register_student_degree_hint = 2131230931;
    public static final int register_student_graduation_year = 2131230924;
    public static final int register_student_graduation_year_hint = 2131230925;
    public static final int register_student_major = 2131230926;
    public static final int register_student_major_hint = 2131230927;
    public static final int register_student_regist = 2131230919;
    public static final int register_student_school = 2131230920;
    public static final int register_student_school_hint = 2131230921;
    public static final int register_student_stuid = 2131230928;
    public static final int register_student_stuid_hint = 2131230929;
    public static final int register_student_title = 2131230918;
    public static final int register_success = 2131230789;
    public static final int registering = 2131230947;
    public static final int release_notice = 2131231176;
    public static final int release_to_refresh = 2131231344;
    public static final int remove = 2131230806;
    public static final int remove_fail = 2131230805;
    public static final int remove_success = 2131230792;
    public static final int result_filter = 2131230873;
    public static final int result_item_author = 2131230874;
    public static final int result_language_ch = 2131230875;
    public static final int result_language_en = 2131230876;
    public static final int result_load_more = 2131230877;
    public static final int result_loading_more = 2131230878;
    public static final int result_progress_loading = 2131230879;
    public static final int reuslt_item_count = 2131230743;
    public static final int save = 2131231133;
    public static final int save_pdf = 2131231131;
    public static final int school_can_not_empty = 2131230956;
    public static final int sdcard_error = 2131231155;
    public static final int search_advance = 2131230825;
    public static final int search_backwards = 2131231162;
    public static final int search_document = 2131231164;
    public static final int search_forwards = 2131231163;
    public static final int search_normal = 2131230824;
    public static final int search_result = 2131230826;
    /**
     * The total-count text comes in two ids, one per language suffix. Callers select the one that
     * matches the result language they are showing.
     */
    public static final int search_result_total_cn = 2131230869;
    public static final int search_result_total_en = 2131230870;
    /**
     * The search title is held as two resources, part1 (2131230735) and part2 (2131230736). Code
     * that builds the title fetches both.
     */
    public static final int search_title_part1 = 2131230735;
    public static final int search_title_part2 = 2131230736;
    public static final int search_word = 2131230868;
    public static final int searchdesception_error_url_format = 2131230847;
    public static final int searching_ = 2131231168;
    public static final int select_language_cn = 2131230880;
    public static final int select_language_en = 2131230881;
    public static final int select_one_plat_at_least = 2131231340;
    public static final int service_connect_error = 2131231082;
    public static final int setting_3g_2g_not_download = 2131230821;
    public static final int setting_about_us = 2131231085;
    public static final int setting_account_name = 2131230850;
    public static final int setting_announcement = 2131231095;
    public static final int setting_feedback = 2131231097;
    public static final int setting_help = 2131231106;
    public static final int setting_title = 2131230746;
    public static final int setting_tohelp_dl_calling_cancel = 2131231076;
    public static final int setting_tohelp_dl_calling_content = 2131231074;
    public static final int setting_tohelp_dl_calling_ok = 2131231075;
    public static final int setting_tohelp_dl_title = 2131231073;
    public static final int setting_tohelp_error = 2131231077;
    public static final int share = 2131230772;
    public static final int share_canceled = 2131231339;
    public static final int share_completed = 2131231338;
    public static final int share_email_text = 2131230795;
    public static final int share_fail = 2131230774;
    public static final int share_failed = 2131231342;
    public static final int share_success = 2131230773;
    public static final int share_to = 2131231336;
    public static final int share_to_qzone = 2131231328;
    public static final int sharing = 2131231335;
    public static final int shart_reason_alert = 2131230797;
    public static final int shart_reason_text = 2131230796;
    public static final int shortmessage = 2131231326;
    /**
     * This field is listed out of name order, but that placement has no effect. Lookup is by the
     * constant's value, never by its position in the class.
     */
    public static final int weibo_oauth_regiseter = 2131231315;
    public static final int sinaweibo = 2131231320;
    public static final int sort_default = 2131230859;
    public static final int sort_journal = 2131230861;
    public static final int sort_time = 2131230860;
    public static final int start_notActice = 2131230979;
    public static final int start_practice = 2131230978;
    public static final int stuid_can_not_empty = 2131230962;
    public static final int submit = 2131231104;
    public static final int summary = 2131230762;
    public static final int tencentweibo = 2131231321;
    public static final int text_not_found = 2131231167;
    public static final int text_size = 2131230767;
    public static final int time_from_title = 2131230827;
    public static final int time_to_title = 2131230828;
    public static final int tips_account_nucheckemail = 2131231118;
    public static final int tips_account_nucheckemail_btn = 2131231120;
    public static final int tips_account_nucheckemail_n = 2131231119;
    public static final int tips_account_nuchecktele = 2131231115;
    public static final int tips_account_nuchecktele_btn = 2131231117;
    public static final int tips_account_nuchecktele_n = 2131231116;
    public static final int tips_asking = 2131230748;
    public static final int tips_downloadable = 2131230749;
    public static final int tips_downloading = 2131230747;
    public static final int top_slide_notice = 2131231174;
    public static final int unactivate_note = 2131231023;
    public static final int update = 2131230854;
    public static final int update_cancel = 2131230855;
    public static final int update_version = 2131230771;
    /**
     * This holds only the id of a string resource. The text stored under it lives in the packaged
     * resources, so changing that text needs no change here.
     */
    public static final int url_server = 2131230734;
    public static final int use_3g_network = 2131231081;
    public static final int user_account_exit = 2131230819;
    public static final int user_account_info = 2131230818;
    public static final int user_info = 2131230764;
    public static final int username_can_not_be_empty = 2131230780;
    public static final int username_can_use = 2131230967;
    public static final int username_notcan_use = 2131230969;
    public static final int username_password_can_not_be_empty = 2131230779;
    public static final int verification_account_title = 2131231025;
    public static final int verification_dl_btn = 2131231060;
    public static final int verification_dl_calling_cancel = 2131231063;
    public static final int verification_dl_calling_content = 2131231061;
    public static final int verification_dl_calling_ok = 2131231062;
    public static final int verification_dl_content = 2131231059;
    public static final int verification_dl_title = 2131231058;
    public static final int verification_email_back = 2131231048;
    public static final int verification_email_cancel = 2131231040;
    public static final int verification_email_help_note_1 = 2131231053;
    public static final int verification_email_help_note_2 = 2131231054;
    public static final int verification_email_help_note_3 = 2131231055;
    public static final int verification_email_help_note_title = 2131231052;
    public static final int verification_email_noemail = 2131231045;
    public static final int verification_email_note = 2131231042;
    public static final int verification_email_note_1 = 2131231049;
    public static final int verification_email_notice = 2131231047;
    public static final int verification_email_send = 2131231043;
    public static final int verification_email_title = 2131231041;
    public static final int verification_email_tohelp = 2131231046;
    public static final int verification_help_close = 2131231050;
    public static final int verification_help_regetEmail = 2131231056;
    public static final int verification_help_title = 2131231051;
    public static final int verification_help_url = 2131231057;
    public static final int verification_mobile_code_error = 2131231066;
    public static final int verification_mobile_getCode_error = 2131231065;
    public static final int verification_mobile_isnot_available = 2131231064;
    public static final int verification_phone_code_back_btn = 2131231036;
    public static final int verification_phone_code_note = 2131231037;
    public static final int verification_phone_getcode = 2131231035;
    public static final int verification_phone_getcode_back = 2131231031;
    public static final int verification_phone_getcode_note = 2131231033;
    public static final int verification_phone_input_code = 2131231038;
    public static final int verification_phone_input_phone = 2131231034;
    public static final int verification_phone_title = 2131231032;
    public static final int verification_phone_veriphone = 2131231039;
    public static final int verification_select_cancel = 2131231024;
    public static final int verification_select_email = 2131231029;
    public static final int verification_select_email_n = 2131231030;
    public static final int verification_select_note = 2131231026;
    public static final int verification_select_telephone = 2131231027;
    public static final int verification_select_telephone_n = 2131231028;
    public static final int verification_toemail = 2131231044;
    public static final int waiting = 2131230888;
    public static final int waiting_for_department = 2131230964;
    public static final int website = 2131231316;
    public static final int wechat = 2131231323;
    public static final int wechat_client_inavailable = 2131231318;
    public static final int wechatmoments = 2131231324;
    public static final int weibo_upload_content = 2131231317;
    public static final int year_is_not_qualified = 2131230960;
    public static final int year_is_same = 2131230959;
}
