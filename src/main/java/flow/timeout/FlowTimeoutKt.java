/*
 * Adapts java.time.Duration arguments to the millisecond-based kotlinx.coroutines functions for
 * delaying, timing out, select timeouts, debouncing and sampling. Each public method converts its
 * Duration through toMillisClamped and passes the result to the matching library call, with its
 * other arguments unchanged. The suspend wrappers take the Continuation explicitly, as Kotlin
 * suspend functions do when called from Java.
 */
package flow.timeout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.time.Duration;
import java.time.temporal.ChronoUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.FlowPreview;
import kotlinx.coroutines.selects.OnTimeoutKt;
import kotlinx.coroutines.selects.SelectBuilder;

public final class FlowTimeoutKt {
    /**
     * Non-positive durations become 0. Positive durations up to one millisecond become 1, so they
     * never round down to zero. Longer durations are truncated by toMillis; for example, 1.5 ms
     * gives 1.
     */
    private static final long toMillisClamped(Duration duration) {
        if (duration.compareTo(Duration.ZERO) <= 0) {
            return 0L;
        }
        Duration duration2 = ChronoUnit.MILLIS.getDuration();
        if (duration.compareTo(duration2) <= 0) {
            return 1L;
        }
        // Durations longer than Long.MAX_VALUE milliseconds are clamped
        if (duration.getSeconds() < 9223372036854775L ? true : duration.getSeconds() == 9223372036854775L && duration.getNano() < 807000000) {
            // Reached only when the duration is below Long.MAX_VALUE milliseconds
            // (9223372036854775 s plus 807 ms), so toMillis cannot overflow; anything larger falls
            // through to Long.MAX_VALUE.
            return duration.toMillis();
        }
        return Long.MAX_VALUE;
    }

    @Nullable
    public static final Object delay(@NotNull Duration duration, @NotNull Continuation<? super Unit> continuation) {
        Object result = DelayKt.delay(toMillisClamped(duration), continuation);
        // Passes the suspension marker through when the delay suspended, and otherwise reports
        // completion with Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Nullable
    public static final <T> Object withTimeout(@NotNull Duration duration, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, @NotNull Continuation<? super T> continuation) {
        return TimeoutKt.withTimeout(toMillisClamped(duration), block, continuation);
    }

    @Nullable
    public static final <T> Object withTimeoutOrNull(@NotNull Duration duration, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, @NotNull Continuation<? super T> continuation) {
        return TimeoutKt.withTimeoutOrNull(toMillisClamped(duration), block, continuation);
    }

    public static final <R> void onTimeout(@NotNull SelectBuilder<? super R> select, @NotNull Duration duration, @NotNull Function1<? super Continuation<? super R>, ? extends Object> block) {
        OnTimeoutKt.onTimeout(select, toMillisClamped(duration), block);
    }

    @NotNull
    @FlowPreview
    public static final <T> Flow<T> debounce(@NotNull Flow<? extends T> flow, @NotNull Duration duration) {
        return FlowKt.debounce(flow, toMillisClamped(duration));
    }

    @NotNull
    @FlowPreview
    public static final <T> Flow<T> sample(@NotNull Flow<? extends T> flow, @NotNull Duration duration) {
        return FlowKt.sample(flow, toMillisClamped(duration));
    }
}
