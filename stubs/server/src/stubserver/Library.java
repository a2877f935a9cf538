package stubserver;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the replacement server (see StubServer): the papers of papers.json, search, suggestions,
 * documents by id, favorites, ask-for requests, PDF downloads under the daily limit, and feedback.
 */
final class Library {
    private final List<JSONObject> papers = new ArrayList<JSONObject>();
    private final File pdfDir;
    /** uid to externalId to the favorite row. */
    private final Map<String, Map<String, JSONObject>> favorites = new HashMap<String, Map<String, JSONObject>>();
    /** uid to externalId to the request time. */
    private final Map<String, Map<String, Long>> askfors = new HashMap<String, Map<String, Long>>();
    /** uid and day to the number of PDFs downloaded. */
    private final Map<String, Integer> downloads = new HashMap<String, Integer>();
    final List<String> feedback = new ArrayList<String>();

    Library(JSONArray data, File pdfDir) throws JSONException {
        this.pdfDir = pdfDir;
        for (int i = 0; i < data.length(); i++) {
            papers.add(data.getJSONObject(i));
        }
    }

    private JSONObject paper(String id) {
        for (JSONObject p : papers) {
            if (p.optString("externalId").equals(id)) {
                return p;
            }
        }
        return null;
    }

    private File pdf(String id) {
        return new File(pdfDir, id.replaceAll("[^A-Za-z0-9_-]", "") + ".pdf");
    }

