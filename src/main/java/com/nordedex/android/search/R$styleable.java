package com.nordedex.android.search;

/**
 * Each index constant selects its attribute ID inside the matching array; keep them aligned.
 */
public final class R$styleable {
    public static final int APPList_footView = 0;
    public static final int APPList_footerClickId = 2;
    public static final int APPList_headView = 1;
    public static final int APPList_hiddenFooter = 3;
    public static final int[] APPList = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003 };
    public static final int imdoranglineview_widthCount = 0;
    public static final int[] imdoranglineview = { 0x7f010004 };
}
