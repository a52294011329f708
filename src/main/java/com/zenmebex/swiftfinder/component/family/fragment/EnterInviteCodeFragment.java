/*
 * Collects an invitation code and looks up the matching care invitation. The code view enables
 * Next only once a complete code has been entered. onNextClick then sends that code, and on
 * success it hands the returned invitation to AcceptInviteActivity.switchFragment. Unsuccessful
 * responses show a dialog chosen by status code. Request errors offer a retry that increments
 * tryAgainCount, and once the count reaches three a report dialog appears instead. The report
 * dialog lets the user email the app's log file through a share chooser.
 */
package com.zenmebex.swiftfinder.component.family.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.util.PeopleReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.BaseFragment;
import com.zenmebex.swiftfinder.component.family.AcceptInviteActivity;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.view.VerificationCodeView;

import java.io.File;
import java.util.List;

import log.Logger;

public class EnterInviteCodeFragment extends BaseFragment {
    private static final String TAG = "EnterInviteCodeFragment";
    Unbinder unbinder;
    @BindView(R.id.v_code)
    VerificationCodeView vCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Holds the last completed code; only onComplete sets it, and onNextClick sends it.
     */
    private String mVCodeString;

    /**
     * Grows only through the retry button and goes back to 0 only through the report button. For
     * example, four failed requests with three retries give the sequence 0, 1, 2, 3, and the
     * fourth error shows the report dialog.
     */
    private int tryAgainCount;

    public EnterInviteCodeFragment() {
    }

    private void initView() {
        vCode.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                mVCodeString = content;
                // A complete code enables Next; this is what makes mVCodeString non-null before a
                // tap.
                tvNext.setEnabled(true);
            }

            @Override
            public void onTextChange(String s) {
                // Next is disabled again once the text drops to one character below getmEtNumber.
                // For example, with a value of 6, deleting from 6 characters down to 5 disables
                // it.
                if (s.length() == vCode.getmEtNumber() - 1)
                    tvNext.setEnabled(false);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding has to come before initView, because initView uses vCode and tvNext.
        View view = inflater.inflate(R.layout.fragment_enter_invite_code, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Called both by the Next button and by the retry button, which resends the same mVCodeString.
     */
    @OnClick({R.id.tv_next})
    public void onNextClick() {
        Analytics.trackEventWithSuffix("click_status", "EnterInviteCodeFragment", "acceptInviteCode");
        showProgressDialog();
        HttpHelper.getApiService().getUserGraph(PeopleReqParamUtil.getUserGraph(mVCodeString)).
                compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    dismissProgressDialog();
                    if (response.success()) {
                        // The host is cast to AcceptInviteActivity, so this fragment only works
                        // inside that activity; a detached fragment ignores the result.
                        if (getActivity() != null) {
                            ((AcceptInviteActivity) getActivity()).switchFragment(response.getUserCareGraphActionInfo());
                        }
                    } else {
                        // The callback can arrive after the fragment has detached, and the dialogs
                        // need a context.
                        if (getContext() == null) {
                            return;
                        }
                        // Each of the codes -10, -21 and -22 gets its own dialog, and the -21
                        // message includes the guardian account name from the response. Any other
                        // code shows no dialog but is still logged below.
                        if (response.getStatusCode() == -10) {
                            //prompt the error dialog
                            AlertDialog dialog = new AlertDialog.Builder(getContext()).setTitle(R.string.users_error)
                                    .setMessage(R.string.cannot_find_user)
                                    .setPositiveButton(R.string.okay, null)
                                    .show();
                            NetworkUtil.INSTANCE.setDialogButtonColors(dialog);
                        } else if (response.getStatusCode() == -21) {
                            AlertDialog dialog = new AlertDialog.Builder(getContext()).setTitle(R.string.problem_occur)
                                    .setMessage(getString(R.string.existed_guardian, response.getUserCareGraphActionInfo().getGuardianAccountName()))
                                    .setPositiveButton(R.string.okay, null)
                                    .show();
                            NetworkUtil.INSTANCE.setDialogButtonColors(dialog);
                        } else if (response.getStatusCode() == -22) {
                            AlertDialog dialog = new AlertDialog.Builder(getContext()).setTitle(R.string.problem_occur)
                                    .setMessage(R.string.less_than_count)
                                    .setPositiveButton(R.string.okay, null)
                                    .show();
                            NetworkUtil.INSTANCE.setDialogButtonColors(dialog);
                        }

                        // This check uses the count built up by retries in the error path; the
                        // count is not incremented here.
                        if (tryAgainCount >= 3) {
                            showReportDialog();
                        }
                        Logger.error(TAG, "get user graph failed " + response.getErrorMsg());
                    }
                }, e -> {
                    dismissProgressDialog();
                    e.printStackTrace();
                    Logger.error(TAG, "get user graph exception " + e.toString());
                    if (getContext() == null) {
                        return;
                    }
                    // The check is an exact match on 3. The fourth consecutive failure shows the
                    // report dialog, while earlier ones offer a retry.
                    if (tryAgainCount == 3) {
                        showReportDialog();
                    } else {
                        AlertDialog dialog = new AlertDialog.Builder(getContext())
                                .setMessage(R.string.captcha_error)
                                .setPositiveButton(R.string.try_again, (dialog1, which) -> {
                                    // The count rises before the request is resent, so the retry
                                    // that brings it to 3 can lead to the report dialog on its
                                    // failure.
                                    tryAgainCount++;
                                    onNextClick();
                                })
                                .setNegativeButton(R.string.cancel, null).show();
                        NetworkUtil.INSTANCE.setDialogButtonColors(dialog);
                    }
                });
    }

    /**
     * Choosing to report resets the count to 0. Cancel keeps the count, so the next failure shows
     * this dialog again.
     */
    private void showReportDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setMessage(R.string.captcha_error)
                .setPositiveButton(R.string.report_feedback, (dialog12, which) -> {
                    tryAgainCount = 0;
                    sendErrorMsgEmail(getContext());
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
        NetworkUtil.INSTANCE.setDialogButtonColors(dialog);
    }

    private void sendErrorMsgEmail(Context context) {
        // The logger is flushed before the file is attached.
        Logger.flush(false);
        // The log path is the app's files directory, then xlog, then the name returned by
        // FinderUtils.getLogFileName.
        File log = new File(context.getFilesDir() + File.separator + "xlog", FinderUtils.getLogFileName());
        // The authority comes from a string resource and must match a FileProvider declared for
        // the app; getUriForFile throws when the file lies outside that provider's configured
        // paths.
        Uri fileUri = FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), log);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Only the chosen target gets temporary read access to the file URI through the intent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("vnd.android.cursor.dir/email");
        String[] to = {"feedback@app.example"};
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_email_title));
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.feedback_email_context));
        // The chooser lets the user pick which app sends the message.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.send_mail)));
    }
}
