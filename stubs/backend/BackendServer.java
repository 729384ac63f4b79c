/*
 * Stand-in for the app's backend, which cannot be had: a plain HTTP server on 127.0.0.1 (JDK httpserver).
 * POST /iov_gw/api takes the form (or, for the picture upload, multipart) fields the app sends, chooses
 * the operation by the field `api` and answers a JSON object with `result` ("1" = success) and `msg`.
 * It also serves what its answers point at: H5 pages (/h5/), car pictures (/img/), the offered APK (/apk/,
 * with Range) and uploaded files (/upload/). State lives in Store, seeded from data/backend.json.
 * Settings: the port (main: 8090), -Dbackend.offeredVersion (a versionCode; 0 = nothing newer), and
 * -Dbackend.data (the data folder, by default stubs/backend/data).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class BackendServer {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Set<String> SIGNED = new HashSet<>(Arrays.asList("ly.dfi.app.updatePassword", "ly.dfi.app.userLogout",
            "ly.dfi.amsg.unread", "ly.dfi.amsg.list", "iov.dfi.realstatus", "ly.dfi.app.bindByQRCode", "ly.dfi.app.userUnBindVeh",
            "ly.dfi.app.userUnBindVehCommit", "ly.dfi.app.daLoginByQRCode", "ly.dfi.app.appCommitToLogin", "ly.dfi.app.upImage"));

    /** The operations asked for, in order (what the app requested, for a run or a test to read). */
    public final List<String> served = new ArrayList<>();

    /** The versionCode offered by dfi.appUpgradefile.upgrade; 0 offers nothing. */
    public volatile int offeredVersion = Integer.getInteger("backend.offeredVersion", 0);

    /** Above 0: a download of the APK from before this byte stops there and hangs, as when the network drops. */
    public volatile int apkStallAt;

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    private final String base;
    private final Store store;
    private final File uploads;
    private int uploadCount;
    private byte[] apk;
    private int apkVersion;

    private static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private BackendServer(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        store = new Store(new File(System.getProperty("backend.data", "stubs/backend/data")), base);
        uploads = Files.createTempDirectory("backend-uploads").toFile();
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in cannot start on port " + port, e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        File[] files = uploads.listFiles();
        if (files != null) for (File f : files) f.delete();
        uploads.delete();
    }

    /** http://127.0.0.1:PORT, without a trailing slash. */
    public String baseUrl() {
        return base;
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("backend stand-in on " + s.baseUrl() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if ("POST".equals(ex.getRequestMethod()) && path.equals("/iov_gw/api")) {
                send(ex, 200, api(ex.getRequestHeaders().getFirst("Content-Type"), body).toString().getBytes(StandardCharsets.UTF_8),
                        "application/json;charset=UTF-8");
            } else if (path.matches("/h5/\\d+\\.html")) {
                String html = page(path.substring(4, path.length() - 5), query(ex.getRequestURI().getRawQuery()));
                send(ex, html == null ? 404 : 200, (html == null ? "not found" : html).getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
            } else if (path.matches("/img/\\w+\\.png")) {
                sendRange(ex, png(path.substring(5, path.length() - 4)), "image/png");
            } else if (path.startsWith("/apk/") && offeredVersion > 0 && path.equals("/apk/" + fileName())) {
                Matcher r = RANGE.matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")).trim());
                int from = r.matches() ? Integer.parseInt(r.group(1)) : 0, stall = apkStallAt;
                if (from < stall) ex.setStreams(null, stalling(ex.getResponseBody(), stall - from));
                sendRange(ex, apk(), "application/vnd.android.package-archive");
            } else if (path.matches("/upload/\\w+(\\.\\w+)?") && new File(uploads, path.substring(8)).isFile()) {
                sendRange(ex, Files.readAllBytes(new File(uploads, path.substring(8)).toPath()), URLConnection.guessContentTypeFromName(path));
            } else {
                send(ex, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
            }
        } finally {
            ex.close();
        }
    }

    private JsonObject api(String contentType, byte[] body) {
        Map<String, String> p = new HashMap<>();
        byte[] file = null;
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            file = multipart(body, contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), p);
        } else {
            p = query(new String(body, StandardCharsets.UTF_8));
        }
        JsonObject o = new JsonObject();
        try {
            return api(p, file);
        } catch (Fail f) {
            o.addProperty("result", f.code);
            o.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            o.addProperty("result", "1002");
            o.addProperty("msg", "服务器异常");
        }
        return o;
    }

    private synchronized JsonObject api(Map<String, String> p, byte[] file) {
        String api = String.valueOf(p.get("api")), phone = p.get("phone");
        served.add(api);
        Store.Account u = null;
        if (p.containsKey("userId")) {
            u = store.auth(p.get("userId"), p.get("token"), p.get("timestamp"), p.get("sign"));
            if (u == null) throw new Fail("1001", "登录已失效，请重新登录");
        }
        switch (api) {
            case "ly.dfi.introduce.link":
                if (!store.pages.containsKey(String.valueOf(p.get("minType")))) throw new Fail("0", "没有该类型的链接");
                return ok("成功", "url", base + "/h5/" + p.get("minType") + ".html");
            case "dfi.appUpgradefile.upgrade":
                return upgrade();
            case "ly.dfi.app.sendValiCode2Phone":
                if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("0", "请输入正确的手机号");
                JsonObject sent = ok("验证码已发送");
                sent.addProperty("valicode", store.newCode(phone, String.valueOf(p.get("type"))));
                return sent;
            case "ly.dfi.app.judgeValicode":
                code(phone, p.get("valicode"), false);
                return ok("验证通过");
            case "ly.dfi.app.registUser":
                return register(p.get("userName"), p.get("password"), p.get("valicode"));
            case "ly.dfi.app.userLogin":
                return login(p.get("userName"), p.get("password"), p.get("valicode"));
            case "ly.dfi.app.resetPassword":
                Store.Account a = store.byPhone.get(String.valueOf(phone));
                if (a == null) throw new Fail("0", "该手机号未注册");
                code(phone, p.get("valicode"), true);
                a.password = password(p.get("newPassword"));
                a.token = null;
                a.fails = 0;
                return ok("密码重置成功");
            case "ly.dfi.app.selectImg":
                String type = p.get("massProductionCode");
                if (store.find(c -> c.dcmType.equals(type)) == null) throw new Fail("0", "没有该车型的图片");
                JsonObject pic = new JsonObject(), rows = new JsonObject();
                pic.addProperty("car_figure_imgUrl", base + "/img/" + type + ".png");
                rows.add("homeModelPic", pic);
                rows.add("controlModelPic", new JsonObject());
                JsonObject img = ok("成功");
                img.add("rows", rows);
                return img;
            default:
                if (!SIGNED.contains(api)) throw new Fail("0", "未知的接口：" + api);
                if (u == null) throw new Fail("1001", "请先登录");
                return signed(api, p, u, file);
        }
    }

    private JsonObject signed(String api, Map<String, String> p, Store.Account u, byte[] file) {
        Store.Car car;
        switch (api) {
            case "ly.dfi.app.updatePassword":
                if (!u.password.equals(store.decrypt(String.valueOf(p.get("oldPassword"))))) throw new Fail("3003", "原密码不正确");
                u.password = password(p.get("newPassword"));
                u.token = null;
                return ok("修改成功");
            case "ly.dfi.app.userLogout":
                u.token = null;
                return ok("退出成功");
            case "ly.dfi.amsg.unread":
                int unread = 0;
                for (Store.Msg m : messages(u, p.get("type"))) if (!m.read) unread++;
                JsonObject count = ok("成功");
                count.addProperty("unread", unread);
                return count;
            case "ly.dfi.amsg.list":
                return list(messages(u, p.get("type")), number(p.get("rows"), 10), number(p.get("pageIndex"), 1));
            case "iov.dfi.realstatus":
                if (u.car() == null) throw new Fail("169", "未绑定车辆");
                JsonObject status = ok("成功", "verifyStatus", String.valueOf(u.car().verifyStatus));
                status.getAsJsonObject("rows").addProperty("failedReason", u.car().failedReason);
                return status;
            case "ly.dfi.app.bindByQRCode":
                car = store.find(c -> c.qrCode.equals(p.get("qrCode")));
                if (car == null) throw new Fail("0", "无效的二维码，请扫描车机上的绑车二维码");
                if (car.owner != null) throw new Fail("0", car.owner == u ? "您已绑定该车辆" : "该车辆已被其他账号绑定");
                car.owner = u;
                u.bound.add(0, car);
                JsonObject bound = carAnswer(ok("绑车成功"), car);
                bound.addProperty("verifyReason", car.failedReason);
                return bound;
            case "ly.dfi.app.userUnBindVeh":
                car = store.find(c -> c.vin.equals(p.get("vin")));
                if (car == null || car.owner != u) throw new Fail("0", "您未绑定该车辆");
                u.bound.remove(car);
                car.owner = null;
                car.lastOwner = u;
                JsonObject unbound = carAnswer(ok("解绑成功"), u.car());
                unbound.addProperty("verifyFailedReason", u.car() == null ? "" : u.car().failedReason);
                return unbound;
            case "ly.dfi.app.userUnBindVehCommit":
                car = store.find(c -> c.vin.equals(p.get("vin")));
                if (car == null || car.lastOwner != u) throw new Fail("0", "没有该车辆的解绑记录");
                if (p.get("reason") == null || p.get("reason").trim().isEmpty()) throw new Fail("0", "请选择或填写解绑原因");
                car.lastOwner = null;
                return ok("提交成功");
            case "ly.dfi.app.daLoginByQRCode":
            case "ly.dfi.app.appCommitToLogin":
                car = store.find(c -> c.qrCode.equals(p.get("qrCode")) || c.daId.equals(p.get("DAId")));
                if (car == null) throw new Fail("0", "无效的车机二维码");
                if (car.owner != u) throw new Fail("0", "请先绑定该车辆再登录车机");
                if (p.containsKey("DAId") && (p.get("DAtempToken") == null || p.get("expecialCodeMd5") == null)) throw new Fail("0", "车机校验信息不全");
                return ok("车机登录成功");
            default: // ly.dfi.app.upImage
                if (file == null) throw new Fail("0", "请选择要上传的文件");
                String name = (++uploadCount) + p.get("fileName").replaceAll(".*?(\\.\\w+)?$", "$1");
                try {
                    Files.write(new File(uploads, name).toPath(), file);
                } catch (IOException e) {
                    throw new Fail("0", "文件保存失败");
                }
                return ok("上传成功", "url", base + "/upload/" + name);
        }
    }

    private JsonObject register(String phone, String password, String code) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("0", "请输入正确的手机号");
        if (store.byPhone.containsKey(phone)) throw new Fail("0", "该手机号已注册，请直接登录");
        code(phone, code, true);
        Store.Account a = new Store.Account();
        a.phone = phone;
        a.password = password(password);
        store.add(a);
        store.newToken(a);
        return loginAnswer(a, "注册成功");
    }

    private JsonObject login(String phone, String password, String code) {
        Store.Account a = store.byPhone.get(String.valueOf(phone));
        if (a == null) throw new Fail("3004", "该手机号未注册");
        if (a.fails >= 3 && (code == null || !store.checkCode(phone, code, true))) {
            throw new Fail("3001", code == null ? "密码错误次数过多，请获取短信验证码后登录" : "验证码错误或已过期");
        }
        if (!a.password.equals(store.decrypt(String.valueOf(password)))) {
            a.fails++;
            throw new Fail("3003", "密码错误，请重新输入");
        }
        store.newToken(a);
        return loginAnswer(a, "登录成功");
    }

    private JsonObject loginAnswer(Store.Account a, String msg) {
        JsonObject o = ok(msg), user = new JsonObject();
        o.addProperty("token", a.token);
        o.addProperty("apiPre", "dfi");
        user.addProperty("userId", a.userId);
        user.addProperty("userName", a.phone);
        user.addProperty("userPhone", a.phone);
        user.addProperty("bindVehicle", a.car() != null);
        user.addProperty("verifyStatus", a.car() == null ? 2 : a.car().verifyStatus);
        user.addProperty("verifyFailedReason", a.car() == null ? "" : a.car().failedReason);
        o.add("user", user);
        if (a.car() != null) o.add("carInfo", carInfo(a.car()));
        return o;
    }

    private static JsonObject carInfo(Store.Car car) {
        JsonObject info = new JsonObject();
        info.addProperty("vin", car.vin);
        info.addProperty("dcmType", car.dcmType);
        info.addProperty("brandName", car.brandName);
        return info;
    }

    /** Adds carInfo and verifyStatus of the car (none: no carInfo, status 2) to the answer. */
    private static JsonObject carAnswer(JsonObject o, Store.Car car) {
        if (car != null) o.add("carInfo", carInfo(car));
        o.addProperty("verifyStatus", car == null ? 2 : car.verifyStatus);
        return o;
    }

    private List<Store.Msg> messages(Store.Account u, String type) {
        List<Store.Msg> list = new ArrayList<>();
        for (Store.Msg m : u.messages) if (String.valueOf(m.type).equals(type)) list.add(m);
        return list;
    }

    /** One page of messages, newest first; the rows listed count as read. */
    private JsonObject list(List<Store.Msg> all, int rowsPerPage, int pageIndex) {
        int size = Math.max(1, rowsPerPage), page = Math.max(1, pageIndex);
        JsonObject o = ok("成功");
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            Store.Msg m = all.get(i);
            m.read = true;
            JsonObject r = new JsonObject();
            r.addProperty("id", m.id);
            r.addProperty("type", m.type);
            r.addProperty("pushType", m.pushType);
            r.addProperty("title", m.title);
            r.addProperty("description", m.description);
            r.addProperty("cover", m.cover == null ? "" : m.cover);
            r.addProperty("url", m.url == null ? "" : m.url);
            r.addProperty("createDate", m.createDate);
            rows.add(r);
        }
        o.addProperty("pageindex", page);
        o.addProperty("records", all.size());
        o.addProperty("pages", (all.size() + size - 1) / size);
        o.add("rows", rows);
        return o;
    }

    private JsonObject upgrade() {
        int v = offeredVersion;
        if (v <= 0) return ok("已是最新版本");
        byte[] file = apk();
        String show = showVersion(v);
        JsonObject o = ok("有新版本", "version", String.valueOf(v));
        JsonObject rows = o.getAsJsonObject("rows");
        rows.addProperty("showVersion", show);
        rows.addProperty("fileName", fileName());
        rows.addProperty("fileSize", String.valueOf(file.length));
        rows.addProperty("MD5", Store.md5(file));
        rows.addProperty("filePath", base + "/apk/" + fileName());
        rows.addProperty("remark", "新版本 " + show + " 更新内容");
        rows.addProperty("detail", "1. 优化车辆绑定流程\n2. 修复已知问题");
        return o;
    }

    private static String showVersion(int v) {
        return v / 100 + "." + v / 10 % 10 + "." + v % 10;
    }

    private String fileName() {
        return "dfi-" + showVersion(offeredVersion) + ".apk";
    }

    /** The placeholder APK of the offered version: a small zip, the same bytes for the same version. */
    private synchronized byte[] apk() {
        int v = offeredVersion;
        if (apk == null || apkVersion != v) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ZipOutputStream zip = new ZipOutputStream(bytes);
                byte[] dex = new byte[200 * 1024];
                new Random(v).nextBytes(dex);
                String[] names = {"AndroidManifest.xml", "classes.dex"};
                byte[][] contents = {("placeholder APK of the backend stand-in, versionCode " + v).getBytes(StandardCharsets.UTF_8), dex};
                for (int i = 0; i < names.length; i++) {
                    ZipEntry e = new ZipEntry(names[i]);
                    e.setTime(1700000000000L);
                    zip.putNextEntry(e);
                    zip.write(contents[i]);
                    zip.closeEntry();
                }
                zip.close();
                apk = bytes.toByteArray();
                apkVersion = v;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return apk;
    }

    /** A small picture of a car, coloured by its name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(240, 120, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.75f));
        g.fillRoundRect(10, 50, 220, 45, 20, 20);
        g.fillRoundRect(55, 20, 120, 50, 30, 30);
        g.setColor(Color.DARK_GRAY);
        g.fillOval(40, 80, 36, 36);
        g.fillOval(165, 80, 36, 36);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The H5 page for a link code; the message page (10) shows the message named by id and type. */
    private String page(String minType, Map<String, String> q) {
        String[] page = store.pages.get(minType);
        if (page == null) return null;
        String text = page[1];
        if (minType.equals("10")) {
            Store.Msg m = store.msg(number(q.get("id"), 0));
            text = m == null || !String.valueOf(m.type).equals(q.get("type")) ? "消息不存在" : m.title + "：" + m.description;
        }
        if (q.containsKey("vin")) text += "（VIN：" + q.get("vin") + "）";
        String esc = text.replace("&", "&amp;").replace("<", "&lt;");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + page[0] + "</title></head><body><h3>" + page[0] + "</h3><p>" + esc + "</p></body></html>";
    }

    private String password(String encrypted) {
        String plain = store.decrypt(String.valueOf(encrypted));
        if (plain == null || plain.isEmpty()) throw new Fail("0", "密码格式不正确");
        return plain;
    }

    private void code(String phone, String code, boolean consume) {
        if (!store.checkCode(String.valueOf(phone), code, consume)) throw new Fail("0", "验证码错误或已过期");
    }

    private static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "1");
        o.addProperty("msg", msg);
        return o;
    }

    /** A success answer whose rows object holds one property. */
    private static JsonObject ok(String msg, String key, String value) {
        JsonObject o = ok(msg), rows = new JsonObject();
        rows.addProperty(key, value);
        o.add("rows", rows);
        return o;
    }

    private static int number(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> query(String s) {
        Map<String, String> map = new HashMap<>();
        if (s == null) return map;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (!kv.isEmpty()) map.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Reads the text parts into p (the file's name as "fileName") and returns the file part's bytes, or null. */
    private static byte[] multipart(byte[] body, String boundary, Map<String, String> p) {
        String s = new String(body, StandardCharsets.ISO_8859_1), delim = "\r\n--" + boundary;
        byte[] file = null;
        int pos = s.indexOf(delim.substring(2));
        for (int start = pos + delim.length() - 2; pos >= 0 && !s.startsWith("--", start); start = pos + delim.length()) {
            pos = s.indexOf(delim, start);
            int split = s.indexOf("\r\n\r\n", start);
            if (pos < 0 || split < 0) break;
            String headers = s.substring(start, split), content = s.substring(split + 4, pos);
            Matcher name = NAME.matcher(headers), fileName = FILENAME.matcher(headers);
            if (fileName.find()) {
                file = content.getBytes(StandardCharsets.ISO_8859_1);
                p.put("fileName", new String(fileName.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else if (name.find()) {
                p.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Sends the bytes, or with "Range: bytes=N-" (or N-M) the part from N with 206 and Content-Range. */
    private static void sendRange(HttpExchange ex, byte[] b, String type) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range == null) {
            send(ex, 200, b, type);
            return;
        }
        Matcher m = RANGE.matcher(range.trim());
        if (!m.matches() || Long.parseLong(m.group(1)) >= b.length) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + b.length);
            send(ex, 416, new byte[0], type);
            return;
        }
        int from = Integer.parseInt(m.group(1));
        int to = m.group(2).isEmpty() ? b.length - 1 : (int) Math.min(b.length - 1, Long.parseLong(m.group(2)));
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
        send(ex, 206, Arrays.copyOfRange(b, from, to + 1), type);
    }

    /** Passes the first n bytes on, then hangs until the server stops. */
    private static OutputStream stalling(OutputStream out, int n) {
        return new FilterOutputStream(out) {
            int left = n;

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                out.write(b, off, Math.min(len, left));
                out.flush();
                left -= Math.min(len, left);
                if (left > 0) return;
                try {
                    Thread.sleep(Long.MAX_VALUE);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
        };
    }

    private static void send(HttpExchange ex, int code, byte[] b, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }
}
