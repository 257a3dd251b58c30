package com.galtadex.huanghk.application;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The web maps of the discovery tab: each key is the query string of a map page, MAP_NAMES gives
 * its name in the order the switch dialog lists them, and MAP_IDS.get(0) is the one shown first.
 */
public class AppConstants {
    public static final Map<String, String> MAP_NAMES = new LinkedHashMap<>();
    public static final List<String> MAP_IDS = new ArrayList<>();

    static {
        MAP_NAMES.put("map=1", "景区全景图");
        MAP_NAMES.put("map=2", "景区导览图");
        MAP_IDS.addAll(MAP_NAMES.keySet());
    }
}
