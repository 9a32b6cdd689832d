package com.calmeria.ouryue.farmersorder.component.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.calmeria.ouryue.farmersorder.AppTestBase;
import com.calmeria.ouryue.farmersorder.component.utils.LocalCacheUtils;
import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import server.FakeServer;

/** Job M1: every request carries the token and the app's version. */
public class RetrofitSingletonTest extends AppTestBase {

    @Test
    public void m1_everyRequestCarriesTheTokenAndTheAppVersion() {
        openMain();
        List<Headers> requests;
        synchronized (FakeServer.class) { // the main screen's loads may still come in
            requests = new ArrayList<>(FakeServer.state().requestHeaders);
        }
        assertTrue(requests.size() > 1); // the log-in and the main screen's loads
        Set<String> tokens = new HashSet<>(), nums = new HashSet<>();
        for (Headers headers : requests) {
            assertEquals("24", headers.getFirst("versionCode"));
            assertEquals("1.1.11", headers.getFirst("versionName"));
            assertNotNull(headers.getFirst("token"));
            tokens.add(headers.getFirst("token"));
            nums.add(headers.getFirst("num"));
        }
        // the placeholder before log-in, then the session's token
        assertTrue(tokens.containsAll(Set.of("1111", LocalCacheUtils.getInstance().getToken())));
        assertEquals(requests.size(), nums.size()); // a new num on every request
    }
}
