/*
 * Fetches a URL on a background thread and parses the response into a list of offline entities. An
 * empty response gives null, and onPostExecute hands the result, possibly null, to the subclass's
 * onResult on the main thread.
 */
package app.network;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.sky.manhua.log.LogUtil;

import java.util.ArrayList;

public abstract class OfflineEntityTask extends AsyncTask {

	@Override
	protected Object doInBackground(Object... params) {
		// The cast needs execute to receive a String array; its first element is the URL.
		String url = ((String[])params)[0];
		LogUtil.i("test","请求下载 url = "+url);
		String json = HttpUtil.doGet(url);
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		return OfflineEntityParser.parseOfflineEntity(json);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object result) {
		ArrayList offlineEntitys = (ArrayList)result;
		super.onPostExecute(offlineEntitys);
		onResult(offlineEntitys);
	}
	
	protected abstract void onResult(ArrayList offlineEntitys);

}
