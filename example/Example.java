/*
 * Puts a stub super user, a tenant id and one variable into the current thread's context and reads
 * them back, so the program prints "Admin true t1 v".
 */
import com.lc.ibps.api.base.context.*;
import com.lc.ibps.api.base.model.User;

/**
 * 示例：设置并读取当前线程的上下文
 */
public class Example {
	public static void main(String[] args) {
		CurrentContext context = new ThreadLocalCurrentContext();
		context.setCurrentUser(new User() {
			public String getUserId() { return "1"; }
			public String getAccount() { return "admin"; }
			public String getFullName() { return "Admin"; }
			public boolean isSuper() { return true; }
		});
		context.setCurrentTenantId("t1");
		context.addVar("k", "v");
		System.out.println(context.getCurrentUserFullName() + " " + context.isSuper() + " " + context.getCurrentTenantId()
				+ " " + context.getVar("k"));
	}
}
