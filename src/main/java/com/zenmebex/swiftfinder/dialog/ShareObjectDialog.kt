/*
 * Drives a share panel inside an existing content view for one tracked object: the user requests a
 * verification code from the server, then copies it or sends it by email or SMS. Construction
 * looks up every child view, then wires the clicks. requestCode swaps the get-code text for a
 * progress bar and, on success, reveals the code and enables both share items. The copy and share
 * actions read the code back out of codeText, so they carry whatever that view shows at the time.
 */
package com.zenmebex.swiftfinder.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.zenmebex.base_core.utils.PreferenceHelper
import com.zenmebex.base_model.HttpHelper
import com.zenmebex.base_model.database.SFObjectProfile
import com.zenmebex.base_model.response.CrossCreateResponse
import com.zenmebex.base_model.util.ReqParamUtil
import com.zenmebex.swiftfinder.R
import com.zenmebex.swiftfinder.base.MyBaseActivity
import com.zenmebex.swiftfinder.util.Analytics
import com.zenmebex.swiftfinder.util.FinderUtils
import com.zenmebex.swiftfinder.util.RxTransformers
import com.zenmebex.swiftfinder.view.ShareItemView
import log.Logger

/**
 * objectProfile must be non-null, because wiring the views during construction already
 * dereferences it.
 */
class ShareObjectDialog(activity: Activity, contentView: View, objectProfile: SFObjectProfile?) {
    private val tag = "ShareObjectDialog"
    var objectProfile: SFObjectProfile? = null
    private var activity: Activity
    private var contentView: View
    var getCodeView: TextView
    var progressBar: ProgressBar
    var emailItem: ShareItemView
    var messageItem: ShareItemView
    var copyButton: TextView
    var codeLayout: LinearLayout
    var codeText: TextView
    var hintLayout: LinearLayout
    var descriptionText: TextView
    private val crossCreateType = 1
    private val typeTwo = 2
    private val typeThree = 3

    private fun afterBind() {

    }

    private fun bindViews() {
        emailItem.isClickable = false
        messageItem.isClickable = false
        // The object's name is inserted into the string resource, and the result is rendered as
        // HTML.
        descriptionText.text = Html.fromHtml(contentView.context.getString(R.string.share_object_dialog_description, objectProfile!!.objectName))
        getCodeView.setOnClickListener { requestCode() }
        emailItem.setOnClickListener { shareByEmail() }
        messageItem.setOnClickListener { shareByMessage() }
        copyButton.setOnClickListener { copyCode() }
    }

    private fun buildShareMessage(): String {
        val sp = PreferenceHelper.getInstance(activity)
        val googleAccessibility = sp.getBoolean("google_accessibility", false)
        val seek = if (FinderUtils.isSeekNetwork()) "1" else "0"
        // The flag is inverted: a stored true gives "0" and the default false gives "1".
        val google = if (googleAccessibility) "0" else "1"
        val baseUrl = "https://sharelink.example/".substring(0, 25)
        // Code, google flag and seek flag are concatenated with no separators: code "AB12" with
        // google "1" and seek "0" gives "?p=AB1210".
        val url = baseUrl + "?p=" + codeText.text + google + seek
        val code = codeText.text.toString()
        val ios = if (FinderUtils.isSeekNetwork()) "https://itunes.apple.com/app/idAPP_STORE_ID" else "http://AppStore.com/ItemTracker"
        val androidUrl = if (FinderUtils.isSeekNetwork()) "https://play.google.com/store/apps/details?id=com.example.locator" else "https://play.google.com/store/apps/details?id=com.example.tracker"
        // On the seek network this link is an empty string, so its placeholder in the message is
        // left blank.
        val qqUrl = if (FinderUtils.isSeekNetwork()) "" else "http://a.app.qq.com/o/simple.jsp?pkgname=com.example.tracker"
        // The argument order must match the placeholders in share_object_dialog_message.
        return contentView.context.getString(R.string.share_object_dialog_message, objectProfile!!.objectName, url, code, ios, androidUrl, qqUrl)
    }

    fun copyCode() {
        Analytics.trackEventWithSuffix("click_status", tag, "copy")
        // The host activity is cast to MyBaseActivity for the toast, so a different host throws
        // ClassCastException.
        val clipboard = activity
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("verification_code",
                codeText.text.toString())
        clipboard.setPrimaryClip(clipData)
        (activity as MyBaseActivity).showToast(contentView.context.getString(R.string.copy_success))
    }

    fun shareByEmail() {
        Analytics.trackEventWithSuffix("click_status", tag, "email")
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "vnd.android.cursor.dir/email"
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, contentView.context.getString(R.string.share_object_dialog_email_title, objectProfile!!.objectName))
        emailIntent.putExtra(Intent.EXTRA_TEXT, buildShareMessage())
        // A chooser is always shown rather than a default mail app.
        activity.startActivity(Intent.createChooser(emailIntent, contentView.context.getString(R.string.send_email)))
    }

    fun requestCode() {
        Analytics.trackEventWithSuffix("click_status", tag, "getCode")
        getCodeView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        val objectIds: MutableList<String> = ArrayList(1)
        // The request carries a one-element list; a null objectId throws here before any network
        // call.
        objectIds.add(objectProfile!!.objectId!!)
        val crossCreate = ReqParamUtil.getCrossCreateParam(objectIds, crossCreateType)
        val subscription = HttpHelper.getApiService().crossCreate(crossCreate).compose(RxTransformers.applySchedulers())
                .subscribe({ response: CrossCreateResponse ->
                    if (response.success()) {
                        codeLayout.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE
                        emailItem.setItemClickable(true)
                        messageItem.setItemClickable(true)
                        emailItem.isClickable = true
                        messageItem.isClickable = true
                        // Success reveals the code row, enables sharing and stores the code that
                        // the copy and share actions read later.
                        codeText.text = response.verificationCode
                    } else {
                        // A rejected response restores the get-code text so the user can retry,
                        // and keeps the share items disabled.
                        getCodeView.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE
                        emailItem.setItemClickable(false)
                        messageItem.setItemClickable(false)
                    }
                }, { t ->
                    getCodeView.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                    emailItem.setItemClickable(false)
                    messageItem.setItemClickable(false)
                })

        (activity as MyBaseActivity).addSubscription(subscription)
    }

    fun shareByMessage() {
        Analytics.trackEventWithSuffix("click_status", tag, "message")
        try {
            // "smsto:" without a number leaves the user to pick the recipient; the body travels in
            // the sms_body extra.
            val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
            smsIntent.putExtra("sms_body", buildShareMessage())
            activity.startActivity(smsIntent)
        } catch (e: ActivityNotFoundException) {
            Logger.error(tag, "share object with message failed $e")
        }
    }

    /**
     * This block runs after the property initializers above it, and every view must be assigned
     * before bindViews reads them.
     */
    init {
        this.activity = activity
        this.contentView = contentView
        this.objectProfile = objectProfile
        getCodeView = contentView.findViewById(R.id.get_code_text)
        progressBar = contentView.findViewById(R.id.progress_bar)
        emailItem = contentView.findViewById(R.id.email_item)
        messageItem = contentView.findViewById(R.id.message_item)
        copyButton = contentView.findViewById(R.id.copy_button)
        codeLayout = contentView.findViewById(R.id.code_layout)
        codeText = contentView.findViewById(R.id.code_text)
        hintLayout = contentView.findViewById(R.id.hint_layout)
        descriptionText = contentView.findViewById(R.id.dialog_description_text)
        bindViews()
        afterBind()
    }
}
