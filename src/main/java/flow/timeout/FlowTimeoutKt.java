package flow.timeout;

import annotations.MaybeNull;
import annotations.NeverNull;

import functions.Fn1;
import functions.Fn2;

import java.time.Duration;
import java.time.temporal.ChronoUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.q1_2;

/**
 * Every Duration overload first converts its argument with toMillisClamped, so zero or negative
 * durations always become 0 ms.
 */
public final class FlowTimeoutKt {
    private static final long toMillisClamped(Duration duration) {
        if (duration.compareTo(Duration.ZERO) <= 0) {
            return 0L;
        }
        Duration duration2 = ChronoUnit.MILLIS.getDuration();
        if (duration.compareTo(duration2) <= 0) {
            // Any positive duration up to 1 ms rounds up to 1, e.g. 0.3 ms becomes 1, so a tiny
            // wait is not treated as none.
            return 1L;
        }
        // Durations longer than Long.MAX_VALUE milliseconds are clamped
        if (duration.getSeconds() < 9223372036854775L ? true : duration.getSeconds() == 9223372036854775L && duration.getNano() < 807000000) {
            // Long.MAX_VALUE ms equals 9,223,372,036,854,775.807 s. Below that, toMillis cannot
            // overflow and truncates, e.g. 1.5 ms becomes 1. Anything longer is clamped.
            return duration.toMillis();
        }
        return Long.MAX_VALUE;
    }

    @MaybeNull
    public static final Object delay(@NeverNull Duration duration, @NeverNull Continuation<? super Unit> continuation) {
        Object result = DelayKt.b(toMillisClamped(duration), continuation);
        // The suspension marker is passed through so the caller suspends; any other result is
        // turned into Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @MaybeNull
    public static final <T> Object withTimeout(@NeverNull Duration duration, @NeverNull Fn2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, @NeverNull Continuation<? super T> continuation) {
        return TimeoutKt.c(toMillisClamped(duration), block, continuation);
    }

    @MaybeNull
    public static final <T> Object withTimeoutOrNull(@NeverNull Duration duration, @NeverNull Fn2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, @NeverNull Continuation<? super T> continuation) {
        return TimeoutKt.e(toMillisClamped(duration), block, continuation);
    }

    public static final <R> void onTimeout(@NeverNull kotlinx.coroutines.selects.b_2<? super R> select, @NeverNull Duration duration, @NeverNull Fn1<? super Continuation<? super R>, ? extends Object> block) {
        kotlinx.coroutines.selects.a_2.a(select, toMillisClamped(duration), block);
    }

    @NeverNull
    @q1_2
    public static final <T> Flow<T> debounce(@NeverNull Flow<? extends T> flow, @NeverNull Duration duration) {
        return FlowKt.a0(flow, toMillisClamped(duration));
    }

    @NeverNull
    @q1_2
    public static final <T> Flow<T> sample(@NeverNull Flow<? extends T> flow, @NeverNull Duration duration) {
        return FlowKt.A1(flow, toMillisClamped(duration));
    }
}
