// Stand-in for the game's servers, on 127.0.0.1: the sign-in page, the token check and the leaderboard API. It issues
// a token per sign-in and accepts only the tokens it issued, for its app key and the boards it was started with. The
// code's own https addresses reach it through a URL handler that points them at this machine.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class GameServer {
    public static String appKey;
    public static String boards;
    private static HttpServer server;
    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, String> uids = new HashMap<>();
    private static final Map<String, String> nicknames = new HashMap<>();
    private static final Map<String, Map<String, Long>> bests = new HashMap<>();
    private static final Map<String, double[]> locations = new HashMap<>();

    private GameServer() {
    }

    /** Starts a server with no players, for the app key and the boards given as "1,2". */
    public static synchronized void start(String key, String boardIds) throws IOException {
        appKey = key;
        boards = boardIds;
        for (Map<String, ?> state : new Map[]{tokens, uids, nicknames, bests, locations}) {
            state.clear();
        }
        for (String board : boardIds.split(",")) {
            bests.put(board, new HashMap<>());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
                if (exchange.getRequestURI().getPath().equals("/Rest")) {
                    account(exchange, form);
                } else {
                    leaderboard(exchange, form);
                }
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
        server.start();
        System.setProperty("standin.port", String.valueOf(server.getAddress().getPort()));
        if (System.getProperty("standin.https") == null) {
            System.setProperty("standin.https", "set");
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    return new URL("http", "127.0.0.1", Integer.getInteger("standin.port"), url.getFile()).openConnection();
                }
            });
        }
    }

    public static synchronized void stop() {
        server.stop(0);
    }

    private static synchronized void account(HttpExchange exchange, Map<String, String> form) throws IOException, JSONException {
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        if ("checkToken".equals(query.get("ac"))) {
            boolean valid = appKey.equals(form.get("app_key")) && form.get("uid") != null
                    && form.get("uid").equals(tokens.get(form.get("access_token")));
            send(exchange, 200, new JSONObject().put("code", valid ? 10000 : 10005).toString());
        } else if (!appKey.equals(query.get("app_key"))) {
            send(exchange, 403, "<html><body>Unknown app</body></html>");
        } else if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 200, "<html><body><form method=\"post\"><input name=\"username\"/>"
                    + "<input name=\"nickname\"/><input type=\"submit\" value=\"Sign in\"/></form></body></html>");
        } else {
            String userName = form.get("username");
            if (!uids.containsKey(userName)) {
                uids.put(userName, String.valueOf(100001 + uids.size()));
            }
            String uid = uids.get(userName);
            String token = UUID.randomUUID().toString();
            tokens.put(token, uid);
            nicknames.put(uid, form.get("nickname"));
            exchange.getResponseHeaders().add("Location", "http://www.portal.example/?uid=" + uid
                    + "&username=" + URLEncoder.encode(userName, "UTF-8")
                    + "&display_name=" + URLEncoder.encode(form.get("nickname"), "UTF-8")
                    + "&expired_at=" + (System.currentTimeMillis() / 1000 + 7 * 86400) + "&access_token=" + token);
            send(exchange, 302, "");
        }
    }

    private static synchronized void leaderboard(HttpExchange exchange, Map<String, String> form) throws IOException, JSONException {
        String uid = form.get("uid");
        Map<String, Long> board = bests.get(form.get("rank_id"));
        JSONObject answer = new JSONObject().put("code", 10000);
        JSONObject result = new JSONObject();
        if (!appKey.equals(form.get("app_key"))) {
            answer.put("code", 10002).put("msg", "wrong app key");
        } else if (uid == null || !uid.equals(tokens.get(form.get("access_token")))) {
            answer.put("code", 10005).put("msg", "unknown player or token");
        } else if (board == null) {
            answer.put("code", 10004).put("msg", "unknown leaderboard");
        } else if ("submit".equals(form.get("ac"))) {
            long score = Long.parseLong(form.get("score"));
            if (score < 0) {
                answer.put("code", 10006).put("msg", "wrong score");
            } else {
                int lastRank = rank(board, uid);
                boolean best = !board.containsKey(uid) || score >= board.get(uid);
                if (best) {
                    board.put(uid, score);
                }
                locations.put(uid, new double[]{Double.parseDouble(form.get("latitude")), Double.parseDouble(form.get("longitude"))});
                result.put("rank", new JSONObject()
                        .put("current", new JSONObject().put("score", score).put("rank", best ? rank(board, uid) : 0))
                        .put("best", new JSONObject().put("score", board.get(uid)).put("rank", rank(board, uid))))
                        .put("user", new JSONObject().put("last_rank", lastRank));
            }
        } else {
            result.put("user", row(board, uid));
            if ("rank".equals(form.get("ac"))) {
                result.put("rank", board.containsKey(uid)
                        ? new JSONObject().put("rank", rank(board, uid)).put("score", board.get(uid)) : null);
            } else {
                List<String> players = ranked(board);
                if ("nearby".equals(form.get("ac"))) {
                    double latitude = Double.parseDouble(form.get("latitude"));
                    double longitude = Double.parseDouble(form.get("longitude"));
                    players.removeIf(player -> !near(locations.get(player), latitude, longitude));
                }
                JSONArray list = new JSONArray();
                int offset = Integer.parseInt(form.get("offset"));
                for (int i = offset; i < Math.min(players.size(), offset + Integer.parseInt(form.get("limit"))); i++) {
                    list.put(row(board, players.get(i)));
                }
                result.put("list", list);
            }
        }
        send(exchange, 200, answer.put("result", result).toString());
    }

    /** Within 50 km of the place sent. */
    private static boolean near(double[] place, double latitude, double longitude) {
        if (place == null) {
            return false;
        }
        double east = (place[1] - longitude) * Math.cos(Math.toRadians(latitude));
        return Math.hypot(east, place[0] - latitude) * 111.2 <= 50;
    }

    /** The players on a board, best score first. */
    private static List<String> ranked(Map<String, Long> board) {
        List<String> players = new ArrayList<>(board.keySet());
        players.sort((a, b) -> Long.compare(board.get(b), board.get(a)));
        return players;
    }

    private static int rank(Map<String, Long> board, String uid) {
        return ranked(board).indexOf(uid) + 1;
    }

    private static JSONObject row(Map<String, Long> board, String uid) throws JSONException {
        return new JSONObject().put("uid", uid).put("nickname", nicknames.get(uid))
                .put("score", board.containsKey(uid) ? board.get(uid) : 0).put("rank", rank(board, uid));
    }

    private static Map<String, String> form(String text) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : text == null || text.isEmpty() ? new String[0] : text.split("&")) {
            String[] parts = pair.split("=", 2);
            form.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
