/*
 * Immutable event that pairs a context with an exception and hands both to a listener's onError
 * callback.
 */
package app.dispatch;

public final class CallbackWithError implements listeners.ListenerRegistry.Event {

    public final EventListener.EventContext target;

    public final Exception error;

    public CallbackWithError(EventListener.EventContext target, Exception error) {
        this.target = target;
        this.error = error;
    }

    /**
     * A listener that is not an EventListener makes this cast throw ClassCastException.
     */
    @Override
    public final void invoke(Object listener) {
        ((EventListener) listener).onError(target, error);
    }
}
