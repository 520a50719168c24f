/*
 * Runnable that reads a config file into ConfigInfo and applies an optional launch ad type from
 * the op_ctrl online parameter. It then passes the loaded info to ConfigCallback through
 * owner.execute.
 */
package com.evnetia.star;

import com.evnetia.star.config.ConfigParser;
import com.umeng.analytics.game.UMGameAgent;

import java.util.Map;

class ConfigLoadTask implements Runnable {
	final AdConfigApplication owner;
	private final String fileName;
	private final boolean forceRefresh;
	
	ConfigLoadTask(AdConfigApplication owner, String fileName, boolean forceRefresh) {
		this.owner = owner;
		this.fileName = fileName;
		this.forceRefresh = forceRefresh;
	}
	
	@Override
	public void run() {
		String content = owner.readFileText(fileName);
		ConfigInfo configInfo = new ConfigInfo(content);
		configInfo.load();
		
		String json = UMGameAgent.getConfigParams(owner, "op_ctrl");
		Map params = ConfigParser.parse(json);
		// The override applies only when op_ctrl parses to a non-empty map with a launch key;
		// otherwise AdConfig.welcomeAdType keeps its value.
		if (params != null && params.size() > 0 && params.get("launch") != null) {
			AdConfig.welcomeAdType = (String) params.get("launch");
		}
		owner.execute(new ConfigCallback(this, configInfo, forceRefresh));
	}
}
