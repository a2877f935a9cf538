/*
 * Lists the people who registered through the user's invitation and sums their rewards, and lets
 * the user share an invitation link. onCreate binds the views, makes the back icon finish the
 * screen and the header open sharing, then loads invitees on a background thread.
 * refreshInviteList is static and takes the activity, so helper classes can rebuild the list and
 * the summary line from the invitees field once it is filled. shareInvite builds a link from the
 * current user id, copies a logo asset to external storage and hands both to a ShareLauncher.
 */
package com.nordedex.android.search;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nordedex.android.a.model.UserProfile;
import com.nordedex.android.data.DataControl;
import com.nordedex.android.search.core.ActivityHandler;
import com.nordedex.android.share.ShareCallback;
import com.nordedex.android.share.ShareContentCustomizer;
import com.nordedex.android.share.onekeyshare.ShareLauncher;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ISInviteRegisterActivity extends Activity
{
	private ImageView backIcon;
	private LinearLayout headerLayout;
	TextView summaryText;
	ListView inviteList;
	ArrayList invitees;

	ActivityHandler handler = new ISInviteRegisterHandler(this);

	static void refreshInviteList(ISInviteRegisterActivity activity)
	{
		// invitees must already be set, and because this method sets an adapter and text on views
		// it has to run on the UI thread.
		InviteListAdapter adapter = new InviteListAdapter(activity, activity, activity.invitees);
		activity.inviteList.setAdapter(adapter);
		int size = activity.invitees.size();
		// Example: rewards of 2.0, 0.0 and 1.5 give size 3, rewardedCount 2 and rewardTotal 3.5.
		double rewardTotal = 0.0;
		int rewardedCount = 0;
		// Only invitees with a positive reward count as successful invitations
		for (int i = 0; i < size; i++)
		{
			UserProfile record = (UserProfile) activity.invitees.get(i);
			if (record.getRewardPoint() > 0.0)
			{
				rewardedCount++;
				rewardTotal += record.getRewardPoint();
			}
		}
		// The total invitee count, the rewarded count and the reward sum are each wrapped in a
		// colored font tag, which Html.fromHtml renders as styled text.
		String summary = "\u597d\u53cb\u6ce8\u518c <font color=#e86801>" + activity.invitees.size()
				+ "</font>\u4eba\uff0c\u6210\u529f\u9080\u8bf7 <font color=#e86801>" + rewardedCount
				+ "</font>\u4eba\uff0c\u83b7\u5f97\u5956\u52b1<font color=#e86801>" + rewardTotal + "</font>\u7bc7/\u5929";
		activity.summaryText.setText(Html.fromHtml(summary));
	}

	final void copyAssetToFile(String file, String locationInSD)
	{
		try
		{
			File nfile = new File(file);
			if (!nfile.exists())
			{
				// Parent directories are created before the output stream opens, because
				// FileOutputStream cannot create missing directories.
				InputStream is = getResources().getAssets().open(file);
				new File(locationInSD).getParentFile().mkdirs();
				OutputStream os = new BufferedOutputStream(new FileOutputStream(locationInSD));
				byte[] buf = new byte[1024];
				int i;
				// read returns -1 at end of stream, and only the i bytes actually read are
				// written, so a short final chunk is copied exactly.
				while ((i = is.read(buf)) != -1)
				{
					os.write(buf, 0, i);
				}
				is.close();
				os.close();
			}
		}
		catch (Exception e)
		{

		}

	}

	// Shares an invitation link carrying the current user's id
	static void shareInvite(ISInviteRegisterActivity activity)
	{
		// The same link is used as the title link, the page link and the site link, and it ends
		// both share texts.
		String inviteUrl = "http://accounts.medreader.example/Welcome?invitedBy=" + DataControl.getUserIdInfo(activity);
		String logoPath = Environment.getExternalStorageDirectory().getPath() + "/medreader/share_logo.png";
		// The logo is copied before setImagePath points the launcher at that path.
		activity.copyAssetToFile("share_icon.png", logoPath);
		String shareText = activity.getString(R.string.invite_message_common) + inviteUrl;
		// This second text goes only to the content customizer, while shareText is the launcher's
		// default text.
		String customText = activity.getString(R.string.invite_message_timeline) + inviteUrl;
		ShareLauncher launcher = new ShareLauncher();
		launcher.setAppName(activity.getString(R.string.app_name));
		launcher.setAddress("");
		launcher.setTitle("\u5411\u4f60\u63a8\u8350:\u9605\u8bfb\u5b9d");
		launcher.setTitleUrl(inviteUrl);
		launcher.setText(shareText);
		launcher.setImagePath(logoPath);
		launcher.setUrl(inviteUrl);
		launcher.setSiteUrl(inviteUrl);
		launcher.disableSso();
		launcher.setCallback(new ShareCallback());
		ShareContentCustomizer customizer = new ShareContentCustomizer();
		customizer.setText(customText);
		launcher.setContentCustomizer(customizer);
		// Adds a custom SMS entry with its own logo and label, and the click listener gets the
		// invitation link to send.
		launcher.setCustomLogo(BitmapFactory.decodeResource(activity.getResources(), R.drawable.sms_logo),
				activity.getResources().getString(R.string.shortmessage), new SmsInviteClickListener(activity, inviteUrl));
		launcher.show(activity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.iinvite);
		backIcon = (ImageView) this.findViewById(R.id.ShareIcon);
		headerLayout = (LinearLayout) this.findViewById(R.id.headerLayout);
		summaryText = (TextView) this.findViewById(R.id.summaryText);
		inviteList = (ListView) this.findViewById(R.id.inviteList);
		backIcon.setOnTouchListener(new InviteFinishTouchListener(this));
		headerLayout.setOnTouchListener(new InviteShareTouchListener(this));
		// Loading happens off the UI thread, so nothing is listed until refreshInviteList runs
		// with the loaded invitees.
		new Thread(new LoadInviteesTask(this)).start();
	}

}
