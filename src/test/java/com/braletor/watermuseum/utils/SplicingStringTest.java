package com.braletor.watermuseum.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/**
 * The museum addresses: the code's defaults, or the watermuseum.server setting when it is set.
 */
public class SplicingStringTest {

    private final String setting = System.getProperty("watermuseum.server");

    @After
    public void restoreSetting() {
        if (setting != null) {
            System.setProperty("watermuseum.server", setting);
        }
    }

    @Test
    public void operationsUseTheDefaultServerUntilTheSettingPointsElsewhere() {
        System.clearProperty("watermuseum.server");
        assertEquals("http://203.0.113.10:8082/sl_servise/webService/webService_index.action?method=getOrderInfo&id=7",
                new SplicingString().getOrderInfo("7"));
        assertEquals("http://203.0.113.1:8083", SplicingString.address("http://203.0.113.1:8083"));

        System.setProperty("watermuseum.server", "http://127.0.0.1:9");
        assertEquals("http://127.0.0.1:9/sl_servise/webService/webService_index.action?method=getMinorList",
                new SplicingString().getMinorList());
        assertEquals("http://127.0.0.1:9", SplicingString.address("http://203.0.113.1:8083"));
    }
}
