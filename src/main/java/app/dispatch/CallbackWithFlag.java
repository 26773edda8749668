/*
 * Immutable event that pairs a context with a boolean and passes both to a listener's
 * onFlagChanged callback.
 */
package app.dispatch;

public final class CallbackWithFlag implements listeners.ListenerRegistry.Event {

    public final EventListener.EventContext target;

    public final boolean flag;

    public CallbackWithFlag(EventListener.EventContext target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    /**
     * If the listener is not an EventListener, this cast throws ClassCastException.
     */
    @Override
    public final void invoke(Object listener) {
        ((EventListener) listener).onFlagChanged(target, flag);
    }
}
