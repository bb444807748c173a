// Stand-in for the Hyphenate chat SDK (native, can't run here): only the members this app calls.
package com.hyphenate.chat;

/**
 * Options of createGroup. Groups here are private and have no size limit, so none are read.
 */
public class EMGroupOptions {
}
