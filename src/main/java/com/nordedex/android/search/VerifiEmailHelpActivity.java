/*
 * A help screen about email verification, with a back button and a resend button, each wired to
 * its own touch and click listeners. A SearchPanel helper is created in onCreate and set to null
 * in finish(). The activity registers with AppLifecycleHelper when created and removes itself when
 * destroyed.
 */
package com.nordedex.android.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;

import com.nordedex.android.search.core.AppLifecycleHelper;
import com.nordedex.android.search.core.SearchPanel;

/**
 * User Verify Email Help
 */
public class VerifiEmailHelpActivity extends Activity
{  
  ImageView backButton;
  
  Button resendButton;
  
  SearchPanel helper;
  
  @Override
  public void finish()
  {
    super.finish();

    // Cleared after super.finish(), so the helper is released as soon as the screen closes, before
    // onDestroy.
    helper = null;
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    
    setContentView(R.layout.user_verify_email_help);
    
    backButton = (ImageView) findViewById(R.id.icon);
    resendButton = (Button) findViewById(R.id.closeButton);
    
    backButton.setOnTouchListener(new VerifiEmailHelpBackTouchListener(VerifiEmailHelpActivity.this));
    backButton.setOnClickListener(new VerifiEmailHelpFinishClickListener(VerifiEmailHelpActivity.this));
    
    resendButton.setOnTouchListener(new VerifiEmailHelpResendTouchListener(VerifiEmailHelpActivity.this));
    resendButton.setOnClickListener(new VerifiEmailHelpResendClickListener(VerifiEmailHelpActivity.this));
    
    helper = new SearchPanel(VerifiEmailHelpActivity.this);    
    
    AppLifecycleHelper.getInstance();
    AppLifecycleHelper.addActivity(VerifiEmailHelpActivity.this);
  }

  @Override
  protected void onDestroy() {
  AppLifecycleHelper.getInstance();
    AppLifecycleHelper.removeActivity(VerifiEmailHelpActivity.this);
        
    super.onDestroy();
      
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {    
    // Back runs the finish() override above, which clears helper. The event is then still passed
    // on to super.
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      finish();
    }
    
    return super.onKeyDown(keyCode, event);
  }
}
