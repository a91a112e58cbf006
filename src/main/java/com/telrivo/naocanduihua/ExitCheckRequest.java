/*
 * Background GET request for DeleteMainActivity whose reply decides whether the process keeps
 * running.
 */
package com.telrivo.naocanduihua;

import com.sky.manhua.maker.bean.ApiResult;

import com.sky.manhua.comment.BmGetThread;

final class ExitCheckRequest extends BmGetThread {
	final DeleteMainActivity activity;

	ExitCheckRequest(DeleteMainActivity activity, String apiUrl) {
		super(apiUrl);
		this.activity = activity;
	}

	@Override
	protected final ApiResult handleResult(String apiResponse) {
		try {
			if ((apiResponse != null) && (!"".equals(apiResponse))) {
				// Strips strong tags, splits on equals signs, then takes the sixteenth piece and
				// its second hyphen part. A value of n ends the process. Parse errors are
				// swallowed and null is returned.
				apiResponse = apiResponse.replace("<strong>", "")
						.replace("</strong>", "").split("=")[15].split("-")[1];
				if ((apiResponse != null) && (apiResponse.equals("n"))) {
					System.exit(0);
				}
			}
		} catch (Exception localException) {
		}
		return null;
	}
}
