/*
 * Builds a download URL from tid and op; for example, tid 7 and op 2 give
 * ".../outlineinfo/7/15/2.app".
 */
package app.download;

/**
 * 获取下载地址
 * 
 */
public final class OutlineUrls {

	public static String getDownUrl(int tid, int op) {
		StringBuilder u = new StringBuilder();
		u.append("http://api.outline.example/groups/295/outlineinfo/").append(tid).append("/15/").append(op)
				.append(".app");
		return u.toString();
	}

}
