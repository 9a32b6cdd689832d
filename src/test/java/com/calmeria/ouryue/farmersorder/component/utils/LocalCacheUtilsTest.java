package com.calmeria.ouryue.farmersorder.component.utils;

import static org.junit.Assert.assertEquals;

import com.calmeria.ouryue.farmersorder.AppTestBase;

import java.math.BigDecimal;

import org.junit.Test;

/** Job M3: what the app keeps on the device once logged in. */
public class LocalCacheUtilsTest extends AppTestBase {

    @Test
    public void m3_theTenantAndTheWeighingUnitsAreKept() {
        openMain();
        LocalCacheUtils cache = LocalCacheUtils.getInstance();
        await(() -> cache.getTenant() != null && cache.getWeightList() != null);
        assertEquals("赵老板", cache.getTenant().getPrincipal());
        assertEquals(BigDecimal.ONE, cache.getWeightMatrixingMultiple("U2")); // 公斤
        assertEquals(new BigDecimal(2), cache.getWeightMatrixingMultiple("U3")); // 个 is not weighed: the default
        assertEquals(new BigDecimal(2), cache.getWeightMatrixingMultiple(null));
    }
}
