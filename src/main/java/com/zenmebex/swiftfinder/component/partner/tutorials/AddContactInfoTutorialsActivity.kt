/*
 * Shows a tutorial step for adding contact info to the device named by the "objectId" extra.
 * Skipping defers to skipAllTutorials, and continuing forwards the same id to
 * AddContactInfoActivity and closes this screen.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials

import android.content.Intent
import android.os.Bundle
import com.zenmebex.swiftfinder.component.partner.BaseTutorialsActivity
import com.zenmebex.swiftfinder.databinding.ActivityAddContactInfoBinding
import com.zenmebex.swiftfinder.flutter.activity.tracki.AddContactInfoActivity

class AddContactInfoTutorialsActivity : BaseTutorialsActivity() {
    lateinit var binding: ActivityAddContactInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddContactInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // getStringExtra yields null when the extra is absent, and that null is forwarded
        // unchanged by the continue button.
        mDeviceId = intent.getStringExtra("objectId")
        binding.textView3.setOnClickListener {
            skipAllTutorials()
        }
        binding.button.setOnClickListener {
            val intent = Intent(this, AddContactInfoActivity::class.java)
            intent.putExtra("objectId", mDeviceId)
            startActivity(intent)
            // Finishing here keeps this tutorial out of the back stack once the real form opens.
            finish()
        }

    }
}
