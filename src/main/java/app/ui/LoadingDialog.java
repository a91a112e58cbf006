/*
 * A Dialog themed with ImageDialogStyle whose only behaviour is showing the dialog layout once
 * created.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import cn.sw.ui.R;

public final class LoadingDialog extends Dialog {
	Context context;

	public LoadingDialog(Context context) {
		super(context, R.style.ImageDialogStyle);
		this.context = context;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog);
	}
}
