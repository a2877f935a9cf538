/*
 * Shows one search result's bibliographic fields and runs the actions on it: opening or
 * downloading its PDF, submitting an ask-for request, favorites and text size. bindDetail takes
 * the item from IApp.getPendingItem into detail, clears and fills the text views and logs a timed
 * analytics event. loadDetail then either opens a locally stored PDF path or shows progress and
 * starts SearchTaskRunnable on a new thread. askFor and refreshDetail make network and database
 * calls and report failures through callback; an AuthException with code 407 first sets
 * LoginView.currentMode to modeSelected. The text size lives in textSize and in the private "login
 * db" preferences under detailTextSize, and each change is applied by posting TextSizeRunnable,
 * while the static pending flags are shared by all instances and consumed by handleBack.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.nordedex.android.analytics.EventLogger;
import com.nordedex.android.auth.AuthException;
import com.nordedex.android.http.HttpException;
import com.nordedex.android.search.IApp;
import com.nordedex.android.search.R;
import com.nordedex.android.search.core.SearchItem;
import com.nordedex.android.search.core.SearchPanel;
import com.nordedex.android.search.core.SearchRepository;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.data.ApiClient;
import com.nordedex.android.search.data.AppDataStore;
import com.nordedex.android.search.database.AskforDao;
import com.nordedex.android.search.database.DatabaseHelper;
import com.nordedex.android.search.database.PdfPathDao;
import com.nordedex.android.search.database.SearchItemDao;
import com.nordedex.android.utils.TextUtil;

import java.util.HashMap;
import java.util.Map;

public final class DetailView extends BaseSearchView {
    /**
     * Static, so shared by every DetailView. handleBack checks pendingAdd, then pendingRemove,
     * then pendingAsk, and clears only the first one that is set, so if two are set the second one
     * survives to the next Back.
     */
    public static boolean pendingAdd = false;
    public static boolean pendingRemove = false;
    public static boolean pendingAsk = false;
    /**
     * Static and not final; its current value is sent as page_name, or as the page argument, with
     * the ShowDetail, Do Askfor and download events.
     */
    public static String pageName = "\u6587\u732e\u68c0\u7d22";
    /**
     * The item on screen. bindDetail sets it from IApp.getPendingItem, and refreshDetail replaces
     * it with the downloadPdf result even when that result is null.
     */
    SearchItem detail;
    TextView abstractView;
    TextView dateView;
    TextView issueView;
    RelativeLayout rootLayout;
    TextView priceView;
    TextView journalView;
    TextView authorsView;
    TextView issnView;
    /**
     * An AuthHandler bound to this view; refreshDetail sends it message 1001 after a non-null
     * download result.
     */
    Handler handler = new AuthHandler(this);
    /**
     * Text size for the detail fields. bindDetail loads it (12 if never saved) and saveTextSize
     * writes it back, and each of them then calls postUpdate.
     */
    int textSize;
    TextView noteView;
    TextView pagesView;
    private LinearLayout container;
    ImageView askButton;
    ImageView favoriteButton;
    ImageView backButton;
    private ImageView shareButton;
    TextView titleView;
    TextView volumeView;
    ImageView zoomInButton;
    ImageView zoomOutButton;
    private ScrollView scrollView;

    /**
     * Opens the detail after recording it through IApp.setOpenedItem.
     */
    static void notifyDetailChanged(DetailView detailView) {
        detailView.onDetailChanged(false);
    }

    /**
     * Nothing happens unless the external storage check passes. needReset true skips
     * setOpenedItem. The open step is posted to the UI thread.
     */
    final void onDetailChanged(boolean needReset) {
        if (this.callback.checkExternalStorage()) {
            if (!needReset) {
                IApp.setOpenedItem(this.detail);
            }
            // View.post runs the open later on the UI thread rather than inside this call, so the
            // caller returns before the PDF is opened.
            this.rootLayout.post(new OpenPdfRunnable(this));
        }
    }

    public static void reserved() {
    }

    /**
     * Applies textSize through TextSizeRunnable queued on rootView, so it takes effect on the UI
     * thread after the current work, whichever thread called.
     */
    private void postUpdate() {
        this.rootView.post(new TextSizeRunnable(this));
    }

    /**
     * The favorite icon is reset to close_btn before any flag is checked. With no pending flag set
     * it navigates nowhere, yet handleKey still consumes Back.
     */
    final void handleBack() {
        this.favoriteButton.setImageResource(R.drawable.close_btn);
        if (pendingAdd) {
            this.callback.showSearchPage();
            pendingAdd = false;
        } else if (pendingRemove) {
            this.callback.showFavoritesPage();
            pendingRemove = false;
        } else if (pendingAsk) {
            this.callback.showLocalDocsPage(null);
            pendingAsk = false;
        }
    }

    /**
     * With no detail, only askButton is re-enabled. Otherwise a stored PDF path for the item's
     * externalId is looked up; a non-empty one is copied into detail and opened with needReset
     * true, so setOpenedItem is skipped. Without one, a waiting progress dialog is shown and
     * SearchTaskRunnable runs on a new thread, and askButton is left as it was on that path.
     */
    static void loadDetail(DetailView detailView) {
        if (detailView.detail == null) {
            detailView.askButton.setEnabled(true);
        } else {
            Context ctx = detailView.context;
            String externalId = detailView.detail.getExternalId();
            new AppDataStore();
            new PdfPathDao();
            SearchItem stored = PdfPathDao.findPdfPath(ctx, externalId);
            // A stored record with an empty path still overwrites detail's pdfPath before control
            // falls through to the network search.
            if (stored != null) {
                detailView.detail.setPdfPath(stored.getPdfPath());
                // already available locally, open it directly
                if (!TextUtils.isEmpty(detailView.detail.getPdfPath())) {
                    detailView.onDetailChanged(true);
                    detailView.askButton.setEnabled(true);
                    return;
                }
            }
            detailView.callback.showProgress(detailView.context, detailView.context.getString(R.string.waiting));
            new Thread(new SearchTaskRunnable(detailView)).start();
        }
    }

    /**
     * Unlike startAddFavorite, no user id is checked here; RemoveFavoriteRunnable runs on a new
     * thread.
     */
    static void startRemoveFavorite(DetailView detailView) {
        new Thread(new RemoveFavoriteRunnable(detailView)).start();
    }

    static void startAddFavorite(DetailView detailView) {
        // Adding a favourite needs a non-empty user id.
        if (!TextUtils.isEmpty(SearchRepository.getUserId(detailView.context))) {
            new Thread(new AddFavoriteRunnable(detailView)).start();
        } else {
            // modeSelected makes LoginView's back handling call requestDetailPage in states 1 and 2.
            LoginView.currentMode = LoginView.modeSelected;
            detailView.callback.loginWithTitle(detailView.context.getString(R.string.login_dofavs), null, null);
        }
    }

    public DetailView(Context context, SearchPanel searchPanel, ViewGroup viewGroup) {
        super(context, searchPanel, viewGroup, R.layout.detail_view);
    }

    @Override
    protected final void init() {
        this.rootLayout = (RelativeLayout) this.rootView.findViewById(R.id.article_layout);
        this.backButton = (ImageView) this.rootView.findViewById(R.id.detail_back_btn);
        this.volumeView = (TextView) this.rootView.findViewById(R.id.volume_field);
        this.journalView = (TextView) this.rootView.findViewById(R.id.journal_field);
        this.titleView = (TextView) this.rootView.findViewById(R.id.article_field);
        this.issnView = (TextView) this.rootView.findViewById(R.id.cissn_field);
        this.shareButton = (ImageView) this.rootView.findViewById(R.id.share_btn);
        this.priceView = (TextView) this.rootView.findViewById(R.id.price);
        this.authorsView = (TextView) this.rootView.findViewById(R.id.article_url_field);
        this.abstractView = (TextView) this.rootView.findViewById(R.id.abstract_field);
        this.noteView = (TextView) this.rootView.findViewById(R.id.label_notable);
        this.zoomOutButton = (ImageView) this.rootView.findViewById(R.id.zoom_out_btn);
        // The ids differ from the field names: zoomInButton is delete_btn, favoriteButton is
        // close_btn and askButton is search_btn, so layout and lookup changes must stay in step.
        this.zoomInButton = (ImageView) this.rootView.findViewById(R.id.delete_btn);
        this.favoriteButton = (ImageView) this.rootView.findViewById(R.id.close_btn);
        this.askButton = (ImageView) this.rootView.findViewById(R.id.search_btn);
        this.container = (LinearLayout) this.rootView.findViewById(R.id.download_ctrl);
        this.dateView = (TextView) this.rootView.findViewById(R.id.date_field);
        this.pagesView = (TextView) this.rootView.findViewById(R.id.pages_field);
        this.issueView = (TextView) this.rootView.findViewById(R.id.issue_field);
        this.scrollView = (ScrollView) this.rootView.findViewById(R.id.detail_scroll_view);
        this.backButton.setOnTouchListener(new BackTouchListener(this));
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.shareButton.setOnClickListener(new ShareClickListener(this));
        this.zoomInButton.setOnTouchListener(new ZoomInTouchListener(this));
        this.zoomInButton.setOnClickListener(new TextSizeIncreaseListener(this));
        this.zoomOutButton.setOnTouchListener(new ZoomOutTouchListener(this));
        this.zoomOutButton.setOnClickListener(new ZoomOutClickListener(this));
        this.favoriteButton.setOnTouchListener(new FavoriteTouchListener(this));
        this.favoriteButton.setOnClickListener(new FavoriteClickListener(this));
        this.askButton.setOnTouchListener(new AskButtonTouchListener(this));
        this.askButton.setOnClickListener(new SearchClickListener(this));
    }

    @Override
    public final boolean handleKey(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.handleKey(keyCode, event);
        }
        handleBack();
        return true;
    }

    /**
     * getPendingItem must return non-null, because every getter below is called on it. Every field
     * is cleared first, so a field the item leaves empty keeps no text of the previous item.
     */
    public final void bindDetail() {
        ScrollView scrollView = this.scrollView;
        // Returns to the top so a new item does not open at the previous item's scroll offset.
        scrollView.scrollTo(0, 0);
        Context prefsContext = this.context;
        new AppDataStore();
        // Same preferences file and key that saveTextSize writes; 12 is the value before any save.
        this.textSize = prefsContext.getSharedPreferences("login db", Context.MODE_PRIVATE).getInt("detailTextSize", 12);
        this.detail = IApp.getPendingItem();

        // Both runnables are queued after detail has been set above, so they run against the new
        // item.
        postUpdate();
        this.rootView.post(new FavoriteIconRunnable(this));
        this.rootLayout.setVisibility(View.VISIBLE);

        TextView[] fields = {this.volumeView, this.journalView, this.issueView, this.dateView, this.pagesView,
                this.titleView, this.issnView, this.authorsView, this.abstractView};
        for (TextView field : fields) {
            field.setText("");
        }

        // Each field is shown only when non-empty. Volume gets a trailing period, issue a leading
        // ';', date parentheses and pagination a leading ': '; e.g. volume 12, issue 3 and pages
        // 45-50 show as '12.', ';3' and ': 45-50'.
        String text = this.detail.getVolume();
        if (!TextUtils.isEmpty(text)) {
            this.volumeView.setText(new StringBuilder(String.valueOf(TextUtil.removeEmTags(text))).append(".").toString());
        }

        text = this.detail.getJournal();
        if (!TextUtils.isEmpty(text)) {
            this.journalView.setText(TextUtil.removeEmTags(text));
        }

        text = this.detail.getIssue();
        if (!TextUtils.isEmpty(text)) {
            this.issueView.setText(";" + TextUtil.removeEmTags(text));
        }

        text = this.detail.getPubDate();
        if (!TextUtils.isEmpty(text)) {
            this.dateView.setText("(" + TextUtil.removeEmTags(text) + ")");
        }

        text = this.detail.getPagination();
        if (!TextUtils.isEmpty(text)) {
            this.pagesView.setText(": " + TextUtil.removeEmTags(text));
        }

        text = this.detail.getTitle();
        if (!TextUtils.isEmpty(text)) {
            this.titleView.setText(TextUtil.removeEmTags(text));
        }

        text = this.detail.getISSN();
        if (!TextUtils.isEmpty(text)) {
            this.issnView.setText(TextUtil.removeEmTags(text));
        }

        String authors = this.detail.getAuthorsText();
        if (!TextUtils.isEmpty(authors)) {
            // The authors are HTML-unescaped rather than stripped of em tags.
            this.authorsView.setText(TextUtil.unescapeHtml(authors));
        }

        text = this.detail.getAbstractContent();
        if (!TextUtils.isEmpty(text)) {
            this.abstractView.setText(TextUtil.removeEmTags(text));
        }

        Context ctx = this.context;
        String subject = this.detail.getTitle();
        String sourceName = pageName;
        Map flurryParams = new HashMap();
        flurryParams.put("username", SearchRepository.getUserId(ctx));
        flurryParams.put("DID", SearchRepository.getMacAddressMd5(ctx));
        flurryParams.put("title", subject);
        flurryParams.put("page_name", sourceName);
        // Timed analytics event with the user id, the getMacAddressMd5 value, the title and the page
        // name.
        FlurryAgent.logEvent("ShowDetail", flurryParams, true);
    }

    /**
     * Asks the server for the item's ask-for status and branches on it: WAITING only shows a
     * toast, SUCCESS downloads the asked-for PDF when storage is available and opens it, and any
     * other answer submits a new request through askFor. The status comparisons ignore case, but
     * the submit results are compared exactly.
     */
    protected final void askFor() {
        IApp.resetSession();
        try {
            Context context = this.context;
            SearchItem item = this.detail;
            ApiClient apiClient = new ApiClient();
            ApiClient.checkNetwork(context);
            String submitResponse = apiClient.getAskForStatus(context, item);

            // equalsIgnoreCase on a null response returns false, so a null status falls to the
            // last branch and a new request is submitted.
            if ("WAITING".equalsIgnoreCase(submitResponse)) {
                this.callback.showToastResource(this.context, R.string.ask_toast_waiting, Toast.LENGTH_LONG);
            } else if ("SUCCESS".equalsIgnoreCase(submitResponse)) {
                if (this.callback.checkExternalStorage()) {
                    try {
                        SearchRepository.downloadAskForPdf(this.context, this.detail);
                        EventLogger.logDownload(this.context, this.detail.getTitle(), pageName);
                        // Set only after the download returned without throwing; onDetailChanged
                        // with false then records the item with setOpenedItem and opens it.
                        IApp.localDocsChanged = true;
                        onDetailChanged(false);
                    } catch (SearchException e) {
                        e.printStackTrace();
                        this.callback.showError(e);
                    } catch (AuthException e2) {
                        e2.printStackTrace();
                        if (e2.getCode() == 407) {
                            LoginView.currentMode = LoginView.modeSelected;
                        }
                        this.callback.onRequestError(e2);
                    }
                }
            } else {
                try {
                    String result;
                    context = this.context;
                    item = this.detail;
                    ApiClient apiClient2 = new ApiClient();
                    AppDataStore appDataStore = new AppDataStore();
                    ApiClient.checkNetwork(context);
                    new StringBuilder("detail.getTitle()--").append(item.getTitle()).toString();
                    IApp.resetSession();
                    result = apiClient2.askFor(context, item.getExternalId(), item.getTitle());
                    // On SUCCESS the item is saved and an AskforTable row is added only if none
                    // exists for this externalId, so repeated successes keep the first createTime.
                    // The status column receives the item's type as text.
                    if ("SUCCESS".equals(result)) {
                        new SearchItemDao();
                        new AskforDao();
                        IApp.initSession();
                        SearchItemDao.saveSearchItem(context, item);
                        String externalId = item.getExternalId();
                        String title = item.getTitle();
                        long currentTimeMillis = System.currentTimeMillis();
                        int type = item.getType();
                        if (!AskforDao.containsAskfor(context, externalId)) {
                            DatabaseHelper databaseHelper = new DatabaseHelper(context);
                            SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
                            writableDatabase.execSQL("insert into AskforTable(externalId,title,createTime,status) values (?,?,?,?)",
                                    new String[]{externalId, title, String.valueOf(currentTimeMillis), String.valueOf(type)});
                            writableDatabase.close();
                            databaseHelper.close();
                        }
                    }
                    context = this.context;
                    String title2 = this.detail.getTitle();
                    String str = pageName;
                    Map hashMap = new HashMap();
                    hashMap.put("username", SearchRepository.getUserId(context));
                    hashMap.put("DID", SearchRepository.getMacAddressMd5(context));
                    hashMap.put("title", title2);
                    hashMap.put("page_name", str);
                    // Logged for every result, failures included, once the submit has returned
                    // without throwing.
                    FlurryAgent.logEvent("Do Askfor", hashMap, true);
                    // SUCCESS, MAXVALUE and QUEUE each get their own toast, INACTIVE opens
                    // activation and UNVERIFIED checks the account status; any other value, null
                    // included, shows the failure toast.
                    if ("SUCCESS".equals(result)) {
                        this.callback.showToastResource(this.context, R.string.ask_toast_success, Toast.LENGTH_LONG);
                    } else if ("MAXVALUE".equals(result)) {
                        this.callback.showToastResource(this.context, R.string.ask_toast_max_limit, Toast.LENGTH_LONG);
                    } else if ("QUEUE".equals(result)) {
                        this.callback.showToastResource(this.context, R.string.ask_toast_queued, Toast.LENGTH_LONG);
                    } else if ("INACTIVE".equals(result)) {
                        this.callback.openActivation();
                    } else if ("UNVERIFIED".equals(result)) {
                        this.callback.checkAccountStatus();
                    } else {
                        this.callback.showToastResource(this.context, R.string.ask_toast_failure, Toast.LENGTH_LONG);
                    }
                } catch (SearchException e3) {
                    e3.printStackTrace();
                    this.callback.showError(e3);
                } catch (HttpException e4) {
                    // An HttpException from the submit becomes the generic failure toast rather
                    // than going through showError.
                    e4.printStackTrace();
                    this.callback.showToastResource(this.context, R.string.ask_toast_failure, Toast.LENGTH_LONG);
                }
            }
        } catch (AuthException e5) {
            // An AuthException from the status request or from the submit lands here; the SUCCESS
            // download branch catches its own.
            e5.printStackTrace();
            if (e5.getCode() == 407) {
                LoginView.currentMode = LoginView.modeSelected;
            }
            this.callback.onRequestError(e5);
        } catch (SearchException e32) {
            e32.printStackTrace();
            this.callback.showError(e32);
        }
    }

    /**
     * Replaces detail with the result of downloadPdf. The download is logged and message 1001
     * goes to the AuthHandler only for a non-null result.
     */
    protected final void refreshDetail() {
        IApp.initSession();
        if (this.callback.checkExternalStorage()) {
            try {
                // The assignment comes before the null check, so a null result leaves detail null
                // and nothing is logged or sent.
                this.detail = SearchRepository.downloadPdf(this.context, this.detail);
                if (this.detail != null) {
                    EventLogger.logDownload(this.context, this.detail.getTitle(), pageName);
                    this.handler.sendEmptyMessage(1001);
                    IApp.localDocsChanged = true;
                }
            } catch (SearchException e) {
                e.printStackTrace();
                this.callback.showError(e);
            } catch (AuthException e2) {
                e2.printStackTrace();
                if (e2.getCode() == 407) {
                    LoginView.currentMode = LoginView.modeSelected;
                }
                this.callback.onRequestError(e2);
            }
        }
    }

    /**
     * Stores whatever textSize holds, with no range check, using commit so the write finishes
     * before postUpdate applies the size.
     */
    public final void saveTextSize() {
        Context context = this.context;
        int i = this.textSize;
        new AppDataStore();
        SharedPreferences.Editor edit = context.getSharedPreferences("login db", Context.MODE_PRIVATE).edit();
        edit.putInt("detailTextSize", i);
        edit.commit();
        postUpdate();
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both give false. bindDetail is what sets it
     * visible.
     */
    public final boolean isVisible() {
        return this.rootLayout.getVisibility() == View.VISIBLE;
    }
}
