/*
 * Immutable event that pairs a context with a long and passes both to a listener's onLongValue
 * callback.
 */
package app.dispatch;

public final class CallbackWithLong implements listeners.ListenerRegistry.Event {

    public final EventListener.EventContext target;

    public final long value;

    public CallbackWithLong(EventListener.EventContext target, long value) {
        this.target = target;
        this.value = value;
    }

    /**
     * If the listener is not an EventListener, this cast throws ClassCastException.
     */
    @Override
    public final void invoke(Object listener) {
        ((EventListener) listener).onLongValue(target, value);
    }
}
