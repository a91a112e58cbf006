/*
 * Checks fetched page text for a marker and ends the whole process when the marker reads n; every
 * path returns null.
 */
package com.telrivo.naocanduihua;

import com.sky.manhua.maker.bean.ApiResult;

final class ForceExitParser extends com.sky.manhua.comment.BmGetThread {
	final MainActivity activity;

	ForceExitParser(MainActivity mainactivity, String s) {
		super(s);
		activity = mainactivity;
	}

	@Override
	protected final ApiResult handleResult(String s)
    {
        if(s == null || "".equals(s)){
        	return null;
        }
		String result = null;
        try
        {
			String html = s.replace("<strong>", "").replace("</strong>", "");
			// Takes the sixteenth '='-separated piece after removing strong tags, then its second
			// '-'-separated part; text that is too short throws, and the exception is swallowed
			// below.
			result = html.split("=")[15].split("-")[1];
        	if(result!=null&&result.equals("n")){
        		System.exit(0);
        	}
        }
        catch(Exception e){
        	
        }
        return null;
    }
}
