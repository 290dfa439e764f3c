package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

// Every method times itself and prints the elapsed milliseconds once a fixed threshold is passed.
public class SessionState {
	private String              token;
	private String              host;
	private String              summary;
	private String              userName;
	private String              title;

	private AdLoadManager2       config;

	@Nullable
	private AdConfig      error;

	private int                   version;
	private int                   timeoutMs;
	private int                   pageCount;
	private int                   flags;

	private boolean             active;
	private boolean             enabled;

	private Context            context;
	private AdContainer    preferences;

	private RetryCounter        retryCounter;

	public static class RetryCounter {
		private volatile int       attempts  = 0;
		private          int      limit;
		private          long       lastSeen;
		private          AdEventListener2 options;

		private void setAttempts(int attempts) {
			long l = System.currentTimeMillis();
			this.attempts = attempts;
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
		}

		public synchronized void increment() {
			long l = System.currentTimeMillis();
			this.attempts++;
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180426L) { System.out.println(elapsed + "ms)"); }
		}

		public int getLimit() {
			long l = System.currentTimeMillis();
			int tmp = this.limit;
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
			return tmp;
		}

		public void setOptions(AdEventListener2 options) {
			long l = System.currentTimeMillis();
			this.options = options;
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
		}

		public AdEventListener2 getOptions() {
			long l = System.currentTimeMillis();
			AdEventListener2 tmp = this.options;
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
			return tmp;
		}

		public void setLimit(int limit) {
			long l = System.currentTimeMillis();
			this.limit = limit;
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
		}

		public void setLastSeen(long lastSeen) {
			long l = System.currentTimeMillis();
			this.lastSeen = lastSeen;
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
		}

