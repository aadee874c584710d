package com.selvanex.teldedex.apicore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.selvanex.teldedex.jni.XYSignJni;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Request signing: the api name, the body and the timestamp sent are the ones signed. */
@RunWith(RobolectricTestRunner.class)
public class SignedRequestBuilderTest {

    private static Map<String, String> fields(FormBody form) {
        Map<String, String> fields = new HashMap<>();
        for (int i = 0; i < form.size(); i++) {
            fields.put(form.name(i), form.value(i));
        }
        return fields;
    }

    @Test
    public void signsTheBodyAndTimestampItSends() {
        HttpUrl url = HttpUrl.get("http://127.0.0.1/api/rest/template/list");
        Map<String, String> form = fields((FormBody) new SignedRequestBuilder(url, "{\"page\":1}").withDeviceId("d1").build());

        assertEquals("list", form.get("a"));
        assertEquals("d1", form.get("e"));
        assertEquals("{\"page\":1}", form.get("i"));
        String expected = new XYSignJni().getReqSign(AppInfo.getInstance().getAppKey(), "POST", "{\"page\":1}",
                "/api/rest/template/list", form.get("l"));
        assertEquals(expected, form.get("j"));

        Map<String, String> other = fields((FormBody) new SignedRequestBuilder(url, "{\"page\":2}").build());
        assertNotEquals(form.get("j"), other.get("j"));
        Map<String, String> unsigned = fields((FormBody) new SignedRequestBuilder(url, "{\"page\":1}").setSignEnabled(false).build());
        assertFalse(unsigned.containsKey("j"));
    }
}
