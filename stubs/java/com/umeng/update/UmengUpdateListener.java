// Stand-in for umeng update's UmengUpdateListener: the callback UmengUpdateAgent reports an
// update check to. Status 0 means an update exists, 1 no update, 2 no Wi-Fi, 3 timeout.
package com.umeng.update;

public interface UmengUpdateListener {
	void onUpdateReturned(int status, UpdateResponse response);
}