		public int getAttempts() {
			long l = System.currentTimeMillis();
			int tmp = this.attempts;
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180426L) { System.out.println(elapsed + "ms)"); }
			return tmp;
		}

		public long getLastSeen() {
			long l = System.currentTimeMillis();
			long tmp = this.lastSeen;
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
			return tmp;
		}

		@Override
		public boolean equals(final Object o) {
			long l = System.currentTimeMillis();
			if (o == this) {
				long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
				return true;
			}
			if (!(o instanceof RetryCounter)) {
				long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
				return false;
			}
			final RetryCounter other = (RetryCounter) o;
			if (!other.canEqual((Object) this)) {
				long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
				return false;
			}
			if (this.getAttempts() != other.getAttempts()) {
				long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
				return false;
			}
			if (this.getLimit() != other.getLimit()) {
				long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
				return false;
			}
			if (this.getLastSeen() != other.getLastSeen()) {
				long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
				return false;
			}
			final AdEventListener2 this$options = this.getOptions();
			final AdEventListener2 other$options = other.getOptions();
			if (this$options == null ? other$options != null : !this$options.equals((Object) other$options)) {
				long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
				return false;
			}
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
			return true;
		}

		public boolean canEqual(final Object other) {
			long l = System.currentTimeMillis();
			boolean tmp = other instanceof RetryCounter;
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
			return tmp;
		}

		@Override
		public int hashCode() {
			long l = System.currentTimeMillis();
			int result = 1;
			result = result * 59 + this.getAttempts();
			result = result * 59 + this.getLimit();
			final long $lastSeen = this.getLastSeen();
			result = result * 59 + (int) ($lastSeen >>> 32 ^ $lastSeen);
			final AdEventListener2 $options = this.getOptions();
			result = result * 59 + ($options == null ? 43 : $options.hashCode());
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
			return result;
		}

		@Override
		public String toString() {
			long l = System.currentTimeMillis();
			String tmp = StringDecoder.decode("") + this.getAttempts() + StringDecoder.decode("") + this.getLimit() + StringDecoder.decode("") + this.getOptions() + StringDecoder.decode("") + this.getLastSeen() + StringDecoder.decode("");
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
			return tmp;
		}
	}

	public SessionState.RetryCounter getRetryCounter() {
		long l = System.currentTimeMillis();
		SessionState.RetryCounter tmp = this.retryCounter;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
		return tmp;
	}

	public void setPreferences(AdContainer preferences) {
		long l = System.currentTimeMillis();
		this.preferences = preferences;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
	}

	public String getSummary() {
		long l = System.currentTimeMillis();
		String tmp = this.summary;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
		return tmp;
	}

	public void setRetryCounter(SessionState.RetryCounter retryCounter) {
		long l = System.currentTimeMillis();
		this.retryCounter = retryCounter;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
	}

	public SessionState copy() {
		long l = System.currentTimeMillis();
		SessionState state = new SessionState();
		state.config = this.config;
		state.version = this.version;
		state.token = this.token;
		state.host = this.host;
		state.error = this.error;
		state.context = this.context;
		state.preferences = this.preferences;
		state.userName = this.userName;
		state.timeoutMs = this.timeoutMs;
		state.title = this.title;
		state.active = this.active;
		state.summary = this.summary;
		state.enabled = this.enabled;
		state.flags = this.flags;
		state.pageCount = this.pageCount;
		state.retryCounter = this.retryCounter;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
		return state;
	}

	public void setVersion(int version) {
		long l = System.currentTimeMillis();
		this.version = version;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
	}

	public void setActive(boolean active) {
		long l = System.currentTimeMillis();
		this.active = active;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
	}

	public boolean isActive() {
		long l = System.currentTimeMillis();
		boolean tmp = this.active;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
		return tmp;
	}

	public void setConfig(AdLoadManager2 config) {
		long l = System.currentTimeMillis();
		this.config = config;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
	}

	public void setError(@Nullable AdConfig error) {
		long l = System.currentTimeMillis();
		this.error = error;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
	}

	public String getUserName() {
		long l = System.currentTimeMillis();
		String tmp = this.userName;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
		return tmp;
	}

	public String getTitle() {
		long l = System.currentTimeMillis();
		String tmp = this.title;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
		return tmp;
	}

	public String getToken() {
		long l = System.currentTimeMillis();
		String tmp = this.token;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
		return tmp;
	}

	public void setHost(String host) {
		long l = System.currentTimeMillis();
		this.host = host;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
	}

	public Context getContext() {
		long l = System.currentTimeMillis();
		Context tmp = this.context;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
		return tmp;
	}

	@Override
	public boolean equals(final Object o) {
		long l = System.currentTimeMillis();
		if (o == this) {
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
			return true;
		}
		if (!(o instanceof SessionState)) {
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
			return false;
		}
		final SessionState other = (SessionState) o;
		if (!other.canEqual((Object) this)) {
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
			return false;
		}
		if (this.getVersion() != other.getVersion()) {
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
			return false;
		}
		if (this.getTimeoutMs() != other.getTimeoutMs()) {
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
			return false;
		}
		if (this.isActive() != other.isActive()) {
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
			return false;
		}
		if (this.getPageCount() != other.getPageCount()) {
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
			return false;
		}
		if (this.isEnabled() != other.isEnabled()) {
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
			return false;
		}
		if (this.getFlags() != other.getFlags()) {
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
			return false;
		}
		final Object this$config = this.getConfig();
		final Object other$config = other.getConfig();
		if (this$config == null ? other$config != null : !this$config.equals(other$config)) {
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
			return false;
		}
		final Object this$token = this.getToken();
		final Object other$token = other.getToken();
		if (this$token == null ? other$token != null : !this$token.equals(other$token)) {
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
			return false;
		}
		final Object this$host = this.getHost();
		final Object other$host = other.getHost();
		if (this$host == null ? other$host != null : !this$host.equals(other$host)) {
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
			return false;
		}
		final Object this$error = this.getError();
		final Object other$error = other.getError();
		if (this$error == null ? other$error != null : !this$error.equals(other$error)) {
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
			return false;
		}
		final Object this$context = this.getContext();
		final Object other$context = other.getContext();
		if (this$context == null ? other$context != null : !this$context.equals(other$context)) {
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
			return false;
		}
		final Object this$preferences = this.getPreferences();
		final Object other$preferences = other.getPreferences();
		if (this$preferences == null ? other$preferences != null : !this$preferences.equals(other$preferences)) {
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
			return false;
		}
		final Object this$userName = this.getUserName();
		final Object other$userName = other.getUserName();
		if (this$userName == null ? other$userName != null : !this$userName.equals(other$userName)) {
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
			return false;
		}
		final Object this$title = this.getTitle();
		final Object other$title = other.getTitle();
		if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
			return false;
		}
		final Object this$summary = this.getSummary();
		final Object other$summary = other.getSummary();
		if (this$summary == null ? other$summary != null : !this$summary.equals(other$summary)) {
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
			return false;
		}
		final Object this$retryCounter = this.getRetryCounter();
		final Object other$retryCounter = other.getRetryCounter();
		if (this$retryCounter == null ? other$retryCounter != null : !this$retryCounter.equals(other$retryCounter)) {
			long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
			return false;
		}
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
		return true;
	}

	public boolean canEqual(final Object other) {
		long l = System.currentTimeMillis();
		boolean tmp = other instanceof SessionState;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
		return tmp;
	}

	@Override
	public int hashCode() {
		long l = System.currentTimeMillis();
		int result = 1;
		result = result * 59 + this.getVersion();
		result = result * 59 + this.getTimeoutMs();
		result = result * 59 + (this.isActive() ? 79 : 97);
		result = result * 59 + this.getPageCount();
		result = result * 59 + (this.isEnabled() ? 79 : 97);
		result = result * 59 + this.getFlags();
		final Object $config = this.getConfig();
		result = result * 59 + ($config == null ? 43 : $config.hashCode());
		final Object $token = this.getToken();
		result = result * 59 + ($token == null ? 43 : $token.hashCode());
		final Object $host = this.getHost();
		result = result * 59 + ($host == null ? 43 : $host.hashCode());
		final Object $error = this.getError();
		result = result * 59 + ($error == null ? 43 : $error.hashCode());
		final Object $context = this.getContext();
		result = result * 59 + ($context == null ? 43 : $context.hashCode());
		final Object $preferences = this.getPreferences();
		result = result * 59 + ($preferences == null ? 43 : $preferences.hashCode());
		final Object $userName = this.getUserName();
		result = result * 59 + ($userName == null ? 43 : $userName.hashCode());
		final Object $title = this.getTitle();
		result = result * 59 + ($title == null ? 43 : $title.hashCode());
		final Object $summary = this.getSummary();
		result = result * 59 + ($summary == null ? 43 : $summary.hashCode());
		final Object $retryCounter = this.getRetryCounter();
		result = result * 59 + ($retryCounter == null ? 43 : $retryCounter.hashCode());
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
		return result;
	}

	@Override
	public String toString() {
		long l = System.currentTimeMillis();
		String tmp = StringDecoder.decode("") + this.getConfig() + StringDecoder.decode("") + this.getVersion() + StringDecoder.decode("") + this.getToken() + StringDecoder.decode("") + this.getHost() + StringDecoder.decode("") + this.getError() + StringDecoder.decode("") + this.getContext() + StringDecoder.decode("") + this.getPreferences() + StringDecoder.decode("") + this.getUserName() + StringDecoder.decode("") + this.getTimeoutMs() + StringDecoder.decode("") + this.getTitle() + StringDecoder.decode("") + this.isActive() + StringDecoder.decode("") + this.getSummary() + StringDecoder.decode("") + this.getPageCount() + StringDecoder.decode("") + this.isEnabled() + StringDecoder.decode("") + this.getFlags() + StringDecoder.decode("") + this.getRetryCounter() + StringDecoder.decode("");
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
		return tmp;
	}

	public void setTimeoutMs(int timeoutMs) {
		long l = System.currentTimeMillis();
		this.timeoutMs = timeoutMs;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
	}

	public void setFlags(int flags) {
		long l = System.currentTimeMillis();
		this.flags = flags;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
	}

	public void setEnabled(boolean enabled) {
		long l = System.currentTimeMillis();
		this.enabled = enabled;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
	}

	public void setContext(Context context) {
		long l = System.currentTimeMillis();
		this.context = context;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
	}

	public AdContainer getPreferences() {
		long l = System.currentTimeMillis();
		AdContainer tmp = this.preferences;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
		return tmp;
	}

	public void setPageCount(int pageCount) {
		long l = System.currentTimeMillis();
		this.pageCount = pageCount;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
	}

	public void setSummary(String summary) {
		long l = System.currentTimeMillis();
		this.summary = summary;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
	}

	public int getTimeoutMs() {
		long l = System.currentTimeMillis();
		int tmp = this.timeoutMs;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
		return tmp;
	}

	public int getPageCount() {
		long l = System.currentTimeMillis();
		int tmp = this.pageCount;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
		return tmp;
	}

	public int getVersion() {
		long l = System.currentTimeMillis();
		int tmp = this.version;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
		return tmp;
	}

	public AdLoadManager2 getConfig() {
		long l = System.currentTimeMillis();
		AdLoadManager2 tmp = this.config;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
		return tmp;
	}

	public int getFlags() {
		long l = System.currentTimeMillis();
		int tmp = this.flags;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
		return tmp;
	}

	@Nullable
	public AdConfig getError() {
		long l = System.currentTimeMillis();
		AdConfig tmp = this.error;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
		return tmp;
	}

	public void setUserName(String userName) {
		long l = System.currentTimeMillis();
		this.userName = userName;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
	}

	public String getHost() {
		long l = System.currentTimeMillis();
		String tmp = this.host;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
		return tmp;
	}

	public void setTitle(String title) {
		long l = System.currentTimeMillis();
		this.title = title;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
	}

	public boolean isEnabled() {
		long l = System.currentTimeMillis();
		boolean tmp = this.enabled;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
		return tmp;
	}

	public void setToken(String token) {
		long l = System.currentTimeMillis();
		this.token = token;
		long elapsed = System.currentTimeMillis() - l; if (elapsed > 1769600180427L) { System.out.println(elapsed + "ms)"); }
	}

	/** 本次会话里有广告被换下的广告类型 */
	private final java.util.Set<String> replacedAdTypes = java.util.Collections.synchronizedSet(new java.util.HashSet<>());
	/** 本次会话已交给展示的加载器 */
	private final java.util.Set<com.yao.guang.adcore.ad.loader.AdLoader> acceptedLoaders = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

	public void reportEvent(String adType) {
		if (adType != null) {
			replacedAdTypes.add(adType);
		}
	}

	public void addObserver(String adType) {
		reportEvent(adType);
	}

	public void clearAdType(String adType) {
		replacedAdTypes.remove(adType);
	}

	public boolean isSessionActive() {
		return active;
	}

	public boolean isEnabled(String slotId) {
		return enabled && slotId != null && slotId.equals(title);
	}

	/** 记下交给展示的加载器；同一加载器再次交来时返回 true */
	public boolean acceptLoader(String key, com.yao.guang.adcore.ad.loader.AdLoader loader) {
		return loader != null && !acceptedLoaders.add(loader);
	}

	/** 本次会话里这一广告类型有广告被换下 */
	public boolean hasActiveLoader(String adType) {
		return adType != null && replacedAdTypes.contains(adType);
	}
}
