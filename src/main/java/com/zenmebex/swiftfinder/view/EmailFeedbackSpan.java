/*
 * Clickable text span that, when tapped, opens a chooser to send a feedback email with a localized
 * subject and a body carrying the user's owner id, or the client id when that is empty.
 */
package com.zenmebex.swiftfinder.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.swiftfinder.R;

public class EmailFeedbackSpan extends ClickableSpan {
    private Context context;

    public EmailFeedbackSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        Intent data = new Intent(Intent.ACTION_SEND);
        // Only apps that accept ACTION_SEND for this MIME type are offered.
        data.setType("vnd.android.cursor.dir/email");
        String to[] = {"feedback@mail.example"};
        data.putExtra(Intent.EXTRA_EMAIL, to);
        data.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_via_email_title));
        // Identify the sender by owner user id, falling back to the client id.
        String ownerId =
                DataModel.getInstance().getUserHelper().getUserExtendedAttributesModel()
                        .getOwnerUserId();
        data.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.feedback_via_email_content,
                TextUtils.isEmpty(ownerId) ? DataModel.getInstance().getClientId() : ownerId));
        // The chooser makes the user pick a mail app each time instead of using a remembered
        // default.
        context.startActivity(Intent.createChooser(data,context.getString(R.string.send_feedback)));
    }

}
