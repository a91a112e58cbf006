/*
 * Fetches the Umeng parameters off the UI thread and stores them in both AppConfig and
 * ApplicationContext. It then calls LoadActivity.goToMain on the UI thread.
 */
package com.telrivo.naocanduihua;

import com.sky.manhua.comment.BaoApi;
import com.sky.manhua.entity.UserAccount;
import com.stane.common.AppConfig;

final class UmengInitTask extends android.os.AsyncTask
{
    final LoadActivity activity;
    UmengInitTask(LoadActivity load)
    {
        activity = load;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
    	AppConfig.umengParams = ApplicationContext.umengParams = BaoApi.getParamsFromUmeng(ApplicationContext.mContext);
        // No user is loaded here, so the result passed on is always null.
        return null;
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        super.onPostExecute((UserAccount)result);
        activity.goToMain();
    }
}
