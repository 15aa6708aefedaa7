// Stand-in for the host application's class: an error the window shows to the user as a message.
package star.base.neo;

public class NeoException extends RuntimeException {
    public NeoException(String message) {
        super(message);
    }
}
