// Stand-in for the Hyphenate chat SDK (native, can't run here): only the members this app calls.
package com.hyphenate;

/**
 * Named only by the app's default-method helper; nothing here registers or calls a connection listener.
 */
public interface EMConnectionListener {
}
