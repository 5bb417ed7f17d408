/*
 * Stand-in for the market's portal server, which cannot be reached from this machine. It serves, on
 * a free localhost port, only the requests the app makes, each answer computed from the request and
 * from the data in stubs/server/data (read at start; "{base}" there becomes this server's address):
 * news with category filters, exclusions, search and paging (a page past the last is an error, as
 * the portal answers it), one post, categories, tenants in the order stored, bulletins, the home
 * buttons and banner, the contact form, and account registration and login.
 */
package portalstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PortalServer {

    public static final Path DATA = Paths.get("stubs", "server", "data");
    private static final Pattern POST = Pattern.compile(".*/news/(\\d+)/?");

    private final HttpServer server;
    private final String base;
    private final JsonArray news;
    private final JsonArray categories;
    private final JsonArray tenants;
    private final JsonArray bulletins;
    private final JsonArray users;
    private final JsonObject buttons;
    private final JsonObject promotions;
    private final byte[] image;
    private final Set<String> nonces = new HashSet<>();
    /** The contact messages received, each with name, email and message. */
    public final List<Map<String, String>> messages = new ArrayList<>();
    /** Each request received, as its method and address ("POST /api/..."). */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public PortalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
        news = read("news.json").getAsJsonArray();
        categories = read("categories.json").getAsJsonArray();
        tenants = read("tenants.json").getAsJsonArray();
        bulletins = read("bulletins.json").getAsJsonArray();
        users = read("users.json").getAsJsonArray();
        buttons = read("buttons.json").getAsJsonObject();
        promotions = read("promotions.json").getAsJsonObject();
        image = Files.readAllBytes(DATA.resolve("image.png"));
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** The address the app's base-URL setting takes, ending in "/". */
    public String baseUrl() {
        return base + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Publishes a bulletin dated now, as the portal's editors do. */
    public synchronized void addBulletin(String title, String content) {
        JsonObject bulletin = new JsonObject();
        bulletin.addProperty("id", String.valueOf(600 + bulletins.size()));
        bulletin.addProperty("title", title);
        bulletin.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        bulletin.addProperty("content", content);
        bulletins.add(bulletin);
    }

    /** Takes every tenant off the directory. */
    public synchronized void removeTenants() {
        while (tenants.size() > 0) {
            tenants.remove(0);
        }
    }

    private JsonElement read(String name) throws IOException {
        String text = new String(Files.readAllBytes(DATA.resolve(name)), StandardCharsets.UTF_8);
        return new JsonParser().parse(text.replace("{base}", base));
    }

    private void handle(HttpExchange exchange) throws IOException {
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        try {
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
            Matcher post = POST.matcher(path);
            if (path.endsWith("/image.png")) {
                send(exchange, 200, "image/png", image);
            } else if (path.contains("/page/")) {
                send(exchange, 200, "text/html", ("<html><body><h1>" + path.substring(path.lastIndexOf('/') + 1)
                        + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (post.matches()) {
                JsonObject item = findPost(post.group(1));
                sendJson(exchange, item == null ? 404 : 200, item == null ? new JsonObject() : item);
            } else if (path.endsWith("/effigy/v1/news")) {
                JsonObject list = newsList(params);
                sendJson(exchange, list == null ? 400 : 200, list == null ? new JsonObject() : list);
            } else if (path.endsWith("/effigy/v1/categories")) {
                sendJson(exchange, 200, categoryList(params));
            } else if (path.endsWith("/effigy/v1/tenants")) {
                sendJson(exchange, 200, tenantList());
            } else if (path.endsWith("/effigy/v1/bulletins")) {
                sendJson(exchange, 200, bulletinList());
            } else if (path.endsWith("/app-buttons-v3")) {
                sendJson(exchange, 200, buttons);
            } else if (path.endsWith("/app-promotions")) {
                sendJson(exchange, 200, promotions);
            } else if (path.endsWith("/api/contact_us.php")) {
                sendJson(exchange, 200, contact(params));
            } else if (path.endsWith("/api/get_nonce")) {
                sendJson(exchange, 200, nonce(params));
            } else if (path.endsWith("/api/user/register")) {
                sendJson(exchange, 200, register(params));
            } else if (path.endsWith("/api/user/generate_auth_cookie")) {
                sendJson(exchange, 200, login(params));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static Set<String> ids(String list) {
        return list == null || list.isEmpty() ? new HashSet<>() : new HashSet<>(Arrays.asList(list.split(",")));
    }

    private static int number(Map<String, String> params, String key, int otherwise) {
        String value = params.get(key);
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
    }

    private static JsonObject items(Object success, JsonArray items) {
        JsonObject answer = new JsonObject();
        if (success instanceof Boolean) {
            answer.addProperty("success", (Boolean) success);
        } else {
            answer.addProperty("success", String.valueOf(success));
        }
        answer.add("items", items);
        return answer;
    }

    private JsonObject category(String id) {
        for (JsonElement category : categories) {
            if (category.getAsJsonObject().get("id").getAsString().equals(id)) {
                return category.getAsJsonObject();
            }
        }
        return null;
    }

    /** A post as the app reads it: its categories written out in category_arr. */
    private JsonObject shape(JsonObject stored) {
        JsonObject item = stored.deepCopy();
        JsonArray categoryArr = new JsonArray();
        for (JsonElement id : stored.getAsJsonArray("categories")) {
            JsonObject category = category(id.getAsString());
            if (category != null) {
                categoryArr.add(category);
            }
        }
        item.remove("categories");
        item.add("category_arr", categoryArr);
        item.addProperty("featured_image_link", base + "/image.png");
        return item;
    }

    private JsonObject findPost(String id) {
        for (JsonElement post : news) {
            if (post.getAsJsonObject().get("id").getAsString().equals(id)) {
                return shape(post.getAsJsonObject());
            }
        }
        return null;
    }

    private static boolean hasAny(JsonObject post, Set<String> ids) {
        for (JsonElement id : post.getAsJsonArray("categories")) {
            if (ids.contains(id.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private JsonObject newsList(Map<String, String> params) {
        Set<String> only = ids(params.get("categories"));
        Set<String> exclude = ids(params.get("categories_exclude"));
        String search = params.getOrDefault("search", "").toLowerCase(Locale.ROOT);
        int perPage = number(params, "per_page", 10);
        int page = number(params, "page", 1);
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement element : news) {
            JsonObject post = element.getAsJsonObject();
            if ((only.isEmpty() || hasAny(post, only)) && !hasAny(post, exclude)
                    && post.get("title").getAsString().toLowerCase(Locale.ROOT).contains(search)) {
                matching.add(post);
            }
        }
        matching.sort(Comparator.comparing((JsonObject post) -> post.get("date").getAsString()).reversed());
        if (page > 1 && (page - 1) * perPage >= matching.size()) {
            return null;
        }
        JsonArray pageItems = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(matching.size(), page * perPage); i++) {
            JsonObject item = shape(matching.get(i));
            item.remove("content");
            pageItems.add(item);
        }
        return items(true, pageItems);
    }

    private JsonObject categoryList(Map<String, String> params) {
        Set<String> exclude = ids(params.get("exclude"));
        JsonArray list = new JsonArray();
        for (JsonElement category : categories) {
            if (!exclude.contains(category.getAsJsonObject().get("id").getAsString())) {
                list.add(category);
            }
        }
        return items(true, list);
    }

    private synchronized JsonObject tenantList() {
        return items("true", tenants);
    }

    private synchronized JsonObject bulletinList() {
        return items("true", sorted(bulletins,
                Comparator.comparing((JsonElement b) -> b.getAsJsonObject().get("date").getAsString()).reversed()));
    }

    private static JsonArray sorted(JsonArray array, Comparator<JsonElement> order) {
        List<JsonElement> sorted = new ArrayList<>();
        array.forEach(sorted::add);
        sorted.sort(order);
        JsonArray list = new JsonArray();
        sorted.forEach(list::add);
        return list;
    }

    private synchronized JsonObject contact(Map<String, String> params) {
        JsonObject answer = new JsonObject();
        boolean complete = !params.getOrDefault("name", "").isEmpty() && !params.getOrDefault("email", "").isEmpty()
                && !params.getOrDefault("message", "").isEmpty();
        if (complete) {
            Map<String, String> message = new HashMap<>();
            message.put("name", params.get("name"));
            message.put("email", params.get("email"));
            message.put("message", params.get("message"));
            messages.add(message);
        }
        answer.addProperty("success", complete);
        answer.addProperty("message", complete ? "Thank you, we will be in touch." : "Name, email and message are required.");
        return answer;
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "error");
        answer.addProperty("error", message);
        return answer;
    }

    private synchronized JsonObject nonce(Map<String, String> params) {
        if (!"user".equals(params.get("controller")) || !"register".equals(params.get("method"))) {
            return error("Include 'controller' and 'method' vars in your request.");
        }
        String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        nonces.add(nonce);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "ok");
        answer.addProperty("controller", "user");
        answer.addProperty("method", "register");
        answer.addProperty("nonce", nonce);
        return answer;
    }

    private JsonObject findUser(String login) {
        for (JsonElement element : users) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("username").getAsString().equalsIgnoreCase(login)
                    || user.get("email").getAsString().equalsIgnoreCase(login)) {
                return user;
            }
        }
        return null;
    }

    private synchronized JsonObject register(Map<String, String> params) {
        String username = params.getOrDefault("username", "");
        String email = params.getOrDefault("email", "");
        String password = params.getOrDefault("user_pass", "");
        if (!nonces.remove(params.getOrDefault("nonce", ""))) {
            return error("Invalid access, unverifiable 'nonce' value.");
        }
        if (username.isEmpty() || email.isEmpty() || password.isEmpty()) {
            return error("Username, E-mail and password are required.");
        }
        if (findUser(username) != null) {
            return error("Username already exists.");
        }
        if (findUser(email) != null) {
            return error("E-mail address is already in use.");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", users.size() + 1);
        user.addProperty("username", username);
        user.addProperty("password", password);
        user.addProperty("email", email);
        user.addProperty("firstname", params.getOrDefault("first_name", ""));
        user.addProperty("lastname", params.getOrDefault("last_name", ""));
        users.add(user);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "ok");
        answer.addProperty("cookie", cookie(user));
        answer.addProperty("user_id", user.get("id").getAsInt());
        return answer;
    }

    private static String cookie(JsonObject user) {
        return user.get("username").getAsString() + "|" + UUID.randomUUID();
    }

    private synchronized JsonObject login(Map<String, String> params) {
        JsonObject user = findUser(params.getOrDefault("username", ""));
        if (user == null || !user.get("password").getAsString().equals(params.getOrDefault("password", ""))) {
            return error("Invalid username/email and/or password.");
        }
        JsonObject shown = user.deepCopy();
        shown.remove("password");
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "ok");
        answer.addProperty("cookie", cookie(user));
        answer.addProperty("cookie_name", "wordpress_logged_in");
        answer.add("user", shown);
        return answer;
    }

    private static void sendJson(HttpExchange exchange, int status, JsonElement body) throws IOException {
        send(exchange, status, "application/json; charset=UTF-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
