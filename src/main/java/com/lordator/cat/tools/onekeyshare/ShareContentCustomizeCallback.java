/*
 * Callback that lets a caller edit the share parameters for a platform before sharing.
 */
package com.lordator.cat.tools.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {

	public void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
