/*
 * Drives a two-slot language switch with a sliding indicator, each slot half the screen width. The
 * constructor sizes the indicator to that half; the touch listeners set language and slide the
 * indicator, and RefreshLanguageRunnable pushes the language into the keyword view. currentOffset
 * remembers where the last animation ended, so the next one starts there. show picks the slot from
 * the keyword view's city code, and setLanguage moves the indicator without changing language.
 */
package com.nordedex.android.search.ui;

import com.nordedex.android.search.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class LanguageSwitchPanel {

    /**
     * Starts at 0, which matches the indicator's initial position at the left edge.
     */
    private int currentOffset = 0;

    private FrameLayout container;

    private ImageView indicator;

    private LinearLayout chineseButton;

    private LinearLayout englishButton;

    private View rootView;

    private Context context;

    /*package*/ String language;

    /*package*/ SearchController controller;

    public LanguageSwitchPanel(View rootView, Context context, SearchController controller) {
        this.rootView = rootView;
        this.context = context;
        this.controller = controller;
        this.container = (FrameLayout) this.rootView.findViewById(R.id.search_select_language);
        this.chineseButton = (LinearLayout) this.rootView.findViewById(R.id.language_cn);
        this.englishButton = (LinearLayout) this.rootView.findViewById(R.id.language_en);
        this.indicator = (ImageView) this.rootView.findViewById(R.id.language_orangline);
        this.chineseButton.setOnTouchListener(new ChineseTouchListener(this));
        this.englishButton.setOnTouchListener(new EnglishTouchListener(this));
        // Example: a 1080-pixel-wide screen gives a 540-pixel indicator, and 540 is also the
        // English slot's offset.
        int width = this.controller.host.callback.getScreenWidth();
        this.indicator.setLayoutParams(new FrameLayout.LayoutParams(width / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 移动指示器的位置
     * 
     * @param x 指示器移动到的位置，坐标原点在左边
     */
    private void slideTo(int x) {
        // The start and end y are both the indicator's top, so the movement is horizontal only.
        TranslateAnimation translateAnimation = new TranslateAnimation(this.currentOffset, x, this.indicator.getTop(),
                this.indicator.getTop());
        // Updated before the animation starts, so the next slide begins from this end point.
        this.currentOffset = x;
        translateAnimation.setDuration(200);
        // fillAfter keeps the indicator drawn at the end position after the 200 ms animation,
        // although the view's layout position stays at the left.
        translateAnimation.setFillAfter(true);
        this.indicator.startAnimation(translateAnimation);
    }

    /** Moves the indicator of the given panel back to the left edge. */
    static void slideToStart(LanguageSwitchPanel panel) {
        panel.slideTo(0);
    }

    /*package*/ final void slideToCurrent() {
        // The screen width is read from the host on each call rather than stored.
        slideTo(this.controller.host.callback.getScreenWidth() / 2);
    }

    protected final void refreshLanguage() {
        // Posted so the keyword view update, and any search it starts, run after the touch handler
        // returns.
        this.rootView.post(new RefreshLanguageRunnable(this));
    }

    public final void setLanguage(String lang) {
        // Only the indicator moves; language is left as it is, so no search is triggered.
        this.rootView.post(new ApplyLanguageRunnable(this, lang));
    }

    public final void hide() {
        this.container.setVisibility(View.GONE);
    }

    public final void show() {
        this.container.setVisibility(View.VISIBLE);
        // Any other city code, null included, puts the indicator in the left slot.
        if ("en".equals(this.controller.keywordView.getCityCode())) {
            slideToCurrent();
        } else {
            slideTo(0);
        }
    }
}
