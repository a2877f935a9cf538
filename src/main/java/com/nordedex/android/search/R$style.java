package com.nordedex.android.search;

/**
 * Style IDs use type byte 0x09. Fields are listed by name, uppercase first, but entry indices
 * follow a different order. For example, suggestion_text_style is entry 0 and Theme_default is
 * entry 0x40.
 */
public final class R$style {
    /**
     * The 65 fields cover indices 0x00 through 0x40 once each. A new style takes a free slot, and
     * any renumbering changes values that callers have compiled in.
     */
    public static final int Theme_NoBackground_NoTitle=0x7f09003f;
    public static final int Theme_default=0x7f090040;
    public static final int aboutus_text_style=0x7f09001b;
    public static final int activate_margin_style=0x7f090026;
    public static final int activate_notetext_help_label=0x7f090025;
    public static final int activate_notetext_label=0x7f090024;
    public static final int activate_text_label=0x7f090023;
    public static final int activate_text_label_item=0x7f090027;
    public static final int baseinfo_item_label_style=0x7f09003b;
    public static final int baseinfo_item_value_style=0x7f09003c;
    public static final int baseinfo_item_value_verfiy_style=0x7f09003d;
    public static final int baseinfomodify_edittext_style=0x7f09003a;
    public static final int baseinfoverifi_item_label=0x7f090038;
    public static final int baseinfoverifi_item_value_label=0x7f090039;
    public static final int btn_style=0x7f090019;
    public static final int category_choice_text=0x7f090009;
    public static final int category_line=0x7f09000a;
    public static final int change_select_btn_style=0x7f090003;
    public static final int change_select_style=0x7f090002;
    public static final int date_text=0x7f09000b;
    public static final int detail_content_text=0x7f090016;
    public static final int detail_item_label=0x7f090018;
    public static final int dialog=0x7f090031;
    public static final int doc_detail_padding_style=0x7f090012;
    public static final int emailhelp_note_text_style=0x7f09002c;
    public static final int emailhelp_notetitle_text_style=0x7f09002b;
    public static final int feedback_text_error_style=0x7f09001d;
    public static final int feedback_text_style=0x7f09001c;
    public static final int full_text=0x7f090006;
    public static final int full_text_setting_text=0x7f090007;
    public static final int history_text_style=0x7f090001;
    public static final int invite_record_cell_style=0x7f09003e;
    public static final int item_text_bar=0x7f090010;
    public static final int link_text=0x7f090008;
    public static final int list_item_margin_style=0x7f090030;
    public static final int list_loadingbar=0x7f090034;
    public static final int list_spit_line_margin_style=0x7f09002f;
    public static final int loadingbar=0x7f090035;
    public static final int login_edittext_style=0x7f090032;
    public static final int login_text_label=0x7f09000e;
    public static final int login_text_label_item=0x7f09000f;
    public static final int register_btn_style=0x7f09002a;
    public static final int register_edittext_label_style=0x7f090021;
    public static final int register_hospital_label=0x7f090036;
    public static final int register_hospital_text_style=0x7f090037;
    public static final int register_item_margin_style=0x7f090020;
    public static final int register_line_style=0x7f090029;
    public static final int register_text_label=0x7f090028;
    public static final int register_text_label_style=0x7f09001e;
    public static final int register_text_note_label_style=0x7f09001f;
    public static final int register_text_select_style=0x7f090022;
    public static final int result_item_author_text=0x7f090014;
    public static final int result_item_list_text=0x7f090017;
    public static final int result_item_main_text=0x7f090015;
    public static final int result_item_sub1_text=0x7f090011;
    public static final int result_item_sub_text=0x7f090013;
    public static final int scroll_loadingbar=0x7f090033;
    public static final int seq_line=0x7f090004;
    public static final int setting_text_label=0x7f09000c;
    public static final int setting_text_label_item=0x7f09000d;
    /**
     * Lowest entry, 0x7f090000. Sorting by name does not match numeric order, so the last field is
     * not the highest ID.
     */
    public static final int suggestion_text_style=0x7f090000;
    public static final int tips_text=0x7f090005;
    public static final int title_text_style=0x7f09001a;
    public static final int verification_text_label=0x7f09002d;
    public static final int verification_text_label_item=0x7f09002e;
}
