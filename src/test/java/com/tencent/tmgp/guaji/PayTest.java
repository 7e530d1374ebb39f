/*
 * Tests SdkInterface.LaunchPay through the pay events Lua receives. The results depend on login,
 * on whether com.tencent.unipay is installed and on YSDK's test paid flag. A successful payment
 * carries the login record's pf, pf_key and pay_token.
 */
package com.tencent.tmgp.guaji;

import static org.junit.Assert.assertEquals;

import SDK.SdkInterface;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

public class PayTest extends GameTest {
    @Before
    public void agreeAndInit() throws Exception {
        SdkInterface.tencentprivacyAgree();
        SdkInterface.Init("true");
        events();
    }

    /**
     * Collects each event's result, and fails if any event other than pay arrived.
     */
    private List<String> payResults() throws Exception {
        List<String> results = new ArrayList<String>();
        for (JSONObject event : events()) {
            assertEquals("pay", event.getString("event"));
            results.add(event.getString("result"));
        }
        return results;
    }

    @Test
    public void payNeedsLoginAndTheUnipayPackage() throws Exception {
        // Signed out without unipay gives three results. After a QQ login the needLogin result
        // disappears, leaving Failed, Failed, and installing unipay leaves a single Failed (see
        // the next test).
        SdkInterface.LaunchPay("open", "1", "60");
        assertEquals(Arrays.asList("needLogin", "Failed", "Failed"), payResults());

        SdkInterface.LoginWithQQ();
        events();
        SdkInterface.LaunchPay("open", "1", "60");
        assertEquals(Arrays.asList("Failed", "Failed"), payResults());
    }

    @Test
    public void paidPaymentSendsTheTokens() throws Exception {
        install("com.tencent.unipay");
        SdkInterface.LoginWithQQ();
        events();
        UserLoginRet record = new UserLoginRet();
        YSDKApi.getLoginRecord(record);

        SdkInterface.LaunchPay("open", "1", "60");
        assertEquals(Arrays.asList("Failed"), payResults());

        // Only with the paid flag does the result become Success. openKey and payToken both equal
        // pay_token, and extendInfo is "ysdkExt".
        YSDKApi.setPaidForTest(true);
        SdkInterface.LaunchPay("open", "1", "60");
        JSONObject paid = onlyEvent("pay");
        assertEquals("Success", paid.getString("result"));
        assertEquals(record.pf, paid.getString("pf"));
        assertEquals(record.pf_key, paid.getString("pfkey"));
        assertEquals(record.pay_token, paid.getString("openKey"));
        assertEquals(record.pay_token, paid.getString("payToken"));
        assertEquals("ysdkExt", paid.getString("extendInfo"));
    }
}
