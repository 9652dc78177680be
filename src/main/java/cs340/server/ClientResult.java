/*
 * Pairs a title and content string with a type marking the outcome as a redirect or a failure.
 */
package cs340.server;

public class ClientResult {
    public String title;
    public String content;
    TYPES type;

    public ClientResult(String title, String content, TYPES t) {
        this.title = title;
        this.content = content;
        this.type = t;
    }

    public enum TYPES {
        REDIRECT, FAILED
    }
}
