/*
 * Runs a drill-down picker with four stacked pages: a root list of region records, a page of the
 * chosen record's items, a hospital page and a detail page. Moving forward hides the current page,
 * shows the next one and clears its list. The hospital and detail pages also show a progress
 * dialog through handler and fill their lists on a background thread. The chosen city and area are
 * kept in fields shared with those loaders and listeners. The back key and the header buttons each
 * step back one level, and back on the root list closes the activity.
 */
package com.nordedex.android.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordedex.android.a.model.StringPair;
import com.nordedex.android.a.model.Record;
import com.nordedex.android.imdview.ImdBoldTextView;
import com.nordedex.android.search.core.AppLifecycleHelper;
import com.nordedex.android.search.core.BaseHandler;

import java.util.List;

/**
 * 配置地区
 *
 */
public class DcotorHospitalActivtiy extends Activity {

	/**
	 * Captured when the activity is constructed and used as the inflation and dialog context by
	 * every row builder and loader here.
	 */
	Context context = this;
	LinearLayout rootLayout;
	private LinearLayout headerLayout;
	private LinearLayout listContainer;
	private ImageView backButton;

	LinearLayout regionPage;
	ImdBoldTextView titleView;
	private ImageView clearButton;
	LinearLayout hospitalList;
	
	LinearLayout hospitalPage;
	private ImageView actionButton;
	ImdBoldTextView subTitleView;
	LinearLayout subList;
	
	LinearLayout detailPage;
	private ImageView confirmButton;
	ImdBoldTextView detailTitleView;
	LinearLayout detailList;
	
	String title;
	String subTitle;
	String detailTitle;

	/** Province, city and area of the current choice; they select the lists loaded below. */
	String province;
	String city;
	String area;

	/** Set by the city and area rows just before applyCity / applyArea. */
	String selectedCity;
	String selectedArea;
	
	/**
	 * Root-level records, each cast to Record when rows are built. It starts null, so onCreate
	 * starts a background load unless something fills it before then.
	 */
	List regions = null;
	
	/**
	 * Built while the activity is being constructed; each background load shows its progress
	 * dialog through it first.
	 */
	BaseHandler handler = new DoctorHospitalHandler(this,context);
	
	/**
	 * Rebuilds the root list from regions. Old rows are removed first so a second call does not
	 * duplicate them, and a null or empty list leaves the container empty. Each row shows the
	 * record's value and hands the whole record to its click listener.
	 */
	final void populateRegions(){
		listContainer.removeAllViewsInLayout();
		if(regions != null && regions.size() != 0){
			for(Object o : regions){
				Record r = (Record) o;
				IApp.resetSession();
				View view = LayoutInflater.from(context).inflate(R.layout.select_item, null);
				((TextView) view.findViewById(R.id.itemname)).setText(r.getValue());
				view.setOnTouchListener(new RegionPassThroughTouchListener(this));
				view.setOnClickListener(new DoctorHospitalProvinceClickListener(this, r));
				listContainer.addView(view);
			}
		}
		
	}
	
	// Adds a selectable row for the entry to the given list
	static void addEntryView(DcotorHospitalActivtiy activity, LinearLayout layout, StringPair entry) {
		// The row shows the pair's second value, while the click listener receives the whole pair.
		View view = LayoutInflater.from(activity.context).inflate(R.layout.select_item, null);
		((TextView) view.findViewById(R.id.itemname)).setText(entry.getSecond());
		view.setOnTouchListener(new DoctorHospitalEntryTouchListener(activity));
		view.setOnClickListener(new SaveHospitalClickListener(activity, entry));
		layout.addView(view);
	}
	
	// Adds a selectable row for the name to the given list
	static void addAreaView(DcotorHospitalActivtiy activity, LinearLayout layout, String name) {
		View view = LayoutInflater.from(activity.context).inflate(R.layout.select_item, null);
		((TextView) view.findViewById(R.id.itemname)).setText(name);
		view.setOnTouchListener(new DoctorHospitalAreaTouchListener(activity));
		view.setOnClickListener(new DoctorHospitalAreaClickListener(activity, name));
		layout.addView(view);
	}
	
	// Switches from the root list to the page listing the items of the chosen record
	static void showRegionItems(DcotorHospitalActivtiy activity, Record record) {
		activity.title = record.getValue();
		activity.titleView.setText(activity.title);
		// Old rows are cleared before the page is shown, so switching records never mixes lists.
		// Null or empty items leave the page blank but still visible.
		activity.hospitalList.removeAllViewsInLayout();
		activity.rootLayout.setVisibility(View.GONE);
		activity.regionPage.setVisibility(View.VISIBLE);
		String[] items = record.getItems();
		if (items != null && items.length != 0) {
			for (String item : items) {
				View view = LayoutInflater.from(activity.context).inflate(R.layout.select_item, null);
				((TextView) view.findViewById(R.id.itemname)).setText(item);
				view.setOnTouchListener(new PassThroughTouchListener(activity));
				view.setOnClickListener(new DoctorHospitalCityClickListener(activity, item));
				activity.hospitalList.addView(view);
			}
		}
	}
	
	/**
	 * Each show method undoes one level by hiding only the page above it and showing the one
	 * below; onKeyDown picks which one from the visible page.
	 */
	final void showRoot(){
		regionPage.setVisibility(View.GONE);
		rootLayout.setVisibility(View.VISIBLE);
		
	}
	
