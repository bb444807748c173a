// Stand-in for the Hyphenate chat SDK (native, can't run here): only the members this app calls.
package com.hyphenate.push;

public enum EMPushType {
    FCM
}
