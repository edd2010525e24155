/*
 * Exercises the thread-bound context: clearing parts of it, the variable map, full reset, and
 * isolation between threads.
 */
package com.lc.ibps.api.base.context;

import static org.junit.Assert.*;

import com.lc.ibps.api.base.model.PartyEntity;
import com.lc.ibps.api.base.model.User;
import java.util.Locale;
import org.junit.*;

public class ThreadLocalCurrentContextTest {
	private final CurrentContext context = new ThreadLocalCurrentContext();

	@After
	public void clean() {
		// The map is static per thread, so without this a later test run on the same thread would
		// see values left by an earlier one.
		context.cleanAll();
	}

	private String user() {
		// Concatenates every user-related value, so one assertion can check that all seven were
		// set or cleared together.
		return "" + context.getCurrentUserId() + context.getCurrentUserAccount() + context.getCurrentUserFullName()
				+ context.isSuper() + context.getCurrentUserIp() + context.getCurrentOrg() + context.getCurrentPosition();
	}

	@Test
	public void userClearCurrentUserAndLocale() {
		PartyEntity org = new PartyEntity() {};
		context.setCurrentUser(new User() {
			public String getUserId() { return "1"; }
			public String getAccount() { return "a"; }
			public String getFullName() { return "n"; }
			public boolean isSuper() { return true; }
		});
		context.setCurrentUserIp("ip");
		context.setCurrentOrg(org);
		context.setCurrentPosition(org);
		context.setLocale(Locale.US);
		context.setCurrentTenantId("t");
		context.setCurrentTenantIds("u");
		context.setCurrentAccessToken("k");
		context.setId("i");
		context.addVar("v", "v");
		assertEquals("1antrueip" + org + org, user());
		context.clearCurrentUser();
		assertEquals("nullnullnullfalsenullnullnull", user());
		// A fresh instance still returns the locale because it shares this thread's map. The other
		// values show that clearCurrentUser left them in place.
		assertEquals("en_UStukiv", "" + new ThreadLocalCurrentContext().getLocale() + context.getCurrentTenantId()
				+ context.getCurrentTenantIds() + context.getCurrentAccessToken() + context.getId() + context.getVar("v"));
		context.clearLocale();
		assertNull(context.getLocale());
		context.setLocale(Locale.US);
		context.cleanLocale();
		assertEquals("nulli", "" + context.getLocale() + context.getId());
	}

	@Test
	public void variablesAndRenew() {
		context.addVar("a", 1);
		context.addVar("b", 2);
		context.cleanVar("a");
		assertEquals("null2", "" + context.getVar("a") + context.getVar("b"));
		context.renew();
		assertNull(context.getVar("b"));
		context.setId("i");
		context.cleanAll();
		assertNull(context.getId());
	}

	@Test
	public void threadsDoNotShare() throws Exception {
		context.setId("main");
		// The other thread starts with its own empty map. It reads null and stores "nullother"
		// there, so this thread's id stays "main".
		Thread other = new Thread(() -> context.setId(context.getId() + "other"));
		other.start();
		other.join();
		assertEquals("main", context.getId());
	}
}
