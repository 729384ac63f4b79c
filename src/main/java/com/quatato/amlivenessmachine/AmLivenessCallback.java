package com.quatato.amlivenessmachine;

public interface AmLivenessCallback {
	
	/**
	 * 提示信息
	 * @param txt
	 */
	public void onText(String txt);

	/**
	 * 活体检测成功
	 * @param firstImage 第一个通过的图
	 * @param lastImage 最后一个通过的图
	 */
	public void onSuccess(byte[] firstImage, byte[] lastImage);

	/**
	 * 活体检测失败
	 * @param tips 错误信息
	 */
	public void onFailure(String tips);

}
