/*
 * Empty marker class whose annotation restricts it to the library group.
 */
package scope;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ScopeMarker {
}
