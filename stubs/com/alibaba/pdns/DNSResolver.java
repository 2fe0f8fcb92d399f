package com.alibaba.pdns;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Alibaba Cloud Public DNS's resolver (its SDK is not on Maven Central): lookups are
 * handed on to the JDK's resolver and kept in a cache for a minute.
 */
public class DNSResolver {
    private static final long TTL_MILLIS = 60_000;
    private static final DNSResolver INSTANCE = new DNSResolver();
    private final Map<String, Entry> cache = new ConcurrentHashMap<>();

    private static final class Entry {
        final String[] ips;
        final long expires;

        Entry(String[] ips, long expires) {
            this.ips = ips;
            this.expires = expires;
        }
    }

    public static DNSResolver getInstance() {
        return INSTANCE;
    }

    /** Cached IPv4 addresses of host; expired ones too when allowExpired. Null when none. */
    public String[] getIpv4ByHostFromCache(String host, boolean allowExpired) {
        Entry e = cache.get(host);
        if (e == null || (!allowExpired && e.expires < System.currentTimeMillis())) {
            return null;
        }
        return e.ips;
    }

    /** Resolves host now; null when it cannot be resolved. */
    public String[] getIPV4ByHost(String host) {
        try {
            List<String> ips = new ArrayList<>();
            for (InetAddress a : InetAddress.getAllByName(host)) {
                if (a instanceof Inet4Address) {
                    ips.add(a.getHostAddress());
                }
            }
            String[] result = ips.toArray(new String[0]);
            cache.put(host, new Entry(result, System.currentTimeMillis() + TTL_MILLIS));
            return result;
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
