/*
 * Runs a registration form: it reads a username, password and email, checks that none is empty,
 * shows a progress dialog and starts a RegisterTask. handleRegisterResult turns a server reply
 * into one of three outcomes. A reply containing "error" puts its detail into the error text. A
 * parsed account is saved with the typed password, published as the current user, and the screen
 * finishes with a success result. Anything else shows a failure toast. onCreate must call initView
 * before any click or result, since both read the views it binds.
 */
package com.telrivo.naocanduihua;

import app.network.AnalyticsUtils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.comment.JsonParser;
import com.sky.manhua.b.DbManager;
import com.sky.manhua.entity.UserAccount;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends Activity implements View.OnClickListener {
    public static final String GAAction = "\u7528\u6237\u767b\u5f55\u6ce8\u518c";
    public static final String GACategory = "RegisterActivity";
    TextView errorText;
    Dialog requestDialog = null;
    private Button registerButton;
    private Button cancelButton;
    private EditText usernameEdit;
    private EditText passwordEdit;
    private EditText emailEdit;

    // Handles the server's reply to a registration request.
    static void handleRegisterResult(RegisterActivity activity, String response, String password) {
        // A null or empty reply skips all parsing and falls through to the failure toast at the
        // end.
        if (!TextUtils.isEmpty(response)) {
            // This is a plain substring test over the whole reply, so any body containing "error"
            // anywhere takes this branch, even one that would otherwise parse as an account.
            if (response.contains("error")) {
                try {
                    // If the reply is not JSON or lacks detail, the catch returns with no toast,
                    // and errorText stays blank as onClick left it.
                    String detail = new JSONObject(response).getString("detail");
                    activity.errorText.setText(detail);
                    return;
                } catch (JSONException e) {
                    // a malformed error reply is ignored
                    return;
                }
            }
            UserAccount user = JsonParser.parseRegistJson(response);
            if (user != null) {
                // The password comes from the form rather than the reply, and is attached before
                // the account is persisted and made global.
                user.setPassword(password);
                DbManager.saveUser(user);
                ApplicationContext.user = user;
                // The calling screen reads LoginActivity.SUCCESS as its cue that registration
                // worked.
                activity.setResult(LoginActivity.SUCCESS);
                AppUtils.showToast(activity, activity.getResources().getString(R.string.regist_ok), Toast.LENGTH_SHORT);
                AnalyticsUtils.GATrack("RegisterActivity", "\u7528\u6237\u767b\u5f55\u6ce8\u518c", "\u6ce8\u518c\u6210\u529f");
                activity.finish();
                return;
            }
            // Reached when the reply had no "error" but could not be parsed into an account. The
            // failure event is logged, then the shared toast below runs.
            AnalyticsUtils.GATrack("RegisterActivity", "\u7528\u6237\u767b\u5f55\u6ce8\u518c", "\u6ce8\u518c\u5931\u8d25");
        }
        AppUtils.showToast(activity, activity.getResources().getString(R.string.regist_error), Toast.LENGTH_SHORT);
    }

    public void initView() {
        this.registerButton = (Button) findViewById(R.id.register);
        this.cancelButton = (Button) findViewById(R.id.cancel);
        this.registerButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.usernameEdit = (EditText) findViewById(R.id.et_username);
        this.passwordEdit = (EditText) findViewById(R.id.et_password);
        this.emailEdit = (EditText) findViewById(R.id.et_email);
        this.errorText = (TextView) findViewById(R.id.erroText);
    }

    public void onClick(View vw) {
        int id = vw.getId();
        if (id == R.id.register) {
            // This clears any server error shown by a previous attempt, so a new result is not
            // mixed with an old one.
            this.errorText.setText("");
            String username = this.usernameEdit.getText().toString();
            String password = this.passwordEdit.getText().toString();
            String email = this.emailEdit.getText().toString();
            // The fields are checked in order and only the first empty one is reported.
            // Whitespace-only input counts as non-empty and is sent.
            if (TextUtils.isEmpty(username)) {
                AppUtils.showToast(this, R.string.input_username, Toast.LENGTH_SHORT);
            } else if (TextUtils.isEmpty(password)) {
                AppUtils.showToast(this, R.string.input_password, Toast.LENGTH_SHORT);
            } else if (TextUtils.isEmpty(email)) {
                AppUtils.showToast(this, R.string.input_email, Toast.LENGTH_SHORT);
            } else {
                // Any dialog from an earlier tap is dismissed first, so repeated taps do not stack
                // dialogs.
                if (this.requestDialog != null) {
                    this.requestDialog.dismiss();
                    this.requestDialog = null;
                }
                this.requestDialog = RequestDialogs
                        .creatRequestDialog(this, "\u6b63\u5728\u6ce8\u518c\u4e2d...");
                this.requestDialog.show();
                // Each valid tap starts a new task with the values read at that moment.
                new RegisterTask(this, username, password, email)
                        .execute(new Void[0]);
            }
        } else if (id == R.id.cancel) {
            this.finish();
        }
    }

    protected void onCreate(Bundle bn) {
        super.onCreate(bn);
        this.setContentView(R.layout.register);
        AppUtils.setLight(this.getWindow());
        this.initView();
    }

    protected void onPause() {
        super.onPause();
        // MobclickAgent pause and resume stay paired with the activity's own callbacks.
        MobclickAgent.onPause(this);
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void onStart() {
        super.onStart();
        // EasyTracker activityStart and activityStop bracket the visible period of the screen.
        EasyTracker.getInstance().activityStart(this);
    }

    public void onStop() {
        super.onStop();
        EasyTracker.getInstance().activityStop(this);
    }
}
