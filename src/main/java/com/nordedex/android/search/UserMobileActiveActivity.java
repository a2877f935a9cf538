/*
 * A two-step screen for activating or changing a mobile number: the user enters a number, requests
 * a code, then submits it. Two panels share the screen, and showPanel switches between the number
 * input (step 1) and the code entry (step 2). The number arrives in the "mobile" extra; it fills
 * the edit field and is kept as originalMobile. countdownTask holds at most one running timer:
 * startCountdown stops the old one before creating a new one, and resetCodeInput stops it and goes
 * back to step 1.
 */
package com.nordedex.android.search;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordedex.android.imdview.ImdBoldTextView;
import com.nordedex.android.search.core.AppLifecycleHelper;
import com.nordedex.android.search.core.ActivityHandler;
import com.nordedex.android.utils.TextUtil;

/**
 * 手机激活
 */
public class UserMobileActiveActivity extends Activity
{
  
  ImageView backButton;
  
  private RelativeLayout inputPanel;
  
  private ImdBoldTextView titleText;
  
  private TextView hintText;
  
  EditText mobileEdit;
  
  Button sendCodeButton;
  
  /**
   * 验证码
   */
  EditText codeEdit;
  
  Button submitButton;
  
  /**
   * 请求验证码以及确认验证码是否成功时的Panel
   */
  private RelativeLayout codePanel;
  
  ImageView clearButton;
  
  TextView countdownText;
  
  private ImdBoldTextView resultTitleText;
  
  /**
   * Replaced by startCountdown and stopped by resetCodeInput. It is not set back to null after
   * stopping.
   */
  UserMobileActiveCountdownTimer countdownTask;
  
  /**
   * Built when the instance is constructed, before onCreate binds any views.
   */
  ActivityHandler helper = new UserMobileActiveHandler(this);
  
  /**
   * 原来的手机号码
   */
  String originalMobile;
  
  /**
   * Any step other than 1 or 2 leaves both panels as they are.
   */
  final void showPanel(int step)
  {
    switch (step)
    {
      case 1:
        // 1st step show input panel
        inputPanel.setVisibility(View.VISIBLE);
        codePanel.setVisibility(View.GONE);
        break;
      case 2:
        inputPanel.setVisibility(View.GONE);
        codePanel.setVisibility(View.VISIBLE);
        break;
    }    
  }

  static void showCodePanel(UserMobileActiveActivity activity)
  {
    activity.showPanel(2);
  }

  /**
   * Returns true only for a non-empty number that TextUtil.isPhoneNumber accepts. Each failure shows its own
   * toast.
   */
  static boolean checkMobile(UserMobileActiveActivity activity, String mobile)
  {
    boolean valid = false;
    if (TextUtils.isEmpty(mobile))
    {
      Toast.makeText(activity, activity.getResources().getString(R.string.activate_toast_phone_null), Toast.LENGTH_SHORT).show();
    }
    else if (!TextUtil.isPhoneNumber(mobile))
    {
      Toast.makeText(activity, activity.getResources().getString(R.string.activate_toast_phone_error), Toast.LENGTH_SHORT).show();
    }
    else
    {
      valid = true;
    }
    return valid;
  }

  /**
   * Stopping the previous timer first means repeated sends never leave two countdowns running on
   * the same views.
   */
  static void startCountdown(UserMobileActiveActivity activity)
  {
    if (activity.countdownTask != null)
    {
      UserMobileActiveCountdownTimer.stopTimer(activity.countdownTask);
    }
    activity.countdownTask = new UserMobileActiveCountdownTimer(activity);
    activity.countdownTask.start();
  }

  /**
   * Clears the typed code and returns to the number step. The stopped timer stays assigned to
   * countdownTask.
   */
  static void resetCodeInput(UserMobileActiveActivity activity)
  {
    activity.codeEdit.setText("");
    if (activity.countdownTask != null)
    {
      UserMobileActiveCountdownTimer.stopTimer(activity.countdownTask);
    }
    activity.showPanel(1);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.user_mobile_active_content);
    
    inputPanel = (RelativeLayout) findViewById(R.id.InputPanel);
    codePanel = (RelativeLayout) findViewById(R.id.CodePanel);
    backButton = (ImageView) findViewById(R.id.icon);
    titleText = (ImdBoldTextView) findViewById(R.id.NaviText);
    hintText = (TextView) findViewById(R.id.MobileModifyHintValue);
    mobileEdit = (EditText) findViewById(R.id.ModifyMobileText);  
    sendCodeButton =  (Button) findViewById(R.id.ModifyMobileButton);
    codeEdit = (EditText) findViewById(R.id.MobileCodeText);
    submitButton = (Button) findViewById(R.id.CommitMobileButton);
    clearButton = (ImageView) findViewById(R.id.ClearText);
    countdownText = (TextView) findViewById(R.id.CountDownAlert);
    resultTitleText = (ImdBoldTextView) findViewById(R.id.TaskResultNaviText);
    
    backButton.setOnTouchListener(new UserMobileActiveBackTouchListener(UserMobileActiveActivity.this));
    backButton.setOnClickListener(new UserMobileActiveFinishClickListener(UserMobileActiveActivity.this));
    
    mobileEdit.setOnFocusChangeListener(new UserMobileActiveFocusChangeListener(UserMobileActiveActivity.this));
    
    sendCodeButton.setOnTouchListener(new UserMobileActiveSendTouchListener(UserMobileActiveActivity.this));
    sendCodeButton.setOnClickListener(new UserMobileActiveSendClickListener(UserMobileActiveActivity.this));
    
    submitButton.setOnTouchListener(new UserMobileActiveSubmitTouchListener(UserMobileActiveActivity.this));
    submitButton.setOnClickListener(new PhoneVerifyClickListener(UserMobileActiveActivity.this));
    
    clearButton.setOnTouchListener(new UserMobileActiveClearTouchListener(UserMobileActiveActivity.this));
    clearButton.setOnClickListener(new UserMobileActiveClearClickListener(UserMobileActiveActivity.this));
    
    final String mobile = getIntent().getStringExtra("mobile");
    // The hint shows only when the passed number is empty or missing.
    mobileEdit.setHint(R.string.NoInputUserMobileError);
    mobileEdit.setText(mobile);
    originalMobile = mobile;
    
    showPanel(1);
    
    // Reset Title
    titleText.setText(R.string.NaviEdit);
    hintText.setText(R.string.inputMobileTitle);
    submitButton.setText(R.string.NaviEdit);
    resultTitleText.setText(R.string.NaviEdit);
    
    // Caps the code input at six characters.
    InputFilter[] filters = {
        new InputFilter.LengthFilter(6)
      } ;

      codeEdit.setFilters(filters);
    
    // Registers this screen after setup. No onDestroy here removes it again.
    AppLifecycleHelper.getInstance();
    AppLifecycleHelper.addActivity(UserMobileActiveActivity.this);
  }
}
