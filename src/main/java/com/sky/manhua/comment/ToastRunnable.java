package com.sky.manhua.comment;

/**
 * Holds a toast's text and length and shows it through UIUtil.toast on whichever thread runs it.
 */
final class ToastRunnable implements Runnable {
	private final CharSequence text;
	private final boolean longTime;

	ToastRunnable(CharSequence text, boolean longTime) {
		this.text = text;
		this.longTime = longTime;
	}

	@Override
	public final void run() {
		UIUtil.toast(text, longTime);

	}
}
