package app.typed;

import androidx.annotation.NonNull;

import function.Consumer;
import function.Predicate;

/**
 * A generic interface denoting that this type supports type-filtered subscriptions.
 *
 * @param <T> self-referential type
 */
public interface TypeFilterable<T extends TypeFilterable<T>> {

	/**
	 * Add a consumer of the events coming from this object that are only instances of the given type.
	 *
	 * @param type   Type to filter
	 * @param sink   Consumer that receives the event of the given type.
	 * @param <U>    Specific type
	 * @return A reference to the subject publishing the event
	 */
	@NonNull
	<U> T filterType(@NonNull Class<U> type, @NonNull Consumer<? super U> sink);

	/**
	 * Add a consumer of the events coming from this object that are only instances of the given type and satisfy
	 *    the specified predicate.
	 *
	 * @param type       Type to filter
	 * @param predicate  Predicate tested on the events
	 * @param sink       Consumer that receives the event of the given type that satisfies the predicate.
	 * @param <U>        Specific type
	 * @return A reference to the subject publishing the event
	 */
	@NonNull
	<U> T filterTypeWith(@NonNull Class<U> type, @NonNull Predicate<? super U> predicate,
			@NonNull Consumer<? super U> sink);
}
