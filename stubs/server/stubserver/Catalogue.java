// Part of the stub server that stands in for the app's own HTTP server (see StubServer):
// the catalogue read from catalogue.json, and the list queries the app sends against it
// (terms, sort, paging, search, picks).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Catalogue {
    private final Map<String, List<JsonObject>> lists = new HashMap<>();

    Catalogue(InputStream in) {
        JsonObject root = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject defaults = root.getAsJsonObject("_defaults");
        for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
            if (!entry.getValue().isJsonArray()) continue;
            List<JsonObject> items = new ArrayList<>();
            JsonObject fill = defaults.has(entry.getKey()) ? defaults.getAsJsonObject(entry.getKey()) : new JsonObject();
            for (JsonElement element : entry.getValue().getAsJsonArray()) {
                JsonObject item = element.getAsJsonObject();
                for (Map.Entry<String, JsonElement> pair : fill.entrySet()) {
                    if (!item.has(pair.getKey())) item.add(pair.getKey(), pair.getValue());
                }
                items.add(item);
            }
            lists.put(entry.getKey(), items);
        }
    }

    boolean has(String resource) {
        return lists.containsKey(resource);
    }

    /** Items of a resource whose keys equal the given values, as copies with image names made into URLs. */
    List<JsonObject> where(String host, String resource, String... keyValues) {
        List<JsonObject> found = new ArrayList<>();
        List<JsonObject> items = lists.get(resource);
        if (items == null) return found;
        next:
        for (JsonObject item : items) {
            for (int i = 0; i < keyValues.length; i += 2) {
                if (keyValues[i + 1] != null && !keyValues[i + 1].equals(text(item, keyValues[i]))) continue next;
            }
            JsonObject copy = item.deepCopy();
            for (String key : new String[]{"logo_image", "image", "img"}) {
                String name = text(copy, key);
                if (name != null && !name.contains("://")) copy.addProperty(key, "http://" + host + "/img/" + name + ".png");
            }
            found.add(copy);
        }
        return found;
    }

    /** A ticket (tourism_product) or goods item (special_info) by id, or null. */
    JsonObject product(String host, String id) {
        for (String resource : new String[]{"tourism_product", "special_info"}) {
            List<JsonObject> found = where(host, resource, "id", id);
            if (!found.isEmpty()) return found.get(0);
        }
        return null;
    }

    /** Applies the service request's query terms and sort rules to the rows. */
    static List<JsonObject> query(List<JsonObject> rows, JsonObject service) {
        JsonObject query = null;
        JsonElement raw = service.get("query");
        if (raw != null && raw.isJsonPrimitive()) raw = new JsonParser().parse(raw.getAsString());
        if (raw != null && raw.isJsonObject()) query = raw.getAsJsonObject();
        List<JsonObject> result = new ArrayList<>();
        next:
        for (JsonObject row : rows) {
            if (query != null && query.has("must")) {
                for (JsonElement clause : query.getAsJsonArray("must")) {
                    JsonObject term = clause.getAsJsonObject().getAsJsonObject("term");
                    if (term == null) continue;
                    for (Map.Entry<String, JsonElement> pair : term.entrySet()) {
                        if (!pair.getValue().getAsString().equals(text(row, pair.getKey()))) continue next;
                    }
                }
            }
            result.add(row);
        }
        JsonArray sort = service.has("sort") ? service.getAsJsonArray("sort")
                : query != null && query.has("sort") ? query.getAsJsonArray("sort") : new JsonArray();
        for (int i = sort.size() - 1; i >= 0; i--) {
            final String column = text(sort.get(i).getAsJsonObject(), "column");
            Comparator<JsonObject> order = new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return compareValues(text(a, column), text(b, column));
                }
            };
            Collections.sort(result, "desc".equalsIgnoreCase(text(sort.get(i).getAsJsonObject(), "rule")) ? Collections.reverseOrder(order) : order);
        }
        return result;
    }

    /** Rows whose name or description holds the key. */
    static List<JsonObject> search(List<JsonObject> rows, String key) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows) {
            String text = text(row, "name") + " " + text(row, "description");
            if (text.toLowerCase().contains(key.toLowerCase())) found.add(row);
        }
        return found;
    }

    /** Lines that fit the picks: same strength, transport and hotel, no more days, room for the people. */
    List<JsonObject> customized(String host, Req req) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject line : where(host, "line_info", "play_strength", blankNull(req.get("play_strength")),
                "traffic_type", blankNull(req.get("traffic_type")), "hotel_type", blankNull(req.get("hotel_type")))) {
            if (Integer.parseInt(text(line, "go_days")) <= req.getInt("go_days", Integer.MAX_VALUE)
                    && Integer.parseInt(text(line, "go_numbers")) >= req.getInt("go_numbers", 1)) found.add(line);
        }
        return found;
    }

    static <T> List<T> first(List<T> rows, int count) {
        return new ArrayList<>(rows.subList(0, Math.min(count, rows.size())));
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String blankNull(String value) {
        return value.isEmpty() ? null : value;
    }

    private static int compareValues(String a, String b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : 1) : -1;
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }
}
