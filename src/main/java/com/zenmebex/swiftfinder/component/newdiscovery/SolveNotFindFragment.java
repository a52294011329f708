/*
 * Shows a card that, when tapped, shares the app's current log file through a picker of apps that
 * can send it. onCreateView inflates the layout and binds views with ButterKnife, keeping the
 * returned Unbinder. SolveNotFindFragment_ViewBinding routes the card's click to onCvClick, and
 * onDestroyView releases the bindings. The log file is exposed through FileProvider, so receiving
 * apps get a content URI instead of a file path.
 */
package com.zenmebex.swiftfinder.component.newdiscovery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.BaseFragment;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.FinderUtils;

import java.io.File;

public class SolveNotFindFragment extends BaseFragment {
    private static final String TAG = "SolveNotFindFragment";
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; unbinding the same
     * binding twice throws.
     */
    Unbinder unbinder;
    @BindView(R.id.cv)
    CardView cv;

    public static SolveNotFindFragment newInstance() {
        return new SolveNotFindFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_solve_not_find, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.cv)
    public void onCvClick() {
        Analytics.trackEventWithSuffix("click_status", TAG, "sendEmail");
        final Intent intent = new Intent(Intent.ACTION_SEND);
        // The log lives in an xlog subfolder of the app-private files directory, under the name
        // returned by FinderUtils.getLogFileName.
        final File logFile = new File(getContext().getFilesDir() + File.separator + "xlog", FinderUtils.getLogFileName());
        // FileProvider needs this app's authority, read from a string resource, and throws if the
        // file lies outside the provider's configured paths.
        final Uri uri = FileProvider.getUriForFile(getContext(), getContext().getString(R.string.authorities_string), logFile);
        intent.setType("vnd.android.cursor.dir/email");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@support.example"});
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Fills the send_feedback_title format with a fixed prefix followed by the device info.
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.send_feedback_title, "3.9.97 " + FinderUtils.getDeviceInfo()));
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.send_feedback_content));
        // createChooser makes the system show the app picker every time instead of using a
        // remembered default.
        startActivity(Intent.createChooser(intent, getString(R.string.send_email)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
