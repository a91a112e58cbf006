/*
 * Shows the user agreement text in a TextView that scrolls itself, with a close button handled by
 * UserAgreementCloseListener.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

public class UserAgreementActivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_agreement);
		findViewById(R.id.close_button).setOnClickListener(new UserAgreementCloseListener(this));
		TextView agreementContent = (TextView)findViewById(R.id.user_agreement_content);
		// ScrollingMovementMethod lets the TextView scroll long text on its own, without a
		// ScrollView around it.
		agreementContent.setMovementMethod(new ScrollingMovementMethod());
	}
}