	final void showRegionPage(){
		regionPage.setVisibility(View.VISIBLE);
		hospitalPage.setVisibility(View.GONE);
		
	}
	
	final void showHospitalPage(){
		hospitalPage.setVisibility(View.VISIBLE);
		detailPage.setVisibility(View.GONE);
		
	}
	
	// The chosen city names the hospital page and, with the province, selects its area list
	static void applyCity(DcotorHospitalActivtiy activity) {
		// city and subTitle must be set before openHospitalPage, because it reads subTitle for the
		// page heading.
		activity.city = activity.selectedCity;
		activity.subTitle = activity.selectedCity;
		openHospitalPage(activity);
	}

	// The chosen area names the detail page and selects its hospital list
	static void applyArea(DcotorHospitalActivtiy activity) {
		// Same order as applyCity: detailTitle is set before openDetailPage reads it for the
		// heading.
		activity.area = activity.selectedArea;
		activity.detailTitle = activity.selectedArea;
		openDetailPage(activity);
	}

	// Shows the hospital page and loads its list in the background
	static void openHospitalPage(DcotorHospitalActivtiy activity) {
		activity.subTitleView.setText(activity.subTitle);
		activity.subList.removeAllViewsInLayout();
		activity.regionPage.setVisibility(View.GONE);
		activity.hospitalPage.setVisibility(View.VISIBLE);
		// The dialog is requested before the thread starts, so it is already up while
		// FetchAreasRunnable works.
		activity.handler.requestMessageDialog(activity.context, null, R.string.dialog_update);
		new Thread(new FetchAreasRunnable(activity)).start();
	}
	
	// Shows the detail page and loads its list in the background
	static void openDetailPage(DcotorHospitalActivtiy activity) {
		activity.detailTitleView.setText(activity.detailTitle);
		activity.detailList.removeAllViewsInLayout();
		activity.detailPage.setVisibility(View.VISIBLE);
		activity.hospitalPage.setVisibility(View.GONE);
		activity.handler.requestMessageDialog(activity.context, null, R.string.dialog_update);
		new Thread(new FetchEntriesRunnable(activity)).start();
	}
	
	
	@Override
	public void finish() {
		// The result of getInstance is unused; removeActivity pairs with the addActivity call in
		// onCreate.
		AppLifecycleHelper.getInstance();
		AppLifecycleHelper.removeActivity(this);
		super.finish();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctor_hospital);
		AppLifecycleHelper.getInstance();
		AppLifecycleHelper.addActivity(this);		

		rootLayout = (LinearLayout) findViewById(R.id.root); 
		headerLayout = (LinearLayout) findViewById(R.id.header); 
		listContainer = (LinearLayout) findViewById(R.id.listcontainer); 
		backButton = (ImageView) findViewById(R.id.backbutton); 
		actionButton = (ImageView) findViewById(R.id.actionbutton); 
		subTitleView =  (ImdBoldTextView) findViewById(R.id.subtitle); 		
		subList = (LinearLayout) findViewById(R.id.sublist);
		
		regionPage =  (LinearLayout) findViewById(R.id.regionpage); 
		titleView =  (ImdBoldTextView) findViewById(R.id.title); 
		clearButton = (ImageView) findViewById(R.id.clearbutton); 
		hospitalList = (LinearLayout) findViewById(R.id.hospitallist);
		
		hospitalPage =  (LinearLayout) findViewById(R.id.hospitalpage); 
		confirmButton = (ImageView) findViewById(R.id.confirmbutton); 
		detailTitleView =  (ImdBoldTextView) findViewById(R.id.detailtitle); 		
		detailList = (LinearLayout) findViewById(R.id.detaillist);
		
		detailPage =  (LinearLayout) findViewById(R.id.detailpage); 
		
		// Back closes the activity, clear returns to the root list, action returns to the region
		// page and confirm returns to the hospital page, matching the levels the back key walks.
		backButton.setOnClickListener(new CloseClickListener(this));
		clearButton.setOnClickListener(new ShowRootClickListener(this));
		actionButton.setOnClickListener(new ShowRegionPageClickListener(this));	
		confirmButton.setOnClickListener(new ShowHospitalPageClickListener(this));

		
		// With no records yet, the update dialog is shown and LoadRegionsRunnable is started;
		// otherwise the root rows are built at once.
		if(regions == null || regions.size() == 0){
			handler.requestMessageDialog(context, null, R.string.dialog_update);
			new Thread(new LoadRegionsRunnable(this)).start();			
		}else{
			populateRegions();
		}
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back moves one level up: region page to root, hospital page to region page, detail page
		// to hospital page, and back on the root closes the activity. Any other key returns false
		// so default handling applies.
		if(keyCode == KeyEvent.KEYCODE_BACK && regionPage.getVisibility() == View.VISIBLE){
			showRoot();
		}else if(keyCode == KeyEvent.KEYCODE_BACK && hospitalPage.getVisibility() == View.VISIBLE){
			showRegionPage();
		}else if(keyCode == KeyEvent.KEYCODE_BACK && detailPage.getVisibility() == View.VISIBLE){
			showHospitalPage();
		}else if(keyCode == KeyEvent.KEYCODE_BACK && rootLayout.getVisibility() == View.VISIBLE){
			finish();
		}else{
			return false;
		}
		return true;
	}
	
}
