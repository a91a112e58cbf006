/*
 * Fetches JSON from server urls and turns it into lists through JsonParser, with getX methods for
 * each kind of data and loadX methods that start a task object given this loader, a callback and
 * usually the url. The getX methods make the request and parse in whatever thread calls them. Most
 * of them log the url and the raw response, catch any exception from HttpUtil, print its message
 * and still parse what they hold, which after a failure is the initial empty string. The loader
 * keeps no fields, so one instance can be shared by many tasks.
 */
package com.sky.manhua.comment;

import com.sky.manhua.entity.PeopleCenter;
import com.sky.manhua.log.LogUtil;

import java.util.ArrayList;

public final class DataLoader {
	
	public final ArrayList getCommentData(String url) {
		LogUtil.i("AsyncDataLoad", "请求评论 url =  "  + url);
		String jsonData = "";
		try {
			jsonData = HttpUtil.doGet(url);
			LogUtil.i("AsyncDataLoad", "请求评论 jsonData =  "  + jsonData);
		} catch (Exception ex) {
			// A failed request leaves jsonData as the empty string, and that empty string is then
			// parsed like a normal response.
			System.out.println("出错了==" + ex.getMessage());
		}
		
		return JsonParser.parseCommentJson(jsonData);
	}
		
	/**
	 * Shares parseManhuaJson with getFavoritesData and the type-1 branch of getData(url, type), so
	 * all three hand their responses to the same parser.
	 */
	public final ArrayList getData(String url) {
		LogUtil.i("AsyncDataLoad","请求干货列表  url =  "  + url);
		String jsonData = "";
		try {
			jsonData = HttpUtil.doGet(url);
			LogUtil.i("AsyncDataLoad","请求干货列表  jsonData =  "  + jsonData);
		} catch (Exception ex) {
			System.out.println("出错了==" + ex.getMessage());
		}
		
		return JsonParser.parseManhuaJson(jsonData);
	}
	
	public final ArrayList getData(String url, int type) {
		LogUtil.i("test", "请求引导界面 url = " + url);
		ArrayList tmpList = null;
		
		// Only type 1 makes a request; any other type skips the network and returns null, so
		// getData(url, 2) gives null.
		if (type == 1) {
			String jsonData = "";
			try {
				jsonData = HttpUtil.doGet(url);
				LogUtil.i("test", "请求引导界面 jsonData = " + jsonData);
			} catch (Exception ex) {
				System.out.println("出错了==" + ex.getMessage());
			}
			
			tmpList = JsonParser.parseManhuaJson(jsonData);
		}		
		
		return tmpList;
	}
	  
	public final ArrayList getDetailData(String url) {
		String jsonData = "";
		try {
			jsonData = HttpUtil.doGet(url);		
			LogUtil.i("AsyncDataLoad","我的详细资料 jsonData =  "  + jsonData);
		} catch (Exception ex) {
			System.out.println("出错了==" + ex.getMessage());
		}
		
		// parseDetailJson yields one object, which is wrapped in a one-element list so callers get
		// an ArrayList like the other methods; a null result becomes a null list, not an empty
		// one.
		PeopleCenter center = JsonParser.parseDetailJson(jsonData);
		
		ArrayList tmpList = null;
		if (center != null) {
			tmpList = new ArrayList();
			tmpList.add(center);
		}
		
		return tmpList; 
	}
	
	public final ArrayList getFavoritesData(String url) {
		String jsonData = "";
		try {
			jsonData = HttpUtil.doGet(url);
			LogUtil.i("AsyncDataLoad","收藏列表 jsonData =  "  + jsonData);
		} catch (Exception ex) {
			System.out.println("出错了==" + ex.getMessage());
		}
		
		return JsonParser.parseManhuaJson(jsonData);
	}
	
	public final ArrayList getFocusData(String url) {
		LogUtil.i("AsyncDataLoad","提交关注 url =  "  + url);
		String jsonData = "";
		try {
			jsonData = HttpUtil.doGet(url);
			LogUtil.i("AsyncDataLoad","提交关注 jsonData =  "  + jsonData);
		} catch (Exception ex) {
			System.out.println("出错了==" + ex.getMessage());
		}
		
		return JsonParser.parseFocusJson(jsonData);
	}
	 
	/**
	 * addFun is not used here; it is passed unchanged to parseFunJson.
	 */
	public final ArrayList getFunData(String url, boolean addFun) {
		LogUtil.i("AsyncDataLoad","请求粉丝 url =  "  + url);
		String jsonData = "";
		try {
			jsonData = HttpUtil.doGet(url);
			LogUtil.i("AsyncDataLoad","请求粉丝 jsonData =  "  + jsonData);
		} catch (Exception ex) {
			System.out.println("出错了==" + ex.getMessage());
		}
		
		return JsonParser.parseFunJson(jsonData, addFun);
	}
	
