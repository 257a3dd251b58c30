package com.galtadex.autoupdate.bean;

/**
 * 更新的实体类
 */
public interface LibraryUpdateEntity {
	/***
	 * 获取更新的日志内容
	 * 
	 * @return
	 */
	String getUpdateLogs();

	/***
	 * 获取更新影响代码
	 * 
	 * @return
	 */
	String getHasAffectCodess();

	/***
	 * 获取版本名称
	 * 
	 * @return
	 */
	String getVersionNames();

	/***
	 * 获取版本号
	 * 
	 * @return
	 */
	int getVersionCodes();

	/***
	 * 获取apk的大小
	 * 
	 * @return
	 */
	long getApkSizes();

	/**
	 * Returned as an int, like getVersionCodes; this interface sets no range or null rules on any
	 * getter.
	 */
	int getPreBaselineCodes();

	/***
	 * 是否强制更新
	 * 
	 * @return
	 */
	int getIsForceUpdates();

	/***
	 * 获取下载的地址
	 * 
	 * @return
	 */
	String getDownurls();

}
