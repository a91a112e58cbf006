// Stand-in for umeng update's UpdateResponse: the update description handed to the listener.
// The app reads no member of it; the stand-in never has an update to describe.
package com.umeng.update;

public class UpdateResponse {
}
