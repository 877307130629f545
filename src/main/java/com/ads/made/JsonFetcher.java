package com.ads.made;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;

/**
 * Reads a URL (http:// or file://) and parses its body as one JSON object.
 */
public class JsonFetcher {

    /**
     * Returns the JSON object at the URL, or null if it cannot be read or parsed.
     */
    public JSONObject fetch(String url) {
        try {
            InputStream in = new URL(url).openStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return new JSONObject(out.toString("UTF-8"));
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