	/**
	 * A failed request is printed, and parsing runs on the empty string.
	 */
	public final ArrayList getJokeDetailData(String url) {
		LogUtil.i("AsyncDataLoad","请求梗详细信息 url =  "  + url);
		ArrayList tmpList = new ArrayList();
		String jsonData = "";
		try {
			jsonData = HttpUtil.doGet(url);
			LogUtil.i("AsyncDataLoad","请求梗详细信息  jsonData =  "  + jsonData);
		} catch (Exception ex) {
			System.out.println("出错了==" + ex.getMessage());
		}
		
		return JsonParser.parseJokeDetailJson(jsonData);
	}
	
	public final ArrayList getJokePointData(String url) {
		LogUtil.i("AsyncDataLoad","请求梗 url =  "  + url);
		String jsonData = "";
		try {
			jsonData = HttpUtil.doGet(url);
			LogUtil.i("AsyncDataLoad","请求梗 jsonData =  "  + jsonData);
		} catch (Exception ex) {
			System.out.println("出错了==" + ex.getMessage());
		}		
		
		return JsonParser.parseJokePointJson(jsonData);
	}
	
	public final ArrayList getMyWorksData(String url) {
		LogUtil.i("AsyncDataLoad","我的作品 url =  "  + url);
		String jsonData = "";
		try {
			jsonData = HttpUtil.doGet(url);
			LogUtil.i("AsyncDataLoad","我的作品 jsonData =  "  + jsonData);			
			// A response containing "nodata" returns null without parsing, so callers get null
			// instead of a parsed list.
			if (jsonData.contains("nodata")) {
				return null;
			}
		} catch (Exception ex) {
			System.out.println("出错了==" + ex.getMessage());
		}
		
		return JsonParser.parseMyWorksJson(jsonData);
	}

	public final ArrayList getPendingData(String url) {
		LogUtil.i("AsyncDataLoad","请求待审 url =  "  + url);
		// count numbers the attempts, starting at 1 on the first pass.
		int count = 0;
		String jsonData = "";
		while (true) {
			count++;
			try {
				jsonData = HttpUtil.doGet(url);
				String tmpStr = new String(jsonData);
				// retry up to three times while the server answers with a "page not found" page
				if (tmpStr.contains("页面没找到") && !tmpStr.contains("name") && count <= 3) {
					continue;
				}

				LogUtil.i("AsyncDataLoad","请求待审 count = " + count + "\n     jsonData =  " + jsonData);
				break;
			} catch (Exception ex) {
				System.out.println("出错了==" + ex.getMessage());
				break;
			}
		}
		
		return JsonParser.parsePendingJson(jsonData);
	}
	
	/**
	 * Sends a POST with a null body; the response is only logged and nothing is returned, so
	 * failures are only printed.
	 */
	public final void getPendingResultData(String url) {
		LogUtil.i("AsyncDataLoad","提交评审 url =  "  + url);
		String jsonData = "";
		try {
			jsonData = HttpUtil.doPost(url, null);
			LogUtil.i("AsyncDataLoad","提交评审 jsonData =  "  + jsonData);
		} catch (Exception ex) {
			System.out.println("出错了==" + ex.getMessage());
		}
	}
	
	public final ArrayList getRewardsData(String url) {
		String jsonData = "";
		try {
			jsonData = HttpUtil.doGet(url);
			LogUtil.i("AsyncDataLoad","打赏列表 jsonData =  " + jsonData);
		} catch (Exception ex) {
			System.out.println("出错了==" + ex.getMessage());
		}
		
		return JsonParser.parseRewardsJson(jsonData);
	}
	
	/**
	 * Same as getJokeDetailData: failures are printed and the empty string is parsed.
	 */
	public final ArrayList getTopicData(String url) {
		LogUtil.i("AsyncDataLoad","请求话题信息  url =  "  + url);
		ArrayList tmpList = new ArrayList();
		String jsonData = "";
		try {
			jsonData = HttpUtil.doGet(url);
			LogUtil.i("AsyncDataLoad","请求话题信息  jsonData =  "  + jsonData);
		} catch (Exception ex) {
			System.out.println("出错了==" + ex.getMessage());
		}
		
		return JsonParser.parseTopicJson(jsonData);
	}
	
