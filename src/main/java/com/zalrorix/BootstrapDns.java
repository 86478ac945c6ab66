/*
 * An OkHttp Dns that answers only for one fixed hostname, using a preset address list, and fails
 * every other lookup.
 */
package com.zalrorix;

import okhttp3.Dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public final class BootstrapDns implements Dns {
    public final String hostname;
    public final List<InetAddress> addresses;

    public BootstrapDns(String hostname, List<InetAddress> addresses) {
        this.hostname = hostname;
        this.addresses = addresses;
    }

    @Override public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // The match is exact and case-sensitive; a null hostname never matches, so it throws.
        if (this.hostname.equals(hostname)) {
            // Returns the same list that was passed to the constructor.
            return addresses;
        }
        throw new UnknownHostException("BootstrapDns called for " + hostname + " instead of " + this.hostname);
    }
}
