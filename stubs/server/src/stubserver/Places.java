package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the replacement server (see StubServer): provinces, cities, areas, hospitals and
 * departments from places.json.
 */
final class Places {
    private final JSONArray provinces;
    private final JSONArray departments;

    Places(JSONObject data) throws JSONException {
        provinces = data.getJSONArray("provinces");
        departments = data.getJSONArray("departments");
    }

    JSONArray departments() {
        return departments;
    }

    /** /hospital:cities, /hospital:areas?province&city and /hospital?province&city&area. */
    JSONObject answer(String path, StubServer.Request r) throws JSONException {
        JSONArray data = new JSONArray();
        for (int i = 0; i < provinces.length(); i++) {
            JSONObject province = provinces.getJSONObject(i);
            JSONArray cities = province.getJSONArray("cities");
            JSONArray cityNames = new JSONArray();
            for (int j = 0; j < cities.length(); j++) {
                JSONObject city = cities.getJSONObject(j);
                cityNames.put(city.getString("city"));
                if (path.equals("/hospital:cities") || !province.getString("province").equals(r.query("province"))
                        || !city.getString("city").equals(r.query("city"))) {
                    continue;
                }
                JSONArray areas = city.getJSONArray("areas");
                for (int k = 0; k < areas.length(); k++) {
                    JSONObject area = areas.getJSONObject(k);
                    if (path.equals("/hospital:areas")) {
                        data.put(area.getString("area"));
                    } else if (area.getString("area").equals(r.query("area"))) {
                        JSONArray hospitals = area.getJSONArray("hospitals");
                        for (int h = 0; h < hospitals.length(); h++) {
                            data.put(hospitals.getJSONObject(h));
                        }
                    }
                }
            }
            if (path.equals("/hospital:cities")) {
                JSONObject entry = new JSONObject().put("initial", province.getString("initial"))
                        .put("province", province.getString("province")).put("cities", cityNames);
                if (data.length() == 0) {
                    data.put(new JSONObject().put("provinces", new JSONArray()));
                }
                data.getJSONObject(0).getJSONArray("provinces").put(entry);
            }
        }
        return new JSONObject().put("data", data);
    }

    /** The name of the hospital with this id, or "". */
    String hospitalName(String id) {
        for (int i = 0; i < provinces.length(); i++) {
            JSONArray cities = provinces.optJSONObject(i).optJSONArray("cities");
            for (int j = 0; j < cities.length(); j++) {
                JSONArray areas = cities.optJSONObject(j).optJSONArray("areas");
                for (int k = 0; k < areas.length(); k++) {
                    JSONArray hospitals = areas.optJSONObject(k).optJSONArray("hospitals");
                    for (int h = 0; h < hospitals.length(); h++) {
                        if (hospitals.optJSONObject(h).optString("id").equals(id)) {
                            return hospitals.optJSONObject(h).optString("hospital");
                        }
                    }
                }
            }
        }
        return "";
    }
}
