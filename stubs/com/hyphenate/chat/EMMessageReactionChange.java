// Stand-in for the Hyphenate chat SDK (native, can't run here): only the members this app calls.
package com.hyphenate.chat;

/**
 * Reaction change. Only named by EMMessageListener; no reactions are produced here.
 */
public class EMMessageReactionChange {
}
