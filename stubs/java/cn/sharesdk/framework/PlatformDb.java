// Stand-in for ShareSDK's PlatformDb: the account that a platform's sign-in gave.
package cn.sharesdk.framework;

public class PlatformDb {

	private final String userId;
	private final String userName;
	private final String token;

	PlatformDb(String userId, String userName, String token) {
		this.userId = userId;
		this.userName = userName;
		this.token = token;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getToken() {
		return token;
	}
}
