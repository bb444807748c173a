// Stand-in for the Hyphenate chat SDK (native, can't run here): only the members this app calls.
package com.hyphenate.chat;

/**
 * The app passes a default one to init; there is nothing to set here.
 */
public class EMOptions {
}
