// Stand-in for the Hyphenate chat SDK (native, can't run here): only the members this app calls.
package com.hyphenate.chat;

/**
 * Body of a CUSTOM message, named by its event. The app reads custom messages through their
 * attributes (EMMessage.getStringAttribute) and never asks the body.
 */
public class EMCustomMessageBody extends EMMessageBody {
    private final String event;

    public EMCustomMessageBody(String event) {
        this.event = event;
    }
}