    private static String text(JSONObject p, String key) {
        Object value = p.opt(key);
        if (value instanceof JSONObject) {
            JSONObject sections = (JSONObject) value;
            StringBuilder sb = new StringBuilder();
            for (String name : new String[] {"background", "objective", "methods", "results", "conclusions", "text"}) {
                sb.append(text(sections, name)).append(' ');
            }
            return sb.toString();
        }
        if (value instanceof JSONArray) {
            JSONArray list = (JSONArray) value;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.length(); i++) {
                sb.append(list.optString(i)).append(' ');
            }
            return sb.toString();
        }
        return value == null ? "" : value.toString();
    }

    /** Relevance: 3 for each term in the title, 2 in the keywords, 1 elsewhere; -1 if a term is missing. */
    private static int score(JSONObject p, List<String> terms, Map<String, String> fields) {
        int score = 0;
        for (String term : terms) {
            String t = term.toLowerCase(Locale.ROOT);
            int best = -1;
            for (Map.Entry<String, String> field : fields.entrySet()) {
                if (text(p, field.getKey()).toLowerCase(Locale.ROOT).contains(t)) {
                    best = Math.max(best, "title".equals(field.getKey()) ? 3 : "keywords".equals(field.getKey()) ? 2 : 1);
                }
            }
            if (best < 0) {
                return -1;
            }
            score += best;
        }
        return score;
    }

    private static final Map<String, String> ALL_FIELDS = new LinkedHashMap<String, String>();
    static {
        for (String key : new String[] {"title", "keywords", "abstractText", "author", "journal", "affiliation"}) {
            ALL_FIELDS.put(key, key);
        }
    }

    private static List<String> terms(String query) {
        List<String> terms = new ArrayList<String>();
        for (String t : query.trim().split("\\s+")) {
            if (!t.isEmpty()) {
                terms.add(t);
            }
        }
        return terms;
    }

    /** /client/docsearch/s/: matching papers of one source, sorted (5 relevance, 1 time, 3 journal), one page. */
    JSONObject search(String query, String src, int pn, int ps, int sort, boolean coreOnly) throws JSONException {
        List<String> terms = terms(query);
        List<JSONObject> hits = new ArrayList<JSONObject>();
        final Map<JSONObject, Integer> scores = new HashMap<JSONObject, Integer>();
        for (JSONObject p : papers) {
            int score = terms.isEmpty() ? -1 : score(p, terms, ALL_FIELDS);
            if (score >= 0 && (src.isEmpty() || src.equals(p.optString("source")))
                    && (!coreOnly || p.optInt("coreJournal") == 1)) {
                hits.add(p);
                scores.put(p, score);
            }
        }
        sort(hits, sort, scores);
        return page(hits, pn, ps, terms);
    }

    private static void sort(List<JSONObject> hits, int sort, final Map<JSONObject, Integer> scores) {
        Comparator<JSONObject> byScore = (a, b) -> scores.get(b) - scores.get(a);
        if (sort == 1) {
            Collections.sort(hits, ((Comparator<JSONObject>) (a, b) -> b.optString("pubDate").compareTo(a.optString("pubDate")))
                    .thenComparing(byScore));
        } else if (sort == 3) {
            Collections.sort(hits, ((Comparator<JSONObject>) (a, b) -> b.optInt("coreJournal") - a.optInt("coreJournal"))
                    .thenComparing((a, b) -> a.optString("journal").compareTo(b.optString("journal"))).thenComparing(byScore));
        } else {
            Collections.sort(hits, byScore.thenComparing((a, b) -> b.optInt("numCited") - a.optInt("numCited")));
        }
    }

    private static JSONObject page(List<JSONObject> hits, int pn, int ps, List<String> terms) throws JSONException {
        JSONArray results = new JSONArray();
        int from = Math.max(0, (pn - 1) * ps);
        for (int i = from; i < hits.size() && i < from + ps; i++) {
            JSONObject copy = new JSONObject(hits.get(i).toString());
            String title = copy.optString("title");
            for (String term : terms) {
                title = Pattern.compile(Pattern.quote(term), Pattern.CASE_INSENSITIVE).matcher(title).replaceAll("<em>$0</em>");
            }
            results.put(copy.put("title", title));
        }
        return new JSONObject().put("count", hits.size()).put("results", results);
    }

    /** /client/docsearch/advsearch/: the query items by field, the year range and the page of searchOption. */
    JSONObject advancedSearch(JSONObject request) throws JSONException {
        JSONObject option = request.optJSONObject("searchOption");
        option = option == null ? new JSONObject() : option;
        JSONObject word = request.optJSONObject("searchWord");
        JSONArray items = word == null ? null : word.optJSONArray("advancedQueryItems");
        Map<String, String> fieldKeys = new HashMap<String, String>();
        fieldKeys.put("TITLE", "title");
        fieldKeys.put("ABSTRACT", "abstractText");
        fieldKeys.put("KEYWORD", "keywords");
        fieldKeys.put("JOURNAL", "journal");
        fieldKeys.put("AUTHOR", "author");
        fieldKeys.put("AFFILIATION", "affiliation");
        String source = request.optString("searchSource");
        String minYear = option.optString("minYear");
        String maxYear = option.optString("maxYear");
        List<String> allTerms = new ArrayList<String>();
        List<JSONObject> hits = new ArrayList<JSONObject>();
        Map<JSONObject, Integer> scores = new HashMap<JSONObject, Integer>();
        for (JSONObject p : papers) {
            String year = p.optString("pubDate");
            if ((!source.isEmpty() && !source.equals(p.optString("source")))
                    || (!minYear.isEmpty() && year.compareTo(minYear) < 0) || (!maxYear.isEmpty() && year.compareTo(maxYear) > 0)) {
                continue;
            }
            int total = 0;
            for (int i = 0; items != null && i < items.length() && total >= 0; i++) {
                JSONObject item = items.getJSONObject(i).optJSONObject("queryItem");
                if (item == null) {
                    continue;
                }
                String key = fieldKeys.get(item.optString("field").toUpperCase(Locale.ROOT));
                Map<String, String> fields = key == null ? ALL_FIELDS : Collections.singletonMap(key, key);
                List<String> terms = terms(item.optString("query"));
                allTerms.addAll(terms);
                int s = score(p, terms, fields);
                total = s < 0 ? -1 : total + s;
            }
            if (total >= 0) {
                hits.add(p);
                scores.put(p, total);
            }
        }
        sort(hits, StubServer.number(option.optString("sort"), 5), scores);
        return page(hits, option.optInt("pageNumber", 1), option.optInt("pageSize", 20), allTerms);
    }

    /** /client/docsearch/suggest/: keywords and title words of one source that contain the query. */
    JSONArray suggest(String query, String src, int max) {
        Set<String> words = new LinkedHashSet<String>();
        String q = query.trim().toLowerCase(Locale.ROOT);
        for (JSONObject p : papers) {
            if (q.isEmpty() || (!src.isEmpty() && !src.equals(p.optString("source")))) {
                continue;
            }
            JSONArray keywords = p.optJSONArray("keywords");
            for (int i = 0; keywords != null && i < keywords.length(); i++) {
                if (keywords.optString(i).toLowerCase(Locale.ROOT).contains(q)) {
                    words.add(keywords.optString(i));
                }
            }
            for (String w : p.optString("title").split("[\\s,:;]+")) {
                if (w.toLowerCase(Locale.ROOT).startsWith(q) && !"cn".equals(p.optString("source"))) {
                    words.add(w.toLowerCase(Locale.ROOT));
                }
            }
        }
        JSONArray result = new JSONArray();
        for (String w : words) {
            if (result.length() < max) {
                result.put(w);
            }
        }
        return result;
    }

    // ---- calls of a logged-in user under /client/docsearch/ ----

    synchronized StubServer.Reply answer(Accounts.Account user, String call, StubServer.Request r) throws Exception {
        Map<String, JSONObject> favs = favorites.get(user.uid);
        if (favs == null) {
            favs = new LinkedHashMap<String, JSONObject>();
            favorites.put(user.uid, favs);
        }
        Map<String, Long> asked = askfors.get(user.uid);
        if (asked == null) {
            asked = new LinkedHashMap<String, Long>();
            askfors.put(user.uid, asked);
        }
        if (call.startsWith("isfav/")) {
            return StubServer.Reply.text(String.valueOf(favs.containsKey(r.tail())));
        }
        if (call.equals("fav/")) {
            String id = r.query("id");
            JSONObject p = paper(id);
            String title = p != null ? p.optString("title") : r.query("title");
            favs.put(id, new JSONObject().put("userid", user.uid).put("externalId", id).put("title", title)
                    .put("createdTime", String.valueOf(System.currentTimeMillis())));
            return StubServer.Reply.text("true");
        }
        if (call.startsWith("removefav/")) {
            return StubServer.Reply.text(String.valueOf(favs.remove(r.tail()) != null));
        }
        if (call.equals("favs/")) {
            JSONArray list = new JSONArray();
            for (JSONObject fav : favs.values()) {
                JSONObject row = new JSONObject(fav.toString());
                JSONObject p = paper(fav.getString("externalId"));
                for (String key : new String[] {"author", "journal", "pubDate", "volume", "issue", "pagination"}) {
                    row.put(key, p != null && p.has(key) ? p.get(key) : "author".equals(key) ? new JSONArray() : "");
                }
                list.put(row);
            }
            return StubServer.Reply.json(new JSONObject().put("favs", list));
        }
        if (call.equals("docs")) {
            JSONArray ids = new JSONArray(r.body);
            JSONArray results = new JSONArray();
            for (int i = 0; i < ids.length(); i++) {
                JSONObject p = paper(ids.getString(i));
                if (p != null) {
                    results.put(p);
                }
            }
            return StubServer.Reply.json(new JSONObject().put("results", results));
        }
        if (call.equals("askfor/")) {
            String id = r.query("id");
            if ("INACTIVE".equals(user.state) || "UNVERIFIED".equals(user.state)) {
                return StubServer.Reply.text(user.state);
            }
            if (paper(id) == null) {
                return StubServer.Reply.text("FAIL");
            }
            if (asked.containsKey(id)) {
                return StubServer.Reply.text("QUEUE");
            }
            int waiting = 0;
            for (String other : asked.keySet()) {
                waiting += pdf(other).exists() ? 0 : 1;
            }
            if (waiting >= user.dailyLimit) {
                return StubServer.Reply.text("MAXVALUE");
            }
            asked.put(id, System.currentTimeMillis());
            return StubServer.Reply.text("SUCCESS");
        }
        if (call.equals("askforstatus/")) {
            String id = new JSONArray(r.body).getString(0);
            String status = !asked.containsKey(id) ? "NONE" : pdf(id).exists() ? "SUCCESS" : "WAITING";
            return StubServer.Reply.json(new JSONObject().put("statusList", new JSONArray().put(new JSONObject()
                    .put("userId", user.uid).put("externalId", id).put("internalId", id).put("status", status))));
        }
        if (call.equals("askforlist/")) {
            boolean done = "true".equals(r.query("status"));
            JSONArray list = new JSONArray();
            for (Map.Entry<String, Long> entry : asked.entrySet()) {
                JSONObject p = paper(entry.getKey());
                if (p == null || pdf(entry.getKey()).exists() != done) {
                    continue;
                }
                JSONObject doc = new JSONObject().put("id", entry.getKey()).put("title", p.optString("title"))
                        .put("author", p.optJSONArray("author")).put("journal", p.optString("journal"))
                        .put("pubdate", p.optString("pubDate")).put("volume", p.optString("volume"))
                        .put("issue", p.optString("issue")).put("pagination", p.optString("pagination"));
                list.put(new JSONObject().put("shortDocInfo", doc.toString()).put("status", done ? "SUCCESS" : "WAITING")
                        .put("requestTime", String.valueOf(entry.getValue())).put("pmid", p.optString("PMID")).toString());
            }
            return StubServer.Reply.json(new JSONObject().put("count", list.length()).put("askforList", list));
        }
        return new StubServer.Reply(404, "text/plain", new byte[0]);
    }

    /** /client/docsearch/download/ID and askforpdf/ID: the PDF, or a status word as JSON. */
    synchronized StubServer.Reply download(Accounts.Account user, String id, boolean askfor) throws Exception {
        String refusal = null;
        String key = user == null ? null : user.uid + "@" + new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        Map<String, Long> asked = user == null ? null : askfors.get(user.uid);
        if (user == null) {
            refusal = "NOTAUTH";
        } else if ("INACTIVE".equals(user.state) || "UNVERIFIED".equals(user.state)) {
            refusal = user.state;
        } else if (askfor && (asked == null || !asked.containsKey(id))) {
            refusal = "FAIL";
        } else if (!pdf(id).exists()) {
            refusal = askfor ? "QUEUE" : "FAIL";
        } else if (downloads.containsKey(key) && downloads.get(key) >= user.dailyLimit) {
            refusal = "MAXVALUE";
        }
        if (refusal != null) {
            return new StubServer.Reply(200, "application/json", refusal.getBytes("UTF-8"));
        }
        downloads.put(key, (downloads.containsKey(key) ? downloads.get(key) : 0) + 1);
        return new StubServer.Reply(200, "application/pdf", Files.readAllBytes(pdf(id).toPath()));
    }

    synchronized void feedback(Accounts.Account user, Map<String, String> form) {
        feedback.add((user == null ? "-" : user.uid) + " " + form.get("emailOrPhone") + " " + form.get("userAgent") + ": "
                + form.get("content"));
    }

    /** True when version a is lower than b, comparing the dotted parts as numbers. */
    static boolean versionLower(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? StubServer.number(x[i], 0) : 0;
            int v = i < y.length ? StubServer.number(y[i], 0) : 0;
            if (u != v) {
                return u < v;
            }
        }
        return false;
    }
}
