/*
 * Resolves host names through the system resolver but limits how long a lookup may take. Timeouts
 * and all other failures become UnknownHostException. Each lookup hands a HostResolveTask to its
 * own executor and waits on the future for up to timeoutMillis.
 */
package com.app.network;

import okhttp3.Dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public final class TimeoutDns implements Dns {
    public final long timeoutMillis;

    // bit 0 of the mask selects the default timeout of 15 seconds
    public TimeoutDns(long j, int i) {
        this.timeoutMillis = (i & 1) != 0 ? 15000L : j;
    }

    @Override
    @NotNull
    public List<InetAddress> lookup(@NotNull String hostname) throws UnknownHostException {

        try {
            FutureTask futureTask = new FutureTask(new HostResolveTask(hostname));
            // A new pool is made for each lookup. Calling shutdown right after execute refuses
            // further tasks but lets this one finish, so after a timeout the resolve keeps running
            // in the background while lookup throws.
            ExecutorService es = Executors.newFixedThreadPool(50);
            es.execute(futureTask);
            es.shutdown();
            Object t = futureTask.get(timeoutMillis, TimeUnit.MILLISECONDS);

            return (List) t;
        } catch (Exception e) {
            UnknownHostException unknownHostException = new UnknownHostException("Acme Broken system behaviour for dns lookup of " + hostname);
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
