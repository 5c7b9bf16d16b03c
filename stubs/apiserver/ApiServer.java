/*
 * Stands in for the exchange-rate app's API servers (api-one.example and the channel config at
 * api-two.example/Api/Config/). A small HTTP server on 127.0.0.1 that answers every path of
 * AppApiService from the data file beside it (data.json: banks with their spreads, per-USD prices,
 * news categories and items, the ad flag per channel), computing each reply from the request.
 * The app reaches it through the JVM proxy settings http.proxyHost / http.proxyPort.
 * Start in the same JVM with ApiServer.start(port), or alone from the project root:
 *   java stubs/apiserver/ApiServer.java [port]
 * The data file is read from -Dapiserver.data=PATH, by default stubs/apiserver/data.json.
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ApiServer implements HttpHandler {
    private static HttpServer server;

    private final Map<String, Object> data;
    private final LocalDate endDate;
    private final int days;

    private ApiServer(Map<String, Object> data) {
        this.data = data;
        endDate = LocalDate.parse((String) data.get("end_date"));
        days = num(data.get("days")).intValue();
    }

    /**
     * Starts the server on 127.0.0.1 (port 0 picks a free one) and returns its port; a server
     * already started is kept and its port returned.
     */
    public static synchronized int start(int port) throws IOException {
        if (server == null) {
            String path = System.getProperty("apiserver.data", "stubs/apiserver/data.json");
            String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.createContext("/", new ApiServer(map(new Json(text).value())));
            s.start();
            server = s;
        }
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("ApiServer on 127.0.0.1:" + port + " (use it as HTTP proxy)");
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String[] p = ex.getRequestURI().getPath().split("/");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        Object reply = null;
        String route = p.length > 1 ? p[1] : "";
        if (p.length == 2 && route.equals("other_all")) {
            reply = otherAll();
        } else if (p.length == 2 && route.equals("get_banks")) {
            reply = banks();
        } else if (p.length == 3 && route.equals("get_bank_rate")) {
            reply = bankRate(p[2]);
        } else if (p.length == 5 && route.equals("get_currency_rate")) {
            reply = currencyRate(p[2], p[3], p[4]);
        } else if (p.length == 4 && route.equals("get_currency_one")) {
            reply = currencyOne(p[2], p[3]);
        } else if (p.length == 2 && route.equals("get_news_cagetory")) {
            reply = categories();
        } else if (p.length == 3 && route.equals("get_news_list")) {
            reply = newsList(p[2], q.get("page"));
        } else if (p.length == 4 && route.equals("Api") && p[2].equals("Config") && p[3].equals("g")) {
            reply = channelConfig(q.get("cid"));
        }
        byte[] body = (reply == null ? "{\"status\":0,\"msg\":\"not found\"}" : Json.write(reply))
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    // ---- replies ----

    /** Every currency's price per US dollar today. */
    private Object otherAll() {
        List<Object> resources = new ArrayList<>();
        for (Map.Entry<String, Object> e : map(data.get("usd")).entrySet()) {
            Map<String, Object> fields = obj("symbol", e.getKey(), "price", fmt(usd(e.getKey(), 0)),
                    "currencyName", list(e.getValue()).get(0));
            resources.add(obj("resource", obj("fields", fields)));
        }
        return obj("list", obj("resources", resources));
    }

    private Object banks() {
        List<Object> out = new ArrayList<>();
        for (Object b : list(data.get("banks"))) {
            out.add(obj("bank", map(b).get("bank"), "name", map(b).get("name")));
        }
        return out;
    }

    /** The bank's prices of today for each of its currencies. */
    private Object bankRate(String bankCode) {
        Map<String, Object> bank = bank(bankCode);
        List<Object> out = new ArrayList<>();
        if (bank == null) {
            return obj("status", 0, "msg", "no such bank");
        } else {
            for (Object code : list(data.get("rate_currencies"))) {
                Map<String, Object> row = obj("currency", list(map(data.get("usd")).get(code)).get(0),
                        "currency_code", code);
                row.putAll(prices(bank, (String) code, 0));
                out.add(row);
            }
        }
        return obj("status", 1, "data", out);
    }

    /** The last numberDays days of one currency at one bank, newest first. */
    private Object currencyRate(String bankCode, String code, String numberDays) {
        Map<String, Object> bank = bank(bankCode);
        List<Object> out = new ArrayList<>();
        if (bank == null) {
            return obj("status", 0, "msg", "no such bank");
        } else if (rated(code)) {
            int n = Math.min(days, parseInt(numberDays));
            for (int d = 0; d < n; d++) {
                Map<String, Object> row = obj("date", endDate.minusDays(d).toString());
                row.putAll(prices(bank, code, d));
                out.add(row);
            }
        }
        return obj("status", 1, "data", out);
    }

    /** One price field of one currency today, at each bank. */
    private Object currencyOne(String code, String field) {
        List<Object> out = new ArrayList<>();
        if (rated(code)) {
            for (Object b : list(data.get("banks"))) {
                Object price = prices(map(b), code, 0).get(field);
                if (price != null) {
                    out.add(obj("bank", map(b).get("bank"), "name", map(b).get("name"), "price", price));
                }
            }
        }
        return obj("status", 1, "data", out);
    }

    private Object categories() {
        List<Object> out = new ArrayList<>();
        for (Object c : list(map(data.get("news")).get("categories"))) {
            out.add(obj("code", map(c).get("code"), "name", map(c).get("name")));
        }
        return out;
    }

    /** Page N (from 1) of a category's news, newest first. */
    private Object newsList(String code, String pageParam) {
        Map<String, Object> news = map(data.get("news"));
        int size = num(news.get("page_size")).intValue();
        int page = pageParam == null ? 1 : Math.max(1, parseInt(pageParam));
        List<Object> cats = list(news.get("categories"));
        List<Object> all = Collections.emptyList();
        int catIndex = 0;
        for (int i = 0; i < cats.size(); i++) {
            if (map(cats.get(i)).get("code").equals(code)) {
                all = list(map(cats.get(i)).get("items"));
                catIndex = i + 1;
            }
        }
        List<Object> items = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            long newsId = catIndex * 1000L + i + 1;
            // items are spaced seven hours apart, back from the evening of the end date
            java.time.LocalDateTime at = endDate.atTime(18, 0).minusHours(7L * i);
            items.add(obj("news_id", newsId, "title", list(all.get(i)).get(0),
                    "short_content", list(all.get(i)).get(1),
                    "content_url", String.format(Locale.US, (String) news.get("url"), code, newsId),
                    "click_number", 100 + newsId * 7919 % 5000,
                    "create_at", at.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")),
                    "thumbnails", String.format(Locale.US, (String) news.get("thumb"), newsId),
                    "curl_news_id", i + 1,
                    "up_time", at.toInstant(ZoneOffset.ofHours(8)).toEpochMilli()));
        }
        return obj("current_page_number", page, "num_items_per_page", size, "total_count", all.size(),
                "status", 1, "items", items);
    }

    private Object channelConfig(String cid) {
        Object flag = map(data.get("channels")).get(cid);
        return obj("showAdvert", Boolean.TRUE.equals(flag));
    }

    // ---- rates ----

    /**
     * Units of the currency per US dollar, d days before the end date: the data's price today,
     * moved by the data's waves (each currency shifted in phase by its code) and trend.
     */
    private double usd(String code, int d) {
        double price = num(list(map(data.get("usd")).get(code)).get(1)).doubleValue();
        return code.equals("USD") ? price : price * wave(code, d) / wave(code, 0);
    }

    private double wave(String code, int d) {
        double phase = Math.floorMod(code.hashCode(), 628) / 100.0;
        double f = 1 + num(data.get("trend")).doubleValue() * d * (phase > 3.14 ? 1 : -1);
        int k = 1;
        for (Object w : list(data.get("waves"))) {
            f += num(list(w).get(0)).doubleValue() * Math.sin(2 * Math.PI * d / num(list(w).get(1)).doubleValue() + k++ * phase);
        }
        return f;
    }

    /**
     * The bank's four prices, in yuan per 100 units, d days before the end date: the middle
     * price moved by the bank's offset, spot buy / cash buy / sell by its spreads; "--" for a
     * cash buy price the bank does not quote.
     */
    private Map<String, Object> prices(Map<String, Object> bank, String code, int d) {
        double mid = 100 * usd("CNY", d) / usd(code, d) * (1 + num(bank.get("offset")).doubleValue());
        List<Object> s = list(bank.get("spread"));
        boolean cash = !list(bank.get("no_cash")).contains(code);
        return obj("buy_price1", fmt(mid * (1 - num(s.get(0)).doubleValue())),
                "buy_price2", cash ? fmt(mid * (1 - num(s.get(1)).doubleValue())) : "--",
                "sell_price", fmt(mid * (1 + num(s.get(2)).doubleValue())),
                "cen_price", fmt(mid));
    }

    private Map<String, Object> bank(String code) {
        for (Object b : list(data.get("banks"))) {
            if (map(b).get("bank").equals(code)) {
                return map(b);
            }
        }
        return null;
    }

    private boolean rated(String code) {
        return list(data.get("rate_currencies")).contains(code);
    }

    // ---- helpers ----

    private static String fmt(double v) {
        return String.format(Locale.US, "%.4f", v);
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        return (List<Object>) o;
    }

    private static Number num(Object o) {
        return (Number) o;
    }

    /** A minimal JSON reader (objects, arrays, strings, numbers, true/false/null) and writer. */
    static class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                while (skip() != '}') {
                    String key = (String) value();
                    skip();
                    i++; // ':'
                    m.put(key, value());
                    if (skip() == ',') i++;
                }
                i++;
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                while (skip() != ']') {
                    l.add(value());
                    if (skip() == ',') i++;
                }
                i++;
                return l;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char ch = s.charAt(i);
                    if (ch == '\\') {
                        ch = s.charAt(++i);
                        if (ch == 'u') {
                            ch = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                            i += 4;
                        } else if ("bfnrt".indexOf(ch) >= 0) {
                            ch = "\b\f\n\r\t".charAt("bfnrt".indexOf(ch));
                        }
                    }
                    b.append(ch);
                }
                i++;
                return b.toString();
            }
            int start = i;
            while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) i++;
            String word = s.substring(start, i);
            if (word.equals("true") || word.equals("false")) return Boolean.valueOf(word);
            if (word.equals("null")) return null;
            return Double.valueOf(word);
        }

        private char skip() {
            while (Character.isWhitespace(s.charAt(i))) i++;
            return s.charAt(i);
        }

        static String write(Object o) {
            StringBuilder b = new StringBuilder();
            write(o, b);
            return b.toString();
        }

        private static void write(Object o, StringBuilder b) {
            if (o instanceof Map) {
                b.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    b.append(sep);
                    write(e.getKey(), b);
                    b.append(':');
                    write(e.getValue(), b);
                    sep = ",";
                }
                b.append('}');
            } else if (o instanceof List) {
                b.append('[');
                String sep = "";
                for (Object v : (List<?>) o) {
                    b.append(sep);
                    write(v, b);
                    sep = ",";
                }
                b.append(']');
            } else if (o instanceof String) {
                b.append('"');
                for (char c : ((String) o).toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            } else {
                b.append(o); // numbers, booleans, null
            }
        }
    }
}
