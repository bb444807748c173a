// Stand-in for the Hyphenate chat SDK (native, can't run here): only the members this app calls.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    public HyphenateException(String desc) {
        super(desc);
    }
}
