/*
 * Logs in the stored user off the UI thread for LoadActivity. Before the login call, it fetches
 * the Umeng parameters and stores the same object in both AppConfig and ApplicationContext. The
 * login result then goes to LoadActivity.onUserLoaded on the UI thread.
 */
package com.telrivo.naocanduihua;

import android.os.AsyncTask;

import com.sky.manhua.comment.BaoApi;
import com.sky.manhua.entity.UserAccount;
import com.stane.common.AppConfig;

//登录
final class LoginTask extends AsyncTask
{

    final LoadActivity activity;
    private final UserAccount user;

    LoginTask(LoadActivity load, UserAccount userAccount)
    {
        activity = load;
        user = userAccount;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
    	AppConfig.umengParams = ApplicationContext.umengParams = BaoApi.getParamsFromUmeng(ApplicationContext.mContext);
        // Logs in with the username and password kept in the account passed to the constructor.
        return BaoApi.login(user.getUsername(), user.getPassword());
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        // The login result may be null. It is passed on unchanged to onUserLoaded.
        UserAccount userAccount = (UserAccount)result;
        super.onPostExecute(userAccount);
        LoadActivity.onUserLoaded(activity, userAccount);
    }

	
}
