/*
 * Runs a background fetch through BmGetThread and reads the reply only to decide whether to end
 * the process; handleResult always returns null.
 */
package com.telrivo.naocanduihua;

import com.sky.manhua.maker.bean.ApiResult;
import com.sky.manhua.comment.BmGetThread;

final class ExitCheckParser extends BmGetThread
{
    final OldMainActivity activity;

    ExitCheckParser(OldMainActivity oldmainactivity, String s)
    {
        super(s);
        activity = oldmainactivity;
    }

    // Exits the app when the flag after "-" in the 16th "="-separated field is "n"
    @Override
    protected final ApiResult handleResult(String s)
    {
        try
        {
            if (s != null && !"".equals(s))
            {
                // Strong tags are stripped before splitting on "="; a reply with fewer than 16
                // fields, or with no "-" in that field, throws, the exception is swallowed and the
                // app keeps running.
                String as[] = s.replace("<strong>", "").replace("</strong>", "").split("=");
                s = as[15].split("-")[1];
                if (s != null && s.equals("n"))
                    System.exit(0);
            }
        }
        catch (Exception exception) { }
        return null;
    }
}
