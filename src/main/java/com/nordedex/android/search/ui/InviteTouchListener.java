/*
 * Touch handler on the account panel that acts on the first press. It opens the invite-register
 * screen when a user id is stored, or shows the login view when none is.
 */
package com.nordedex.android.search.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.nordedex.android.search.ISInviteRegisterActivity;
import com.nordedex.android.search.core.SearchRepository;

final class InviteTouchListener implements View.OnTouchListener{
	final AccountPanel owner;
	InviteTouchListener(AccountPanel o){owner=o;}
	public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
    	           String userId = SearchRepository.getUserId(owner.context);
    	           if (!TextUtils.isEmpty(userId)) {
    	        	   Intent i = new Intent(owner.context, ISInviteRegisterActivity.class);
    	               owner.context.startActivity(i);
    	           }else{
    	        	   AccountPanel.showLogin(owner);
    	           }
    	        
        	   // Every touch event is consumed, so the view's own click handling never runs and
        	   // moves and releases do nothing.
        	   return true;
          }
        return true;
     }
}
