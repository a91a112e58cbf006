/*
 * Background GET for user details. It passes the raw response string to
 * UserDetailActivity.handleDetailResult and returns null instead of an ApiResult.
 */
package com.telrivo.naocanduihua;

import com.sky.manhua.maker.bean.ApiResult;

import com.sky.manhua.comment.BmGetThread;

final class UserDetailLoader extends BmGetThread
{
	final UserDetailActivity activity;
    UserDetailLoader(final UserDetailActivity activity, final String s) {
        super(s);
        this.activity = activity;
    }

    @Override
    protected final ApiResult handleResult(final String s) {
        UserDetailActivity.handleDetailResult(this.activity, s);
        return null;
    }
}
