/*
 * A mutable holder for one piece of text, which stays null until setContent is called.
 */
package oracle.install.commons.util.message;

/**
 * Plain text content.
 */
public class PlainContent {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
