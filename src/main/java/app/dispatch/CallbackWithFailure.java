/*
 * Immutable event that pairs a context with an exception, delivering both to a listener's
 * onFailure callback instead of onError.
 */
package app.dispatch;

public final class CallbackWithFailure implements listeners.ListenerRegistry.Event {

    public final EventListener.EventContext target;

    public final Exception error;

    public CallbackWithFailure(EventListener.EventContext target, Exception error) {
        this.target = target;
        this.error = error;
    }

    /**
     * The cast throws ClassCastException for any listener that is not an EventListener.
     */
    @Override
    public final void invoke(Object listener) {
        ((EventListener) listener).onFailure(target, error);
    }
}
