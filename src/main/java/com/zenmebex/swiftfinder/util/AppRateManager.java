/*
 * Decides when to ask the user to rate the app, and shows the three-choice rating dialog. Use and
 * event counters are stored in the user preference store. shouldShowPrompt weighs those counters
 * against the remote rating-prompt config, which sets the days since first run, the use and event
 * thresholds and the remind period. It also checks the rated and declined version strings that the
 * dialog's choices write back. Because each choice is saved to preferences, the next
 * shouldShowPrompt call sees it, and each choice is also reported to Analytics.
 */
package com.zenmebex.swiftfinder.util;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenmebex.base_model.AppConfigManager;
import com.zenmebex.base_model.config.AppConfigModel;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.config.UserPreferenceManagerImpl;
import com.zenmebex.swiftfinder.dialog.ActionDialog;
import com.zenmebex.swiftfinder.dialog.ThreeOptionDialog;
import com.zenmebex.swiftfinder.dialog.TwoButtonDialog;

import org.joda.time.DateTime;
import org.joda.time.Seconds;

public class AppRateManager {

    /**
     * Config thresholds are given in days, so they are multiplied by this to compare with
     * Seconds.secondsBetween results.
     */
    private static final int SECONDS_PER_DAY = 86400;
    private static final String EVENT_CATEGORY = "AppRate";
    /**
     * Holds the most recent dialog built by showRateDialog and stays null until the first one is
     * built; dismissDialog is a no-op before then.
     */
    private ThreeOptionDialog rateDialog;

    private UserPreferenceManagerImpl config;
    /**
     * Read once in the constructor, so config changes made later are not seen by this instance.
     */
    private AppConfigModel.RatingPromptBean ratingPrompt;
    private Context context;

    public AppRateManager(Context context) {
        this.context = context;
        this.ratingPrompt = AppConfigManager.getInstance().getConfigRatingPrompt();
        this.config = UserPreferenceManagerImpl.getInstance(context);
    }

    public void dismissDialog() {
        if (rateDialog != null) {
            rateDialog.dismiss();
        }
    }

    /**
     * Read-modify-write of a stored counter that shouldShowPrompt compares with eventsUntilPrompt.
     */
    public void incrementEventCount() {
        config.setSfEventCount(config.getSfEventCount() + 1);
    }

    /**
     * Same pattern for the use counter that shouldShowPrompt compares with usesUntilPrompt.
     */
    public void incrementUseCount() {
        config.setAppUseCount(config.getAppUseCount() + 1);
    }

    public boolean shouldPromptAtLaunch() {
        return ratingPrompt != null && ratingPrompt.isPromptAtLaunch();
    }

    /**
     * Each call builds a new dialog and replaces rateDialog, using the given context rather than
     * the field.
     */
    public void showRateDialog(final Context context) {
        rateDialog = new ThreeOptionDialog(context);
        final UserPreferenceManagerImpl preferences = UserPreferenceManagerImpl.getInstance(context);
        rateDialog.setListener(new ThreeOptionDialog.OptionListener() {

            @Override
            public void onFirstOption(Dialog dialog) {
                Analytics.trackEventWithSuffix("click_status", EVENT_CATEGORY, "didLike");
                // Storing the current version as rated makes shouldShowPrompt return false for
                // this version, and for later ones too unless promptForNewVersionIfUserRated is
                // set.
                preferences.setRatedVersionString(FinderUtils.getVersionName(context));
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    context.startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    new ActionDialog(context, R.string.action_alert,
                                    R.string.alert_dialog_ok).show();
                }
            }

            @Override
            public void onSecondOption(Dialog dialog) {
                Analytics.trackEventWithSuffix("click_status", EVENT_CATEGORY, "didReminder");
                // Recording now starts the remind wait. For example, a remindPeriod of 3 means no
                // prompt until 259200 seconds have passed.
                preferences.setRateLastReminded(new DateTime());
            }

            @Override
            public void onThirdOption(Dialog dialog) {
                Analytics.trackEventWithSuffix("click_status", EVENT_CATEGORY, "didNotLike");
                // Any non-empty declined string blocks the prompt in every later version, because
                // shouldShowPrompt only checks that it is non-empty.
                preferences.setDeclinedVersionString(FinderUtils.getVersionName(context));
                TwoButtonDialog feedbackDialog = new TwoButtonDialog(context);
                feedbackDialog.setListener(new TwoButtonDialog.TwoButtonListener() {
                    @Override
                    public void onFirstOption(Dialog dialog) {
                        Analytics.trackEventWithSuffix("click_status", EVENT_CATEGORY,
                                        "notSendFeedback");
                    }

                    @Override
                    public void onSecondOption(Dialog dialog) {
                        Analytics.trackEventWithSuffix("click_status", EVENT_CATEGORY,
                                        "trySendFeedback");
                        FinderUtils.sendFeedbackEmail(context);
                    }
                });
                feedbackDialog.show();
            }
        });
        rateDialog.show();
        Analytics.trackEventWithSuffix("click_status", EVENT_CATEGORY, "didPrompt");
    }

    public void promptIfNeeded() {
        if (shouldShowPrompt()) {
            showRateDialogDefault();
        }
    }

    public void showRateDialogDefault() {
        showRateDialog(context);
    }

    /**
     * Preview mode overrides every other check, and each later check returns false early. For
     * example, with daysUntilPrompt 5 and a first run 4 days ago, 345600 < 432000, so the result
     * is false.
     */
    public boolean shouldShowPrompt() {
        if (ratingPrompt.isPreviewMode()) {
            return true;
        }
        if (config.getRatedVersionString().equals(FinderUtils.getVersionName(context))) {
            // if the user has already rated for this version then of course don't show it again
            return false;
        } else if (!config.getRatedVersionString().isEmpty()
                        && !ratingPrompt.isPromptForNewVersionIfUserRated()) {
            // if prompt for new versions has been disabled then we won't prompt for this new one!
            return false;
        } else if (!config.getDeclinedVersionString().isEmpty()) {
            // if the user has previously decline rating, they wont be pestered again
            return false;
        } else if (Seconds.secondsBetween(config.getFirstRunningDateTime(),
                        new DateTime()).getSeconds() < ratingPrompt.getDaysUntilPrompt() * SECONDS_PER_DAY) {
            // if since the first use time is less than the prompt threshold, we don't need to prompt
            return false;
        }

        // The prompt is blocked only while both counts are below their thresholds, so reaching
        // either one is enough. For example, with thresholds of 10 uses and 3 events, 4 uses and 3
        // events passes this check.
        if (config.getAppUseCount() < ratingPrompt.getUsesUntilPrompt() && config.getSfEventCount() < ratingPrompt
                        .getEventsUntilPrompt()) {
            // if the user hasn't used the app or triggered enough events to reach a prompt, don't bother
            return false;
        }

        // A zero timestamp is treated as never reminded, so the first prompt is not held back by
        // the remind period.
        return config.getRateLastReminded().getMillis() == 0L
                || Seconds.secondsBetween(config.getRateLastReminded(), new DateTime()).getSeconds() >= ratingPrompt
                .getRemindPeriod()
                * SECONDS_PER_DAY;
        // only show the prompt if it's our first time being asked, or if it has been
        // at least remindPeriod days after the last reminder
    }
}
