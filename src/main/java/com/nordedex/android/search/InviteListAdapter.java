/*
 * List adapter for invited users. The first time a row is built it inflates invite_item2, caches
 * its four text views in an InviteViewHolder stored as the view's tag, and reuses that holder for
 * recycled rows. Each row is filled from the UserProfile at its position: the real name goes in
 * the name view and the role name in the phone view, while the verification status and
 * reward-point text are rendered as HTML.
 */
package com.nordedex.android.search;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordedex.android.a.model.UserProfile;

import java.util.ArrayList;

public final class InviteListAdapter extends BaseAdapter {

  /**
   * {@link ISInviteRegisterActivity}
   */
  final ISInviteRegisterActivity activity;

  // Binding data source.
  private ArrayList items = null;
  private Context context = null;

  public InviteListAdapter(ISInviteRegisterActivity activity, Context context, ArrayList items) {
    this.activity = activity;
    this.items = items;
    this.context = context;
  }

  @Override
  public final int getCount() {
    return items.size();
  }

  @Override
  public final Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public final long getItemId(int position) {
    // The position doubles as the id, so ids do not stay with an item when items move.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    InviteViewHolder holder = null;
    if (convertView == null) {
      holder = new InviteViewHolder(this);
      // Inflated with a null parent, so the root layout parameters from the XML are not applied.
      convertView = LayoutInflater.from(context).inflate(R.layout.invite_item2, null);
      holder.nameText = (TextView) convertView.findViewById(R.id.name);
      holder.phoneText = (TextView) convertView.findViewById(R.id.phone);
      holder.descriptionText = (TextView) convertView.findViewById(R.id.description);
      holder.extraText = (TextView) convertView.findViewById(R.id.extra);
      convertView.setTag(holder);
    } else {
      // Reuse the recycled row's holder.
      holder = (InviteViewHolder) convertView.getTag();
    }
    // Set the value of the object of exchange.
    UserProfile profile = (UserProfile) getItem(position);
    holder.nameText.setText(profile.getRealname());
    holder.phoneText.setText(profile.getRoleName());
    holder.descriptionText.setText(Html.fromHtml(profile.getVerificationStatus()));
    holder.extraText.setText(Html.fromHtml(
        profile.getRewardPointText()));
    return convertView;
  }
}
