// Stand-in for the Umeng analytics SDK (com.umeng.analytics), which can't be had here: hears the
// online parameters when they arrive.
package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {
    void onDataReceived(JSONObject data);
}
