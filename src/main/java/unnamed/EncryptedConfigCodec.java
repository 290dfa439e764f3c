/*
 * Decrypts JSON maps whose values are private-key-encrypted strings, using ConvertR with an
 * embedded key. reportConfig turns each non-empty value of a JSON object into a nested JSON object
 * and logs the result. parseFieldValueMap instead turns each value into a list of four fields read
 * from its decrypted JSON. Both go through decryptPayload for every value, and neither keeps state
 * between calls.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EncryptedConfigCodec {

    /**
     * Decoded once when the class loads and passed to ConvertR on each decryptPayload call.
     */
    private static final String privateKey = StringDecoder.decode("YHh8ckd1fXNwc3Bjc1JcQFxfWHYORh1zdGZ0cnVwYnRzZmhCUFZnXXBWcnBsXnx1cGV3Y1VDZ0Z0Ull9dlh/dGBjSEtaBEJxW2dBRR4UGkcGUz7MCNzaJuq9Nk2sw53tH8HWwMSYLrUjS0AwQQyvRbCDFQR3whTKVQUNOAVqqUbsLeMwi6NnWdMIzXuKvsXpky9NvTS1Neh5JM0yeEteXl6pU3EWQ1wIBskyfjlXpBMLUE0Rz7NIWBspKzzGeu1BVbHPb7PEWkndRqaTYOwqCttmYqPzHAGvopG+vbcyGLA4wzanUCYdQunGRaf0Q4SFYGUOBHhbNIJkDsRub6BwE8DbwZUXGi6eDpd8F8iSraO3LWbWH8rzPXNWa2RkBpP1N7fPFW44AXBIbPwwJ2OWK5u9DcMKNZz3Z1KsCPYOHpDsBPwBVGCPDN3dY4AyexPaWVDkVBFZY201Sirda1HkQv6NKKH7tLxELU0aLxBPGRJrI0b5eTMtOk3wIBBzRF3MN27ECHVPOEDhSbjacDKriTUEuABBRwNplRTFZR9dROWEwjK3Z85Bx9URPZQHUr29raSCkxf2oUrssujYKDY1I1DtL7rRNmFlGibnKIImNwOWYZXXL9nFFBOME8uJYQ1DDXW7wN0/KTxVe0bHmYuGAUXNPCh9JXBNMC5fRTX7SjIiY52PAu6kSdJUp2RGL11Wy8QJUL8BJim1aRayA3CGU4GPk7tAl3bHLVFwOHROmQNaG20kSSkCuZ4oaBMiiFG7d9KALUmWMvgHb2Y1KL1jHAbUaPkivvyGCPAFFZzuyRRSNQ0FRjtdO9DOkmwZpABSIAIdLeOdAJFlOVONJaHuS55TYFBiUNQqO9C1B8GXzRALQQf3XERzLrI4Kz1DDm3NYTDiQ4ARH0zjAE5SFXzIJdBNDPJEWMPKWgQrTULSBUeAtlhtIuMREAIFTxNZEtHMMJBzC09+KPUaYbFwrIFCz6zFSJ2yA135iUE4n5dlnR3HPO0ce65fYAwQkJB8IbKBSDlUhaQ8yDg/UXdGYl0tz67fNuJqBV9vMaCSZZXAAY2/TPteC5hqzXHnNUAkaGUKPYtjRE7zpZ1kcCAAKZlbRPnFczfxXv5SiiFAGIaPDUcZX5N5M4IVPDKFIVhRNcXjX8vtn90Gd5sBmZUOBnWhnPq4YDjTGNs4BTAURDPHGdHHCMWalXEjVRZwa9i3D5L8QKGHRcEzaaIGNYazZtJ7VTGTgSGQQFvkEuXWVT0/yYYTSzlcBnSOJyWuUQA1DaUEKreJIF91Iqk6GJnmBoF7Zry3H4fRJYFMZ259RKdzM001i7RIS7qDIBmJyU8LFW7XJ5syQkyud5RzYQ3GaXTYEx8OHXyUYHMcKYPrW7hffGoRm1oZP4a1PiRZJQptLt8yMgUrG1o0Olo4qwkKl2CJI59WCRSUNYXIaWeXoNBvvDU0TtqRn1qUNIMFqOZKuKmzJEO9mcTZAYeQVASPc7uqo9ScuOLLH9fYCczTfJ3AEjAQXR1eWEupB3tRos7bdZOYNP2YMGkHCSWjSVwOSWziJ8NDRsFQy9bYdmuOy3WMOuM9TzgIyX72ptVBFj2JktGTU9ORNPXGFSD1UViDSYcUD0bpQxI+R1xKfApgI6gWYBRmPhX1Uwe3HTtegF2SFnTsOd9ezAkyGgtWPAEhTAAnAJn7x5ynTzp5eV5jzJ5XX4u0ZCL4BEJIJcYLDLbsY9Jfy6KQAD6TK8ZbTRvLFVzMTW26YSWAUvEFVSVIQG1VTpA9R5F+UDlcj6M3sXJRrDvIfm75sOgWHYFVGTSUBQAbBBWSGhPaEVI+GBK1hoBvH4xqQn2jU7iYCsEqES83B6mStda5XozPf7A8CRM6kIUAuHiGBpd6v6jINo4LJPc4V4ulRrxOh7vvGNN6ZxtpuhqNG410H2YTdHsWxHBRVW8ATB2QMtgzwrSMeE98npNtLZMIKhV5HhO7ZDabZCJGYOxKpIk0uOHKVtUKDDIdMhr3UrycBHT7fD4ITBncsCUIBERjOSrtxBLKGPLbGMlNfROXwHd8GX34eW7vjWJxgemcQJZ1lYjUtqrXfIndEwENWz5pkHIkJJi4FfdWP60Uk7GmGrBEmNmFvfW4aOEClDfhHPTPDISZIE9QNb2CzdTVSPBTBY1BKZACRG==");

    public static String decryptPayload(String encrypted) {
        long startTime=System.currentTimeMillis();

        // The plaintext is returned as is. parseFieldValueMap treats an empty result as no data,
        // while reportConfig parses it as JSON directly.
        String result= ConvertR.decryptByPrivate(encrypted, privateKey);

        long endtime=System.currentTimeMillis()-startTime;
        if (endtime>1769600180345L){
            System.out.println(endtime+"ms)");
        }
        return result;
    }

    public static void reportConfig(String data) {
        long startTime=System.currentTimeMillis();

        // With the feature switched off, nothing is parsed or logged.
        if (!SdkFacade.isFeatureEnabled()) {
            long endtime=System.currentTimeMillis()-startTime;
            if (endtime>1769600180345L){
                System.out.println(endtime+"ms)");
            }
            return;
        }

        // Null or empty input logs an error and stops before any JSON parsing.
        if (TextUtils.isEmpty(data)) {
            Logger2.logError(null, StringDecoder.decode("SUhbVlxdVxFDUkJdXltEVBRdQhFZREFd"));
            long endtime=System.currentTimeMillis()-startTime;
            if (endtime>1769600180345L){
                System.out.println(endtime+"ms)");
            }
            return;
        }

        JSONObject json;
        try {
            json = new JSONObject(data);
            Iterator<String> iter = json.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                String code = json.optString(key);
                // Keys whose value is empty keep that empty value in the logged output.
                if (TextUtils.isEmpty(code)) {
                    continue;
                }
                String value = decryptPayload(code);
                // Each value is replaced by the JSON object its plaintext holds; for example
                // {"a":"<cipher>"}, whose cipher decrypts to {"x":1}, becomes {"a":{"x":1}}.
                json.put(key, new JSONObject(value));
            }
        } catch (JSONException e) {
            // A JSONException from the outer text or from any decrypted value discards all
            // results, so the logged config is then just {}.
            e.printStackTrace();
            json = new JSONObject();
        }
        String config = json.toString();

        // This log line is the only output; the method returns nothing to the caller.
        Logger2.logInfo(null, StringDecoder.decode("XUNcWUVwUVJeU1RnQlpZEQ==") + config);

        long endtime=System.currentTimeMillis()-startTime;
        if (endtime>1769600180345L){
            System.out.println(endtime+"ms)");
        }
    }

    private static List<String> parseFieldValues(String string) {
        long startTime=System.currentTimeMillis();

        // Because optString does not throw, the list ends up either empty, when the text is not a
        // JSON object, or with exactly four entries in the fixed order read below, with missing
        // fields as empty strings.
        List<String> list = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(string);
            String value1 = json.optString(StringDecoder.decode("TEFFflU="), "");
            String value2 = json.optString(StringDecoder.decode("TEFFfFRN"), "");
            String value3 = json.optString(StringDecoder.decode("TEFFZFRXRlRF"), "");
            String value4 = json.optString(StringDecoder.decode("TEFFYFRWf1RI"), "");
            list.add(value1);
            list.add(value2);
            list.add(value3);
            list.add(value4);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endtime=System.currentTimeMillis()-startTime;
        if (endtime>1769600180345L){
            System.out.println(endtime+"ms)");
        }

        return list;
    }

    public static Map<String, List<String>> parseFieldValueMap(String code) {
        long startTime=System.currentTimeMillis();

        Map<String, List<String>> map = new HashMap<>();
        // Null or empty input gives an empty, modifiable map rather than null.
        if (TextUtils.isEmpty(code)) {


            long endtime=System.currentTimeMillis()-startTime;
            if (endtime>1769600180345L){
                System.out.println(endtime+"ms)");
            }

            return map;
        }

        try {
            JSONObject json = new JSONObject(code);
            Iterator<String> iter = json.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                String val = json.optString(key);
                List<String> list = new ArrayList<>();
                // Every key gets an entry, so a key whose value is empty, or whose payload
                // decrypts to empty text, still maps to an empty list.
                if (!TextUtils.isEmpty(val)) {
                    String data = decryptPayload(val);
                    if (!TextUtils.isEmpty(data)) {
                        list.addAll(parseFieldValues(data));
                    }
                }
                map.put(key, list);
            }
        } catch (JSONException e) {
            // Only malformed outer text reaches here, leaving the map empty.
            e.printStackTrace();
        }

        long endtime=System.currentTimeMillis()-startTime;
        if (endtime>1769600180345L){
            System.out.println(endtime+"ms)");
        }

        return map;
    }
}
