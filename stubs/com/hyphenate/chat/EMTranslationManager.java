// Stand-in for the Hyphenate chat SDK (native, can't run here): only the members this app calls.
package com.hyphenate.chat;

/**
 * Message translation. Nothing is translated here, so no results are kept to remove.
 */
public class EMTranslationManager {
    public void removeResultsByConversationId(String conversationId) {
    }
}
