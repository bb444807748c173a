// Stand-in for the Hyphenate chat SDK (native, can't run here): only the members this app calls.
package com.hyphenate.chat;

/**
 * Group read receipt. Only named by EMMessageListener; no receipts are produced here.
 */
public class EMGroupReadAck {
}
