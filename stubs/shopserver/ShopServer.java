// Stand-in for the shop's server, which can't be had here: answers the app's RegisterAndLoginInterface
// calls (by the last path segment, whatever host and prefix) from data seeded by shop-data.json and
// state kept in memory per user token. The bank gateway pages always answer unpaid.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ShopServer {
    private static ShopServer instance;

    private final JsonObject data;
    private final Map<Integer, JsonObject> products = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();      // mobile -> pending code
    private final Map<String, User> byMobile = new HashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<Integer, List<JsonObject>> comments = new HashMap<>();
    private final Map<Integer, Order> orders = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    static class Item { int product, qty, option, guaranty, color; }

    static class Order {
        int id, status = 1, paid, shipping, payment; boolean invoice; float total, shippingPrice;
        String date, address, refId = ""; User user; List<Item> items = new ArrayList<>();
    }

    static class User {
        String mobile, name = "", family = "", email = "", birth = "";
        float wallet, walletExpire, gift; int sepan, group = 1; boolean marketer;
        List<Item> basket = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        LinkedHashSet<Integer> favorites = new LinkedHashSet<>();
        List<Integer> seen = new ArrayList<>();
        List<JsonObject> addresses = new ArrayList<>(), tickets = new ArrayList<>(), invites = new ArrayList<>(),
                customers = new ArrayList<>(), gifts = new ArrayList<>(), coupons = new ArrayList<>();
        String coupon = "";
    }

    public static synchronized ShopServer start() {
        if (instance == null) {
            try {
                instance = new ShopServer();
            } catch (Exception e) {
                throw new IllegalStateException("shop server did not start", e);
            }
        }
        return instance;
    }

    private ShopServer() throws Exception {
        try (InputStreamReader r = new InputStreamReader(new FileInputStream(System.getProperty("shop.data")), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(r).getAsJsonObject();
        }
        for (JsonElement p : data.getAsJsonArray("products")) products.put(p.getAsJsonObject().get("Id").getAsInt(), p.getAsJsonObject());
        // registered accounts with a role: Group (2 wholesale customer) and Marketer
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            User u = new User();
            u.mobile = a.get("Mobile").getAsString(); u.name = a.get("Name").getAsString(); u.family = a.get("Family").getAsString();
            u.group = a.get("Group").getAsInt(); u.marketer = a.get("Marketer").getAsBoolean();
            byMobile.put(u.mobile, u);
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("shop.keystore"))) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "shop-server"); t.setDaemon(true); return t; }));
        server.createContext("/", this::handle);
        server.start();
    }

    /** The last one-time code made by Login for this mobile (null if none is pending). */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** Marks an order paid, as the bank would; only tests call this. */
    public synchronized void markPaid(int orderId) {
        Order o = orders.get(orderId);
        if (o != null && o.paid == 0) {
            o.paid = 1;
            o.status = 2;
            o.refId = String.valueOf(100000 + orderId);
        }
    }

    /** Replaces a content list (blog, rules, help ...) as the shop's admin would; returns the old one. */
    public synchronized JsonArray setList(String key, JsonArray items) {
        JsonArray old = data.getAsJsonArray(key);
        data.add(key, items);
        return old;
    }

    /** Replaces a settings object (version, popup ...) as the shop's admin would; returns the old one. */
    public synchronized JsonObject setObject(String key, JsonObject value) {
        JsonObject old = data.getAsJsonObject(key);
        data.add(key, value);
        return old;
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            String last = path.substring(path.lastIndexOf('/') + 1);
            if (path.contains("/image/")) {
                // Any path containing /image/ gets a 64 by 64 PNG of a single colour, whose hue
                // comes from the low 16 bits of the file name's hash, rather than the product
                // picture the shop's server returns.
                send(ex, 200, "image/png", png(last));
            } else if (last.equals("index.php")) {
                // This page shows only the post's name and description, while the shop's site
                // serves its full article page for the same query.
                send(ex, 200, "text/html; charset=utf-8", article(ex.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8));
            } else if (path.contains("/mellat") || last.equals("pay2") || last.equals("pay3")) {
                send(ex, 200, "text/html; charset=utf-8", gateway(ex.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8));
            } else {
                JsonObject req;
                try (InputStreamReader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
                    JsonElement e = new JsonParser().parse(r);
                    req = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                }
                JsonElement out;
                synchronized (this) {
                    out = call(last, req);
                }
                if (out == null) send(ex, 404, "text/plain", ("no method " + last).getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try { send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)); } catch (Exception ignored) { }
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static byte[] png(String name) throws Exception {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.5f, 0.85f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The blog post page named by simple_blog_article_id. */
    private synchronized String article(String query) {
        String id = query == null ? "" : query.replaceAll(".*simple_blog_article_id=(\\d+).*", "$1");
        for (JsonElement e : data.getAsJsonArray("blog")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("Id").getAsString().equals(id)) return "<html><body><h3>" + s.get("Name").getAsString() + "</h3><p>" + s.get("Description").getAsString() + "</p></body></html>";
        }
        return "<html><body><p>Post not found.</p></body></html>";
    }

    private synchronized String gateway(String query) throws Exception {
        Map<String, String> q = new HashMap<>();
        if (query != null) for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        String id = q.containsKey("order_id") ? q.get("order_id") : q.get("Faktor_id");
        Order o = null;
        try { o = orders.get(Integer.parseInt(id)); } catch (Exception ignored) { }
        String state = o == null ? "Order not found." : o.paid == 1 ? "Order " + o.id + " is paid." : "Order " + o.id + " is not paid (" + (long) o.total + " to pay). This is a test gateway: no payment is taken.";
        // The bank hands the payer back to the app with the result in Status, as Profile2Activity reads it.
        int status = o == null ? -1 : o.paid;
        return "<html><body><h3>Status " + (o == null ? 0 : o.paid) + "</h3><p>" + state + "</p><a href=\"lannelin://payment?Status=" + status + "\">Back to the shop</a></body></html>";
    }

    // ---- the API ----

    private JsonElement call(String m, JsonObject r) {
        User u = byToken.get(str(r, "Token"));
        int id = num(r, "Id_cat");
        switch (m) {
            case "Login": {
                String mobile = str(r, "Mobile");
                if (!mobile.matches("0?9\\d{9}")) return status(-2);
                String code = String.valueOf(10000 + random.nextInt(90000));
                codes.put(mobile, code);
                // The code is only printed here and kept for lastCode, and nothing is sent to the
                // phone, where the shop's server sends the code to that mobile.
                System.out.println("[shop-server] sign-in code for " + mobile + ": " + code);
                return status(-1);
            }
            case "Verification": {
                String code = String.valueOf(num(r, "Cod"));
                String mobile = null;
                for (Map.Entry<String, String> e : codes.entrySet()) if (e.getValue().equals(code)) mobile = e.getKey();
                if (mobile == null) return status(-2);
                codes.remove(mobile);
                User nu = byMobile.get(mobile);
                boolean isNew = nu == null;
                if (isNew) {
                    nu = new User();
                    nu.mobile = mobile;
                    nu.wallet = data.get("signupWallet").getAsFloat();
                    for (JsonElement g : data.getAsJsonArray("gifts")) { JsonObject gift = g.getAsJsonObject().deepCopy(); gift.addProperty("Date", new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US).format(new Date())); nu.gifts.add(gift); nu.gift += gift.get("Price").getAsFloat(); }
                    byMobile.put(mobile, nu);
                    for (User other : byMobile.values()) for (JsonObject inv : other.invites)
                        if (inv.get("Mobile").getAsString().equals(mobile)) { inv.addProperty("Status", 1); other.wallet += data.get("inviteReward").getAsFloat(); }
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                byToken.put(token, nu);
                JsonObject o = profile(nu);
                o.addProperty("Token", token);
                o.addProperty("Status2", isNew ? 1 : 0);
                return o;
            }
            case "SetToken": return byToken.containsKey(str(r, "Email")) ? obj("Status", -1, "Token", str(r, "Email")) : status(-4);
            case "TrustSipas": return obj("Status", -1, "Name", data.get("trust").getAsString());
            case "PopUpUpdate": {
                JsonObject v = data.getAsJsonObject("version");
                return obj("Status", -1, "Id_cat", v.get("Code").getAsString(), "Descriptin", v.get("Description").getAsString());
            }
            case "popupnews": {
                JsonObject p = data.getAsJsonObject("popup");
                return obj("Status", -1, "Id_cat", p.get("Id").getAsString(), "Name", p.get("Name").getAsString(), "Descriptin", p.get("Description").getAsString(), "Address", p.get("Image").getAsString());
            }
            // catalogue
            case "GetAllParentCategory": return categories(0, null);
            case "GetAllGetAllChildCategory": return categories(id, null);
            case "SearchCategory": return categories(-1, str(r, "Name"));
            case "GetProductByCategory": {
                // Cod: the category; Id_cat: the order (A1 newest, A4 most visited, A5 cheapest, A6 dearest);
                // Name: the filter sheet's choices, [{"value": value id, "value2": attribute id}, ...] or empty.
                Map<Integer, List<Integer>> chosen = new HashMap<>();
                if (str(r, "Name").startsWith("[")) for (JsonElement f : new JsonParser().parse(str(r, "Name")).getAsJsonArray())
                    chosen.computeIfAbsent(f.getAsJsonObject().get("value2").getAsInt(), k -> new ArrayList<>()).add(f.getAsJsonObject().get("value").getAsInt());
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject p : products.values()) if (inCategory(p, num(r, "Cod")) && matches(p, chosen)) list.add(p);
                sort(list, Arrays.asList("A1", "A5", "A6", "", "A4").indexOf(str(r, "Id_cat")));
                int start = num(r, "Start");
                JsonArray a = new JsonArray();
                for (int i = start; i < Math.min(list.size(), start + 10); i++) { JsonObject j = product(list.get(i), u); j.addProperty("Start", start + 10); a.add(j); }
                return a;
            }
            case "GetProductSearch": {
                JsonArray a = new JsonArray();
                String q = str(r, "Name").toLowerCase(Locale.ROOT);
                for (JsonObject p : products.values()) if (!q.isEmpty() && (p.get("Name").getAsString() + " " + p.get("Model").getAsString()).toLowerCase(Locale.ROOT).contains(q)) a.add(product(p, u));
                return a;
            }
            case "GetAllFilterProduct": {
                // The filter titles of a category: the attributes its products have.
                JsonArray a = new JsonArray();
                LinkedHashSet<String> seen = new LinkedHashSet<>();
                for (JsonObject p : products.values()) if (inCategory(p, id)) for (JsonElement at : p.getAsJsonArray("Attributes"))
                    if (seen.add(at.getAsJsonObject().get("Name").getAsString())) a.add(obj("Id", at.getAsJsonObject().get("Id").getAsInt(), "Name", at.getAsJsonObject().get("Name").getAsString()));
                return a;
            }
            case "GetSingleFilter": {
                // The values of attribute Id_cat among the products of category IdShipping.
                JsonArray a = new JsonArray();
                LinkedHashSet<Integer> seen = new LinkedHashSet<>();
                for (JsonObject p : products.values()) if (inCategory(p, num(r, "IdShipping"))) for (JsonElement at : p.getAsJsonArray("Attributes"))
                    if (at.getAsJsonObject().get("Id").getAsInt() == id && seen.add(valueId(at.getAsJsonObject()))) a.add(obj("Id", valueId(at.getAsJsonObject()), "Name", at.getAsJsonObject().get("Value").getAsString()));
                return a;
            }
            case "GetNewProduct": return tagged("new", u);
            case "GetSpecialProduct": return tagged("special", u);
            case "GetOffProduct": return tagged("off", u);
            case "GetPishForoshProduct": return tagged("presale", u);
            case "GetjaigozinProduct": return tagged("substitute", u);
            case "TahDig": return tagged("tahdig", u);
            case "specialcustomer": return tagged("customer", u);
            case "GetAllBestCategory": return ranked("Sold", u);
            case "GetVisitProduct": return ranked("Visits", u);
            case "GetHomeLastEdit": return ranked("Id", u);
            case "GetSingleProduct": {
                JsonObject p = products.get(id);
                if (p == null) return new JsonObject();
                p.addProperty("Visits", p.get("Visits").getAsInt() + 1);
                if (u != null) { u.seen.remove((Integer) id); u.seen.add(0, id); }
                return product(p, u);
            }
            case "GetAllImageProduct": {
                JsonArray a = new JsonArray();
                JsonObject p = products.get(id);
                if (p != null) for (JsonElement im : p.getAsJsonArray("Images")) a.add(obj("Id", id, "Name", p.get("Name").getAsString(), "Image", im.getAsString(), "Photo", im.getAsString()));
                return a;
            }
            case "GetAllAttribute": {
                JsonArray a = new JsonArray();
                JsonObject p = products.get(id);
                if (p != null) for (JsonElement at : p.getAsJsonArray("Attributes")) { JsonObject x = at.getAsJsonObject(); a.add(obj("Id", x.get("Id").getAsInt(), "Name", x.get("Name").getAsString(), "Model", x.get("Group").getAsString(), "Description", x.get("Value").getAsString())); }
                return a;
            }
            case "GetProductOptionBasket2": case "GetProductOptionBasket3": {
                JsonArray a = new JsonArray();
                JsonObject p = products.get(id);
                if (p != null) for (JsonElement op : p.getAsJsonArray("Options")) {
                    JsonObject x = op.getAsJsonObject();
                    a.add(obj("Id", x.get("Id").getAsInt(), "IdOption", x.has("Group") ? x.get("Group").getAsInt() : 26, "Name", x.get("Name").getAsString(), "Price", x.get("Price").getAsFloat(), "Quantity", x.get("Quantity").getAsInt(), "Valuequantity", x.get("Name").getAsString(), "Valid", x.get("Quantity").getAsInt() > 0 ? 1 : 0));
                }
                return a;
            }
            case "GetGifProduct": case "ProductBuyCustomer": case "GetProductrelatedbasket": {
                JsonArray a = new JsonArray();
                JsonObject p = products.get(id);
                int cat = p != null ? p.get("Category").getAsInt() : u != null && !u.basket.isEmpty() ? products.get(u.basket.get(0).product).get("Category").getAsInt() : -1;
                for (JsonObject q : products.values()) if (q.get("Category").getAsInt() == cat && q.get("Id").getAsInt() != id && !inBasket(u, q)) a.add(product(q, u));
                return a;
            }
            case "GetTimerSpecial": case "GetTimerSpecialById2":
                return obj("Status", -1, "Id_cat", String.valueOf(secondsUntil(data.get("specialEnds").getAsString())), "Descriptin", data.get("specialEnds").getAsString());
            case "GetComment": {
                JsonArray a = new JsonArray();
                for (JsonObject c : comments.getOrDefault(id, new ArrayList<>())) a.add(c);
                return a;
            }
            case "Slider": return sliders(1);
            case "Slider2": return sliders(2);
            case "Slider3": return sliders(3);
            case "Slider4": return sliders(4);
            case "GetSingleSlider": return single("sliders", id, "Link"); // Name: the link the screen's button opens
            case "GetAllBlog": return texts("blog");
            case "GetSingleBlog": {
                // The post's page on the shop's site, as the app's blog list links it.
                JsonObject b = single("blog", id, "Name");
                // The link is built on a reserved example host rather than the shop's own site; an
                // index.php request to this server reads simple_blog_article_id back in article.
                if (b.has("Name")) b.addProperty("Name", "https://shop.example/index.php?route=extension/simple_blog/article/view&simple_blog_article_id=" + id);
                return b;
            }
            case "GetAllRoles": return texts("rules");
            case "GetAllHelp": return texts("help");
            case "GetAllUs": return texts("about");
            case "GetAllSocial": return data.getAsJsonArray("social");
            case "GetAllStatusOrder": {
                JsonArray a = new JsonArray();
                Order o = orders.get(id);
                // the history: the statuses the order has reached so far
                for (JsonElement s : data.getAsJsonArray("statuses")) {
                    JsonObject x = s.getAsJsonObject().deepCopy();
                    x.addProperty("NumberChild", 1);
                    if (o != null && x.get("Id").getAsInt() <= o.status) a.add(x);
                }
                return a;
            }
            case "GetZone": {
                JsonArray a = new JsonArray();
                // one row a zone; Description is the zone's code, which a saved address keeps (the city is typed)
                for (JsonElement z : data.getAsJsonArray("zones"))
                    a.add(obj("Id", z.getAsJsonObject().get("Id").getAsInt(), "Title", z.getAsJsonObject().get("Title").getAsString(), "Description", z.getAsJsonObject().get("Id").getAsString()));
                return a;
            }
            case "GetAllShipping": {
                JsonArray a = new JsonArray();
                // The methods that reach the city sent in Name (the app sends it as typed or in lower case).
                for (JsonElement s : data.getAsJsonArray("shipping")) { JsonObject x = s.getAsJsonObject(); if (x.has("Cities") && !x.getAsJsonArray("Cities").toString().toLowerCase(Locale.ROOT).contains("\"" + str(r, "Name").toLowerCase(Locale.ROOT) + "\"")) continue; a.add(obj("Id", x.get("Id").getAsInt(), "Title", x.get("Title").getAsString(), "Description", x.get("Description").getAsString(), "Price", x.get("Price").getAsFloat())); }
                return a;
            }
            case "GetAllPayments": {
                JsonArray a = new JsonArray();
                for (JsonElement s : data.getAsJsonArray("payments")) { JsonObject x = s.getAsJsonObject(); a.add(obj("Id", x.get("Id").getAsInt(), "Title", x.get("Title").getAsString(), "Description", x.get("Description").getAsString())); }
                return a;
            }
            case "GetAllMessage": return data.getAsJsonArray("messages");
            default:
        }
        if (u == null) return LISTS.contains(m) ? new JsonArray() : m.equals("invite") ? status(-5) : status(-4);
        switch (m) {
            case "RefreshInfo": case "GetEditUser": return profile(u);
            case "EditUser": case "SetUserName": {
                if (m.equals("EditUser")) {
                    if (str(r, "Name").isEmpty() || str(r, "Family").isEmpty()) return status(-3);
                    u.name = str(r, "Name"); u.family = str(r, "Family"); u.email = str(r, "Email"); u.birth = str(r, "BirthDate");
                }
                return profile(u);
            }
            case "AddBasketProduct": {
                JsonObject p = products.get(id);
                if (p == null) return status(-6);
                int qty = Math.max(1, num(r, "Tedad"));
                Item it = null;
                for (Item b : u.basket) if (b.product == id && b.option == num(r, "IdProductBasketoptionpay") && b.guaranty == num(r, "IdgarabtyBasketoptionpay")) it = b;
                if (p.get("Stock").getAsInt() < qty) return status(-4);
                if (num(r, "IdProductBasketoptionpay") != 0 && option(p, num(r, "IdProductBasketoptionpay")) == null) return status(-5);
                if (num(r, "IdProductBasketoptionpay") == 0 && p.has("OptionRequired") && p.get("OptionRequired").getAsBoolean()) return status(-5);
                if (it != null) {
                    if (it.qty == qty) return status(-2);
                    it.qty = qty;
                    return status(-3);
                }
                it = new Item();
                it.product = id; it.qty = qty; it.option = num(r, "IdProductBasketoptionpay"); it.guaranty = num(r, "IdgarabtyBasketoptionpay"); it.color = num(r, "Color");
                u.basket.add(it);
                return status(-1);
            }
            case "DellBasket": {
                int cod = num(r, "Cod") != 0 ? num(r, "Cod") : id;
                u.basket.removeIf(b -> b.product == cod);
                return status(-1);
            }
            case "GetNumberBasket": {
                int n = 0;
                for (Item b : u.basket) n += b.qty;
                return obj("Status", -1, "Id_cat", String.valueOf(n));
            }
            case "ProductBasket": case "ReportBasket": case "GetBasketProductBasket": {
                JsonArray a = new JsonArray();
                for (Item b : u.basket) if (!m.equals("GetBasketProductBasket") || b.product == id) a.add(m.equals("ReportBasket") ? report(line(b, u)) : line(b, u));
                return a;
            }
            case "CheckBasket": {
                for (Item b : u.basket) if (products.get(b.product).get("Stock").getAsInt() < b.qty) return obj("Status", -3, "Descriptin", products.get(b.product).get("Name").getAsString());
                return status(u.basket.isEmpty() ? -2 : -1);
            }
            case "ChekOffCode": {
                // The off-code screen's statuses: -1 added to the user's coupons, -3 used before, -2 no such code.
                JsonObject c = coupon(str(r, "Name"));
                if (c == null) return status(-2);
                for (JsonObject used : u.coupons) if (used.get("Code").getAsString().equalsIgnoreCase(str(r, "Name"))) return status(-3);
                u.wallet += c.get("Amount").getAsFloat(); // the coupon screens' usable credit
                u.coupons.add(c);
                return profile(u);
            }
            case "CheckCoupon": {
                String code = str(r, "Id_cat");
                JsonObject c = coupon(code);
                if (c == null) return status(-3);
                if (basketTotal(u) < c.get("Min").getAsFloat()) return obj("Status", -4, "Descriptin", c.get("Description").getAsString());
                for (JsonObject used : u.coupons) if (used.get("Code").getAsString().equals(code)) return obj("Status", -5, "Descriptin", "Already used");
                u.coupon = code;
                return obj("Status", -1, "Descriptin", c.get("Description").getAsString());
            }
            case "ReportBasketPayment": {
                JsonArray a = new JsonArray();
                for (Item b : u.basket) a.add(report(line(b, u)));
                // Id_cat: the chosen shipping, whose price the order adds
                float total = toPay(u, str(r, "Coupon"), num(r, "Gif") == 1, num(r, "Sepan") == 1) + shippingPrice(num(r, "Id_cat"));
                a.add(obj("Id", 0, "Name", "Total", "Description", "", "Price1", total, "Sum", total, "Tedad", -1)); // -1: no count shown
                return a;
            }
            case "AddOrder": case "AddFaktorOrder": {
                if (u.basket.isEmpty()) return status(-3);
                for (Item b : u.basket) if (products.get(b.product).get("Stock").getAsInt() < b.qty) return status(-3);
                Order o = new Order();
                o.id = ++nextId; o.user = u; o.invoice = m.equals("AddFaktorOrder");
                o.shipping = num(r, "IdShipping"); o.payment = num(r, "IdPayment");
                o.address = str(r, "Address");
                for (JsonObject ad : u.addresses) if (ad.get("Id").getAsInt() == num(r, "IdAddress")) o.address = ad.get("Address").getAsString();
                o.shippingPrice = shippingPrice(o.shipping);
                o.total = toPay(u, str(r, "Coupon"), num(r, "Gif") == 1, num(r, "Sepan") == 1) + o.shippingPrice;
                if (num(r, "Gif") == 1) u.gift = 0;
                o.date = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US).format(new Date());
                for (Item b : u.basket) {
                    JsonObject p = products.get(b.product);
                    p.addProperty("Stock", p.get("Stock").getAsInt() - b.qty);
                    p.addProperty("Sold", p.get("Sold").getAsInt() + b.qty);
                }
                o.items.addAll(u.basket);
                u.basket.clear();
                u.coupon = "";
                if (o.payment == 3 && u.wallet >= o.total) { u.wallet -= o.total; o.paid = 1; o.status = 2; }
                u.orders.add(0, o);
                orders.put(o.id, o);
                return obj("Status", -1, "Id_cat", String.valueOf(o.id));
            }
            case "GetAllorder": case "GetAllFaktor": case "GetAllorderCustomer": {
                JsonArray a = new JsonArray();
                // Id_cat is the list's filter: invoices A1 unpaid, A2 paid; orders A1 processing or sent,
                // A2 completed, A3 cancelled or failed, A4 all.
                String f = str(r, "Id_cat");
                List<Order> list = new ArrayList<>(u.orders);
                if (m.equals("GetAllorderCustomer")) { list.clear(); for (Order o : orders.values()) if (o.user != u && sees(u, o)) list.add(o); list.sort((x, y) -> y.id - x.id); }
                for (Order o : list) {
                    boolean shown = m.equals("GetAllFaktor") ? o.invoice && (f.equals("A2") ? o.paid == 1 : !f.equals("A1") || o.paid == 0)
                            : f.equals("A1") ? o.status == 2 || o.status == 3 : f.equals("A2") ? o.status == 5 : f.equals("A3") ? o.status == 7 || o.status == 10 : true;
                    if (shown) a.add(order(o));
                }
                return a;
            }
            case "GetSingleFaktor": {
                Order o = orders.get(id);
                return o == null || !sees(u, o) ? new JsonObject() : order(o);
            }
            case "OrderProduct": case "ReportOrder": case "ReportFaktorPay": {
                JsonArray a = new JsonArray();
                Order o = orders.get(id != 0 ? id : num(r, "Cod"));
                if (o == null || !sees(u, o)) return a;
                for (Item b : o.items) a.add(m.equals("OrderProduct") ? line(b, u) : report(line(b, u)));
                if (m.equals("ReportFaktorPay")) a.add(obj("Id", 0, "Name", "Total", "Description", "", "Price1", o.paid == 1 ? 0 : Math.max(0, o.total - u.wallet), "Sum", o.total, "Tedad", -1)); // -1: no count shown
                return a;
            }
            case "PayFaktorByWallet": {
                for (Order o : u.orders) if (o.invoice && o.paid == 0 && u.wallet >= o.total) { u.wallet -= o.total; o.paid = 1; o.status = 2; return status(-1); }
                return status(0);
            }
            case "GetInfoBuy": {
                // The saved address Id_cat, for editing it.
                JsonObject ad = null;
                for (JsonObject x : u.addresses) if (x.get("Id").getAsInt() == id) ad = x;
                if (ad == null) return obj("Status", 0);
                return obj("Status", -1, "Address_1", ad.get("Address").getAsString(), "City", ad.get("City").getAsString(), "Postcode", ad.get("CodPosti").getAsString(), "Code", ad.get("StateCode").getAsString());
            }
            case "AddAddress": case "AddCustomer": {
                if (str(r, "Address").isEmpty()) return status(-3);
                JsonObject ad = obj("Id", ++nextId, "Name", str(r, "Name").isEmpty() ? u.name : str(r, "Name"), "Family", str(r, "Family").isEmpty() ? u.family : str(r, "Family"),
                        "Telephone", str(r, "Mobile").isEmpty() ? u.mobile : str(r, "Mobile"), "State", str(r, "State"), "StateCode", str(r, "Id_cat"),
                        "City", str(r, "City"), "CodPosti", str(r, "Post_code"), "Address", str(r, "Address"));
                // IdAddress names a saved address being edited: it keeps its id and place.
                List<JsonObject> book = m.equals("AddAddress") ? u.addresses : u.customers;
                int edited = -1;
                for (int i = 0; i < book.size(); i++) if (book.get(i).get("Id").getAsInt() == num(r, "IdAddress")) edited = i;
                if (edited >= 0) { nextId--; ad.addProperty("Id", num(r, "IdAddress")); book.set(edited, ad); }
                else book.add(ad);
                return obj("Status", -1, "Id_cat", ad.get("Id").getAsString());
            }
            case "GetAllAddress": return array(u.addresses);
            case "GetAllCustomer": return array(u.customers);
            case "DellAddress": return status(u.addresses.removeIf(a -> a.get("Id").getAsInt() == num(r, "Cod")) ? -1 : -3);
            case "SetFavority": {
                if (!products.containsKey(id)) return status(-3);
                return status(u.favorites.add(id) ? -1 : -2);
            }
            case "DellFavorites": return status(u.favorites.remove((Integer) num(r, "Cod")) ? -1 : -3);
            case "GetProductFavorites": {
                JsonArray a = new JsonArray();
                for (int f : u.favorites) a.add(product(products.get(f), u));
                return a;
            }
            case "ProductLastSeen": {
                JsonArray a = new JsonArray();
                for (int s : u.seen) a.add(product(products.get(s), u));
                return a;
            }
            case "SendComment": {
                String text = str(r, "Address");
                if (text.isEmpty()) return status(-3);
                String date = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US).format(new Date());
                if (products.containsKey(id)) {
                    comments.computeIfAbsent(id, k -> new ArrayList<>()).add(0, obj("Firstname", u.name, "Lastname", u.family, "Author", str(r, "Name").isEmpty() ? u.name : str(r, "Name"), "Text", text, "Rating", (float) Math.max(0, Math.min(5, num(r, "Tedad"))), "Date_added", date));
                } else {
                    // StatusPm: the user wrote it, so the rows offer to delete it
                    u.tickets.add(0, obj("Id", ++nextId, "Name", u.name, "Title", str(r, "Name"), "Text", text, "Statuse", "Open", "Date", date, "StatusPm", true));
                }
                return status(-1);
            }
            case "GetAllTicket": return array(u.tickets);
            case "DellTicket": return status(u.tickets.removeIf(t -> t.get("Id").getAsInt() == num(r, "Cod")) ? -1 : -3);
            case "invite": {
                String mobile = str(r, "Name");
                if (byMobile.containsKey(mobile)) return status(-3);
                for (User o : byMobile.values()) for (JsonObject inv : o.invites) if (inv.get("Mobile").getAsString().equals(mobile)) return status(o == u ? -2 : -4);
                u.invites.add(obj("Id", ++nextId, "Mobile", mobile, "Date", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date()), "Status", 0));
                return status(-1);
            }
            case "ListInvite": return array(u.invites);
            case "DellInvite": return status(u.invites.removeIf(i -> i.get("Id").getAsInt() == num(r, "Cod") && i.get("Status").getAsInt() == 0) ? -1 : -3);
            case "GetAllCoupon": {
                JsonArray a = new JsonArray();
                for (JsonObject c : u.coupons) a.add(obj("Id", 0, "Title", c.get("Code").getAsString(), "Description", c.get("Description").getAsString(), "Price", c.get("Amount").getAsFloat()));
                return a;
            }
            case "GetSumCoupon": return obj("Status", -1, "Wallet", u.wallet, "GetWalletExpier", u.walletExpire, "GiftCredits", u.gift, "Id_cat", String.valueOf((long) u.gift));
            case "GetAllGif": {
                // a row: Title the amount given, Price the same, Price2 what is left of it, Date when given
                JsonArray a = new JsonArray();
                float left = u.gift;
                for (JsonObject g : u.gifts) {
                    float price = g.get("Price").getAsFloat(), rest = Math.min(price, left);
                    left -= rest;
                    a.add(obj("Id", g.get("Id").getAsInt(), "Title", String.valueOf((long) price), "Description", g.get("Description").getAsString(), "Price", price, "Price2", rest, "Date", g.get("Date").getAsString()));
                }
                return a;
            }
            case "ReportSepan": {
                JsonArray a = new JsonArray();
                for (Order o : u.orders) if (o.payment == 2 && o.paid == 0) a.add(obj("Id", o.id, "Name", "Order " + o.id, "Description", "", "Price1", o.total, "Sum", o.total, "Tedad", -1));
                return a;
            }
            default: return null;
        }
    }

    // ---- helpers ----

    private static final List<String> LISTS = Arrays.asList("ProductBasket", "ReportBasket", "GetBasketProductBasket", "ReportBasketPayment", "GetAllorder",
            "GetAllFaktor", "GetAllorderCustomer", "OrderProduct", "ReportOrder", "ReportFaktorPay", "GetAllAddress", "GetAllCustomer", "GetProductFavorites",
            "ProductLastSeen", "GetAllTicket", "ListInvite", "GetAllCoupon", "GetAllGif", "ReportSepan");

    private JsonObject profile(User u) {
        return obj("Status", -1, "Name", u.name, "Family", u.family, "Email", u.email, "BirthDate", u.birth, "Mobile", u.mobile,
                "Wallet", u.wallet, "GetWalletExpier", u.walletExpire, "GiftCredits", u.gift, "Sepan", u.sepan, "Status_group", u.group, "Status2", u.marketer ? 2 : u.name.isEmpty() ? 1 : 0);
    }

    private JsonObject product(JsonObject p, User u) {
        StringBuilder opts = new StringBuilder();
        for (JsonElement op : p.getAsJsonArray("Options")) opts.append(opts.length() > 0 ? "<<" : "").append(op.getAsJsonObject().get("Name").getAsString());
        return obj("Id", p.get("Id").getAsInt(), "Name", p.get("Name").getAsString(), "Description", p.get("Description").getAsString(), "Model", p.get("Model").getAsString(),
                "Photo", p.get("Photo").getAsString(), "Price1", p.get("Price").getAsFloat(), "Price2", p.get("Discount").getAsFloat(), "Tedad", p.get("Stock").getAsInt(),
                "Priority", u != null && u.favorites.contains(p.get("Id").getAsInt()) ? 1 : 0, "Garanty", p.get("Garanty").getAsString(), "Moshavere", "", "Sepan", "0", "Array", opts.toString());
    }

    /** A row of the report lists: their adapter shows Tedad as the count and a description in place of the price. */
    private static JsonObject report(JsonObject line) {
        line.addProperty("Tedad", line.get("TedadBasket").getAsInt());
        line.addProperty("Description", "");
        return line;
    }

    private JsonObject line(Item b, User u) {
        JsonObject p = products.get(b.product), j = product(p, u);
        JsonObject op = option(p, b.option);
        j.addProperty("TedadBasket", b.qty);
        j.addProperty("Sum", b.qty * (price(p) + (op == null ? 0 : op.get("Price").getAsFloat())));
        if (op != null) j.addProperty("Array", op.get("Name").getAsString());
        return j;
    }

    private static float price(JsonObject p) {
        return p.get("Discount").getAsFloat() > 0 ? p.get("Discount").getAsFloat() : p.get("Price").getAsFloat();
    }

    private static JsonObject option(JsonObject p, int id) {
        for (JsonElement op : p.getAsJsonArray("Options")) if (op.getAsJsonObject().get("Id").getAsInt() == id) return op.getAsJsonObject();
        return null;
    }

    private float basketTotal(User u) {
        float t = 0;
        for (Item b : u.basket) t += line(b, u).get("Sum").getAsFloat();
        return t;
    }

    private float toPay(User u, String code, boolean useGift, boolean useWalletExpire) {
        float t = basketTotal(u);
        JsonObject c = coupon(code == null || code.isEmpty() ? u.coupon : code);
        if (c != null && t >= c.get("Min").getAsFloat()) t -= t * c.get("Percent").getAsFloat() / 100 + c.get("Amount").getAsFloat();
        if (useGift) t -= u.gift;
        if (useWalletExpire) t -= u.walletExpire;
        return Math.max(0, t);
    }

    private JsonObject coupon(String code) {
        for (JsonElement c : data.getAsJsonArray("coupons")) if (c.getAsJsonObject().get("Code").getAsString().equalsIgnoreCase(code)) return c.getAsJsonObject();
        return null;
    }

    private float shippingPrice(int id) {
        for (JsonElement s : data.getAsJsonArray("shipping")) if (s.getAsJsonObject().get("Id").getAsInt() == id) return s.getAsJsonObject().get("Price").getAsFloat();
        return 0;
    }

    private JsonObject order(Order o) {
        String status = "";
        for (JsonElement s : data.getAsJsonArray("statuses")) if (s.getAsJsonObject().get("Id").getAsInt() == o.status) status = s.getAsJsonObject().get("Name").getAsString();
        return obj("Id", o.id, "Title", status, "Description", (o.invoice ? "Invoice " : "Order ") + o.id, "Price", o.total, "Price2", o.shippingPrice, "Date", o.date,
                "Address", o.address, "Order_status_id", o.status, "Order_status_pay", o.paid == 1 ? 0 : 1, "Refid_pay", o.refId); // the app reads 1 as awaiting payment
    }

    private boolean inCategory(JsonObject p, int cat) {
        int c = p.get("Category").getAsInt();
        if (c == cat) return true;
        for (JsonElement e : data.getAsJsonArray("categories")) if (e.getAsJsonObject().get("Id").getAsInt() == c) return e.getAsJsonObject().get("Parent").getAsInt() == cat;
        return false;
    }

    /** An attribute value's id: the attribute's id times 100 plus the value's place among that attribute's values. */
    private int valueId(JsonObject attribute) {
        java.util.TreeSet<String> values = new java.util.TreeSet<>();
        for (JsonObject p : products.values()) for (JsonElement at : p.getAsJsonArray("Attributes"))
            if (at.getAsJsonObject().get("Id").getAsInt() == attribute.get("Id").getAsInt()) values.add(at.getAsJsonObject().get("Value").getAsString());
        return attribute.get("Id").getAsInt() * 100 + values.headSet(attribute.get("Value").getAsString()).size();
    }

    /** Whether the product has, for each chosen attribute, one of the chosen values. */
    private boolean matches(JsonObject p, Map<Integer, List<Integer>> chosen) {
        for (Map.Entry<Integer, List<Integer>> c : chosen.entrySet()) {
            boolean any = false;
            for (JsonElement at : p.getAsJsonArray("Attributes")) any |= at.getAsJsonObject().get("Id").getAsInt() == c.getKey() && c.getValue().contains(valueId(at.getAsJsonObject()));
            if (!any) return false;
        }
        return true;
    }

    /** The user's own orders, and those of the customers the user added (AddCustomer) by mobile. */
    private static boolean sees(User u, Order o) {
        if (o.user == u) return true;
        for (JsonObject c : u.customers) if (c.get("Telephone").getAsString().equals(o.user.mobile)) return true;
        return false;
    }

    private static boolean inBasket(User u, JsonObject p) {
        if (u != null) for (Item b : u.basket) if (b.product == p.get("Id").getAsInt()) return true;
        return false;
    }

    private static void sort(List<JsonObject> list, int how) {
        if (how == 1) list.sort((a, b) -> Float.compare(price(a), price(b)));
        else if (how == 2) list.sort((a, b) -> Float.compare(price(b), price(a)));
        else if (how == 3) list.sort((a, b) -> b.get("Sold").getAsInt() - a.get("Sold").getAsInt());
        else if (how == 4) list.sort((a, b) -> b.get("Visits").getAsInt() - a.get("Visits").getAsInt());
        else list.sort((a, b) -> b.get("Id").getAsInt() - a.get("Id").getAsInt());
    }

    private JsonArray categories(int parent, String query) {
        JsonArray a = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            boolean match = query == null ? c.get("Parent").getAsInt() == parent : !query.isEmpty() && c.get("Name").getAsString().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
            if (!match) continue;
            int children = 0;
            for (JsonElement k : data.getAsJsonArray("categories")) if (k.getAsJsonObject().get("Parent").getAsInt() == c.get("Id").getAsInt()) children++;
            a.add(obj("Id", c.get("Id").getAsInt(), "Name", c.get("Name").getAsString(), "Description", c.get("Description").getAsString(), "Image", c.get("Image").getAsString(), "Photo", c.get("Image").getAsString(), "NumberChild", children));
        }
        return a;
    }

    private JsonArray tagged(String tag, User u) {
        JsonArray a = new JsonArray();
        List<JsonObject> list = new ArrayList<>(products.values());
        sort(list, 0);
        for (JsonObject p : list) for (JsonElement t : p.getAsJsonArray("Tags")) if (t.getAsString().equals(tag)) a.add(product(p, u));
        return a;
    }

    private JsonArray ranked(String field, User u) {
        List<JsonObject> list = new ArrayList<>(products.values());
        list.sort((x, y) -> y.get(field).getAsInt() - x.get(field).getAsInt());
        JsonArray a = new JsonArray();
        for (JsonObject p : list) a.add(product(p, u));
        return a;
    }

    private JsonArray sliders(int group) {
        JsonArray a = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("sliders")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("Group").getAsInt() == group) a.add(obj("Id", s.get("Id").getAsInt(), "Name", s.get("Name").getAsString(), "Description", s.get("Description").getAsString(), "Image", s.get("Image").getAsString(), "Photo", s.get("Image").getAsString()));
        }
        return a;
    }

    private JsonArray texts(String key) {
        JsonArray a = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(key)) {
            JsonObject s = e.getAsJsonObject();
            String img = s.has("Image") ? s.get("Image").getAsString() : "";
            a.add(obj("Id", s.get("Id").getAsInt(), "Name", s.get("Name").getAsString(), "Description", s.get("Description").getAsString(), "Image", img, "Photo", img));
        }
        return a;
    }

    private JsonObject single(String key, int id, String name) {
        for (JsonElement e : data.getAsJsonArray(key)) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("Id").getAsInt() == id) return obj("Status", -1, "Id_cat", String.valueOf(id), "Name", s.has(name) ? s.get(name).getAsString() : "", "Descriptin", s.get("Description").getAsString(), "Address", s.has("Image") ? s.get("Image").getAsString() : "");
        }
        return status(-3);
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    // Seconds left until a "MM/dd/yyyy HH:mm:ss" time; 0 once it has passed.
    private static long secondsUntil(String end) {
        try {
            return Math.max(0, (new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US).parse(end).getTime() - System.currentTimeMillis()) / 1000);
        } catch (Exception e) {
            return 0;
        }
    }

    private static JsonObject status(int s) {
        return obj("Status", s);
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], v == null ? "" : v.toString());
        }
        return o;
    }

    private static String str(JsonObject r, String k) {
        JsonElement e = r.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static int num(JsonObject r, String k) {
        try {
            return (int) Double.parseDouble(str(r, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
