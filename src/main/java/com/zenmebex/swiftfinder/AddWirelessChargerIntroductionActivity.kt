/*
 * Shows the wireless charger introduction screen and routes the user onward from it. Tapping the
 * skip areas opens MainActivity and closes this screen. The other two areas open
 * NewSimplyAddDeviceActivity with 0 or 5. The checkbox means "don't show again" and is stored
 * inverted under show_wireless_charger_introduction. onCreate restores the checkbox from that
 * preference before it attaches the listeners.
 */
package com.zenmebex.swiftfinder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.zenmebex.base_model.util.SpUtils
import com.zenmebex.swiftfinder.base.MyBaseActivity
import com.zenmebex.swiftfinder.component.deviceadd.NewSimplyAddDeviceActivity
import com.zenmebex.swiftfinder.component.main.MainActivity
import com.zenmebex.swiftfinder.databinding.ActivityAddWirelessChargerIntroductionBinding

class AddWirelessChargerIntroductionActivity : MyBaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityAddWirelessChargerIntroductionBinding

    /**
     * Starts the screen as a new activity using only the caller's context, with no extras.
     */
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AddWirelessChargerIntroductionActivity::class.java))
        }
    }

    private fun setupListeners() {
        binding.run {
            secondIcon.setOnClickListener(this@AddWirelessChargerIntroductionActivity)
            fourthText.setOnClickListener(this@AddWirelessChargerIntroductionActivity)
            fifthContainer.setOnClickListener(this@AddWirelessChargerIntroductionActivity)
            secondContainer.setOnClickListener(this@AddWirelessChargerIntroductionActivity)
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                saveIntroductionPreference(buttonView, isChecked)
            }
        }
    }

    private fun saveIntroductionPreference(buttonView: CompoundButton, isChecked: Boolean) {
        // Checked means the introduction should not appear again, so true is stored as false.
        SpUtils.saveBooleanValue("show_wireless_charger_introduction", !isChecked)
    }

    private fun restoreIntroductionState() {
        // Defaults to true when nothing is saved, so on the first visit the checkbox starts
        // unchecked.
        val showIntroduction = SpUtils.getBooleanValue("show_wireless_charger_introduction", true)
        binding.checkBox.isChecked = !showIntroduction
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fifth_container, R.id.fourth_text -> {
                MainActivity.open(this)
                // Finishing removes this screen from the back stack once the main screen is open.
                finish()
            }
            R.id.second_container -> {
                NewSimplyAddDeviceActivity.openFromWirelessChargerIntroduction(this, 0)
            }
            R.id.second_icon -> {
                NewSimplyAddDeviceActivity.openFromWirelessChargerIntroduction(this, 5)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddWirelessChargerIntroductionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs before setupListeners so that setting isChecked here does not fire the listener and
        // write the preference back.
        restoreIntroductionState()
        setupListeners()
    }
}
