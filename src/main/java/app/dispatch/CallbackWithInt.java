/*
 * Immutable event that pairs a context with an int and passes both to a listener's onIntValue
 * callback.
 */
package app.dispatch;

public final class CallbackWithInt implements listeners.ListenerRegistry.Event {

    public final EventListener.EventContext target;

    public final int value;

    public CallbackWithInt(EventListener.EventContext target, int value) {
        this.target = target;
        this.value = value;
    }

    /**
     * If the listener is not an EventListener, this cast throws ClassCastException.
     */
    @Override
    public final void invoke(Object listener) {
        ((EventListener) listener).onIntValue(target, value);
    }
}
