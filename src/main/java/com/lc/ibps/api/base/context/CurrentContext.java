package com.lc.ibps.api.base.context;

import com.lc.ibps.api.base.model.PartyEntity;
import com.lc.ibps.api.base.model.User;

import java.util.Locale;

/**
 * 上下文内容
 */
public interface CurrentContext {
	/**
	 * 重置对象
	 */
	void renew();

	/**
	 * 清理全部上下文内容
	 */
	void cleanAll();

	/**
	 * 清理多语言对象
	 */
	void clearLocale();
	
	/**
	 * 清理多语言对象和线程变量
	 */
	void cleanLocale();

	/**
	 * 清理当前用户对象相关的上下文
	 */
	void clearCurrentUser();

	/**
	 * 获取当前区域信息
	 * 
	 * @return
	 */
	Locale getLocale();

	/**
	 * 设置当前区域信息
	 * 
	 * @param locale
	 */
	void setLocale(Locale locale);

	/**
	 * 获取当前用户对象
	 * 
	 * @return
	 */
	User getCurrentUser();

	/**
	 * 设置当前用户对象
	 * 
	 * @param user
	 */
	void setCurrentUser(User user);

	/**
	 * 获取当前用户的用户 ID
	 * 
	 * @return
	 */
	String getCurrentUserId();
	
	/**
	 * 获取当前用户的用户帐号
	 * @return
	 */
	String getCurrentUserAccount();
	
	/**
	 * 获取当前用户名
	 * @return
	 */
	String getCurrentUserFullName();
	
	/**
	 * 获取当前用户登录的IP地址
	 * @return
	 */
	String getCurrentUserIp();
	
	/**
	 * 设置用户登录的IP地址
	 * @param ip
	 */
	void setCurrentUserIp(String ip);
	
	/**
	 * 判断当前用户是否 超级管理员
	 * 
	 * @return boolean
	 */
	boolean isSuper();

	/**
	 * 获取当前租户ID
	 * 
	 * @return
	 */
	String getCurrentTenantId();

	/**
	 * 设置当前租户ID
	 * 
	 * @param tenantId
	 */
	void setCurrentTenantId(String tenantId);
	
	/**
	 * 获取当前租户IDs
	 * 
	 * @return
	 */
	String getCurrentTenantIds();

	/**
	 * 设置当前租户IDs
	 * 
	 * @param tenantIds
	 */
	void setCurrentTenantIds(String tenantIds);
	
	/**
	 * 获取当前访问的Token
	 * 
	 * @return
	 */
	String getCurrentAccessToken();

	/**
	 * 设置当前访问的Token
	 * 
	 * @param accessToken
	 */
	void setCurrentAccessToken(String accessToken);

	/**
	 * 当前用户所属的机构
	 * 
	 * @return
	 */
	PartyEntity getCurrentOrg();

	/**
	 * 设置当前用户所属的机构
	 * 
	 * @param org
	 */
	void setCurrentOrg(PartyEntity org);

	/**
	 * 获取当前用户所属的岗位
	 * 
	 * @return
	 */
	PartyEntity getCurrentPosition();

	/**
	 * 设置当前用户所属的岗位
	 * 
	 * @param position
	 */
	void setCurrentPosition(PartyEntity position);

	/**
	 * 获取上下文ID
	 * 
	 * @return
	 */
	String getId();

	/**
	 * 设置上下文ID
	 * 
	 * @param id
	 */
	void setId(String id);

	/**
	 * 获取上下文变量
	 * 
	 * @param key
	 *            键
	 * @return 值
	 */
	Object getVar(String key);

	/**
	 * 添加上下文变量
	 * 
	 * @param key
	 *            键
	 * @param value
	 *            值
	 */
	void addVar(String key, Object value);

	/**
	 * 清理线程变量
	 * 
	 * @param key 键
	 */
	void cleanVar(String key);

	/**
	 * 常量Key值
	 */
	static class Keys {
		/**
		 * 上下文中区域信息<br>
		 */
		public static final String CONTEXT_LOCALE = "context.locale";
		/**
		 * 上下文中上下文ID<br>
		 */
		public static final String CONTEXT_ID = "context.id";

		/**
		 * 上下文中IP地址<br>
		 */
		public static final String CONTEXT_IP = "context.ip";
		/**
		 * 上下文中用户相关信息<br>
		 */
		public static final String CONTEXT_USER = "context.user";

		/**
		 * 上下文中组织相关信息<br>
		 */
		public static final String CONTEXT_ORG = "context.org";

		/**
		 * 上下文中岗位信息<br>
		 */
		public static final String CONTEXT_POSITION = "context.position";

		/**
		 * 当前租户ID<br>
		 */
		public static final String CONTEXT_TENANT_ID = "context.tenant.id";
		/**
		 * 当前租户IDs<br>
		 */
		public static final String CONTEXT_TENANT_IDS = "context.tenant.ids";
		/**
		 * 当前租户访问的Token<br>
		 */
		public static final String CONTEXT_ACCESS_TOKEN = "context.access.token";

		/**
		 * 上下文中变量信息<br>
		 */
		public static final String CONTEXT_VAR = "context.var";

	}

}
