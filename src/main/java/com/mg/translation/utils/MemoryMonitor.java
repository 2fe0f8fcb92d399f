/*
 * Logs used, maximum and currently allocated JVM heap in whole megabytes, and logs a warning when
 * used heap exceeds 80% of the maximum.
 */
package com.mg.translation.utils;

import com.mg.base.Logger;

public class MemoryMonitor {

    /**
     * 监控内存使用量
     */
    public static void logMemoryUsage() {
        Runtime runtime = Runtime.getRuntime();
        // Used heap is allocated heap minus its free part; the integer division below truncates,
        // so 1.9 MB logs as 1MB.
        long usedMem = runtime.totalMemory() - runtime.freeMemory();
        long maxMem = runtime.maxMemory();
        long totalMem = runtime.totalMemory();

        Logger.error("Used memory: " + usedMem / (1024 * 1024) + "MB");
        Logger.error("Max memory: " + maxMem / (1024 * 1024) + "MB");
        Logger.error("Total memory: " + totalMem / (1024 * 1024) + "MB");

        // 检测内存是否过高
        if (usedMem > 0.8 * maxMem) {
            Logger.error("Memory usage is too high! Consider freeing resources.");
        }
    }
}
