package com.dataeye.supersdk;

import cn.sharesdk.framework.Platform;

/**
 * Receives results forwarded by SuperSDK.login; onComplete is sent only for the user-info action.
 */
public interface SuperLoginListener {
	/**
	 * 操作成功完成回调
	 * 
	 * @param platform
	 *            操作完成的平台对象
	 * @param info
	 *            操作返回的数据者
	 */
	public void onComplete(Platform platform, SuperAccount info);

	/**
	 * 操作发生错误回调
	 * 
	 * @param platform
	 *            发生错误的平台对象
	 * @param errorMsg 错误描述
	 *            
	 */
	public void onError(Platform platform, String errorMsg);

	/**
	 * 操作取消
	 * 
	 * @param platform
	 *            操作取消的平台对象
	 */
	public void onCancel(Platform platform);

}
