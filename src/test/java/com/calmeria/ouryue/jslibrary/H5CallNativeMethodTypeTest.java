package com.calmeria.ouryue.jslibrary;

import static org.junit.Assert.assertEquals;


import com.calmeria.ouryue.jslibrary.enumeration.H5CallNativeMethodTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H5: the bridge dispatches a page's methodType through convert; an unknown id is handled as a save. */
@RunWith(RobolectricTestRunner.class)
public class H5CallNativeMethodTypeTest {

    @Test
    public void methodTypeIdsMapToTheirHandlersAndUnknownFallsBackToSave() {
        for (H5CallNativeMethodTypeEnum type : H5CallNativeMethodTypeEnum.values()) {
            assertEquals(type, H5CallNativeMethodTypeEnum.convert(type.getId()));
        }
        assertEquals(H5CallNativeMethodTypeEnum.SORTING, H5CallNativeMethodTypeEnum.convert(8));
        assertEquals(H5CallNativeMethodTypeEnum.SAVE_STRING, H5CallNativeMethodTypeEnum.convert(11));
    }
}
