/*
 * Callback reporting the outcome of checking a URL's text as one of three results.
 */
package app.net.callback;

public interface UrlCheckCallback {

    void onUrlChecked(String urlText, UrlCheckResult value);

    enum UrlCheckResult {
        HTTP_URL,
        URL_NOT_IN_WHITE_LIST,
        OTHER
    }
}
