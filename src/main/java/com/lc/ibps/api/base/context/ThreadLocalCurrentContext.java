/*
 * Keeps a per-thread context in one HashMap per thread, held in a static ThreadLocal: user, IP,
 * organisation, position, locale, tenant ids, access token, an id and free-form variables. Every
 * instance on the same thread reads and writes that same map, so a value set through one instance
 * is seen through another. Each thread gets its own map. The typed getters and setters go through
 * the private get, set and remove helpers. Variables live in a nested map stored under one key.
 */
package com.lc.ibps.api.base.context;

import com.lc.ibps.api.base.model.PartyEntity;
import com.lc.ibps.api.base.model.User;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 基于线程变量的上下文实现
 */
public class ThreadLocalCurrentContext implements CurrentContext {
	/**
	 * Static, so the state belongs to the thread, not the instance. withInitial supplies an empty
	 * map the first time a thread reads it, and again after remove().
	 */
	private static final ThreadLocal<Map<String, Object>> CONTEXT = ThreadLocal.withInitial(HashMap::new);

	@SuppressWarnings("unchecked")
	private <T> T get(String key) {
		// The cast is unchecked, so the result type is whatever the caller assigns to. A key that
		// was never set gives null.
		return (T) CONTEXT.get().get(key);
	}

	private void set(String key, Object value) {
		CONTEXT.get().put(key, value);
	}

	/**
	 * Varargs lets clearCurrentUser drop four keys in one call. Keys that are absent are simply
	 * skipped.
	 */
	private void remove(String... keys) {
		for (String key : keys) {
			CONTEXT.get().remove(key);
		}
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> vars() {
		// Creates the variables map on first use, so even getVar or cleanVar on a fresh context
		// leaves an empty map stored under this key.
		return (Map<String, Object>) CONTEXT.get().computeIfAbsent(Keys.CONTEXT_VAR, k -> new HashMap<>());
	}

	@Override
	public void renew() {
		// Does nothing beyond cleanAll. Afterwards every getter returns null and isSuper returns
		// false until values are set again.
		cleanAll();
	}

	@Override
	public void cleanAll() {
		// Drops the thread's whole map, variables included. The next access starts over with a new
		// empty map.
		CONTEXT.remove();
	}

	@Override
	public void clearLocale() {
		remove(Keys.CONTEXT_LOCALE);
	}

	@Override
	public void cleanLocale() {
		clearLocale();
	}

	@Override
	public void clearCurrentUser() {
		// Only the user and the IP, org and position tied to that user are removed. Locale, tenant
		// ids, access token, id and variables stay.
		remove(Keys.CONTEXT_USER, Keys.CONTEXT_IP, Keys.CONTEXT_ORG, Keys.CONTEXT_POSITION);
	}

	@Override
	public Locale getLocale() {
		return get(Keys.CONTEXT_LOCALE);
	}

	@Override
	public void setLocale(Locale locale) {
		set(Keys.CONTEXT_LOCALE, locale);
	}

	@Override
	public User getCurrentUser() {
		return get(Keys.CONTEXT_USER);
	}

	@Override
	public void setCurrentUser(User user) {
		set(Keys.CONTEXT_USER, user);
	}

	@Override
	public String getCurrentUserId() {
		User user = getCurrentUser();
		// Derived from the stored User. It gives null when no user is set instead of failing.
		return user == null ? null : user.getUserId();
	}

	@Override
	public String getCurrentUserAccount() {
		User user = getCurrentUser();
		return user == null ? null : user.getAccount();
	}

	@Override
	public String getCurrentUserFullName() {
		User user = getCurrentUser();
		return user == null ? null : user.getFullName();
	}

	@Override
	public String getCurrentUserIp() {
		return get(Keys.CONTEXT_IP);
	}

	@Override
	public void setCurrentUserIp(String ip) {
		set(Keys.CONTEXT_IP, ip);
	}

	@Override
	public boolean isSuper() {
		User user = getCurrentUser();
		// With no user stored this is false, not an error.
		return user != null && user.isSuper();
	}

	@Override
	public String getCurrentTenantId() {
		return get(Keys.CONTEXT_TENANT_ID);
	}

	@Override
	public void setCurrentTenantId(String tenantId) {
		set(Keys.CONTEXT_TENANT_ID, tenantId);
	}

	@Override
	public String getCurrentTenantIds() {
		return get(Keys.CONTEXT_TENANT_IDS);
	}

	@Override
	public void setCurrentTenantIds(String tenantIds) {
		set(Keys.CONTEXT_TENANT_IDS, tenantIds);
	}

	@Override
	public String getCurrentAccessToken() {
		return get(Keys.CONTEXT_ACCESS_TOKEN);
	}

	@Override
	public void setCurrentAccessToken(String accessToken) {
		set(Keys.CONTEXT_ACCESS_TOKEN, accessToken);
	}

	@Override
	public PartyEntity getCurrentOrg() {
		return get(Keys.CONTEXT_ORG);
	}

	@Override
	public void setCurrentOrg(PartyEntity org) {
		set(Keys.CONTEXT_ORG, org);
	}

	@Override
	public PartyEntity getCurrentPosition() {
		return get(Keys.CONTEXT_POSITION);
	}

	@Override
	public void setCurrentPosition(PartyEntity position) {
		set(Keys.CONTEXT_POSITION, position);
	}

	@Override
	public String getId() {
		return get(Keys.CONTEXT_ID);
	}

	@Override
	public void setId(String id) {
		set(Keys.CONTEXT_ID, id);
	}

	@Override
	public Object getVar(String key) {
		return vars().get(key);
	}

	@Override
	public void addVar(String key, Object value) {
		vars().put(key, value);
	}

	@Override
	public void cleanVar(String key) {
		vars().remove(key);
	}
}