	/**
	 * Requests five counts for a fixed order of groups and returns them as Integers in that same
	 * order.
	 */
	public final ArrayList getUpdateCountData() {
		ArrayList tmpList = new ArrayList();
		try {
			String url = "http://api.service.example/groups/19/recenthotcount.json?client_id=YOUR_CLIENT_ID";			
			// Each response must be a bare integer string; a non-numeric body makes parseInt throw
			// NumberFormatException.
			int count = Integer.parseInt(HttpUtil.doGet(url));
			tmpList.add(count);
			
			url = "http://api.service.example/groups/295/recenthotcount.json?client_id=YOUR_CLIENT_ID";	
			count = Integer.parseInt(HttpUtil.doGet(url));
			tmpList.add(count);
			
			url = "http://api.service.example/groups/28/recenthotcount.json?client_id=YOUR_CLIENT_ID";	
			count = Integer.parseInt(HttpUtil.doGet(url));
			tmpList.add(count);
			
			url = "http://api.service.example/groups/24/recenthotcount.json?client_id=YOUR_CLIENT_ID";	
			count = Integer.parseInt(HttpUtil.doGet(url));
			tmpList.add(count);
			
			url = "http://api.service.example/groups/303/recenthotcount.json?client_id=YOUR_CLIENT_ID";	
			count = Integer.parseInt(HttpUtil.doGet(url));
			tmpList.add(count);
		} catch (Exception e) {
			System.out.println("出错了==" + e.getMessage());
		}
		
		return tmpList; 
	}
	
	public final ArrayList getUserFocusData(String url) {
		LogUtil.i("AsyncDataLoad","提交用户关注 url =  "  + url);	
		String jsonData = "";
		try {
			// Uses POST with a null body, unlike getFocusData which uses GET; the reply goes to
			// parseUserFocusJson.
			jsonData = HttpUtil.doPost(url, null);
			LogUtil.i("AsyncDataLoad","提交用户关注 jsonData =  "  + jsonData);
		} catch (Exception ex) {
			System.out.println("出错了==" + ex.getMessage());
		}
		
		return JsonParser.parseUserFocusJson(jsonData);
	}
	
	/**
	 * Starts its task with an empty argument array; the task receives only this loader and the
	 * callback.
	 */
	public final void loadBiaoqing(DataCallback callback) {
		new LoadListTask(this, callback).execute(new String[0]);
	}
	
	/**
	 * Each loadX method from here creates a task with this loader, the callback and the url, then
	 * calls execute with the url as the single array element; the work that follows belongs to the
	 * task class.
	 */
	public final void loadCommentDetail(String url, DataCallback callback) {
		new CommentLoadTask(this, callback, url).execute(new String[]{url});
	}	
	
	public final void loadDetail(String url, DataCallback callback) {
		new DetailDataLoader(this, callback, url).execute(new String[]{url});
	}
	
	public final void loadFavorites(String url, DataCallback callback) {
		new FavoritesDataLoader(this, callback, url).execute(new String[]{url});
	}
	
	public final void loadFocus(String url, DataCallback callback) {
		 new FocusDataLoader(this, callback, url).execute(new String[]{url});
	}
	
	public final void loadFun(boolean addFun, String url, DataCallback callback) {
		new FunDataLoader(this, callback, url, addFun).execute(new String[]{url});
	}
	
	/**
	 * Passes type 1 to PagedDataLoader; the three-argument overload lets the caller choose the
	 * type.
	 */
	public final void loadInfos(String url, DataCallback callback) {
		new PagedDataLoader(this, callback, url, 1).execute(new String[]{url});
	}	
	
	public final void loadInfos(String url, DataCallback callback, int type) {
		new PagedDataLoader(this, callback, url, type).execute(new String[]{url});
	}
	
	public final void loadJokeDetail(String url, DataCallback callback) {
		new JokeDetailDataLoader(this, callback, url).execute(new String[]{url});
	}

	public final void loadJokePoint(String url, DataCallback callback) {
		new JokePointDataLoader(this, callback, url).execute(new String[]{url});
	}
	
	public final void loadMyWorks(String url, DataCallback callback) {		
		new MyWorksDataLoader(this, callback, url).execute(new String[]{url});
	}
	
	public final void loadPending(String url, DataCallback callback) {
		new PendingDataLoader(this, callback, url).execute(new String[]{url});
	}
	
	/**
	 * Creates its task without a callback, so the caller receives no result through this loader.
	 */
	public final void loadPendingResult(String url) {
		new PendingResultDataLoader(this, url).execute(new String[]{url});
	}
	
	public final void loadRewards(String url, DataCallback callback) {
		new RewardsDataLoader(this, callback, url).execute(new String[]{url});
	}
	
	public final void loadTopic(String url, DataCallback callback) {
		new TopicDataLoader(this, callback, url).execute(new String[]{url});
	}
	
	/**
	 * Passes an empty argument array, just as getUpdateCountData takes no url.
	 */
	public final void loadUpdateCount(DataCallback callback) {
		new UpdateCountDataLoader(this, callback).execute(new String[0]);
	}
	
	public final void loadUserFocus(String url, DataCallback callback) {
		new UserFocusDataLoader(this, callback, url).execute(new String[]{url});
	}
}
