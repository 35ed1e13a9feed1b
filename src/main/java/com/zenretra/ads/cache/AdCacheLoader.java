/*
 * load reads one JSON string from SharedPreferences and wraps each top-level entry in an AdGroup;
 * parse fills an AdConfig and recurses into backupAds, and urls gathers each tracking array.
 * Missing fields take the JSON defaults, but any structural error throws JSONException, which load
 * turns into an empty map.
 */
package com.zenretra.ads.cache;

import android.content.Context;
import android.util.Log;

import com.zenretra.ads.model.AdConfig;
import com.zenretra.ads.model.AdGroup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Reads the cached ad configuration: one JSON object stored under KEY in the PREFS
 * SharedPreferences, mapping each position key (such as "1001_fullVideo") to its config.
 */
public class AdCacheLoader {

    public static final String PREFS = "ad_cache";
    public static final String KEY = "ad_config";

    /** The cached positions; empty when nothing, or nothing readable, is stored. */
    public static HashMap<String, AdGroup> load(Context context) {
        HashMap<String, AdGroup> groups = new HashMap<>();
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
        // Nothing stored yet: an empty map, never null.
        if (json == null) {
            return groups;
        }
        try {
            JSONObject root = new JSONObject(json);
            for (Iterator<String> keys = root.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // getJSONObject throws when an entry's value isn't an object, so one bad entry
                // fails the whole load.
                groups.put(key, new AdGroup(parse(root.getJSONObject(key))));
            }
        } catch (JSONException e) {
            Log.w("AdCacheLoader", "unreadable ad cache", e);
            // All or nothing: entries put before the error are dropped, so no caller sees a
            // partial cache.
            groups.clear();
        }
        return groups;
    }

    private static AdConfig parse(JSONObject json) throws JSONException {
        AdConfig config = new AdConfig();
        // Missing fields become "" from optString and 0 from optInt; level 0 is NOFILL in
        // AdResultCode.
        config.platform = json.optString("platform");
        config.appId = json.optString("appId");
        config.codeId = json.optString("codeId");
        config.level = json.optInt("level");
        config.downloadConfirm = json.optInt("downloadConfirm");
        JSONArray backups = json.optJSONArray("backupAds");
        // Backups go through this same method, so they may carry backups of their own at any
        // depth.
        for (int i = 0; backups != null && i < backups.length(); i++) {
            config.backupAds.add(parse(backups.getJSONObject(i)));
        }
        config.requestUrls = urls(json, "requestUrls");
        config.loadedUrls = urls(json, "loadedUrls");
        config.successUrls = urls(json, "successUrls");
        config.showUrls = urls(json, "showUrls");
        config.clickUrls = urls(json, "clickUrls");
        config.completeUrls = urls(json, "completeUrls");
        return config;
    }

    private static ArrayList<String> urls(JSONObject json, String name) throws JSONException {
        ArrayList<String> urls = new ArrayList<>();
        JSONArray array = json.optJSONArray(name);
        for (int i = 0; array != null && i < array.length(); i++) {
            urls.add(array.getString(i));
        }
        return urls;
    }
}
