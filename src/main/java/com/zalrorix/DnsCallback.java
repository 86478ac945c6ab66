/*
 * OkHttp callback for one DNS query. A failure is added to the shared failures list under that
 * list's lock. A response is handed to the resolver along with host, addresses and failures. In
 * both cases the shared latch is then counted down, so a thread waiting on it is released once
 * enough queries finish.
 */
package com.zalrorix;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** Receives DNS responses and reports the results to the {@link ResponseResolver}. */
public class DnsCallback implements Callback {
    public final ResponseResolver resolver;
    public final List failures;
    public final CountDownLatch latch;
    public final String host;
    public final List addresses;

    public DnsCallback(ResponseResolver resolver, List failures, CountDownLatch latch, String host, List addresses) {
        this.resolver = resolver;
        this.failures = failures;
        this.latch = latch;
        this.host = host;
        this.addresses = addresses;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Several calls' callbacks can run on different threads, so additions to the shared list
        // are serialized.
        synchronized (failures) {
            failures.add(e);
        }
        latch.countDown();
    }

    @Override
    public void onResponse(Call call, Response response) {
        resolver.resolve(response, host, addresses, failures);
        // The count-down comes after resolve, so a waiter sees this response's results once it is
        // released.
        latch.countDown();
    }
}
