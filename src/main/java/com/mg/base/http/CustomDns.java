/*
 * Resolves hostnames for OkHttp through the DNSResolver singleton, trying its cache first and then
 * its network lookup. When both give nothing, or when any step throws, it falls back to the system
 * resolver. A single shared instance is created lazily through a holder class, and
 * RetrofitServiceManager installs it on each of its clients.
 */
package com.mg.base.http;

import androidx.annotation.NonNull;

import com.alibaba.pdns.DNSResolver;
import com.mg.base.Logger;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

/**
 * OkHttp Dns backed by the DNSResolver, with the system resolver as the fallback.
 */
public class CustomDns implements Dns {

    private DNSResolver resolver;

    /**
     * Holder idiom: the instance, and so DNSResolver.getInstance(), is created on the first
     * getInstance call, and class initialization guarantees this happens once.
     */
    private static final class DnsHolder {
        static final CustomDns instance = new CustomDns();
    }

    public static CustomDns getInstance() {
        return DnsHolder.instance;
    }

    private CustomDns() {
        this.resolver = DNSResolver.getInstance();
    }

    @Override
    public List<InetAddress> lookup(@NonNull String hostname) throws UnknownHostException {
        Logger.error("开始DNS解析: " + hostname);
        try {
            // 首先尝试从缓存获取
            String[] ips = resolver.getIpv4ByHostFromCache(hostname, true);
            // A null or empty result from the cache falls through to the network lookup.
            if (ips == null || ips.length == 0) {
                // 缓存未命中，尝试网络解析
                Logger.error("缓存未命中，尝试网络解析: " + hostname);
                ips = resolver.getIPV4ByHost(hostname);
            }

            // Each string goes through InetAddress.getByName. If any entry cannot be turned into
            // an address, the exception jumps to the catch below, and the addresses already
            // collected are dropped in favour of the system lookup.
            if (ips != null && ips.length > 0) {
                // 解析成功，返回所有IP地址
                List<InetAddress> addresses = new ArrayList<>();
                for (String ip : ips) {
                    Logger.error("DNS解析成功 " + hostname + " -> " + ip);
                    addresses.add(InetAddress.getByName(ip));
                }
                Logger.error("DNS解析完成，共返回" + addresses.size() + "个IP");
                return addresses;
            } else {
                // 解析返回空结果，回退到系统DNS
                Logger.error("自定义DNS解析失败: " + hostname + "，回退到系统DNS");
            }
        } catch (Exception e) {
            Logger.error("DNS解析异常: " + hostname + " error: " + e.getMessage());
            // 异常时回退到系统DNS
        }
        // Reached on an empty result or on any exception. Dns.SYSTEM throws UnknownHostException
        // itself when it also fails, and OkHttp reports that as the connection failure.
        return Dns.SYSTEM.lookup(hostname);
    }
}
