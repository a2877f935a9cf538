/*
 * Runs a student base-info form: onCreateView inflates the layout, binds seven text rows and a
 * submit button, gives each a click and a touch listener, then creates the handler and an empty
 * profile. The static helpers open the year and degree pick dialogs, and BaseInfoModifyActivity
 * sends edits back through onActivityResult, which writes each value both to its TextView and into
 * the profile's StudentInfo. submit reads only the TextViews and validates them in a fixed order.
 * It then either starts a background check or finishes at once.
 */
package com.nordedex.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordedex.android.search.R;
import com.nordedex.android.a.model.StudentInfo;
import com.nordedex.android.a.model.UserInfo;
import com.nordedex.android.imdview.StringListDialog;
import com.nordedex.android.search.BaseInfoModifyActivity;
import com.nordedex.android.search.core.ActivityHandler;
import com.nordedex.android.search.core.SearchRepository;
import com.nordedex.android.utils.TextUtil;

public final class BaseInfoEditFragment extends Fragment {
    /**
     * Overwritten on every newInstance call, so it refers to the most recently created fragment.
     */
    private static BaseInfoEditFragment instance;
    private LinearLayout panel;
    private RelativeLayout nameRow;
    /**
     * Package-private, like the other TextViews, so listener classes in this package can read
     * them; BaseInfoModifyTouchListener reads schoolText.
     */
    TextView nameText;

    private RelativeLayout schoolRow;
    TextView schoolText;

    private RelativeLayout majorRow;
    TextView majorText;

    private RelativeLayout degreeRow;
    TextView degreeText;

    private RelativeLayout studentIdRow;
    TextView studentIdText;

    private RelativeLayout admissionYearRow;
    TextView admissionYearText;

    private RelativeLayout graduationYearRow;
    TextView graduationYearText;

    Button submitButton;

    /**
     * The profile being edited; it is null until ensureProfile runs in onCreateView, after which
     * applyName and onActivityResult write into it.
     */
    UserInfo profile;

    /**
     * Set in onCreateView; submit and its name toasts go through it, so they need the view to have
     * been created first.
     */
    ActivityHandler handler = null;

    /**
     * Each call builds a new fragment and also stores it in the static instance field.
     */
    public static BaseInfoEditFragment newInstance() {
        instance = new BaseInfoEditFragment();
        return instance;
    }

    /**
     * AdmissionYearDismissListener receives the dialog and the same year array used to fill it.
     */
    static void showAdmissionYearDialog(BaseInfoEditFragment fragment) {
        String[] years = TextUtil.getYears();
        StringListDialog dialog = new StringListDialog(fragment.getActivity(), years);
        dialog.show();
        dialog.setOnDismissListener(new AdmissionYearDismissListener(fragment, dialog, years));
    }

    /**
     * Same flow as the admission picker, with a fresh year array, but the choice goes to
     * GraduationYearDismissListener.
     */
    static void showGraduationYearDialog(BaseInfoEditFragment fragment) {
        String[] years = TextUtil.getYears();
        StringListDialog dialog = new StringListDialog(fragment.getActivity(), years);
        dialog.show();
        dialog.setOnDismissListener(new GraduationYearDismissListener(fragment, dialog, years));
    }

