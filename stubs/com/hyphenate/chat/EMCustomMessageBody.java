// Stand-in for the Hyphenate chat SDK (native, can't run here): only the members this app calls.
package com.hyphenate.chat;

import java.util.Map;

/**
 * Body of a CUSTOM message: an event name and string parameters. The app itself reads custom
 * messages through their attributes (EMMessage.getStringAttribute).
 */
public class EMCustomMessageBody extends EMMessageBody {
    private String event;
    private Map<String, String> params;

    public EMCustomMessageBody(String event) {
        this.event = event;
    }

    public String event() {
        return event;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
