// Stand-in for ShareSDK's ShareSDK entry point: starts and stops nothing, and hands out platforms by name.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

	public static void initSDK(Context context) {
	}

	public static void stopSDK(Context context) {
	}

	public static void stopSDK() {
	}

	/** The platform of that name, or null for a name that is none of them. */
	public static Platform getPlatform(Context context, String name) {
		for (Platform platform : getPlatformList(context)) {
			if (platform.getName().equals(name)) {
				return platform;
			}
		}
		return null;
	}

	/** Every platform, in the order a share screen offers them. */
	public static Platform[] getPlatformList(Context context) {
		return new Platform[] { new Wechat(context), new WechatMoments(context), new QQ(context), new QZone(context),
				new SinaWeibo(context), new Renren(context), new ShortMessage(context) };
	}
}
