/*
 * Checked exception whose message is the text passed to the constructor.
 */
package app.net;

public class ApiException extends Exception {
    public ApiException(int code,String message) {
        super(message);
    }

}
