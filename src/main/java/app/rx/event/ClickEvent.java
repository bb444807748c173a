package app.rx.event;

import androidx.annotation.RestrictTo;

/**
 * A type for view click event.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public enum ClickEvent {
    /**
     * Carries no data. Every click emits this same single instance.
     */
    INSTANCE;
}
