/*
 * Shows a confirmation screen in the tag tutorial. It reads the model name from its extra, clears
 * the "is_first_show_tag_edit" preference, and moves on to RingTagActivity when continue is
 * pressed. onResume restyles the button in legacy mode, and every onStop posts an AddDeviceEvent.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials;

import event.AddDeviceEvent;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.partner.BaseTutorialsActivity;
import com.zenmebex.swiftfinder.util.FinderUtils;

import org.greenrobot.eventbus.EventBus;

public class EditTagGreatActivity extends BaseTutorialsActivity {
    /**
     * The key carries the modelName passed to open(), which initData stores as objectId and
     * forwards to RingTagActivity.
     */
    public static final String EXTRA_EDIT_TAG_UPDATE_DEVICE_DEVICE_ID = EditTagGreatActivity.class.getName() + ".extra_edit_tag_update_device_device_id";
    @BindView(R.id.btn_continue)
    Button btnContinue;
    private String objectId;

    public static void open(Context context, String modelName) {
        Intent intent = new Intent(context, EditTagGreatActivity.class);
        intent.putExtra(EXTRA_EDIT_TAG_UPDATE_DEVICE_DEVICE_ID, modelName);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edittagrelax;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // Binds the views explicitly so that btnContinue is set before onResume uses it.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        objectId = getIntent().getStringExtra(EXTRA_EDIT_TAG_UPDATE_DEVICE_DEVICE_ID);

        // Set to false on every launch of this screen, not only the first.
        PreferenceHelper.getInstance(this).putBoolean("is_first_show_tag_edit", false);
    }

    @OnClick(R.id.btn_continue)
    public void onCLick() {
        RingTagActivity.open(this, objectId);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In legacy mode the continue button gets the legacy background and blue text each time
        // the screen resumes.
        if (FinderUtils.isLegacyMode()) {
            btnContinue.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.button_continue_theme_lagacy));
            btnContinue.setTextColor(getResources().getColor(R.color.blue_00A2E3));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Posts on every stop, including when continue finishes the screen and when the app merely
        // goes to the background.
        EventBus.getDefault().post(new AddDeviceEvent());
    }
}
