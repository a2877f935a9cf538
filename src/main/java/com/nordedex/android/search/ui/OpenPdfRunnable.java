/*
 * Opens the detail's PDF file in an external viewer and records the reading session. On success it
 * marks IApp as reading with the title and logs a timed "Reading" event to Flurry with the user
 * id, device id and title. If no activity can handle the intent, it shows a dialog instead.
 */
package com.nordedex.android.search.ui;

import com.nordedex.android.search.R;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.flurry.android.FlurryAgent;
import com.nordedex.android.search.IApp;
import com.nordedex.android.search.core.SearchRepository;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

final class OpenPdfRunnable implements Runnable {

    final DetailView owner;

    OpenPdfRunnable(DetailView detailView) {
        this.owner = detailView;
    }

    @Override
    public final void run() {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // The MIME type comes from the mapping for the "pdf" extension, so only apps that
            // accept that type are offered.
            intent.setDataAndType(Uri.fromFile(new File(this.owner.detail.getPdfPath())),
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf"));
            this.owner.context.startActivity(intent);
            // Set only after startActivity returns without throwing, so when no viewer is found
            // these flags keep their earlier values.
            IApp.readingPdf = true;
            IApp.readingTitle = this.owner.detail.getTitle();
            Context context = this.owner.context;
            String title = this.owner.detail.getTitle();
            Map params = new HashMap();
            params.put("username", SearchRepository.getUserId(context));
            params.put("DID", SearchRepository.getMacAddressMd5(context));
            params.put("title", title);
            // The final true makes this a timed event, which Flurry keeps open until it is ended
            // under the same name.
            FlurryAgent.logEvent("Reading", params, true);
        } catch (ActivityNotFoundException e) {
            // Both dialog buttons get their own OpenPdfDialogListener bound to this runnable.
            new AlertDialog.Builder(this.owner.context).setMessage(R.string.pdf_reader_not_found)
                    .setNegativeButton(R.string.ok, new OpenPdfDialogListener(this))
                    .setPositiveButton(R.string.pdf_show_cancel, new OpenPdfDialogListener(this)).create().show();
        }
    }

}
