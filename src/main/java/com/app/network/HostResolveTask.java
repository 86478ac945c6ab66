/*
 * Callable that resolves a host name to all its addresses with InetAddress.getAllByName and
 * returns them as a List. TimeoutDns runs it on a worker thread, where an UnknownHostException
 * surfaces through the future.
 */
package com.app.network;

import kotlin.collections.CollectionsKt;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.concurrent.Callable;

public final class HostResolveTask implements Callable {
    public final String hostname;

    public HostResolveTask(String str) {
        this.hostname = str;
    }

    @Override
    public final Object call() throws UnknownHostException {
        String str = this.hostname;

        InetAddress[] allByName = InetAddress.getAllByName(str);

        return CollectionsKt.listOf(Arrays.copyOf(allByName, allByName.length));
    }
}
