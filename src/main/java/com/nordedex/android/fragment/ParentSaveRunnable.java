package com.nordedex.android.fragment;

import android.widget.Toast;

import com.nordedex.android.search.R;
import com.nordedex.android.auth.AuthException;
import com.nordedex.android.a.model.RegisterResult;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchRepository;

/**
 * Creates a record from the fragment's draft, reports the outcome through the handler and always
 * dismisses progress.
 */
final class ParentSaveRunnable implements Runnable {
    final DoctorFragment parent;

    ParentSaveRunnable(DoctorFragment fragment) {
        parent = fragment;
    }

    @Override
    public void run() {
        try {
            RegisterResult result = SearchRepository.createRecord(parent.getActivity(), parent.draft.buildParams());
            // A null result counts as failure and gets the error toast.
            if (result != null && result.isSuccess()) {
                parent.handler.sendEmptyMessage(1);
                SearchRepository.saveAccountStatus(parent.getActivity());
                DoctorFragment.onRecordCreated(parent);
            } else {
                parent.handler.showToastResource(parent.getActivity(), R.string.ERROR_UPDATE_RECORD, Toast.LENGTH_SHORT);
            }
        } catch (AuthException e) {
            e.printStackTrace();
            parent.handler.onRequestError(e);
        } catch (SearchException e) {
            e.printStackTrace();
            parent.handler.showError(e);
        }
        // Reached after success, failure or either caught exception, so the progress indicator is
        // dismissed in each of those cases.
        parent.handler.requestDismissProgress();
    }
}
