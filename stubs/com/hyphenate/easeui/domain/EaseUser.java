// Stand-in for EaseIMKit (built on the native Hyphenate chat SDK, can't run here): only the members this app calls.
package com.hyphenate.easeui.domain;

/**
 * A user as a profile provider gives it; the app sets no provider, so it reads none.
 */
public class EaseUser {
    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
