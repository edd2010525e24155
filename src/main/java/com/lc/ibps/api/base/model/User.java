package com.lc.ibps.api.base.model;

/**
 * 用户
 */
public interface User {
	/**
	 * 获取用户ID
	 */
	String getUserId();

	/**
	 * 获取用户帐号
	 */
	String getAccount();

	/**
	 * 获取用户名
	 */
	String getFullName();

	/**
	 * 是否超级管理员
	 */
	boolean isSuper();
}
