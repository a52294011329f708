/*
 * Runs a Flutter introduction screen on the "TrackiStartGuide" channel, and "NextStep" is the only
 * call it handles. That call clears the introduction flag, opens the login, main or data-loading
 * screen depending on the user's state, answers Flutter and finishes. Back presses are swallowed,
 * so leaving the screen is possible only through "NextStep".
 */
package com.zenmebex.swiftfinder.flutter.activity.tracki

import android.os.Bundle
import android.util.Log
import com.zenmebex.base_model.PeopleHelper
import com.zenmebex.base_model.util.SpUtils
import com.zenmebex.swiftfinder.component.WxLoginActivity
import com.zenmebex.swiftfinder.component.main.MainActivity
import com.zenmebex.swiftfinder.component.vip.LoadingImportantDataActivity
import com.zenmebex.swiftfinder.flutter.base.BaseFlutterActivty
import com.zenmebex.swiftfinder.util.FinderUtils
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class TrackiStartGuideActivity : BaseFlutterActivty() {

    override fun requiresEventBus(): Boolean {
        return false;
    }
    override fun getMethodChannelName(): String {
        return  "TrackiStartGuide"
    }

    override fun isEventBusEnabled(): Boolean {
        return true;
    }


    private  var introShown = false;
    private val logTag = "TrackiStartGuideActivity"

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Log.e("HelpGuideActivity", call.method);
        when (call.method) {
            "NextStep" -> {
                // Stored as false before routing, whichever screen opens next.
                SpUtils.saveBooleanValue("show_tracki_introduction", false)
                // Anonymous users go to login, offline VIP users to the main screen, other offline
                // users to data loading, and everyone else to the main screen.
                if (FinderUtils.isAnonymousUser()) {
                    WxLoginActivity.open(this)
                } else if (FinderUtils.isOfflineMode()) {
                    if (PeopleHelper.getInstance().isVip()) {
                        MainActivity.open(this)
                    } else {
                        LoadingImportantDataActivity.open(this)
                    }
                } else {
                    MainActivity.open(this)
                }
                result.success(null);
                finish();
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The empty override makes the system back button do nothing on this screen.
     */
    override fun onBackPressed() {

    }
}
