/*
 * Reports an SDK message with an extra value; LogDispatcher logs only the message.
 */
package survey;

public interface Dispatcher {
    void dispatch(String message, Object extra);
}