    /**
     * Validates every field; when all are filled in, saves the profile in the background
     * or, without profile data, finishes right away.
     */
    static void submit(BaseInfoEditFragment fragment) {
        // Stays false unless every check passes; the first failing check shows its toast and the
        // rest are skipped, so one tap gives at most one message.
        boolean valid = false;
        FragmentActivity activity = fragment.getActivity();
        // isChinese runs before the emptiness and length checks, so those two are reached only
        // when it accepts the trimmed name; a one-character name then fails the length check
        // because 1 < 2.
        if (!TextUtil.isChinese(fragment.nameText.getText().toString().trim())) {
            fragment.handler.showToastResource(activity, R.string.realName_not_chinese, Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(fragment.nameText.getText().toString().trim())) {
            fragment.handler.showToastResource(activity, R.string.realName_can_not_empty, Toast.LENGTH_SHORT);
        } else if (fragment.nameText.getText().toString().trim().length() < 2) {
            fragment.handler.showToastResource(activity, R.string.realName_length_error, Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(fragment.schoolText.getText().toString().trim())) {
            Toast.makeText(activity, R.string.SCHOOL_EMPTY, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(fragment.majorText.getText().toString().trim())) {
            Toast.makeText(activity, R.string.MAJOR_EMPTY, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(fragment.degreeText.getText().toString().trim())) {
            Toast.makeText(activity, R.string.DEGREE_EMPTY, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(fragment.studentIdText.getText().toString().trim())) {
            Toast.makeText(activity, R.string.STUDENT_ID_EMPTY, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(fragment.admissionYearText.getText().toString().trim())) {
            Toast.makeText(activity, R.string.ADMISSION_YEAR_EMPTY, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(fragment.graduationYearText.getText().toString().trim())) {
            Toast.makeText(activity, R.string.GRADUATION_YEAR_EMPTY, Toast.LENGTH_SHORT).show();
        } else if (fragment.isRangeValid()) {
            valid = true;
        }
        if (valid) {
            // A non-null, non-empty profile gets the waiting dialog first and then VerifyRunnable
            // on a new thread; otherwise the account status is saved on the calling thread and
            // message 1 makes BaseInfoEditHandler show the submitted dialog.
            if (fragment.profile != null && !fragment.profile.isEmpty()) {
                fragment.handler.requestMessageDialog(fragment.getActivity(), "", R.string.waiting);
                new Thread(new VerifyRunnable(fragment)).start();
            } else {
                SearchRepository.saveAccountStatus(fragment.getActivity());
                fragment.handler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Compares the two years as integers: admission 2015 with graduation 2019 passes, 2019 with
     * 2015 shows year_is_not_qualified, and 2017 with 2017 shows year_is_same. Text that is not a
     * number makes Integer.parseInt throw NumberFormatException. If either field is empty, the
     * comparison is skipped and true is returned.
     */
    final boolean isRangeValid() {
        String leftRange = admissionYearText.getText().toString().trim();
        String rightRange = graduationYearText.getText().toString().trim();
        if (!TextUtils.isEmpty(leftRange) && !TextUtils.isEmpty(rightRange)) {
            int min = Integer.parseInt(leftRange);
            int max = Integer.parseInt(rightRange);
            if (min > max) {
                Toast.makeText(getActivity(), R.string.year_is_not_qualified, Toast.LENGTH_SHORT).show();
                return false;
            }
            if (min == max) {
                Toast.makeText(getActivity(), R.string.year_is_same, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Does nothing when a profile exists; otherwise builds a UserInfo with an attached empty
     * StudentInfo, so later calls to profile.getStudentInfo() get a non-null object.
     */
    final void ensureProfile() {
        if (profile == null) {
            profile = new UserInfo();
            StudentInfo info = new StudentInfo();
            profile.setStudentInfo(info);
        }
    }

    /**
     * DegreeDismissListener handles the choice when the dialog closes.
     */
    static void showDegreeDialog(BaseInfoEditFragment fragment) {
        // Both arrays come from resources; degree_values is passed to the dialog ahead of degrees,
        // and DegreeDismissListener receives only the fragment and the dialog.
        String[] list = fragment.getActivity().getResources().getStringArray(R.array.degrees);
        String[] values = fragment.getActivity().getResources().getStringArray(R.array.degree_values);
        StringListDialog dialog = new StringListDialog(fragment.getActivity(), values, list);
        dialog.show();
        dialog.setOnDismissListener(new DegreeDismissListener(fragment, dialog));
    }

    static void resetProfile(BaseInfoEditFragment fragment) {
        // Drops the current profile and builds a fresh empty one; the TextViews keep their text,
        // so they stop matching the profile until refilled.
        fragment.profile = null;
        fragment.ensureProfile();
    }

    /**
     * Only displays the given profile; the profile field is left unchanged. The name is always
     * shown. Student fields are set only when the student info is non-empty, otherwise they keep
     * their current text.
     */
    public final void showInfo(UserInfo profile) {
        nameText.setText(profile.getRealname());
        if (profile.getStudentInfo() != null && !profile.getStudentInfo().isEmpty()) {
            schoolText.setText(profile.getStudentInfo().getSchool());
            majorText.setText(profile.getStudentInfo().getMajor());
            degreeText.setText(profile.getStudentInfo().getDegree());
            studentIdText.setText(profile.getStudentInfo().getStudentId());
            admissionYearText.setText(profile.getStudentInfo().getAdmissionYear());
            graduationYearText.setText(profile.getStudentInfo().getGraduationYear());
        }
    }

    /**
     * Needs profile to be non-null, which ensureProfile guarantees from onCreateView on.
     */
    public final void applyName(String name) {
        nameText.setText(name);
        profile.setRealname(name);
    }

    public final void showPanel() {
        panel.setVisibility(View.VISIBLE);
    }

    public final void hidePanel() {
        // GONE removes the panel from the layout, whereas INVISIBLE would keep its space.
        panel.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; codes 4 to 7 carry school, major, degree and student ID, and
        // any other code changes nothing here. Each case reads its extra from data and writes it
        // both to the TextView and to the profile's StudentInfo.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Code 4 is the request code BaseInfoModifyTouchListener uses when it starts
                // BaseInfoModifyActivity.
                case 4: {
                    String school = data.getStringExtra(BaseInfoModifyActivity.KEY_STU_SCHOOL);
                    schoolText.setText(school);
                    profile.getStudentInfo().setSchool(school);
                    break;
                }

                case 5: {
                    String level = data.getStringExtra(BaseInfoModifyActivity.KEY_STU_MAJOR);
                    majorText.setText(level);
                    profile.getStudentInfo().setMajor(level);
                    break;
                }

                case 6: {
                    String level = data.getStringExtra(BaseInfoModifyActivity.KEY_STU_DEGREE);
                    degreeText.setText(level);
                    profile.getStudentInfo().setDegree(level);
                    break;
                }

                case 7: {
                    String number = data.getStringExtra(BaseInfoModifyActivity.KEY_STU_ID);
                    studentIdText.setText(number);
                    profile.getStudentInfo().setStudentId(number);
                    break;
                }
            }
        }

        // Called for every result, after this class has handled it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_base_info_edit, container, false);
        panel = (LinearLayout) rootView.findViewById(R.id.panel);
        nameRow = (RelativeLayout) rootView.findViewById(R.id.name_row);
        nameText = (TextView) rootView.findViewById(R.id.name);

        schoolRow = (RelativeLayout) rootView.findViewById(R.id.department_row);
        schoolText = (TextView) rootView.findViewById(R.id.department_text);

        majorRow = (RelativeLayout) rootView.findViewById(R.id.level_row);
        majorText = (TextView) rootView.findViewById(R.id.level_text);

        degreeRow = (RelativeLayout) rootView.findViewById(R.id.field_row);
        degreeText = (TextView) rootView.findViewById(R.id.field);

        studentIdRow = (RelativeLayout) rootView.findViewById(R.id.field_numbers_row);
        studentIdText = (TextView) rootView.findViewById(R.id.field_numbers_text);

        admissionYearRow = (RelativeLayout) rootView.findViewById(R.id.min_value_row);
        admissionYearText = (TextView) rootView.findViewById(R.id.min_value_text);

        graduationYearRow = (RelativeLayout) rootView.findViewById(R.id.max_value_row);
        graduationYearText = (TextView) rootView.findViewById(R.id.max_value_text);

        submitButton = (Button) rootView.findViewById(R.id.submit_button);

        // Each row and the submit button get both a click listener and a touch listener.
        nameRow.setOnClickListener(new PassiveClickListener(this));
        nameRow.setOnTouchListener(new EditNameTouchListener(this));

        schoolRow.setOnClickListener(new BaseInfoEditNoopClickListener(this));
        schoolRow.setOnTouchListener(new BaseInfoModifyTouchListener(this));

        majorRow.setOnClickListener(new UnusedClickListener(this));
        majorRow.setOnTouchListener(new EditMajorTouchListener(this));

        degreeRow.setOnClickListener(new BaseInfoEditBlankClickListener(this));
        degreeRow.setOnTouchListener(new DegreePickTouchListener(this));

        studentIdRow.setOnClickListener(new IdleClickListener(this));
        studentIdRow.setOnTouchListener(new EditStudentIdTouchListener(this));

        admissionYearRow.setOnClickListener(new EmptyClickListener(this));
        admissionYearRow.setOnTouchListener(new AdmissionYearPickTouchListener(this));

        graduationYearRow.setOnClickListener(new BlankClickListener(this));
        graduationYearRow.setOnTouchListener(new GraduationYearPickTouchListener(this));

        submitButton.setOnClickListener(new NullClickListener(this));
        submitButton.setOnTouchListener(new SubmitTouchListener(this));

        // Built with getActivity(), so the handler is tied to the host activity present at view
        // creation.
        handler = new BaseInfoEditHandler(this, getActivity());

        // Runs last so the profile exists before any row can return a result or call applyName; an
        // existing profile survives view re-creation.
        ensureProfile();

        return rootView;
    }
}
