// Stand-in for umeng social's RequestType: the request kind the app names.
package com.umeng.socialize.controller;

public enum RequestType {
	SOCIAL
}
